/*
 * Receives WeChat callbacks and turns a payment response into a PayResultActivity launch. onStart
 * and onNewIntent pass the current intent to IWXAPI.handleIntent, which calls back into onReq or
 * onResp. onResp combines the WeChat error code with the "WxResult" value saved in SPUtils to pick
 * PAY_TYPE and PAY_RESULT extras. The activity closes itself after handling a known result code.
 */
package cn.ixvavia.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.ui.activity.result.PayResultActivity;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created in onStart; onNewIntent depends on it already being set.
     */
    private IWXAPI iwxapi;

    /**
     * Shows the checkArgs result of an incoming request as a toast and prints it.
     */
    @Override
    public void onReq(BaseReq req) {
        req.checkArgs();
        System.out.println("AAA测试2" + req + "=====" + req.checkArgs());
        Toast.makeText(this, "支付结果" + req.checkArgs(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; any other response type leaves the activity open.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                // errCode 0, -1 and -2 are handled; any other code skips finish(), so the activity
                // stays open.
                int result = resp.errCode;
                Bundle bundle = new Bundle();
                switch (result) {
                    case 0:  // 支付成功
                        // The stored value selects PAY_TYPE: 0 gives PAY_TYPE 0, while 1 and 2
                        // both give PAY_TYPE 1. A missing key reads as -1, which matches no case,
                        // so no result screen opens.
                        int intAnswer = SPUtils.getInstance().getInt("WxResult", -1);
                        switch (intAnswer) {
                            case 0:
                                bundle.putInt("PAY_TYPE", 0);
                                bundle.putInt("PAY_RESULT", 0);
                                intent(PayResultActivity.class, bundle);
                                break;
                            case 1:
                                bundle.putInt("PAY_TYPE", 1);
                                bundle.putInt("PAY_RESULT", 0);
                                intent(PayResultActivity.class, bundle);
                                break;
                            case 2:
                                bundle.putInt("PAY_TYPE", 1);
                                bundle.putInt("PAY_RESULT", 0);
                                // Only a successful payment with WxResult 2 resets userStatus.
                                // Example: WxResult 2 and errCode 0 give PAY_TYPE 1, PAY_RESULT 0
                                // and userStatus 0.
                                SPUtils.getInstance().put("userStatus", 0);
                                intent(PayResultActivity.class, bundle);
                                break;
                        }
                        // Runs even when no result screen was launched.
                        finish();
                        break;
                    case -1:  // 支付失败
                        // Same mapping as the success branch, with PAY_RESULT -1 and no userStatus
                        // change.
                        int intAnswer2 = SPUtils.getInstance().getInt("WxResult", -1);
                        switch (intAnswer2) {
                            case 0:
                                bundle.putInt("PAY_TYPE", 0);
                                bundle.putInt("PAY_RESULT", -1);
                                intent(PayResultActivity.class, bundle);
                                break;
                            case 1:
                                bundle.putInt("PAY_TYPE", 1);
                                bundle.putInt("PAY_RESULT", -1);
                                intent(PayResultActivity.class, bundle);
                                break;
                            case 2:
                                bundle.putInt("PAY_TYPE", 1);
                                bundle.putInt("PAY_RESULT", -1);
                                intent(PayResultActivity.class, bundle);
                                break;
                        }
                        finish();
                        break;
                    case -2:  // 支付取消
                        // Same mapping again, with PAY_RESULT -2.
                        int intAnswer3 = SPUtils.getInstance().getInt("WxResult", -1);
                        switch (intAnswer3) {
                            case 0:
                                bundle.putInt("PAY_TYPE", 0);
                                bundle.putInt("PAY_RESULT", -2);
                                intent(PayResultActivity.class, bundle);
                                break;
                            case 1:
                                bundle.putInt("PAY_TYPE", 1);
                                bundle.putInt("PAY_RESULT", -2);
                                intent(PayResultActivity.class, bundle);
                                break;
                            case 2:
                                bundle.putInt("PAY_TYPE", 1);
                                bundle.putInt("PAY_RESULT", -2);
                                intent(PayResultActivity.class, bundle);
                                break;
                        }
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new API object is created on every start, replacing the previous one.
        iwxapi = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, WxPayConfig.APP_ID, true);
        // This dispatches synchronously into onReq or onResp with this activity as the handler.
        iwxapi.handleIntent(getIntent(), this);
        System.out.println("AAA测试我到达这个页面");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.out.println("AAA测试进入了");
        // Storing the new intent keeps getIntent() current for any later onStart call.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource that BaseActivity inflates for this screen.
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView() {

    }

}
