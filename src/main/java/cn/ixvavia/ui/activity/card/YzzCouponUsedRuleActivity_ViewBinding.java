/*
 * Binds YzzCouponUsedRuleActivity's base_parent view into its field and sends taps on iv_back to
 * the activity's clicks method; unbind undoes both and may be called only once.
 */
package cn.ixvavia.ui.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzCouponUsedRuleActivity_ViewBinding implements Unbinder {
  private YzzCouponUsedRuleActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View view2131231121;

  @UiThread
  public YzzCouponUsedRuleActivity_ViewBinding(YzzCouponUsedRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzCouponUsedRuleActivity_ViewBinding(final YzzCouponUsedRuleActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    // The debouncing listener drops further taps, on this or any other debounced view, until a
    // posted step re-enables clicks.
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
    YzzCouponUsedRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;

    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
