/*
 * Adds nothing to MyViewPager, so it too ignores swipes and changes page only from code.
 */
package cn.ixvavia.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 禁止手势滑动的ViewPager,与MyViewPager相同
 */

public class StopViewPager extends MyViewPager {

    public StopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
