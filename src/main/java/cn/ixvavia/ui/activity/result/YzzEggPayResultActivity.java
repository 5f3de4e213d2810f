/*
 * Shows the outcome of a payment from two int extras and then routes the user onward. initView
 * reads PAY_RESULT and PAY_TYPE once. PAY_RESULT picks the images and title: 0 gives the success
 * set, and -1 or -2 the failure set. PAY_TYPE 1 hides both bottom buttons. clicks and
 * onBackPressed branch on the same two fields, so their values come from initView before any click
 * is handled.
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

public class YzzEggPayResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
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
     * Set in initView. PAY_RESULT 0 is shown as success and -1 or -2 as failure. PAY_TYPE 0 and 1
     * choose what back does.
     */
    int PAY_RESULT, PAY_TYPE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_egg_pay_result;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Pushes content below the status bar, whose icons initImmersionBar makes dark.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        Intent intent = getIntent();
        // A missing extra yields 10086, which no case below matches. For PAY_RESULT the layout's
        // own images and title stay. For PAY_TYPE the bottom buttons stay visible.
        PAY_TYPE = intent.getIntExtra("PAY_TYPE", 10086);
        PAY_RESULT = intent.getIntExtra("PAY_RESULT", 10086);
        switch (PAY_RESULT) {
            case 0:
                ivPayResult.setImageResource(R.mipmap.chenggong);
                payResultTitle.setText("支付成功");
                tvPayResult.setImageResource(R.mipmap.zhifuchenggong);
                // Only type 1 hides the left and right buttons, so a success with type 0 keeps
                // both.
                switch (PAY_TYPE) {
                    case 1:
                        ivLeft.setVisibility(View.GONE);
                        ivRight.setVisibility(View.GONE);
                        break;
                }
                break;
            case -2:
            case -1:
                ivPayResult.setImageResource(R.mipmap.shibai);
                payResultTitle.setText("支付失败");
                tvPayResult.setImageResource(R.mipmap.shifushibai);
                switch (PAY_TYPE) {
                    case 1:
                        ivLeft.setVisibility(View.GONE);
                        ivRight.setVisibility(View.GONE);
                        break;
                }
                break;

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_left, R.id.iv_right})
    public void clicks(View view) {
        // Filled only by the right button branch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                // Each handler here runs only when isFastDoubleClick returns false for that
                // button's own id.
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_back)) {
                    // Type 0 calls BannerUtils.jump with "2" and then intent with MainActivity
                    // before the finish below. Any other type just reaches that finish.
                    switch (PAY_TYPE) {
                        case 0:
                            BannerUtils.jump(this, "2");
                            intent(MainActivity.class);
                            break;
                        case 1:
                            finish();
                            break;
                    }
                    finish();
                }

                break;

            case R.id.iv_left:
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_left)) {
                    // Same calls as type 0's back path but with "3", and this screen is not
                    // finished.
                    BannerUtils.jump(this, "3");
                    intent(MainActivity.class);
                }
                break;

            case R.id.iv_right:
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_right)) {
                    // orderDetailStatus is 1 after success and 0 after either failure code. For
                    // any other PAY_RESULT nothing is opened.
                    switch (PAY_RESULT) {
                        case 0:
                            bundle.putInt("orderDetailStatus", 1);
                            intent(YzzMallOrderListActivity.class, bundle);
                            break;
                        case -1:
                        case -2:
                            bundle.putInt("orderDetailStatus", 0);
                            intent(YzzMallOrderListActivity.class, bundle);
                            break;
                    }
                }
                break;
        }

    }

    @Override
    protected void destroyData() {
    }

    @Override
    public void onBackPressed() {
        // Type 0 runs the same jump and intent calls as the back button, and type 1 finishes.
        // super is not called, so no default back handling runs for any type.
        switch (PAY_TYPE) {
            case 0:
                BannerUtils.jump(this, "2");
                intent(MainActivity.class);
                break;
            case 1:
                finish();
                break;
        }
    }

}
