/*
 * Edits one profile value (name, ID-card number or occupation) chosen by the "setUser" extra,
 * which sets the title, the hint and which presenter sends the value. The field starts with the
 * "key" extra; tapping base_right trims the text, shows the hint as a toast when it is empty, and
 * otherwise opens a loading dialog and hands the value to the presenter. The presenter answers
 * through this activity's ImplView callbacks: success closes the screen, fail shows the server
 * message and a 401 opens the login screen; destroyData unbinds the presenter.
 */
package cn.ixvavia.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.model.UserModel;
import cn.ixvavia.presenter.user.SetIdentityPresenter;
import cn.ixvavia.presenter.user.SetJobPresenter;
import cn.ixvavia.presenter.user.SetNamePresenter;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 修改姓名(namePage)、身份证号(identityPage)、职业(job)，"key" 为当前值
 */
public class SetUserInfoActivity extends BaseActivity implements ImplView {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.ed_user_info)
    EditText edUserInfo;

    /**
     * Typed as UserModel so any of the three presenters fits; it is set only in initView.
     */
    private UserModel setUserPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_user_info;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // String.valueOf turns a missing extra into the text "null", since a switch on a null
        // String would throw; that text matches no case.
        switch (String.valueOf(getIntent().getStringExtra("setUser"))) {
            case "namePage":
                baseTitle.setText("姓名");
                edUserInfo.setHint("请输入姓名");
                setUserPresenter = new SetNamePresenter(this);
                break;
            case "identityPage":
                baseTitle.setText("身份证号");
                edUserInfo.setHint("请输入身份证号");
                setUserPresenter = new SetIdentityPresenter(this);
                break;
            case "job":
                baseTitle.setText("职业");
                edUserInfo.setHint("请输入职业");
                setUserPresenter = new SetJobPresenter(this);
                break;
        }
        edUserInfo.setText(getIntent().getStringExtra("key"));
        // Puts the cursor after the prefilled text, which is empty when "key" was missing.
        edUserInfo.setSelection(edUserInfo.getText().length());
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.base_right})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.base_right:
                // A second tap on base_right within 500 ms is ignored, so one value isn't
                // submitted twice.
                if (!ButtonUtil.isFastDoubleClick(R.id.base_right)) {
                    String value = edUserInfo.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        showToast(edUserInfo.getHint().toString());
                    } else {
                        showDialogLoading(R.string.loading);
                        setUserPresenter.requestData(value);
                    }
                }
                break;
        }
    }

    @Override
    public void success(Result result, Object... values) {
        hideDialogLoading();
        finish();
    }

    @Override
    public void fail(Result result, Object... values) {
        hideDialogLoading();
        showToast(result.getMessage());
    }

    @Override
    public void Error_401() {
        hideDialogLoading();
        intent(YzzLoginActivity.class);
    }

    @Override
    protected void destroyData() {
        if (setUserPresenter != null) {
            setUserPresenter.unBind();
            setUserPresenter = null;
        }
    }
}
