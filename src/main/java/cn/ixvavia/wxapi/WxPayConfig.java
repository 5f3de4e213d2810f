/*
 * Holds WeChat credentials; PaymentHelper and WXPayEntryActivity read APP_ID.
 */
package cn.ixvavia.wxapi;

public class WxPayConfig {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public final static String APP_KEY = "YOUR_WECHAT_APP_KEY";

}
