/*
 * Shows the outcome of a payment and routes the user onward. initView reads PAY_RESULT and
 * PAY_TYPE from the launching intent. PAY_RESULT picks the result image, title and caption.
 * PAY_TYPE 0 sets the two action images and PAY_TYPE 1 hides them. clicks and onBackPressed use
 * the same two stored values to choose between going home through BannerUtils and MainActivity,
 * finishing, or opening YzzMallOrderListActivity with an orderDetailStatus extra.
 */
package cn.ixvavia.ui.activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.order.YzzMallOrderListActivity;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    /**
     * The result caption, shown as an image resource that initView chooses.
     */
    @BindView(R.id.tv_pay_result)
    ImageView tvPayResult;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.pay_result_title)
    TextView payResultTitle;

    /**
     * Result code from the intent: 0 shows success, -1 and -2 show failure, and any other value
     * leaves the layout's defaults in place.
     */
    int PAY_RESULT;
    /**
     * Chooses the action layout and the navigation. 0 shows both action images and returns to
     * MainActivity; 1 hides them and only finishes.
     */
    int PAY_TYPE;

    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//是否可以修改状态栏字体颜色
                .init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);

        Intent intent = getIntent();
        // Both extras default to 10086 when absent. That value matches none of the cases below, so
        // a launch without the extras changes no views.
        PAY_TYPE = intent.getIntExtra("PAY_TYPE", 10086);
        PAY_RESULT = intent.getIntExtra("PAY_RESULT", 10086);

        // For example, PAY_RESULT -1 with PAY_TYPE 0 shows the failure image, title and caption
        // and sets the failure pair of action images. With PAY_TYPE 1 the same failure visuals
        // appear, but both action images are GONE.
        switch (PAY_RESULT) {
            case 0:
                ivPayResult.setImageResource(R.mipmap.chenggong);
                payResultTitle.setText("支付成功");
                tvPayResult.setImageResource(R.mipmap.zhifuchenggong);
                switch (PAY_TYPE) {
                    case 0:
                        ivLeft.setImageResource(R.mipmap.fanhuishouye);
                        ivRight.setImageResource(R.mipmap.chakandingdan);
                        break;
                    case 1:
                        ivLeft.setVisibility(View.GONE);
                        ivRight.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
                break;
            case -1:
                ivPayResult.setImageResource(R.mipmap.shibai);
                payResultTitle.setText("支付失败");
                tvPayResult.setImageResource(R.mipmap.shifushibai);
                switch (PAY_TYPE) {
                    case 0:
                        ivLeft.setImageResource(R.mipmap.zaiquguang);
                        ivRight.setImageResource(R.mipmap.zaishishikan);
                        break;
                    case 1:
                        ivLeft.setVisibility(View.GONE);
                        ivRight.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
                break;
            // -2 is handled exactly like -1.
            case -2:
                ivPayResult.setImageResource(R.mipmap.shibai);
                payResultTitle.setText("支付失败");
                tvPayResult.setImageResource(R.mipmap.shifushibai);
                switch (PAY_TYPE) {
                    case 0:
                        ivLeft.setImageResource(R.mipmap.zaiquguang);
                        ivRight.setImageResource(R.mipmap.zaishishikan);
                        break;
                    case 1:
                        ivLeft.setVisibility(View.GONE);
                        ivRight.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_left, R.id.iv_right})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Passes the view id to ButtonUtil.isFastDoubleClick and skips the action when the
                // helper reports a rapid repeat. This check is in addition to the binding's
                // debouncing.
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_back)) {
                    switch (PAY_TYPE) {
                        case 0:
                            // For type 0, BannerUtils.jump is called with "3" before MainActivity
                            // is opened. The finish after the switch then closes this screen for
                            // every type.
                            BannerUtils.jump(this, "3");
                            intent(MainActivity.class);
                            break;
                        case 1:
                            finish();
                            break;

                        default:
                            break;
                    }
                    finish();
                }
                break;
            case R.id.iv_left:
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_left)) {
                    // Runs whatever the PAY_TYPE is, but for type 1 the left image is GONE, so it
                    // cannot be tapped.
                    BannerUtils.jump(this, "3");
                    intent(MainActivity.class);
                }
                break;
            case R.id.iv_right:
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_right)) {
                    Bundle bundle = new Bundle();
                    // orderDetailStatus is 1 after success and 0 after either failure code. So
                    // PAY_RESULT 0 opens the list with 1, -2 opens it with 0, and any other result
                    // opens nothing.
                    switch (PAY_RESULT) {
                        case 0:
                            bundle.putInt("orderDetailStatus", 1);
                            intent(YzzMallOrderListActivity.class, bundle);
                            break;
                        case -1:
                            bundle.putInt("orderDetailStatus", 0);
                            intent(YzzMallOrderListActivity.class, bundle);
                            break;
                        case -2:
                            bundle.putInt("orderDetailStatus", 0);
                            intent(YzzMallOrderListActivity.class, bundle);
                            break;

                        default:
                            break;
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling without calling super. Type 0 goes home the same way
        // iv_left does, type 1 finishes, and any other type keeps the screen open.
        switch (PAY_TYPE) {
            case 0:
                BannerUtils.jump(this, "3");
                intent(MainActivity.class);
                break;
            case 1:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }
}
