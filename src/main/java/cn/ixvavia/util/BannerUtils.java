/*
 * Turns a banner's target string into navigation: any string containing "http" is opened as a web
 * page, and any other string is read as an integer that picks a main-screen section, does nothing,
 * or opens a product detail page. Navigation goes through a callback held in a static field, so
 * goMainActivity must register it before jump is called.
 */
package cn.ixvavia.util;

import android.content.Context;
import android.content.Intent;

import cn.ixvavia.ui.activity.product.ProductDetailActivity;

/**
 * 判断轮播类型
 */

public class BannerUtils {
    /**
     * Static and shared by all instances, and it is written by the instance method below and read
     * by the static jump; the last registration wins.
     */
    private static GoMainActivity goMainActivity;

    /**
     * @param obj 跳转回调
     */
    public void goMainActivity(GoMainActivity obj) {
        goMainActivity = obj;
    }

    /**
     * 跳转
     */
    public static void jump(Context context, String num) {
        // Matches "http" anywhere in the string, so both http and https addresses go to goWeb
        // unchanged.
        if (num.contains("http")) {
            goMainActivity.goWeb(num);
        } else switch (Integer.parseInt(num)) {
            // A value of -1 means the banner has no target, so nothing happens.
            case -1:
                break;
            case 0:
                //主页
                goMainActivity.goHomeFragment();
                break;
            case 1:
                //酒店
                goMainActivity.goHotelFragment();
                break;
            case 2:
                //优会卡
                goMainActivity.goCardFragment();
                break;
            case 3:
                //商城
                goMainActivity.goShopFragment();
                break;
            case 4:
                //我的
                goMainActivity.goUserFragment();
                break;
            case 5:
                //活动中心
                goMainActivity.goActiveActivity();
                break;
            // Any number other than -1 to 5 is treated as a product system number; for example,
            // "1024" starts ProductDetailActivity with the extra sysNo=1024.
            default:
                //商品详情
                Intent product = new Intent(context, ProductDetailActivity.class);
                product.putExtra("sysNo", Integer.parseInt(num));
                context.startActivity(product);
                break;
        }
    }


    /**
     * 跳转
     */
    public interface GoMainActivity {
        /**
         * 首页
         */
        void goHomeFragment();

        /**
         * 酒店
         */
        void goHotelFragment();

        /**
         * 优会卡
         */
        void goCardFragment();

        /**
         * 商城
         */
        void goShopFragment();

        /**
         * 我的
         */
        void goUserFragment();

        /**
         * 活动
         */
        void goActiveActivity();

        /**
         * Receives the full original string, not only the part after "http".
         */
        void goWeb(String url);
    }
}
