/*
 * Lets static code switch the hotel order screen's tab: an object registered through
 * goHotelFragment is kept in a static field, and jump calls its method for tab 0, 1 or 2.
 */
package cn.ixvavia.util;

import android.content.Context;

/**
 * 酒店订单页切换
 */

public class YzzHotelOrderUtil {

    private static HotelOrderActivity hotelOrderActivity;

    /**
     * @param obj 跳转回调
     */
    public void goHotelFragment(HotelOrderActivity obj) {
        hotelOrderActivity = obj;
    }

    /**
     * 跳转
     */
    public static void jump(Context context, int num) {
        // Needs an object registered by goHotelFragment first; numbers other than 0, 1 and 2 do
        // nothing.
        switch (num) {
            case 0:
                //桌台订单
                hotelOrderActivity.goDeskOrderFragment();
                break;
            case 1:
                //点餐订单
                hotelOrderActivity.goDishesOrderFragment();
                break;
            case 2:
                //已完成
                hotelOrderActivity.goFinishOrderFragment();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转
     */
    public interface HotelOrderActivity {
        void goDeskOrderFragment();

        void goDishesOrderFragment();

        void goFinishOrderFragment();
    }
}
