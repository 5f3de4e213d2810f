/*
 * Assigns the order-list activity's six view fields from a root view and sends debounced clicks on
 * the back icon to clicks; unbind reverses both. The one-argument constructor searches the
 * activity's decor view. Each lookup is required and typed, so a missing id or a wrong widget
 * class fails during binding. unbind may run only once: it clears target first, then the fields,
 * then detaches the back icon's listener.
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

public class YzzHotelOrderListActivity_ViewBinding implements Unbinder {
  private YzzHotelOrderListActivity target;

  /**
   * Back icon, held only so unbind can detach its listener.
   */
  private View view2131231121;

  @UiThread
  public YzzHotelOrderListActivity_ViewBinding(YzzHotelOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzHotelOrderListActivity_ViewBinding(final YzzHotelOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    // Cast to MyViewPager, so the layout must use that class for this id.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
    target.yzzHotelOrderDesk = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_order_desk, "field 'yzzHotelOrderDesk'", RadioButton.class);
    target.yzzHotelOrderDishes = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_order_dishes, "field 'yzzHotelOrderDishes'", RadioButton.class);
    target.yzzHotelOrderFinish = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_order_finish, "field 'yzzHotelOrderFinish'", RadioButton.class);
    target.yzzHotelOrderGroup = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_order_group, "field 'yzzHotelOrderGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    // The listener captures target, so unbind removes it to keep the view from holding the
    // activity.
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
    YzzHotelOrderListActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.mViewPager = null;
    target.yzzHotelOrderDesk = null;
    target.yzzHotelOrderDishes = null;
    target.yzzHotelOrderFinish = null;
    target.yzzHotelOrderGroup = null;

    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
