/*
 * Shows the member's card number and balance, then sends a protocol payment and opens the result
 * screen with the outcome. initView shows a loading dialog and builds two presenters, each given
 * an inner ImplView callback. initData then requests user info, and the UserInfo callback fills
 * the two text views and hides the dialog. Tapping pay shows the dialog again and requests
 * payment; PayResult opens the result activity with PAY_RESULT 0 on success or -1 on failure. A
 * 401 from either request opens the login screen, and destroyData unbinds and drops both
 * presenters.
 */
package cn.ixvavia.ui.activity.order;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.YzzUserInfoEntity;
import cn.ixvavia.presenter.card.YzzEggProtocolPayPresenter;
import cn.ixvavia.presenter.user.YzzUserInfoPresenter;
import cn.ixvavia.ui.activity.result.YzzEggPayResultActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 彩蛋协议支付确认订单
 */

public class YzzEggConfirmOrderActivity extends BaseActivity {


    @BindView(R.id.card_id)
    TextView cardId;
    @BindView(R.id.card_left_amount)
    TextView cardLeftAmount;
    @BindView(R.id.base_parent)
    View baseParent;

    private YzzUserInfoPresenter yzzUserInfoPresenter;
    private YzzEggProtocolPayPresenter yzzEggProtocolPayPresenter;

    /**
     * Html.fromHtml decodes the &yen; entity to the ¥ sign; it is joined to the balance by string
     * concatenation, so only its plain text is used.
     */
    Spanned spanned = Html.fromHtml("&yen;");

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        // The dialog stays up until the user info callback hides it in success, fail or Error_401.
        showDialogLoading(R.string.loading);
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        yzzUserInfoPresenter = new YzzUserInfoPresenter(new UserInfo());
        yzzEggProtocolPayPresenter = new YzzEggProtocolPayPresenter(new PayResult());
    }

    @Override
    protected void initData() {
        yzzUserInfoPresenter.requestData();
    }

    @Override
    protected void destroyData() {
        if (yzzUserInfoPresenter != null) {
            yzzUserInfoPresenter.unBind();
            yzzUserInfoPresenter = null;
        }
        if (yzzEggProtocolPayPresenter != null) {
            yzzEggProtocolPayPresenter.unBind();
            yzzEggProtocolPayPresenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_egg_confirm_order;
    }

    @OnClick({R.id.iv_back, R.id.btn_pay})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.btn_pay://点击支付

                // Returns early on a rapid second tap, so one tap burst sends one payment request.
                if (ButtonUtil.isFastDoubleClick(R.id.btn_pay)) return;

                showDialogLoading(R.string.loading);
                yzzEggProtocolPayPresenter.requestData();

                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }


    /**
     * 实现view接口
     * 获取用户信息
     */
    class UserInfo implements ImplView<YzzUserInfoEntity> {

        @Override
        public void success(Result result, Object... params) {
            YzzUserInfoEntity yzzUserInfoEntity = (YzzUserInfoEntity) result.getData();
            // With no data the views keep their layout text, but the dialog is still hidden below.
            if (yzzUserInfoEntity != null) {
                cardId.setText(yzzUserInfoEntity.getCardID());//会员编号
                // The balance text is the yen sign followed directly by whatever
                // BaseApp.decimalFormat returns for the left amount.
                cardLeftAmount.setText(spanned + BaseApp.decimalFormat(yzzUserInfoEntity.getLeftAmount()));//会员余额
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... params) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 实现view接口
     * 支付接口
     * 支付后跳转结果页面
     */
    class PayResult implements ImplView {

        @Override
        public void success(Result result, Object... params) {
            Bundle bundle = new Bundle();
            // Both callbacks send PAY_TYPE 0; only PAY_RESULT differs, 0 here and -1 in fail.
            bundle.putInt("PAY_TYPE", 0);//支付类型
            bundle.putInt("PAY_RESULT", 0);//支付成功

            hideDialogLoading();
            intent(YzzEggPayResultActivity.class, bundle);
        }

        @Override
        public void fail(Result result, Object... params) {

            Bundle bundle = new Bundle();
            bundle.putInt("PAY_TYPE", 0);//支付类型
            bundle.putInt("PAY_RESULT", -1);//支付失败

            hideDialogLoading();
            showToast(result.getMessage());
            // The one-second pause runs after the toast is shown and before the result screen is
            // opened.
            SystemClock.sleep(1000);
            intent(YzzEggPayResultActivity.class, bundle);
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

}
