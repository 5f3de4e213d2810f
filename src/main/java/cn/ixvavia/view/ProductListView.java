/*
 * A list layout manager whose vertical scrolling can be turned off and on through setCanScroll.
 */
package cn.ixvavia.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可禁止竖直滑动的LinearLayoutManager
 */

public class ProductListView extends LinearLayoutManager {

    private boolean canScroll = true;

    public ProductListView(Context context) {
        super(context);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // Also asks super, so a horizontal orientation stays non-scrolling vertically whatever the
        // flag.
        return canScroll && super.canScrollVertically();
    }
}
