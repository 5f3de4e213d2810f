/*
 * Connects YzzBarCodeActivity's annotated fields to views found by id under a root view, and
 * routes clicks on iv_back to the activity's clicks method. unbind reverses this by clearing the
 * fields and the listener, and it may run only once.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzBarCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private YzzBarCodeActivity target;

  /**
   * Holds the view that received the listener, so unbind can remove it.
   */
  private View view2131231121;

  @UiThread
  public YzzBarCodeActivity_ViewBinding(YzzBarCodeActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzBarCodeActivity_ViewBinding(final YzzBarCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the quoted text names the field in that
    // error.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.barCode = Utils.findRequiredViewAsType(source, R.id.bar_code, "field 'barCode'", ImageView.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'cardId'", TextView.class);
    target.leftMoney = Utils.findRequiredViewAsType(source, R.id.left_money, "field 'leftMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // clicks.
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
    YzzBarCodeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.barCode = null;
    target.cardId = null;
    target.leftMoney = null;

    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
