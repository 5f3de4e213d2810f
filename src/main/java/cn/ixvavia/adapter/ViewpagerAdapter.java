/*
 * Supplies pages for a looping ViewPager from a list of URL strings. getCount reports
 * Integer.MAX_VALUE so paging never runs out, and instantiateItem maps each position back onto the
 * list with a modulo. Entries containing ".mp4" become a video player and all others an ImageView.
 * Each created view is added to the container and returned as its own key, which isViewFromObject
 * compares by identity and destroyItem removes.
 */
package cn.ixvavia.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixvavia.util.GlideUtil;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class ViewpagerAdapter extends PagerAdapter {

    Activity context;
    List<String> list;

    public ViewpagerAdapter(Activity context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 循环展示列表内容：.mp4 地址显示为视频播放器，其余显示为图片
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The list must be non-empty, since position % list.size() divides by its size; with 3
        // entries, position 7 shows entry 1.
        if (list.get(position % list.size()).contains(".mp4")) {
            System.out.println("测试。。。" + list.get(position % list.size()));
            StandardGSYVideoPlayer videoPlayer = new StandardGSYVideoPlayer(context);
            videoPlayer.setUp(list.get(position % list.size()), true, "测试视频");
            container.addView(videoPlayer);
            return videoPlayer;
        } else {
            ImageView imageView = new ImageView(context);
            GlideUtil.setImageResource(list.get(position % list.size()), imageView, GlideUtil.CENTER_CROP, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            return imageView;
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
