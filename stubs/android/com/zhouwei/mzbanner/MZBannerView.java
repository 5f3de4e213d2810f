// Stand-in for MZBannerView (com.zhouwei.mzbanner): a pager whose pages come from the holder creator, turning on a delay.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MZBannerView<T> extends ViewPager {
    private List<T> data;
    private int delayedTime = 3000;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                // In this stub auto-play jumps from the last page back to the first, and pages
                // fill the full width with no indicator, unlike the real MZBannerView, whose pages
                // loop and which can show an indicator.
                setCurrentItem((getCurrentItem() + 1) % data.size());
            }
            postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(final List<T> data, final MZHolderCreator creator) {
        this.data = data;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View page = holder.createView(getContext());
                container.addView(page);
                holder.onBind(getContext(), position, data.get(position));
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
        });
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void start() {
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, delayedTime);
    }
}
