/*
 * Connects the confirm-order activity's fields to views found under a root view, routes clicks on
 * three views to the activity's clicks method, and undoes both in unbind. The one-argument
 * constructor passes the window's decor view as root to the two-argument one. That constructor
 * looks up each required view by id and assigns it, cast to the field's widget type. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind may run only
 * once: after it, target is null and a second call throws.
 */
package cn.ixvavia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzHotelConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private YzzHotelConfirmOrderActivity target;

  /**
   * Confirm button, held so unbind can remove its click listener.
   */
  private View view2131230864;

  /**
   * Back icon, held only so unbind can remove its click listener.
   */
  private View view2131231121;

  /**
   * View with id yzz_hotel_confirm_order_click_time, held only for listener removal in unbind.
   */
  private View view2131231677;

  @UiThread
  public YzzHotelConfirmOrderActivity_ViewBinding(YzzHotelConfirmOrderActivity target) {
    // Uses the whole window as search root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzHotelConfirmOrderActivity_ViewBinding(final YzzHotelConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is absent under
    // source, so a layout missing any of these ids fails here instead of leaving a null field.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.yzzHotelConfirmOrderRoom = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_confirm_order_room, "field 'yzzHotelConfirmOrderRoom'", TextView.class);
    target.yzzHotelConfirmOrderPeople = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_confirm_order_people, "field 'yzzHotelConfirmOrderPeople'", TextView.class);
    target.yzzHotelConfirmOrderDevice = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_confirm_order_device, "field 'yzzHotelConfirmOrderDevice'", TextView.class);
    target.yzzHotelConfirmOrderBaseInfo = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_confirm_order_base_info, "field 'yzzHotelConfirmOrderBaseInfo'", LinearLayout.class);
    target.yzzHotelConfirmOrderTime = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_confirm_order_time, "field 'yzzHotelConfirmOrderTime'", TextView.class);
    target.yzzHotelConfirmOrderDiningTimeSwitch = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_confirm_order_dining_time_switch, "field 'yzzHotelConfirmOrderDiningTimeSwitch'", RadioGroup.class);
    target.yzzHotelConfirmOrderLunch = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_confirm_order_lunch, "field 'yzzHotelConfirmOrderLunch'", RadioButton.class);
    target.yzzHotelConfirmOrderDinner = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_confirm_order_dinner, "field 'yzzHotelConfirmOrderDinner'", RadioButton.class);
    // One lookup serves both the btnConfirm field and its click handler; castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'clicks'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131230864 = view;
    // The debounced listener passes the clicked view to target.clicks, so the activity can tell
    // the three clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.yzzHotelConfirmOrderDeviceLayout = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_confirm_order_device_layout, "field 'yzzHotelConfirmOrderDeviceLayout'", RelativeLayout.class);
    // The back icon and the next view are bound for clicks only, with no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzz_hotel_confirm_order_click_time, "method 'clicks'");
    view2131231677 = view;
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
    YzzHotelConfirmOrderActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references these views.
    target.baseParent = null;
    target.yzzHotelConfirmOrderRoom = null;
    target.yzzHotelConfirmOrderPeople = null;
    target.yzzHotelConfirmOrderDevice = null;
    target.yzzHotelConfirmOrderBaseInfo = null;
    target.yzzHotelConfirmOrderTime = null;
    target.yzzHotelConfirmOrderDiningTimeSwitch = null;
    target.yzzHotelConfirmOrderLunch = null;
    target.yzzHotelConfirmOrderDinner = null;
    target.btnConfirm = null;
    target.yzzHotelConfirmOrderDeviceLayout = null;

    // Each anonymous listener captures target, so removing it before dropping the stored view
    // keeps the view from holding the activity.
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231677.setOnClickListener(null);
    view2131231677 = null;
  }
}
