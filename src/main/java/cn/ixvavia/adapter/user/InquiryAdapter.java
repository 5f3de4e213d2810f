/*
 * Single-choice list of health conditions shown as checkboxes. addList checks the entries whose
 * IllName equals the value given to the constructor. A tap checks the tapped entity and unchecks
 * all others. It then refreshes every row and passes the IllName to the ClickItem listener.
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
import cn.ixvavia.entity.user.InquiryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康状况单选：选中项的名称(IllName)交给页面保存
 */
public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {

    private Context context;
    private List<InquiryEntity> list;
    /**
     * Compared with IllName using equals, so a null value checks nothing.
     */
    private String current;
    private ClickItem clickItem;

    public InquiryAdapter(Context context, String current) {
        this.context = context;
        this.current = current;
        list = new ArrayList<>();
    }

    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {
        void handlerItemClick(String inquiryId);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inquiry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final InquiryEntity entity = list.get(position);
        holder.inquiryCb.setText(entity.getIllName());
        holder.inquiryCb.setChecked(entity.isChecked);
        holder.inquiryCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (InquiryEntity e : list) {
                    // Compares by reference, so even entries with the same name end with only the
                    // tapped one checked.
                    e.isChecked = e == entity;
                }
                // Needed because the other rows keep showing their old checkbox state until they
                // are rebound.
                notifyDataSetChanged();
                if (clickItem != null) {
                    clickItem.handlerItemClick(entity.getIllName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addList(List<InquiryEntity> list) {
        if (list != null) {
            for (InquiryEntity entity : list) {
                // Several entries that share the current name would all start checked.
                entity.isChecked = entity.getIllName() != null && entity.getIllName().equals(current);
            }
            this.list.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox inquiryCb;

        public ViewHolder(View view) {
            super(view);
            inquiryCb = view.findViewById(R.id.inquiry_cb);
        }
    }
}
