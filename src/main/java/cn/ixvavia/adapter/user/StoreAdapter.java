/*
 * Single-choice list of pickup stores shown as checkboxes. addList preselects each store whose
 * SiteName equals currentStoreName. A tap checks only that store and reports its position and
 * entity through ClickItem. Unchecking the rest is left to the listener, which can reach every
 * entity through getList.
 */
package cn.ixvavia.adapter.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.ixvavia.R;
import cn.ixvavia.entity.product.StoreEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 自提门店单选；点击只选中本项，取消其他项由页面处理
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    private Context context;
    private List<StoreEntity> list;
    private ClickItem clickItem;

    public StoreAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {
        void handlerItemClick(int position, StoreEntity item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final StoreEntity entity = list.get(position);
        holder.storeCb.setText(entity.getSiteName());
        // Set on every bind because holders are recycled.
        holder.storeCb.setChecked(entity.isChecked);
        holder.storeCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is refreshed here, so other rows keep showing checked until the listener
                // updates them and notifies the adapter.
                entity.isChecked = true;
                if (clickItem != null) {
                    clickItem.handlerItemClick(position, entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<StoreEntity> getList() {
        // Returns the adapter's own list, so changes to it change the rows.
        return list;
    }

    /**
     * 名称与 currentStoreName 相同的门店预先选中
     */
    public void addList(List<StoreEntity> list, String currentStoreName) {
        if (list != null) {
            for (StoreEntity entity : list) {
                // A null currentStoreName or a null SiteName leaves the store unchecked.
                entity.isChecked = entity.getSiteName() != null && entity.getSiteName().equals(currentStoreName);
            }
            this.list.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox storeCb;

        public ViewHolder(View view) {
            super(view);
            storeCb = view.findViewById(R.id.store_cb);
        }
    }
}
