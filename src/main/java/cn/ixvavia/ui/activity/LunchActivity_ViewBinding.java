/*
 * Binds LunchActivity's ivLunch field to the iv_lunch view under a source view, by default the
 * window's decor view, and clears it again on unbind.
 */
package cn.ixvavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class LunchActivity_ViewBinding implements Unbinder {
  private LunchActivity target;

  @UiThread
  public LunchActivity_ViewBinding(LunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LunchActivity_ViewBinding(LunchActivity target, View source) {
    this.target = target;

    target.ivLunch = Utils.findRequiredViewAsType(source, R.id.iv_lunch, "field 'ivLunch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LunchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLunch = null;
  }
}
