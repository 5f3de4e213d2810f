/*
 * Shows a hotel room's facilities in a RecyclerView, one row per FacilityInfosBean, with its name
 * and an image loaded from its path through GlideUtil. Items collect in a list that the adapter
 * owns: addList appends to it, clear empties it, and getList hands it out. None of these calls
 * notifies the RecyclerView, so the caller must do that after changing the data.
 */
package cn.ixvavia.adapter.hotel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.hotel.YzzHotelRoomDetailEntity;
import cn.ixvavia.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class YzzHotelRoomDeviceAdapter extends RecyclerView.Adapter<YzzHotelRoomDeviceAdapter.ViewHolder> {

    private Context context;
    /**
     * Created empty in the constructor; onBindViewHolder reads it by position, so it must match
     * what the RecyclerView was last notified of.
     */
    private List<YzzHotelRoomDetailEntity.FacilityInfosBean> list;

    public YzzHotelRoomDeviceAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_room_device, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YzzHotelRoomDetailEntity.FacilityInfosBean bean = list.get(position);

        holder.yzzRoomDeviceName.setText(bean.getName());

        GlideUtil.setImageResource(bean.getPath(), holder.yzzRoomDeviceIcon, GlideUtil.CENTER_CROP, 0);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Null and empty inputs are ignored; otherwise the items go after the existing ones, so a
     * caller replacing the data calls clear first.
     */
    public void addList(List<YzzHotelRoomDetailEntity.FacilityInfosBean> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it change what the adapter
     * binds.
     */
    public List<YzzHotelRoomDetailEntity.FacilityInfosBean> getList() {
        return list;
    }

    public void clear() {
        this.list.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView yzzRoomDeviceIcon;
        private TextView yzzRoomDeviceName;

        public ViewHolder(View itemView) {
            super(itemView);
            yzzRoomDeviceIcon = itemView.findViewById(R.id.yzz_room_device_icon);
            yzzRoomDeviceName = itemView.findViewById(R.id.yzz_room_device_name);
        }
    }

}
