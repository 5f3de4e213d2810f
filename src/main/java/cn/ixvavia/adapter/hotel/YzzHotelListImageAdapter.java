/*
 * Shows a hotel's dish picture URLs as image cells in a horizontal strip, with only the first
 * three pictures visible.
 */
package cn.ixvavia.adapter.hotel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixvavia.R;
import cn.ixvavia.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class YzzHotelListImageAdapter extends RecyclerView.Adapter<YzzHotelListImageAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView yzzHotelDishesIcon;

        public ViewHolder(View view) {
            super(view);
            yzzHotelDishesIcon = view.findViewById(R.id.yzz_hotel_dishes_icon);
        }
    }

    public YzzHotelListImageAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_yzz_hotel_list_image, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions 0 to 2 load their URL through GlideUtil with center crop, and later positions
        // are set to GONE so they take no space; with 5 pictures, 3 show and 2 collapse, although
        // getItemCount still counts all 5.
        if (position < 3) {
            holder.yzzHotelDishesIcon.setVisibility(View.VISIBLE);
            GlideUtil.setImageResource(list.get(position), holder.yzzHotelDishesIcon, GlideUtil.CENTER_CROP, 0);
        } else {
            holder.yzzHotelDishesIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends and ignores null; YzzHotelListAdapter calls notifyDataSetChanged right after this.
     */
    public void addList(List<String> list) {
        if (list != null)
            this.list.addAll(list);
    }
}
