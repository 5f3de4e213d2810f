/*
 * Starts a WeChat Pay request from server-supplied payment data, falling back to the order list
 * screen when it cannot proceed. startWeChatPay runs its checks in order (non-null inputs,
 * matching app id, WeChat installed) before it registers the API and builds the request. The
 * request is sent from a new background thread, so the method returns before WeChat opens.
 */
package cn.ixvavia.wxapi;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.ixvavia.entity.order.WxPay;
import cn.ixvavia.ui.activity.order.YzzMallOrderListActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class PaymentHelper {

    public void startWeChatPay(Context context, WxPay data) {
        if (context == null || data == null) {
            goOrderList(context);
            return;
        }
        final IWXAPI wxApi;
        // A payment prepared for a different app id is not sent.
        if (!WxPayConfig.APP_ID.equals(data.getAppId())) {
            goOrderList(context);
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(context, WxPayConfig.APP_ID, true);
        wxApi.registerApp(WxPayConfig.APP_ID);
        // Registration comes before this check, so the same IWXAPI instance is reused by the
        // thread below.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "你没有安装微信", Toast.LENGTH_SHORT).show();
            goOrderList(context);
            return;
        }
        //签名串
        String s = "appId=" + data.getAppId() + "&nonceStr=" + data.getNonceStr() + "&packageValue=" + data.getPackage() + "&partnerId=" + data.getMchId() + "&prepayId=" + data.getPrepayid() + "&timeStamp=" + data.getTimeStamp();
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                HashMap<String, String> hashMap = new HashMap<>();
                req.appId = WxPayConfig.APP_ID;
                req.nonceStr = data.getNonceStr();
                req.packageValue = data.getPackage();
                req.partnerId = data.getMchId();
                req.prepayId = data.getPrepayid();
                req.signType = "MD5";
                // The signature comes from the server data and must match the fields set above.
                req.sign = data.getPaySign();
                req.timeStamp = data.getTimeStamp();
                wxApi.sendReq(req);
            }
        }).start();
    }


    /**
     * Opens the order list with orderDetailStatus 0. Every early return in startWeChatPay uses
     * this.
     */
    private void goOrderList(Context context) {
        Intent intent = new Intent();
        intent.putExtra("orderDetailStatus", 0);
        intent.setClass(context, YzzMallOrderListActivity.class);
        context.startActivity(intent);
    }
}
