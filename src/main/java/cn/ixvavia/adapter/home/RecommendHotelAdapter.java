/*
 * Shows a fixed block of three rows of hotel ads, each row a left image and two stacked right
 * images, all drawn from one flat list filled through addList. Row i takes entries 3i to 3i+2 for
 * the left, top-right and bottom-right slots. Tapping a slot whose entry exists shows that entry's
 * link URL in a short Toast, unless ButtonUtil reports a fast double click for the given view id.
 * addList and clear only change the list and do not notify the view.
 */
package cn.ixvavia.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.ixvavia.R;
import cn.ixvavia.entity.product.YzzImageEntity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 酒店推荐广告的RecyclerView的Adapter，固定3项，每项左、右上、右下三张图
 *
 */
public class RecommendHotelAdapter extends RecyclerView.Adapter<RecommendHotelAdapter.ViewHolder> {

    private Context context;
    /**
     * Flat list read three entries per row; it is only appended to or cleared, never reassigned.
     */
    private List<YzzImageEntity> list;

    public RecommendHotelAdapter(Context context){

        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_hotel,viewGroup,false);

        return new ViewHolder(view);
    }

    /**
     * Row i shows images 3i, 3i+1 and 3i+2, so a full layout needs at least nine entries; a row
     * whose entries are missing loads no images.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        // With an empty list nothing is loaded and recycled rows keep their old images, but the
        // listeners are still set and ignore taps on missing entries.
        if (list != null && list.size() > i*3+2) {

            // The three branches spell out indices 0-2, 3-5 and 6-8, matching 3i to 3i+2 for rows
            // 0, 1 and 2. No higher position reaches here because getItemCount is fixed at three.
            if (i == 0){
                GlideUtil.setImageResource(list.get(0).getPicUrl(), viewHolder.ivLeft,GlideUtil.CENTER_CROP,0);
                GlideUtil.setImageResource(list.get(1).getPicUrl(), viewHolder.ivRightTop,GlideUtil.CENTER_CROP,0);
                GlideUtil.setImageResource(list.get(2).getPicUrl(), viewHolder.ivRightBottom,GlideUtil.CENTER_CROP,0);

            }else if (i== 1){

                GlideUtil.setImageResource(list.get(3).getPicUrl(), viewHolder.ivLeft,GlideUtil.CENTER_CROP,0);
                GlideUtil.setImageResource(list.get(4).getPicUrl(), viewHolder.ivRightTop,GlideUtil.CENTER_CROP,0);
                GlideUtil.setImageResource(list.get(5).getPicUrl(), viewHolder.ivRightBottom,GlideUtil.CENTER_CROP,0);

            }else if (i ==2){

                GlideUtil.setImageResource(list.get(6).getPicUrl(), viewHolder.ivLeft,GlideUtil.CENTER_CROP,0);
                GlideUtil.setImageResource(list.get(7).getPicUrl(), viewHolder.ivRightTop,GlideUtil.CENTER_CROP,0);
                GlideUtil.setImageResource(list.get(8).getPicUrl(), viewHolder.ivRightBottom,GlideUtil.CENTER_CROP,0);

            }
        }

        // Each listener rechecks the list size at tap time, because the list can grow or be
        // cleared between binding and the tap.
        viewHolder.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With five entries, row 1 loads no images because 5 is not greater than 5. Its
                // left slot (index 3) and top-right slot (index 4) still respond to taps, while
                // the bottom-right slot (index 5) does not.
                if (list.size() > i*3 && !ButtonUtil.isFastDoubleClick(R.id.iv_left)){

                    String string = list.get(i*3).getLinkUrl();
                    Toast.makeText(context, string,Toast.LENGTH_SHORT).show();
                }

            }
        });

        viewHolder.ivRightTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (list.size() > i*3+1 && !ButtonUtil.isFastDoubleClick(R.id.iv_right_top)){

                    String string = list.get(i*3+1).getLinkUrl();
                    Toast.makeText(context, string,Toast.LENGTH_SHORT).show();
                }

            }
        });

        viewHolder.ivRightBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (list.size() > i*3+2 && !ButtonUtil.isFastDoubleClick(R.id.iv_right_top)){

                    String string = list.get(i*3+2).getLinkUrl();
                    Toast.makeText(context, string,Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Appends without removing duplicates or notifying the view. Entries past the first nine are
     * never shown, because only three rows exist.
     */
    public void addList(List<YzzImageEntity> imageEntities){

        if (null != imageEntities){

            list.addAll(imageEntities);

        }

    }

    public void clear(){

        list.clear();
    }


    @Override
    public int getItemCount() {
        // Fixed at three rows whatever the list holds, so rows bind even when the list is empty.
        return 3;

    }


    class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivLeft;
        private ImageView ivRightTop;
        private ImageView ivRightBottom;

        public ViewHolder(View itemView) {
            super(itemView);

            this.ivLeft = (ImageView)itemView.findViewById(R.id.iv_left);
            this.ivRightTop = (ImageView)itemView.findViewById(R.id.iv_right_top);
            this.ivRightBottom = (ImageView)itemView.findViewById(R.id.iv_right_bottom);
        }
    }
}
