/*
 * Connects YzzEggPayResultActivity's annotated fields to the views of its layout and routes clicks
 * on the back, left and right views to its clicks method. The constructor finds each view by id,
 * casts it to its field type and stores it on the target. unbind reverses this by clearing the
 * fields and click listeners, and it may run only once per binding.
 */
package cn.ixvavia.ui.activity.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzEggPayResultActivity_ViewBinding implements Unbinder {
  private YzzEggPayResultActivity target;

  private View ivBackView;
  private View ivLeftView;
  private View ivRightView;

  @UiThread
  public YzzEggPayResultActivity_ViewBinding(YzzEggPayResultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzEggPayResultActivity_ViewBinding(final YzzEggPayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The message names both the
    // field and the method so the error points at this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clicks'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept here so unbind can still detach the listener after the target's field has been nulled.
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled. The
    // activity's isFastDoubleClick check comes on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    // Cast to ImageView to match the field, since the activity sets image resources on it.
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'clicks'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'clicks'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // baseParent is kept as a plain View, so no type is passed.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.payResultTitle = Utils.findRequiredViewAsType(source, R.id.pay_result_title, "field 'payResultTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YzzEggPayResultActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPayResult = null;
    target.tvPayResult = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.baseParent = null;
    target.payResultTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
