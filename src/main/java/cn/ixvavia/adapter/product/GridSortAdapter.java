/*
 * Lists product categories as cells with an icon and a name. Tapping a cell, unless
 * ButtonUtil.isFastDoubleClick flags it, marks its entity as checked and reports position, entity
 * and sysNo to a ClickItem callback registered through clickItem. addList appends non-empty lists,
 * clear empties, and getList exposes the same backing list.
 */
package cn.ixvavia.adapter.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.product.ProductTypeEntity;
import cn.ixvavia.util.ButtonUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class GridSortAdapter extends RecyclerView.Adapter<GridSortAdapter.ViewHolder> {

    private List<ProductTypeEntity> list;
    /**
     * Must be registered through clickItem before any tap, because the click handler calls it
     * without a null check.
     */
    private ClickItem clickItem;

    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    private Context context;


    public GridSortAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ProductTypeEntity productTypeEntity = list.get(position);
        holder.productName.setText(productTypeEntity.getC1Name());
        // DiskCacheStrategy.RESOURCE caches the decoded, transformed image, and the circle
        // placeholder shows until it loads.
        Glide.with(context)
                .load(productTypeEntity.getPicUrl())
                .apply(RequestOptions.centerCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.placeholder_circle)
                .into(holder.productIcon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.item_view)) {
                    // Only the tapped entity's isCheck is set to true; nothing here resets the
                    // flag on other entities.
                    productTypeEntity.isCheck = true;
                    clickItem.handlerItemClick(position, productTypeEntity, productTypeEntity.getSysNo());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Null and empty lists are ignored; entries are appended, not replaced, and the view is not
     * notified.
     */
    public void addList(List<ProductTypeEntity> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
    }

    /**
     * Returns the backing list itself, so changes made by the caller alter what the adapter binds.
     */
    public List<ProductTypeEntity> getList() {
        return list;
    }

    public void clear() {
        list.clear();
    }

    public interface ClickItem {
        void handlerItemClick(int pos, ProductTypeEntity productTypeEntity, int sysNo);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView productIcon;
        private TextView productName;

        public ViewHolder(View itemView) {
            super(itemView);

            productIcon = itemView.findViewById(R.id.product_icon);
            productName = itemView.findViewById(R.id.product_name);

        }
    }

}
