/*
 * Flags a tap on the same view id within 500 ms of the previous call.
 */
package cn.ixvavia.util;

/**
 * 防止按钮重复点击
 */

public class ButtonUtil {

    private static final long INTERVAL = 500;
    private static long lastClickTime;
    private static int lastViewId;

    /**
     * @param viewId 点击的控件id
     * @return 同一控件在间隔内再次点击时返回true
     */
    public static boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && time - lastClickTime < INTERVAL;
        // Recorded even for a rejected tap, so taps 400 ms apart keep being rejected.
        lastClickTime = time;
        lastViewId = viewId;
        return fast;
    }
}
