/*
 * Shows a fixed coupon-rules page from its layout with a white status bar and dark status icons;
 * it loads no data, and its only action is the back arrow, which closes the screen.
 */
package cn.ixvavia.ui.activity.card;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 优惠券使用规则（静态页面）
 */
public class YzzCouponUsedRuleActivity extends BaseActivity {

    @BindView(R.id.base_parent)
    View baseParent;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_coupon_used_rule;
    }

    @Override
    protected void initView() {
        // Pushes the whole content down by the status-bar height so it starts below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            // Only iv_back is bound to this method, so this is the only case reached.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void destroyData() {

    }
}
