/*
 * Shows selectable day entries as CheckBoxes with month text and week, at most seven rows. addList
 * appends entries, and it marks the first one checked when none is checked and isFirst is still
 * true. A click sets the clicked entity's isCheck and passes the position and entity to the
 * registered ClickItem. The adapter itself never unchecks other entries or notifies the
 * RecyclerView, so that is left to the listener.
 */
package cn.ixvavia.adapter.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.ixvavia.R;
import cn.ixvavia.entity.util.TimeEntity;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.ViewHolder> {

    private Context context;
    private List<TimeEntity> list;
    /**
     * Once any addList call finds a checked entry this stays false for the adapter's life, and
     * later calls no longer select a default.
     */
    private boolean isFirst = true;

    public TimeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Null until clickItem is called; until then a click only sets isCheck.
     */
    private ClickItem clickItem;

    public interface ClickItem {
        void handlerItemClick(int position,TimeEntity entity);
    }
    @NonNull
    @Override
    public TimeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TimeEntity timeEntity = list.get(position);
        // The first row hides its divider so no line appears above the list.
        if (position==0) {
            holder.itemTimeDivider.setVisibility(View.GONE);
        }
        holder.itemTime.setText(timeEntity.getMonth() + " (" + timeEntity.getWeek() + ")");
        holder.itemTime.setChecked(timeEntity.isCheck);
        holder.itemTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this entity's flag changes; entries checked earlier stay true.
                timeEntity.isCheck = true;
                if (clickItem!=null) {
                    // The position is the one captured at bind time.
                    clickItem.handlerItemClick(position, timeEntity);
                }
            }
        });

    }

    /**
     * Returns the backing list itself, so the caller's changes alter what the adapter shows.
     */
    public List<TimeEntity> getList() {
        return list;
    }

    public void addList(List<TimeEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        // The scan runs after appending, over all entries. For 3 new unchecked entries on a fresh
        // adapter, isFirst stays true and entry 0 is checked.
        for (int i = 0;i<this.list.size();i++){
            if (this.list.get(i).isCheck) {
                isFirst=false;
            }
        }
        // 没有选中项时默认选中第一项
        if (isFirst && !this.list.isEmpty()){
            this.list.get(0).isCheck=true;
        }

    }

    @Override
    public int getItemCount() {
        // The count is capped at 7, and entries beyond 7 are not shown.
        return Math.min(7, list.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox itemTime;
        private View itemTimeDivider;

        public ViewHolder(View view) {
            super(view);

            itemTimeDivider = view.findViewById(R.id.item_time_divider);
            itemTime = view.findViewById(R.id.item_time);

        }
    }
}
