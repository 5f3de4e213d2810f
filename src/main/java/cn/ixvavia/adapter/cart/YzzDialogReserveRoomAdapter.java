/*
 * Lists already-reserved rooms in a RecyclerView, one checkbox per room showing its box name,
 * followed by its dinner date and meal period when a date exists. Entries come only from
 * addList(), which appends to the adapter's own list. Tapping a row marks that entry checked and
 * hands its position and entity to the ClickItem set through clickItem().
 */
package cn.ixvavia.adapter.cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.cart.YzzAlreadyReserveRoomEntity;

import java.util.ArrayList;
import java.util.List;

public class YzzDialogReserveRoomAdapter extends RecyclerView.Adapter<YzzDialogReserveRoomAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty and grows only through addList; getList returns this same instance, so a
     * caller's changes show on the next bind.
     */
    private List<YzzAlreadyReserveRoomEntity> list;
    private ClickItem clickItem;


    public YzzDialogReserveRoomAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pop_room, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final YzzAlreadyReserveRoomEntity yzzAlreadyReserveRoomEntity = list.get(position);
        holder.yzzPopRoomName.setText(yzzAlreadyReserveRoomEntity.getBoxName());
        holder.yzzPopRoomName.setChecked(yzzAlreadyReserveRoomEntity.isChecked);
        if (yzzAlreadyReserveRoomEntity.getDinerDate() != null) {
            // Only the text before the first "T" is shown, and a date with no "T" is shown whole;
            // the meal period string follows it inside parentheses.
            String[] tiems = yzzAlreadyReserveRoomEntity.getDinerDate().split("T");
            holder.yzzPopRoomTime.setText("(" + tiems[0] + " " + yzzAlreadyReserveRoomEntity.getEatPatStr() + ")");
        }
        holder.yzzPopRoomName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks only this entry; this adapter neither clears other entries' flags nor
                // requests a redraw after the tap.
                yzzAlreadyReserveRoomEntity.isChecked =true;
                if (clickItem != null) {
                    clickItem.handlerItemClick(position, yzzAlreadyReserveRoomEntity);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox yzzPopRoomName;
        private TextView yzzPopRoomTime;

        public ViewHolder(View itemView) {
            super(itemView);
            yzzPopRoomName = itemView.findViewById(R.id.yzz_pop_room_name);
            yzzPopRoomTime = itemView.findViewById(R.id.yzz_pop_room_time);
        }
    }

    public List<YzzAlreadyReserveRoomEntity> getList() {
        return list;
    }

    /**
     * A null argument is ignored; nothing is redrawn here, so the caller must notify the adapter
     * afterwards.
     */
    public void addList(List<YzzAlreadyReserveRoomEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the tap callback off because of the null
     * check in the click handler.
     */
    public void clickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {
        void handlerItemClick(int position, YzzAlreadyReserveRoomEntity data);
    }
}
