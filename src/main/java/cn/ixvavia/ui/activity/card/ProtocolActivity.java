/*
 * Shows a protocol text from the server as HTML. initView shows the loading dialog and creates the
 * presenter, which initData then uses to request type 1, so initView has to run first. The
 * presenter reports back through success, fail or Error_401, and each path hides the dialog.
 * destroyData releases the presenter.
 */
package cn.ixvavia.ui.activity.card;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.card.YzzProtocolEntity;
import cn.ixvavia.presenter.card.YzzProtocolPresenter;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 彩蛋卡购买协议（Type 1）
 */
public class ProtocolActivity extends BaseActivity implements ImplView<YzzProtocolEntity> {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.web_View)
    WebView webView;

    private YzzProtocolPresenter yzzProtocolPresenter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {
        // Adds a top margin equal to the status bar height so the content sits below the coloured
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        showDialogLoading(R.string.loading);
        yzzProtocolPresenter = new YzzProtocolPresenter(this);
    }

    @Override
    protected void initData() {
        // Passes 1 as the request argument, the type used for this screen.
        yzzProtocolPresenter.requestData(1);
    }

    @OnClick({R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void success(Result<YzzProtocolEntity> result, Object... args) {
        if (result.getData() != null) {
            // The base URL is null, so relative links in the HTML have nothing to resolve against.
            // Null data leaves the page empty, but the dialog is still hidden below.
            webView.loadDataWithBaseURL(null, result.getData().getContent(), "text/html", "utf-8", null);
        }
        hideDialogLoading();
    }

    @Override
    public void fail(Result<YzzProtocolEntity> result, Object... args) {
        hideDialogLoading();
        // Hides the dialog first, then shows the server's message as a short toast.
        showToast(result.getMessage());
    }

    @Override
    public void Error_401() {
        hideDialogLoading();
        // Opens the login screen without finishing this one, so back returns here.
        intent(YzzLoginActivity.class);
    }

    @Override
    protected void destroyData() {
        if (yzzProtocolPresenter != null) {
            // Unbinding and then nulling the presenter means a second destroyData call skips this
            // block.
            yzzProtocolPresenter.unBind();
            yzzProtocolPresenter = null;
        }
    }
}
