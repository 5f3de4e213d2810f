/*
 * Lists the user's feedback entries with their time, status name and Contact text. Tapping a row
 * reports 查看详情 with the whole entity. The delete button is guarded against fast repeat taps and
 * reports 删除 with the row position and SysNo. clear, addList and removeItem edit the list without
 * refreshing the view.
 */
package cn.ixvavia.adapter.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.entity.user.SuggestEntity;
import cn.ixvavia.util.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈：点击行查看详情("查看详情", entity)，删除("删除", position, sysNo)
 */
public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.ViewHolder> {

    private Context context;
    private List<SuggestEntity> list;

    public SuggestAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_suggest, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final SuggestEntity entity = list.get(position);
        // Replaces every "T" with a space, so a value shaped like dateThh:mm:ss reads "date
        // hh:mm:ss". A null CreateTime throws here.
        holder.suggestItemTime.setText(entity.getCreateTime().replace("T", " "));
        holder.suggestItemStatus.setText(entity.getStatusName());
        holder.suggestItemContent.setText(entity.getContact());
        // Unlike delete, the row tap has no repeat-click guard.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseInterface.click("查看详情", entity);
            }
        });
        holder.suggestItemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastDoubleClick(R.id.suggest_item_del)) {
                    // position is captured at bind, so rows after a removed one must be rebound
                    // before their delete taps report the right index.
                    BaseInterface.click("删除", position, entity.getSysNo());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
    }

    public void addList(List<SuggestEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list. The caller must notify
        // the view afterwards.
        list.remove(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView suggestItemTime;
        private TextView suggestItemStatus;
        private TextView suggestItemContent;
        private TextView suggestItemDel;

        public ViewHolder(View view) {
            super(view);
            suggestItemTime = view.findViewById(R.id.suggest_item_time);
            suggestItemStatus = view.findViewById(R.id.suggest_item_status);
            suggestItemContent = view.findViewById(R.id.suggest_item_content);
            suggestItemDel = view.findViewById(R.id.suggest_item_del);
        }
    }
}
