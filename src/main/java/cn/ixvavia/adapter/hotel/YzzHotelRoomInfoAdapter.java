/*
 * Lists the names of room facilities as plain text rows in a RecyclerView, with no images or click
 * handling. Data comes in through addList, which appends to a list the adapter owns, and goes out
 * through onBindViewHolder, which reads the bean at each position. clear empties the list, and
 * neither call notifies the RecyclerView, so the caller refreshes it afterwards.
 */
package cn.ixvavia.adapter.hotel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.hotel.YzzHotelRoomListEntity;

import java.util.ArrayList;
import java.util.List;

public class YzzHotelRoomInfoAdapter extends RecyclerView.Adapter<YzzHotelRoomInfoAdapter.ViewHolder> {

    private Context context;
    private List<YzzHotelRoomListEntity.FacilityInfosBean> list;
    YzzHotelRoomListEntity.FacilityInfosBean bean = new YzzHotelRoomListEntity.FacilityInfosBean();

    public YzzHotelRoomInfoAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_hotel_room_info, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each row shows only the name of the bean at its position in the adapter's list.
        YzzHotelRoomListEntity.FacilityInfosBean bean = list.get(position);
        holder.yzzHotelRoomInfoName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * A null or empty argument leaves the current rows untouched; anything else is appended after
     * them.
     */
    public void addList(List<YzzHotelRoomListEntity.FacilityInfosBean> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
    }

    public void clear() {
        this.list.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView yzzHotelRoomInfoName;

        public ViewHolder(View itemView) {
            super(itemView);
            yzzHotelRoomInfoName = itemView.findViewById(R.id.yzz_hotel_room_info_name);
        }
    }

}
