/*
 * Displays a list of YzzSpecialProductEntity items, each row showing an image, a name and a
 * yen-prefixed price. Tapping a row opens ProductDetailActivity with that item's sysNo. The
 * adapter owns its backing list, which only grows through addList or empties through clear.
 * Neither method notifies the RecyclerView, so the caller has to trigger the refresh after
 * changing data.
 */
package cn.ixvavia.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.product.YzzSpecialProductEntity;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
import cn.ixvavia.util.ButtonUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class NewProductAdapter extends RecyclerView.Adapter<NewProductAdapter.ViewHolder> {
    private Context context;
    /**
     * Created empty in the constructor and never reassigned, so it is not null once the adapter
     * exists.
     */
    private List<YzzSpecialProductEntity> list;

    public NewProductAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final YzzSpecialProductEntity productEntity = list.get(position);
        // Glide caches both the source and the transformed image on disk and center-crops the
        // picture into the icon.
        Glide.with(context).load(productEntity.getPic()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.productIcon);
        Spanned span = Html.fromHtml("&yen;");
        holder.productName.setText(productEntity.getProductName());
        // Concatenating the Spanned with a String yields its plain text, so a current price of
        // 12.5 shows as ¥12.5.
        holder.productPrice.setText(span + String.valueOf(productEntity.getCurrentPrice()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastDoubleClick reports a repeat for the item id, the tap is ignored and
                // no detail screen is started.
                if (ButtonUtil.isFastDoubleClick(R.id.item_view)) {
                    return;
                } else {
                    int sysNo = productEntity.getSysNo();
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    // ProductDetailActivity receives the product under the "sysNo" extra.
                    intent.putExtra("sysNo", sysNo);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * A null list is ignored; otherwise the items are appended after the existing ones without a
     * change notification.
     */
    public void addList(List<YzzSpecialProductEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView productIcon;
        private TextView productName;
        private TextView productPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            productIcon = (ImageView) itemView.findViewById(R.id.product_icon);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            productPrice = (TextView) itemView.findViewById(R.id.product_price);
        }
    }

    public void clear() {
        list.clear();
    }
}
