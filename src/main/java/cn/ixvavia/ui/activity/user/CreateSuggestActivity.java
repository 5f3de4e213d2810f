/*
 * Lets the user type feedback and submit it. A text watcher keeps the trimmed text in content and
 * enables the submit button only while that text is non-empty. On submit, the click handler
 * rejects text shorter than five characters; otherwise it shows a loading dialog, hides the
 * keyboard and hands the text to CreateSuggestPresenter. The presenter reports back through this
 * activity's ImplView callbacks: success swaps the form for an inflated success view, fail shows
 * the message, and Error_401 opens YzzLoginActivity. destroyData unbinds the presenter.
 */
package cn.ixvavia.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.presenter.user.CreateSuggestPresenter;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 填写意见
 */
public class CreateSuggestActivity extends BaseActivity implements ImplView {


    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.suggest_content)
    EditText suggestContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edit_line)
    ImageView editLine;
    @BindView(R.id.stub_submit_success)
    ViewStub stubSubmitSuccess;
    /**
     * Latest trimmed input, refreshed on every edit and read by the submit click for its length
     * check.
     */
    String content;

    private CreateSuggestPresenter createSuggestPresenter;


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // The activity itself is the view the presenter reports to, so success, fail and Error_401
        // below receive its results.
        createSuggestPresenter = new CreateSuggestPresenter(this);
        suggestContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes whitespace-only input count as empty, e.g. "   " gives length 0
                // and disables the button.
                content = suggestContent.getText().toString().trim();
                if (content.length() == 0) {
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_suggest;
    }


    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Keyed by the button id, this drops rapid repeat taps on top of the
                // DebouncingOnClickListener the view binding installs.
                if (!ButtonUtil.isFastDoubleClick(R.id.btn_submit)) {
                    // Length is taken on the trimmed text, so "abcd" (4) shows the toast while
                    // "abcde" (5) goes on to submit.
                    if (content.length() < 5) {
                        showToast("反馈不能少于5个字");
                    } else {
                        // The loading dialog opened here is closed again in success, fail or
                        // Error_401.
                        showDialogLoading(R.string.submit);
                        hideSoftKeyboard(this);
                        // Re-reads and trims the field, which gives the same text as content; the
                        // first argument is always the fixed string "空".
                        createSuggestPresenter.requestData("空", suggestContent.getText().toString().trim());
                    }
                }
                break;

        }
    }

    @Override
    public void success(Result result, Object... objs) {
        suggestContent.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        editLine.setVisibility(View.GONE);
        // A ViewStub inflates only once, since it removes itself from its parent and is replaced
        // by the inflated layout.
        View inflate = stubSubmitSuccess.inflate();
        // This iv_back lives in the success layout and is a different view from the form's back
        // button bound by @OnClick; it opens MySuggestActivity and closes this screen.
        ImageView iv_back = inflate.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inflate.setVisibility(View.GONE);
                intent(MySuggestActivity.class);
                finish();
            }
        });
        hideDialogLoading();
    }

    @Override
    public void fail(Result result, Object... objs) {
        showToast(result.getMessage());
        hideDialogLoading();
    }

    @Override
    public void Error_401() {
        hideDialogLoading();
        intent(YzzLoginActivity.class);
    }


    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {

        // A focused view is needed to supply the window token; with nothing focused the method
        // does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {

            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    @Override
    protected void destroyData() {
        // The null check plus reset make a repeated call do nothing.
        if (createSuggestPresenter != null) {
            createSuggestPresenter.unBind();
            createSuggestPresenter = null;
        }
    }
}
