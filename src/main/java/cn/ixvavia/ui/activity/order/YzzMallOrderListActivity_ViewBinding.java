/*
 * Binds an order-list activity to its layout. The constructor looks up each required view under a
 * source view, stores it in the matching activity field, and gives the back icon a debounced click
 * listener that forwards to the activity's clicks method. unbind reverses this: it clears every
 * field and the listener, and it may run only once for each binding.
 */
package cn.ixvavia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;
import cn.ixvavia.view.MyViewPager;

public class YzzMallOrderListActivity_ViewBinding implements Unbinder {
  private YzzMallOrderListActivity target;

  /**
   * Holds the back-icon view so that unbind can detach its click listener after the activity
   * fields are cleared.
   */
  private View view2131231121;

  @UiThread
  public YzzMallOrderListActivity_ViewBinding(YzzMallOrderListActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzMallOrderListActivity_ViewBinding(final YzzMallOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is not found under source, and the quoted string
    // names the field in that error message.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.yzzUserMallOrderStatusLayout = Utils.findRequiredViewAsType(source, R.id.yzz_user_mall_order_status_layout, "field 'yzzUserMallOrderStatusLayout'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
    target.yzzMallOrderStatusUnpaid = Utils.findRequiredViewAsType(source, R.id.yzz_mall_order_status_unpaid, "field 'yzzMallOrderStatusUnpaid'", RadioButton.class);
    target.yzzMallOrderStatusUnassembly = Utils.findRequiredViewAsType(source, R.id.yzz_mall_order_status_unassembly, "field 'yzzMallOrderStatusUnassembly'", RadioButton.class);
    target.yzzMallOrderStatusAssembling = Utils.findRequiredViewAsType(source, R.id.yzz_mall_order_status_assembling, "field 'yzzMallOrderStatusAssembling'", RadioButton.class);
    target.yzzMallOrderStatusUnclaimed = Utils.findRequiredViewAsType(source, R.id.yzz_mall_order_status_unclaimed, "field 'yzzMallOrderStatusUnclaimed'", RadioButton.class);
    target.yzzMallOrderStatusFinish = Utils.findRequiredViewAsType(source, R.id.yzz_mall_order_status_finish, "field 'yzzMallOrderStatusFinish'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    // A DebouncingOnClickListener ignores clicks that arrive too soon after a handled one, so a
    // fast double tap calls clicks only once.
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
    YzzMallOrderListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.yzzUserMallOrderStatusLayout = null;
    target.mViewPager = null;
    target.yzzMallOrderStatusUnpaid = null;
    target.yzzMallOrderStatusUnassembly = null;
    target.yzzMallOrderStatusAssembling = null;
    target.yzzMallOrderStatusUnclaimed = null;
    target.yzzMallOrderStatusFinish = null;

    // Removing the listener also drops the anonymous class's reference to the activity.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
