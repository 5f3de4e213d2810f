/*
 * Runs a two-step change of the login phone number, with the step chosen by the "changePhone"
 * extra. In "identity" mode the user types an ID number of at most 18 characters that must equal
 * the "identity" extra; a match opens this same activity again in "phone" mode, carrying the old
 * phone. In "phone" mode the input of at most 11 characters is checked by next against three
 * number patterns, and on a match the old and new numbers go to GetCodeActivity. Any other or
 * missing mode value leaves the layout's texts and makes the next button do nothing.
 */
package cn.ixvavia.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 修改绑定手机
 */
public class SetUserPhoneActivity extends BaseActivity {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.new_phone)
    EditText newPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.del_phone)
    ImageView delPhone;
    @BindView(R.id.change_phone_tips)
    TextView changePhoneTips;
    @BindView(R.id.tv_new_phone)
    TextView tvNewPhone;

    /**
     * Mode string from the intent, read in initView and checked again on each next tap.
     */
    private String changePhone;
    /**
     * Expected ID number; null in "phone" mode and whenever the extra is absent, which clicks
     * reports as no ID bound.
     */
    private String identity;
    private String phoneNumber;
    private String oldPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        Intent intent = getIntent();
        changePhone = intent.getStringExtra("changePhone");
        if ("identity".equals(changePhone)) {
            changePhoneTips.setText("为了您的账号安全,请输入您的证件号,以验证身份");
            newPhone.setHint("请输入您的证件号码");
            // setFilters replaces the whole filter array, so this length cap of 18 is the only
            // input filter left on the field.
            newPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            tvNewPhone.setText("身份证");
            identity = intent.getStringExtra("identity");
            oldPhone = intent.getStringExtra("phone");
        } else if ("phone".equals(changePhone)) {
            changePhoneTips.setText("请输入您的新登录手机号");
            newPhone.setHint("请输入您的新手机号");
            newPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            tvNewPhone.setText("新手机号");
            oldPhone = intent.getStringExtra("phone");
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        newPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input of only spaces counts as empty: the next button
                // stays disabled and the clear icon hidden.
                if (TextUtils.isEmpty(newPhone.getText().toString().trim())) {
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.drawable.enabled_become_member));
                    delPhone.setVisibility(View.GONE);
                } else {
                    btnNext.setEnabled(true);
                    btnNext.setBackground(getResources().getDrawable(R.drawable.press_become_member));
                    delPhone.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void destroyData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_next, R.id.del_phone})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                if (!ButtonUtil.isFastDoubleClick(R.id.btn_next)) {
                    if ("identity".equals(changePhone)) {
                        if (identity != null) {
                            // The check is exact and case-sensitive, with only the typed text
                            // trimmed.
                            if (identity.equals(newPhone.getText().toString().trim())) {
                                Bundle bundle = new Bundle();
                                // The next screen gets "phone" mode and the old number, but not
                                // the identity value.
                                bundle.putString("changePhone", "phone");
                                bundle.putString("phone",oldPhone);
                                intent(SetUserPhoneActivity.class, bundle);
                            } else {
                                showToast("您输入的证件号码错误!");
                            }
                        }else
                            showToast("请先绑定您的身份证");
                    } else if ("phone".equals(changePhone)) {
                        next();
                    }
                }
                break;
            case R.id.del_phone:
                if (!ButtonUtil.isFastDoubleClick(R.id.del_phone)) {
                    newPhone.setText("");
                }
                break;
        }
    }

    /**
     * Reads and trims the typed number, then either forwards it with the old number or shows a
     * format-error toast.
     */
    private void next() {
        phoneNumber = newPhone.getText().toString().trim();
        // String.matches needs the whole input to match, so each pattern accepts only 11 digits: a
        // three-digit prefix from its list plus eight digits, or, where a pattern has one, a
        // four-digit prefix plus seven. E.g. "13812345678" passes the first pattern, while the
        // ten-digit "1381234567" fails all three.
        boolean isMobileNo = phoneNumber.matches("^((13[4-9])|(147)|(15[0-2,7-9])|(178)|(18[2-4,7-8]))\\d{8}|(1705)\\d{7}$");
        boolean isMobileNo1 = phoneNumber.matches("^((13[0-2])|(145)|(15[5-6])|(176)|(18[5,6]))\\d{8}|(1709)\\d{7}$");
        boolean isMobileNo2 = phoneNumber.matches("^((133)|(153)|(177)|(18[0,1,9]))\\d{8}$");

        if (isMobileNo || isMobileNo1 || isMobileNo2) {
            Bundle bundle = new Bundle();
            // oldPhone may be null if the "phone" extra was missing; it is passed on as it is.
            bundle.putString("oldPhone", oldPhone);
            bundle.putString("newPhone", phoneNumber);
            intent(GetCodeActivity.class, bundle);
        } else
            showToast("您输入的手机号格式错误,请重新输入!");
    }
}
