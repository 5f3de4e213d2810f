/*
 * Connects the activity's annotated fields and click handler to views found under a source view,
 * and undoes this on unbind. The one-argument constructor uses the window's decor view as the
 * source. The two-argument one looks up base_parent, card_id and card_left_amount. It also
 * attaches a DebouncingOnClickListener to iv_back and to btn_pay, and each forwards the tap to the
 * activity's clicks method.
 */
package cn.ixvavia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzEggConfirmOrderActivity_ViewBinding implements Unbinder {
  private YzzEggConfirmOrderActivity target;

  private View ivBackView;
  private View btnPayView;

  @UiThread
  public YzzEggConfirmOrderActivity_ViewBinding(YzzEggConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzEggConfirmOrderActivity_ViewBinding(final YzzEggConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field or
    // method in that error.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.cardId = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'cardId'", TextView.class);
    target.cardLeftAmount = Utils.findRequiredViewAsType(source, R.id.card_left_amount, "field 'cardLeftAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'clicks'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YzzEggConfirmOrderActivity target = this.target;
    // A second unbind fails fast because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.cardId = null;
    target.cardLeftAmount = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
