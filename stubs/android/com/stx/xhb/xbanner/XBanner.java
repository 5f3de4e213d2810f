// Stand-in for XBanner (com.stx.xhb.xbanner): a self-playing pager with one page per banner item.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the banner is the ViewPager itself and draws no indicator dots or tip text, while
 * the real XBanner is a layout holding its own pager and indicators.
 */
public class XBanner extends ViewPager {
    private List<? extends SimpleBannerInfo> data = new ArrayList<>();
    private int layoutResId;
    private int autoPlayTime = 5000;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                // The next page wraps from the last straight back to the first with a plain
                // setCurrentItem, and auto-play starts on every setBannerData here with no way to
                // turn it off.
                setCurrentItem((getCurrentItem() + 1) % data.size());
            }
            postDelayed(this, autoPlayTime);
        }
    };

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPalyTime(int autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        setBannerData(0, models);
    }

    // A layout of 0 makes each page a plain ImageView.
    public void setBannerData(@LayoutRes int layoutResId, List<? extends SimpleBannerInfo> models) {
        this.layoutResId = layoutResId;
        data = models;
        setAdapter(new BannerPagerAdapter());
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, autoPlayTime);
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View page;
            if (layoutResId == 0) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                page = imageView;
            } else {
                page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            }
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, data.get(position), page, position);
                    }
                }
            });
            container.addView(page);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, data.get(position), page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // Pages are rebuilt on a change, so those made before loadImage get loaded too.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
