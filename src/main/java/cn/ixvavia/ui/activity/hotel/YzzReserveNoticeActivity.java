/*
 * Shows a hotel's booking notice, passed as an HTML string extra, in a WebView. While the page
 * loads a loading dialog is shown. It is hidden when the page finishes, or at once if there is no
 * notice. The back button closes the screen.
 */
package cn.ixvavia.ui.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

public class YzzReserveNoticeActivity extends BaseActivity {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.web_View)
    WebView webView;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color4ba335).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_reserve_notice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // The dialog is shown before the extra is checked, so each branch below must hide it.
        showDialogLoading(R.string.loading);
        Intent intent = getIntent();
        String storeNotice = intent.getStringExtra("storeNotice");
        // A missing notice leaves the WebView empty and only dismisses the dialog.
        if(storeNotice == null){
            hideDialogLoading();
        }else {
            // 整页图片适应宽度
            webView.getSettings().setJavaScriptEnabled(true);
            // The appended script comes after the notice markup, so it runs once those images
            // exist and stretches every img to full width with proportional height; it needs
            // JavaScript, enabled just above.
            webView.loadDataWithBaseURL(null, storeNotice + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>", "text/html","utf-8",null);
            // The client is set after loadDataWithBaseURL is called; its onPageFinished is what
            // dismisses the loading dialog.
            webView.setWebViewClient(new WebViewClient(){

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hideDialogLoading();
                }
            });
        }
    }

    @Override
    protected void destroyData() {

    }

    @OnClick({ R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
