/*
 * Lists hotels with an icon, name, consumption count and a horizontal strip of dish pictures, and
 * opens the hotel detail screen when a row is tapped. Each bind gives the row's strip a new
 * YzzHotelListImageAdapter filled from that hotel's picture list. Touches on the strip are passed
 * to the row container, so the row still reacts when the pictures are touched.
 */
package cn.ixvavia.adapter.hotel;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixvavia.R;
import cn.ixvavia.entity.hotel.YzzHotelListEntity;
import cn.ixvavia.ui.activity.hotel.YzzHotelDetailActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class YzzHotelListAdapter extends RecyclerView.Adapter<YzzHotelListAdapter.ViewHolder> {
    private Context context;
    private List<YzzHotelListEntity> list;

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows RecyclerView.ViewHolder.itemView; it holds the R.id.item_view layout, and the
         * touch and click code below uses this field.
         */
        private RelativeLayout itemView;
        private ImageView yzzHotelIcon;
        private TextView yzzHotelName;
        private TextView yzzHotelSaleNum;
        private RecyclerView yzzHotelRecyclerImg;


        public ViewHolder(View view) {
            super(view);
            itemView = view.findViewById(R.id.item_view);
            yzzHotelIcon = view.findViewById(R.id.yzz_hotel_icon);
            yzzHotelName = view.findViewById(R.id.yzz_hotel_name);
            yzzHotelSaleNum = view.findViewById(R.id.yzz_hotel_sale_num);
            yzzHotelRecyclerImg = view.findViewById(R.id.yzz_hotel_recycler_img);

        }
    }

    public YzzHotelListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_hotel_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final YzzHotelListEntity entity = list.get(position);
        holder.yzzHotelName.setText(entity.getSiteName());
        // Appends a suffix to the passenger flow, so 12 shows as "12 次消费".
        holder.yzzHotelSaleNum.setText(entity.getPassengerFlow() + " 次消费");
        GlideUtil.setImageResource(entity.getPicurl(), holder.yzzHotelIcon, GlideUtil.CENTER_CROP, 0);
        // A new adapter is created on every bind, so a recycled row shows only the current hotel's
        // pictures.
        YzzHotelListImageAdapter yzzDishesAdapter = new YzzHotelListImageAdapter(context);
        holder.yzzHotelRecyclerImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.yzzHotelRecyclerImg.setAdapter(yzzDishesAdapter);
        yzzDishesAdapter.addList(entity.getListPic());
        yzzDishesAdapter.notifyDataSetChanged();
        // Each touch on the strip is passed to the row container's onTouchEvent and that result is
        // returned, so press and click handling on the row also apply when the pictures are
        // touched.
        holder.yzzHotelRecyclerImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeat taps, as ButtonUtil reports for this view id.
                        if (ButtonUtil.isFastDoubleClick(R.id.item_view)) {
                            return;
                        }
                        Intent intent = new Intent(context, YzzHotelDetailActivity.class);
                        // The hotel's sysNo is passed under the "hotelSysNo" extra.
                        intent.putExtra("hotelSysNo", entity.getSysNo());
                        context.startActivity(intent);
                    }
                });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends and ignores null; the caller must notify the view.
     */
    public void addList(List<YzzHotelListEntity> list) {
        if (list != null)
            this.list.addAll(list);
    }

}
