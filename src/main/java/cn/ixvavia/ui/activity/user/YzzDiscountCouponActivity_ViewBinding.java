/*
 * Connects YzzDiscountCouponActivity's annotated fields to views found by id, and routes clicks on
 * iv_back and base_right to the same clicks method. unbind clears all four fields and both
 * listeners, and it may run only once.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzDiscountCouponActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that has already been released.
   */
  private YzzDiscountCouponActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131231121;

  /**
   * Holds the base_right view so unbind can remove its listener.
   */
  private View view2131230815;

  @UiThread
  public YzzDiscountCouponActivity_ViewBinding(YzzDiscountCouponActivity target) {
    // Looks up views under the window's decor view, so every bound id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzDiscountCouponActivity_ViewBinding(final YzzDiscountCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws when its id is absent; the quoted text names the field or
    // method in that error.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.yzzDiscountCouponLayout = Utils.findRequiredViewAsType(source, R.id.yzz_discount_coupon_layout, "field 'yzzDiscountCouponLayout'", RadioGroup.class);
    target.yzzDiscountCouponRecyclerStamp = Utils.findRequiredViewAsType(source, R.id.yzz_discount_coupon_recycler_stamp, "field 'yzzDiscountCouponRecyclerStamp'", RecyclerView.class);
    target.yzzDiscountCouponNoStamp = Utils.findRequiredViewAsType(source, R.id.yzz_discount_coupon_no_stamp, "field 'yzzDiscountCouponNoStamp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // Both click views share one handler, and clicks tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
    view2131230815 = view;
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
    YzzDiscountCouponActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.yzzDiscountCouponLayout = null;
    target.yzzDiscountCouponRecyclerStamp = null;
    target.yzzDiscountCouponNoStamp = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
