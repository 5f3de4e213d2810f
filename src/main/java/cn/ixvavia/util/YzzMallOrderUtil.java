/*
 * Lets static code switch the mall order screen's tab: goMallFragment stores the given object in a
 * static field, and jump calls one of its five methods for numbers 0 to 4.
 */
package cn.ixvavia.util;

import android.content.Context;

/**
 * 商城订单页切换
 */

public class YzzMallOrderUtil {

    private static MallOrderActivity mallOrderActivity;

    /**
     * @param obj 跳转回调
     */
    public void goMallFragment(MallOrderActivity obj) {
        // The field is static, so the latest registration, from whichever instance, replaces the
        // previous one for every caller of jump.
        mallOrderActivity = obj;
    }

    /**
     * 跳转
     */
    public static void jump(Context context, int num) {
        // Numbers outside 0 to 4 change nothing.
        switch (num) {
            case 0:
                //待付款
                mallOrderActivity.goUnpaidFragment();
                break;
            case 1:
                mallOrderActivity.goUnAssemblyFragment();
                break;
            case 2:
                mallOrderActivity.goAssemblingFragment();
                break;
            case 3:
                mallOrderActivity.goUnclaimedFragment();
                break;
            case 4:
                //已完成
                mallOrderActivity.goFinishFragment();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转
     */
    public interface MallOrderActivity {
        void goUnpaidFragment();

        void goUnAssemblyFragment();

        void goAssemblingFragment();

        void goUnclaimedFragment();

        void goFinishFragment();
    }
}
