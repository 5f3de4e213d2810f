/*
 * Binds the notice activity's parent view and WebView from its layout. It routes the back button
 * through a debounced listener to clicks. unbind clears both fields and removes the listener. It
 * throws if called twice.
 */
package cn.ixvavia.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzReserveNoticeActivity_ViewBinding implements Unbinder {
  private YzzReserveNoticeActivity target;

  private View view7f080308;

  @UiThread
  public YzzReserveNoticeActivity_ViewBinding(YzzReserveNoticeActivity target) {
    // The window's decor view is used as the search root when none is supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzReserveNoticeActivity_ViewBinding(YzzReserveNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    // findRequiredViewAsType throws if web_View is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_View, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view7f080308 = view;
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
    YzzReserveNoticeActivity target = this.target;
    // target is nulled first, so any later unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.webView = null;

    // The stored button reference exists only so its listener can be removed here.
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
  }
}
