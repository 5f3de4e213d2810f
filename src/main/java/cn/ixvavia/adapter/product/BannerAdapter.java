/*
 * Drives an endless image carousel: getItemCount reports Integer.MAX_VALUE and each position maps
 * back into the image list by modulo, so the images repeat as the user scrolls. Each bound image
 * is loaded center-cropped with Glide, and tapping it opens ProductDetailActivity with that
 * image's sysNo.
 */
package cn.ixvavia.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixvavia.R;
import cn.ixvavia.entity.product.YzzImageEntity;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

    private Context context;
    private List<YzzImageEntity> imageList;
    /**
     * Holds only the image from the most recent bind; click handling reads the per-bind copy
     * instead.
     */
    private YzzImageEntity bannerPic;

    public BannerAdapter(Context context) {
        this.context = context;
        imageList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YzzImageEntity currentPic = null;
        if (imageList.size() != 0) {
            // Example: with 3 images, position 7 gives 7 % 3 = 1, the second image; the size check
            // above avoids a modulo by zero while the list is empty.
            bannerPic = imageList.get(position % imageList.size());
            currentPic = bannerPic;
            Glide.with(context).load(bannerPic.getPicUrl()).centerCrop().into(holder.itemBanner);
        }
        // 点击时使用本条目绑定的图片
        final YzzImageEntity clickedPic = currentPic;

        holder.itemBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickedPic == null) {
                    return;
                }
                int sysno = clickedPic.getSysNo();
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("sysNo", sysno);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // imageList is created in the constructor, so this returns Integer.MAX_VALUE even before
        // images arrive; rows bound then load nothing and their taps do nothing.
        return imageList == null ? 0 : Integer.MAX_VALUE;
    }

    public void addList(List<YzzImageEntity> list) {
        if (list != null) {
            imageList.addAll(list);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView itemBanner;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemBanner = itemView.findViewById(R.id.item_banner);
        }
    }

}
