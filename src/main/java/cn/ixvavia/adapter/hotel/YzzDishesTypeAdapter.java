/*
 * Shows dish categories as checkboxes in a RecyclerView, with the first category checked by
 * default unless clearFirst has already run. A tap marks the category checked and passes its
 * position, entity and sysNo to the ClickItem callback. The check state is held on the entities,
 * so the host unchecks other categories by editing getList() and notifying.
 */
package cn.ixvavia.adapter.hotel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.ixvavia.R;
import cn.ixvavia.entity.hotel.YzzDishesTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class YzzDishesTypeAdapter extends RecyclerView.Adapter<YzzDishesTypeAdapter.ViewHolder> {
    private List<YzzDishesTypeEntity> list;
    private Context context;
    /**
     * One-shot flag that makes the first bind pre-check item 0; clearFirst turns it off.
     */
    private boolean isFirst = true;

    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox sortName;

        public ViewHolder(View view) {
            super(view);
            sortName = view.findViewById(R.id.sort_name);
        }
    }

    public YzzDishesTypeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sort_dishes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final YzzDishesTypeEntity entity = list.get(position);
        // Runs on whichever bind comes first and marks item 0 regardless of the position being
        // bound; the flag then stops it from happening again.
        if (isFirst) {
            list.get(0).isCheck = true;
            isFirst = false;
        }
        holder.sortName.setText(entity.getC1Name());
        // Rebinding the check state from the entity keeps recycled checkboxes in line with their
        // categories.
        holder.sortName.setChecked(entity.isCheck);
        holder.sortName.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only sets true; clearing the previously chosen category is left to the
                        // callback.
                        entity.isCheck = true;
                        if (clickItem != null) {
                            clickItem.handlerItemClick(position, entity, entity.getSysNo());
                        }
                    }
                });
    }

    private ClickItem clickItem;

    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Unchecks item 0 and stops the automatic first selection; the list must hold at least one
     * item, or get(0) throws, and the view is not notified.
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
     * Appends and ignores null without notifying the view.
     */
    public void addList(List<YzzDishesTypeEntity> list) {
        if (list != null)
            this.list.addAll(list);
    }

    public List<YzzDishesTypeEntity> getList() {
        return list;
    }

    public void clear() {
        list.clear();
    }

    public interface ClickItem {
        void handlerItemClick(int position, YzzDishesTypeEntity entity, int sysNo);
    }
}
