/*
 * Base class for support-library fragments. onCreateView inflates the subclass layout, binds
 * ButterKnife views to it, then runs the subclass hooks initImmersionBar, initView and initData in
 * that order. onDestroyView unbinds the views and then calls destroyData. It also offers shared
 * helpers for starting activities, short toasts and one lazily created, non-cancelable loading
 * dialog. A click callback is kept per fragment and handed to a new BaseInterface each time the
 * fragment is, or becomes, visible to the user.
 */
package cn.ixvavia.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixvavia.view.LoadingDialog;

/**
 * @class describe 基类fragment
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep bound views
     * after its view is gone.
     */
    private Unbinder bind;
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the last callback given to clickItem, so setUserVisibleHint can pass it on again when
     * the fragment becomes visible.
     */
    private BaseInterface.ClickItem clickItem;

    protected abstract void destroyData();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initImmersionBar();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the hooks so initView and initData can already use the bound
        // fields.
        bind = ButterKnife.bind(this, view);
        initImmersionBar();
        initView();
        initData();
        return view;
    }

    /**
     * 页面跳转方法(带bundle)
     */
    public void intent(Class clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void intent(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 同一页面的几个Fragment共用BaseInterface,只有当前显示的页接收事件
     */
    public void clickItem(BaseInterface.ClickItem clickItem) {
        this.clickItem = clickItem;
        // A hidden fragment only stores its callback and passes it on later from
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            new BaseInterface().clickItem(clickItem);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fragments that never received a callback skip this step.
        if (isVisibleToUser && clickItem != null) {
            new BaseInterface().clickItem(clickItem);
        }
    }

    /**
     * Toast封装
     */
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips unbinding when the binding was never made or has already been cleared.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Runs after unbinding, so subclass cleanup should not rely on bound views.
        destroyData();
    }

    /**
     * 显示等待加载进度
     */
    public void showDialogLoading(@StringRes int strId) {
        // The dialog is built once, with the first strId. Later calls reuse it and ignore a new
        // strId until hideDialogLoading has reset the field.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext(), strId);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // Back presses cannot cancel the dialog. Outside hideDialogLoading, nothing in this class
        // closes it.
        mLoadingDialog.setCancelable(false);
    }

    /**
     * 结束等待加载进度
     */
    public void hideDialogLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Nulling the field makes the next showDialogLoading build a fresh dialog with its own
            // text. A dialog that is not showing stays cached.
            mLoadingDialog = null;
        }
    }
}
