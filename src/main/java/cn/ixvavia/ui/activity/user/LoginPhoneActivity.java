/*
 * Shows the phone number passed in by the launching intent and lets the user go back or open
 * SetUserPhoneActivity to change it. initView reads the "phone" and "identity" extras, and clicks
 * later forwards them in a bundle, so initView has to run before any tap is handled.
 */
package cn.ixvavia.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

public class LoginPhoneActivity extends BaseActivity{
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.current_phone)
    TextView currentPhone;
    @BindView(R.id.layout_change_phone)
    RelativeLayout layoutChangePhone;
    /**手机号**/
    private String phone;

    /**
     * Passed through unchanged to SetUserPhoneActivity; null when the launching intent has no
     * "identity" extra.
     */
    private String   identity;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initView() {
        // Adds a top margin equal to the status bar height so the root layout starts below the
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        Intent intent=getIntent();
        phone=intent.getStringExtra("phone");
        identity=intent.getStringExtra("identity");
        currentPhone.setText(phone);
    }

    @OnClick({R.id.iv_back, R.id.layout_change_phone})
    public void clicks(View view){
        Bundle bundle=new Bundle();
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_change_phone:
                // The fast-double-click check keyed on this id stops a quick repeat tap from
                // opening the next screen twice; the back case has no such check.
                if(!ButtonUtil.isFastDoubleClick(R.id.layout_change_phone)){
                    // The "changePhone" key gets the literal text "identity", not the identity
                    // value; the value itself goes under the "identity" key below.
                    bundle.putString("changePhone","identity");
                    bundle.putString("identity",identity);
                    bundle.putString("phone",phone);
                    intent(SetUserPhoneActivity.class,bundle);
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void destroyData() {

    }
}
