/*
 * Shows the page named by the "linkUrl" intent extra in a WebView under a white status bar with
 * dark icons. initView reads the address and shows a loading dialog, initData sets up the WebView
 * and loads the page, and the WebViewClient's onPageFinished hides the dialog again. The back key
 * walks the WebView's history before closing the screen, while the iv_back button closes it at
 * once.
 */
package cn.ixvavia.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

public class WebActivity extends BaseActivity {
    private String linkUrl;

    @BindView(R.id.base_parent)
    View baseParent;

    @BindView(R.id.web_View)
    WebView webView;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        showDialogLoading(R.string.loading);
        // initData passes this value to loadUrl; it is null when the extra is missing.
        linkUrl = getIntent().getStringExtra("linkUrl");
    }

    @Override
    protected void initData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // A cached copy is used whenever one exists, even if it is stale; the network is used only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webView.loadUrl(linkUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回false由当前WebView自己加载url
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loading dialog opened in initView once a page finishes loading.
                hideDialogLoading();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /* 覆盖该方法可实现手机上的返回键和浏览器的功能不同 */
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: after following one link, the first back press returns to the earlier page
            // and the second closes the screen; returning true keeps the default back handling
            // from also running.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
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
    protected void destroyData() {

    }
}
