/*
 * Confirms a phone number change with a verification code. On start it asks GetCodePresenter to
 * send a code to the new number and starts a 60-second resend countdown. The finish button then
 * sends the old number, the new number and the entered code to SetPhonePresenter. Both presenters
 * report to this activity, and REQUEST_TYPE records which request went out last so success knows
 * what to handle: 2 means the change went through, so the isLogin flag is cleared and
 * YzzLoginActivity opens. The handler drives the countdown with one message per second and is
 * cleared in destroyData.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.presenter.user.GetCodePresenter;
import cn.ixvavia.presenter.user.SetPhonePresenter;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * 获取验证码页面
 */
public class GetCodeActivity extends BaseActivity implements ImplView {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.get_verify_code)
    TextView getVerifyCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    private GetCodePresenter getCodePresenter;
    private SetPhonePresenter setPhonePresenter;
    private String newPhone;
    private String oldPhone;
    private String front;
    private String behind;
    /**
     * Seconds left in the resend countdown; set back to 60 when it reaches zero.
     */
    private int count = 60;
    /**
     * Stays 0 until a button is pressed, so the code request made in initView matches neither
     * branch in success.
     */
    private int REQUEST_TYPE;

    /**
     * Each message lowers count by one and re-posts itself a second later until count hits 0, e.g.
     * starting from 60 the label shows 59, 58 … 1, then it returns to the get-code text and is
     * re-enabled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            count--;
            getVerifyCode.setText(count + " 秒后重发");
            // Keeping the label disabled while counting stops taps from starting a second chain of
            // messages.
            getVerifyCode.setEnabled(false);
            if (count == 0) {
                getVerifyCode.setText("获取验证码");
                getVerifyCode.setEnabled(true);
                count = 60;
            } else {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        Intent intent = getIntent();
        newPhone = intent.getStringExtra("newPhone");
        oldPhone = intent.getStringExtra("oldPhone");
        // Needs a non-null newPhone of at least four characters; front is the first four
        // characters and behind is the three before the last, e.g. "12345678901" gives "1234" and
        // "890", shown as 1234*****890.
        front = newPhone.substring(0, 4);
        behind = newPhone.substring(newPhone.length() - 4, newPhone.length() - 1);
        getCodePresenter = new GetCodePresenter(this);
        setPhonePresenter = new SetPhonePresenter(this);
        // The first code is requested as soon as the screen opens, and the countdown starts at the
        // same time.
        getCodePresenter.requestData(newPhone);
        handler.sendEmptyMessageDelayed(1, 1000);
        showToast("验证码已发送到手机号 " + front + "*****" + behind);
    }

    @Override
    protected void initData() {
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty, and the button's background is swapped
                // along with its enabled state.
                if (TextUtils.isEmpty(code.getText().toString().trim())) {
                    btnFinish.setEnabled(false);
                    btnFinish.setBackground(getResources().getDrawable(R.drawable.enabled_become_member));
                } else {
                    btnFinish.setEnabled(true);
                    btnFinish.setBackground(getResources().getDrawable(R.drawable.press_become_member));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_code;
    }


    @OnClick({R.id.iv_back, R.id.get_verify_code, R.id.btn_finish})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.get_verify_code:
                if (!ButtonUtil.isFastDoubleClick(R.id.get_verify_code)) {
                    // Set before the request so success can tell which call answered.
                    REQUEST_TYPE = 1;
                    getCodePresenter.requestData(newPhone);
                    handler.sendEmptyMessageDelayed(1, 1000);
                    showToast("验证码已发送到手机号 " + front + "*****" + behind);
                }
                break;
            case R.id.btn_finish:
                if (!ButtonUtil.isFastDoubleClick(R.id.btn_finish)) {
                    REQUEST_TYPE = 2;
                    // Sends the trimmed code, which is non-empty because the button is enabled
                    // only then.
                    setPhonePresenter.requestData(oldPhone, newPhone, code.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void destroyData() {
        // Removes pending countdown messages so the handler stops updating the label once the
        // activity is being destroyed.
        handler.removeCallbacksAndMessages(null);
        if (getCodePresenter != null) {
            getCodePresenter.unBind();
            getCodePresenter = null;
        }
        if (setPhonePresenter != null) {
            setPhonePresenter.unBind();
            setPhonePresenter = null;
        }
    }

    @Override
    public void success(Result result, Object... objs) {
        String message = (String) result.getData();
        if (1 == REQUEST_TYPE) {
        } else if (2 == REQUEST_TYPE) {
            // A successful number change ends the session: isLogin is stored as false and the
            // login screen opens.
            SPUtils.getInstance().put("isLogin", false);
            intent(YzzLoginActivity.class);
            finish();
        }
    }

    @Override
    public void fail(Result result, Object... objs) {
        hideDialogLoading();
        showToast(result.getMessage());
    }

    @Override
    public void Error_401() {
        hideDialogLoading();
        intent(YzzLoginActivity.class);
    }
}
