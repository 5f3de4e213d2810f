/*
 * Binds WebActivity's baseParent and webView fields and sends taps on iv_back to its clicks
 * method. Views are looked up under a source view, by default the window's decor view. unbind
 * nulls both fields, removes the click listener and nulls target, so a second unbind throws
 * IllegalStateException.
 */
package cn.ixvavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View ivBackView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_View, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    // Butterknife's DebouncingOnClickListener ignores taps that follow too quickly after one it
    // has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.webView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
