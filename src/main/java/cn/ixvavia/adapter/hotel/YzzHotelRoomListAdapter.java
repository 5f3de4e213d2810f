/*
 * Renders the hotel room list. Each row shows the room's image, its name, a type badge chosen from
 * boxType, and a facility strip whose first entry is the room's capacity, followed by its
 * facilities. Tapping a row opens the room detail screen. The quick-reserve button opens either
 * the login screen or order confirmation, and both screens receive the room's sysNo. The
 * facilityInfo list and the facilityInfoBean are scratch state shared by every bind; each call
 * rebuilds them from scratch and reads them only during that call.
 */
package cn.ixvavia.adapter.hotel;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.hotel.YzzHotelRoomListEntity;
import cn.ixvavia.ui.activity.hotel.YzzHotelRoomDetailActivity;
import cn.ixvavia.ui.activity.order.YzzHotelConfirmOrderActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;
import cn.ixvavia.view.YzzHotelDeviceView;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class YzzHotelRoomListAdapter extends RecyclerView.Adapter<YzzHotelRoomListAdapter.ViewHolder> {

    private Context context;
    private List<YzzHotelRoomListEntity> list;
    /**
     * One bean is reused for the capacity entry of every row; its name is overwritten on each bind
     * before the strip reads it.
     */
    YzzHotelRoomListEntity.FacilityInfosBean facilityInfoBean = new YzzHotelRoomListEntity.FacilityInfosBean();
    /**
     * Rebuilt on each bind, with the capacity bean first and then the room's own facilities.
     */
    List<YzzHotelRoomListEntity.FacilityInfosBean> facilityInfo;

    public YzzHotelRoomListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        this.facilityInfo = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_hotel_room_list, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        YzzHotelRoomListEntity yzzHotelRoomListEntity = list.get(position);

        // 设置物理房间图片
        if (yzzHotelRoomListEntity.getImagePath() != null) {
            // When the image path is null the load is skipped, so a recycled holder keeps whatever
            // image it showed before.
            GlideUtil.setImageResource(yzzHotelRoomListEntity.getImagePath(), holder.yzzHotelRoomIcon, GlideUtil.CENTER_CROP, 0);
        }

        // 设置物理房间名字
        holder.yzzHotelRoomName.setText(yzzHotelRoomListEntity.getName());

        // 设置物理房间类型图片
        switch (yzzHotelRoomListEntity.getBoxType()) {
            // boxType 1, 2 and 3 pick the general, desk and VIP badges; any other value sets no
            // badge in this bind.
            case 1:
                GlideUtil.setImageResource(R.mipmap.yzz_hotel_room_general, holder.yzzHotelRoomFlag, GlideUtil.CENTER_CROP, 0);
                break;
            case 2:
                GlideUtil.setImageResource(R.mipmap.yzz_hotel_room_desk, holder.yzzHotelRoomFlag, GlideUtil.CENTER_CROP, 0);
                break;
            case 3:
                GlideUtil.setImageResource(R.mipmap.yzz_hotel_room_vip, holder.yzzHotelRoomFlag, GlideUtil.CENTER_CROP, 0);
                break;
        }

        // 设置物理房间对应的设施
        facilityInfo.clear();
        // 先清空自定义View中的所有设施
        holder.yzzHotelRoomViewDevice.clearAll();
        // 把可容纳人数加进设施列表
        facilityInfoBean.setName(yzzHotelRoomListEntity.getENumOfPeople());
        // For example, a room with 2 facilities gives 3 entries, so three text views are added and
        // the capacity comes first.
        facilityInfo.add(facilityInfoBean);
        // When the facility list is null or empty, only the capacity entry is shown.
        if (yzzHotelRoomListEntity.getFacilityInfos() != null && yzzHotelRoomListEntity.getFacilityInfos().size() > 0) {
            facilityInfo.addAll(yzzHotelRoomListEntity.getFacilityInfos());
        }
        // The custom view was cleared just above, so a recycled holder shows only this row's
        // entries and does not add them to the previous row's.
        for (int i = 0; i < facilityInfo.size(); i++) {
            // 传递TextView的文字
            holder.yzzHotelRoomViewDevice.addTextView(facilityInfo.get(i).getName());
        }

        // 跳往物理房间详情页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtil.isFastDoubleClick(R.id.item_view)) {
                    // sysNo is read at click time from the entity captured in this bind. The
                    // listeners are set again on every bind, so a recycled view opens the row it
                    // currently shows.
                    int sysNo = yzzHotelRoomListEntity.getSysNo();
                    Intent intent = new Intent(context, YzzHotelRoomDetailActivity.class);
                    intent.putExtra("sysNo", sysNo);
                    context.startActivity(intent);
                }
            }
        });

        // 快速预约房间
        holder.yzzHotelRoomQuickReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_hotel_room_quick_reserve)) {
                    // Any nonzero isFirstLogin sends the user to log in first; only 0 goes on to
                    // order confirmation with this room's sysNo.
                    if (SPUtils.getInstance().getInt("isFirstLogin") != 0) {
                        Intent intent = new Intent(context, YzzLoginActivity.class);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, YzzHotelConfirmOrderActivity.class);
                        intent.putExtra("sysNo", yzzHotelRoomListEntity.getSysNo());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Only null is skipped. An empty list appends nothing, and no notify call is made here.
     */
    public void addList(List<YzzHotelRoomListEntity> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void clear() {
        this.list.clear();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView yzzHotelRoomIcon;
        private TextView yzzHotelRoomName;
        private ImageView yzzHotelRoomFlag;
        private YzzHotelDeviceView yzzHotelRoomViewDevice;
        private ImageView yzzHotelRoomQuickReserve;

        public ViewHolder(View itemView) {
            super(itemView);
            yzzHotelRoomIcon = itemView.findViewById(R.id.yzz_hotel_room_icon);
            yzzHotelRoomName = itemView.findViewById(R.id.yzz_hotel_room_name);
            yzzHotelRoomFlag = itemView.findViewById(R.id.yzz_hotel_room_flag);
            yzzHotelRoomQuickReserve = itemView.findViewById(R.id.yzz_hotel_room_quick_reserve);
            yzzHotelRoomViewDevice = itemView.findViewById(R.id.yzz_hotel_room_view_device);
        }
    }

}
