/*
 * Same wrapping tag layout as SearchHotView, with no behaviour of its own.
 */
package cn.ixvavia.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 房间设施标签,与SearchHotView相同
 */

public class YzzHotelDeviceView extends SearchHotView {

    public YzzHotelDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
