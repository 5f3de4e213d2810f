/*
 * Supplies one banner page for the mzbanner library. createView inflates the page and keeps its
 * ImageView, and onBind must then run on the same instance to load the URL into it with a
 * placeholder.
 */
package cn.ixvavia.adapter.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.ixvavia.R;
import cn.ixvavia.util.GlideUtil;

import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 酒店/包间详情轮播图的一页
 */
public class BannerViewHolder implements MZViewHolder<String> {

    private ImageView bannerImage;

    @Override
    public View createView(Context context) {
        // No parent is passed, so the layout params of the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_image, null);
        bannerImage = view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String imageUrl) {
        GlideUtil.setImageResource(imageUrl, bannerImage, GlideUtil.CENTER_CROP, R.mipmap.placeholder_product);
    }
}
