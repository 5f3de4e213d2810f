/*
 * Shows product categories as checkable labels, marks checked entries with a visible divider, and
 * reports taps through the ClickItem callback. The isCheck flag on each ProductTypeEntity is the
 * only selection state. On the first bind, entry 0 is marked checked. A tap marks the tapped entry
 * checked and passes its position, entity and sysNo to the listener. The adapter sets isCheck back
 * to false only in clearFirst, and getList hands out the live list rather than a copy.
 */
package cn.ixvavia.adapter.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.ixvavia.R;
import cn.ixvavia.entity.product.ProductTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    private Context context;
    private List<ProductTypeEntity> list;
    /**
     * Stays true until the first bind or a clearFirst call, and guards the one-time default
     * selection of entry 0.
     */
    private boolean isFirst = true;

    public SortAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    private ClickItem clickItem;

    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * The third argument receives the entity's sysNo.
     */
    public interface ClickItem {
        void handlerItemClick(int position, ProductTypeEntity productTypeEntity, int i);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ProductTypeEntity productTypeEntity = list.get(position);
        // Runs on whichever position binds first but always marks entry 0; when that bind is
        // position 0, the same entity then renders as checked.
        if (isFirst) {
            list.get(0).isCheck = true;
            isFirst = false;
        }
        holder.sortName.setText(productTypeEntity.getC1Name());
        holder.sortName.setChecked(productTypeEntity.isCheck);
        if (productTypeEntity.isCheck) {
            holder.itemSortDivider.setVisibility(View.VISIBLE);
        } else {
            holder.itemSortDivider.setVisibility(View.GONE);
        }
        // The row and the CheckBox get identical handlers because a clickable CheckBox takes taps
        // on itself. isCheck is set, but the row is not rebound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productTypeEntity.isCheck = true;
                if (clickItem != null){
                    clickItem.handlerItemClick(position, productTypeEntity, productTypeEntity.getSysNo());
                }
            }
        });

        holder.sortName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productTypeEntity.isCheck = true;
                if (clickItem != null){
                    clickItem.handlerItemClick(position, productTypeEntity, productTypeEntity.getSysNo());
                }
            }
        });
    }

    /**
     * Requires a non-empty list, since list.get(0) throws otherwise. Unchecks entry 0 and stops
     * the first bind from checking it.
     */
    public void clearFirst() {
        list.get(0).isCheck = false;
        isFirst = false;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends only, and isFirst is not reset, so data added after the first bind gets no default
     * selection.
     */
    public void addList(List<ProductTypeEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * Returns the adapter's own list, so isCheck changes made through it show on the next bind.
     */
    public List<ProductTypeEntity> getList() {
        return list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox sortName;
        private View itemSortDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            sortName = (CheckBox) itemView.findViewById(R.id.sort_name);
            itemSortDivider = itemView.findViewById(R.id.item_sort_divider);
        }
    }

    public void clear() {
        list.clear();
    }
}
