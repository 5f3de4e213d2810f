/*
 * Runs a phone-number login screen: the user types a number, requests a verification code, then
 * submits the number and the code. Text watchers copy the trimmed field contents into loginPhone
 * and loginVerify, and the click handlers validate those copies before calling the code presenter
 * or the login presenter. Both presenters report back through this activity's success, fail and
 * Error_401. REQUEST_TYPE records which action was clicked last, so only a login reply stores the
 * session and leaves the screen. A Handler drives a once-a-second countdown on the code button,
 * and a separate GetImage callback loads the background image and closes the loading dialog opened
 * at start.
 */
package cn.ixvavia.ui.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.product.YzzImageEntity;
import cn.ixvavia.entity.user.LoginStatus;
import cn.ixvavia.presenter.product.YzzImageResourcePresenter;
import cn.ixvavia.presenter.user.GetCodePresenter;
import cn.ixvavia.presenter.user.LoginPresenter;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class YzzLoginActivity extends BaseActivity implements ImplView<LoginStatus> {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.base_background)
    ImageView baseBackground;
    @BindView(R.id.yzz_login_phone)
    EditText yzzLoginPhone;
    @BindView(R.id.yzz_login_verify)
    EditText yzzLoginVerify;
    @BindView(R.id.yzz_login_clear_phone)
    ImageView yzzLoginClearPhone;
    @BindView(R.id.yzz_get_verify_code)
    TextView yzzGetVerifyCode;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private YzzImageResourcePresenter yzzImageResourcePresenter;
    private LoginPresenter loginPresenter;
    private GetCodePresenter getCodePresenter;

    /**
     * Trimmed copies of the two input fields, kept current by the watchers in initData and by
     * initView for a saved phone; validation reads these, not the EditTexts.
     */
    private String loginPhone;
    private String loginVerify;
    /**
     * Set to 1 after a code request and 2 after a login request; success treats a reply as a login
     * only when it is 2, so the last clicked action decides how any later reply is handled.
     */
    private int REQUEST_TYPE;


    /**
     * Seconds left before the code button can be used again; reset to 60 when the countdown ends
     * so the next request starts a full minute.
     */
    private int count = 60;
    /**
     * Each message lowers count by one, updates the label, then schedules the next tick a second
     * later; starting from 60, the first tick shows 59 and the sixtieth tick, about a minute after
     * the request, restores the label and re-enables the button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            count--;
            yzzGetVerifyCode.setText(count + "秒后重新获取");
            if (0 == count) {
                yzzGetVerifyCode.setText("获取验证码");
                yzzGetVerifyCode.setEnabled(true);
                count = 60;
            } else {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    /**
     * Targets passed to BannerUtils.jump: currentPosition when leaving without logging in,
     * successPosition after a login; a missing extra falls back to "0".
     */
    private String currentPosition;
    private String successPosition;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_login;
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);

        // Closed by the GetImage callbacks once the background request finishes, whatever its
        // outcome.
        showDialogLoading(R.string.loading);
        Intent intent = getIntent();
        currentPosition = intent.getStringExtra("currentPosition");
        successPosition = intent.getStringExtra("successPosition");

        loginPresenter = new LoginPresenter(this);
        getCodePresenter = new GetCodePresenter(this);

        yzzImageResourcePresenter = new YzzImageResourcePresenter(new GetImage());
        yzzImageResourcePresenter.requestData(13);

        // Prefills the last stored phone with the cursor at its end; loginPhone is set directly so
        // the number can be used without any further edit.
        String userPhone = SPUtils.getInstance().getString("userPhone", null);
        if (null != userPhone) {
            yzzLoginPhone.setText(userPhone);
            yzzLoginPhone.setSelection(userPhone.length());
            loginPhone = yzzLoginPhone.getText().toString().trim();
        }

        // The clear icon shows only while the phone field holds text, matching what the phone
        // watcher does on every change.
        if (yzzLoginPhone.getText().toString().length() > 0) {
            yzzLoginClearPhone.setVisibility(View.VISIBLE);
        } else {
            yzzLoginClearPhone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        yzzLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (yzzLoginPhone.getText().toString().length() > 0) {
                    yzzLoginClearPhone.setVisibility(View.VISIBLE);
                } else {
                    yzzLoginClearPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field through the clear icon also lands here, leaving loginPhone
                // empty so both actions ask for a number again.
                loginPhone = yzzLoginPhone.getText().toString().trim();
            }
        });

        yzzLoginVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loginVerify = yzzLoginVerify.getText().toString().trim();
            }
        });

    }

    /**
     * Every case except back passes through ButtonUtil.isFastDoubleClick keyed by view id, so a
     * rapid repeat on the same control is ignored.
     */
    @OnClick({R.id.btn_login, R.id.yzz_get_verify_code, R.id.iv_back, R.id.yzz_login_clear_phone})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                hideDialogLoading();
                // Same exit path as onBackPressed: open the main screen, then jump to
                // currentPosition.
                intent(MainActivity.class);
                BannerUtils.jump(this, currentPosition == null ? "0" : currentPosition);
                break;
            case R.id.yzz_get_verify_code:
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_get_verify_code)) {
                    getVerifyCode();
                    REQUEST_TYPE = 1;
                }
                break;
            case R.id.btn_login:
                if (!ButtonUtil.isFastDoubleClick(R.id.btn_login)) {
                    login();
                    REQUEST_TYPE = 2;
                }
                break;
            case R.id.yzz_login_clear_phone:
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_login_clear_phone)) {
                    yzzLoginPhone.setText("");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        hideDialogLoading();
        intent(MainActivity.class);
        BannerUtils.jump(this, currentPosition == null ? "0" : currentPosition);
    }

    /**
     * An empty number gives a prompt, a number failing RegexUtils.isMobileSimple gives a format
     * error, otherwise the button is disabled, the code is requested and the countdown starts; the
     * button stays disabled until the countdown ends even if the request fails.
     */
    private void getVerifyCode() {

        if (TextUtils.isEmpty(loginPhone)) {
            showToast("请输入您的手机号");
        } else {

            if (RegexUtils.isMobileSimple(loginPhone)) {
                yzzGetVerifyCode.setEnabled(false);
                getCodePresenter.requestData(loginPhone);
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                showToast("您输入的手机号格式错误,请重新输入!");
            }

        }
    }

    private void login() {

        // A missing phone is reported before a missing code, so only one prompt shows per click.
        if (TextUtils.isEmpty(loginPhone) || TextUtils.isEmpty(loginVerify)) {
            if (TextUtils.isEmpty(loginPhone)) {
                showToast("请输入您的手机号");
            } else if (TextUtils.isEmpty(loginVerify)) {
                showToast("请输入验证码");
            }
        } else {
            if (RegexUtils.isMobileSimple(loginPhone)) {
                // This dialog is closed by success, fail or Error_401.
                showDialogLoading(R.string.login);
                loginPresenter.requestData(loginPhone, loginVerify);
            } else {
                showToast("您输入的手机号格式错误,请重新输入!");
            }
        }

    }

    @Override
    public void success(Result<LoginStatus> result, Object... params) {
        // Code-request replies also arrive here; with REQUEST_TYPE 1 they only close the dialog
        // below.
        if (2 == REQUEST_TYPE) {
            if (!TextUtils.isEmpty(loginVerify)) {
                LoginStatus loginStatus = result.getData();
                MobclickAgent.onProfileSignIn(loginStatus.getPhone());
                // Stored as "name=value"; a cookie name of sid with value abc gives "sid=abc".
                String cookieValue = loginStatus.getCookieName() + "=" + loginStatus.getValue();
                SPUtils.getInstance().put("cookie", cookieValue);
                SPUtils.getInstance().put("isLogin", true);
                SPUtils.getInstance().put("userStatus", loginStatus.getStatus());
                SPUtils.getInstance().put("userName", loginStatus.getCustomerName());
                SPUtils.getInstance().put("userPhone", loginStatus.getPhone());
                SPUtils.getInstance().put("isFirstLogin", loginStatus.getIsFirstLogin());

                // Moves on to the success target and closes the login screen; the dialog is not
                // hidden on this path.
                BannerUtils.jump(this, successPosition == null ? "0" : successPosition);
                finish();
            } else {
                // Reached when the code field was emptied after submitting; nothing is stored.
                showToast("请输入验证码!");
                hideDialogLoading();
                return;
            }
        }
        hideDialogLoading();
    }

    /**
     * Shared by both presenters: closes whatever dialog is open and shows the server message.
     */
    @Override
    public void fail(Result result, Object... params) {
        hideDialogLoading();
        showToast(result.getMessage());
    }

    /**
     * Only closes the dialog; no message or navigation follows.
     */
    @Override
    public void Error_401() {

        hideDialogLoading();

    }

    @Override
    protected void destroyData() {
        handler.removeCallbacksAndMessages(null);
        if (getCodePresenter != null) {
            getCodePresenter.unBind();
            getCodePresenter = null;
        }
        if (loginPresenter != null) {
            loginPresenter.unBind();
            loginPresenter = null;
        }
        if (yzzImageResourcePresenter != null) {
            yzzImageResourcePresenter.unBind();
            yzzImageResourcePresenter = null;
        }
    }


    /* -----------------------------------------------------------------------------------------------
                                          背景图片资源请求回调
     ----------------------------------------------------------------------------------------------- */

    class GetImage implements ImplView<List<YzzImageEntity>> {

        @Override
        public void success(Result<List<YzzImageEntity>> result, Object... params) {
            // Uses only the first image of the list. An empty list leaves the background as it is.
            List<YzzImageEntity> images = result.getData();
            if (!images.isEmpty()) {
                GlideUtil.setImageResource(images.get(0).getPicUrl(), baseBackground, GlideUtil.FIT_CENTER, 0);
            }
            hideDialogLoading();
        }

        /**
         * Closes the loading dialog opened in initView and shows the server message; the
         * background image is left unchanged.
         */
        @Override
        public void fail(Result<List<YzzImageEntity>> result, Object... params) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        /**
         * Only closes the loading dialog.
         */
        @Override
        public void Error_401() {
            hideDialogLoading();
        }

    }


}
