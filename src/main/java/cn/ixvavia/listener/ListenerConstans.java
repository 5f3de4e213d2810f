/*
 * Holds one static ViewPagerListener shared by every class that reads or sets it.
 */
package cn.ixvavia.listener;

public class ListenerConstans {

    /**
     *当前的pager 用来viewpager嵌套使用
     */
    public static ViewPagerListener mQunZuPager;

}
