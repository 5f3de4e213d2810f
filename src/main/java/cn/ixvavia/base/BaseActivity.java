/*
 * Abstract base for the app's screens that fixes the startup order and its teardown. onCreate
 * locks portrait, inflates the subclass layout and binds views with ButterKnife. It then calls the
 * hooks for the immersive bar, the views and the data, in that order. onDestroy unbinds before
 * calling destroyData. Resume and pause are reported to the Umeng analytics agent.
 */
package cn.ixvavia.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixvavia.view.LoadingDialog;

import com.umeng.analytics.MobclickAgent;

/**
 * @class describe 基类activity
 */

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder bind;
    private LoadingDialog mLoadingDialog;
    int timeOver = 10;

    protected abstract void destroyData();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initImmersionBar();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be inflated before ButterKnife.bind, which looks up the annotated views
        // in it.
        setContentView(getLayoutId());
        bind = ButterKnife.bind(this);
        initImmersionBar();
        // Both hooks run after binding, so subclasses can use bound fields. initData runs last and
        // can fill views already prepared by initView.
        initView();
        initData();

    }

    /**
     * 页面跳转方法(带bundle)
     */
    public void intent(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void intent(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void intentForResult(Class clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void intentForResult(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 友盟统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Toast封装
     */

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bind != null) {
            bind.unbind();
            bind = null;
        }
        // Runs after unbind, which resets the bound view fields. destroyData should release data
        // rather than touch views.
        destroyData();
        System.gc();
    }

    /**
     * 显示等待加载进度
     */
    public void showDialogLoading(@StringRes int strId) {
        // The dialog is built once with the first strId and reused while it exists. A different
        // strId only shows after hideDialogLoading has dropped the old dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, strId);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mLoadingDialog.setCancelable(false);
    }
    /**
     * 结束等待加载进度
     */
    public void hideDialogLoading() {
        // Only a showing dialog is dismissed and dropped. One that exists but is hidden is kept,
        // along with its text.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }


}
