/*
 * Binds the hotel reservation result activity's baseParent and result text fields to their layout
 * views, and routes clicks on the back and confirm views to its clicks method. Those two views
 * have no field on the activity, so only this class holds them, which lets unbind detach their
 * listeners. unbind may run only once.
 */
package cn.ixvavia.ui.activity.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzHotelReserveRoomResultActivity_ViewBinding implements Unbinder {
  private YzzHotelReserveRoomResultActivity target;

  private View ivBackView;
  private View btnConfirmView;

  @UiThread
  public YzzHotelReserveRoomResultActivity_ViewBinding(YzzHotelReserveRoomResultActivity target) {
    // Searches from the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzHotelReserveRoomResultActivity_ViewBinding(final YzzHotelReserveRoomResultActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.yzzHotelReserveRoomResult = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_reserve_room_result, "field 'yzzHotelReserveRoomResult'", TextView.class);
    // Only a listener is bound here. A missing id still throws, with a message naming clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clicks'");
    btnConfirmView = view;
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
    YzzHotelReserveRoomResultActivity target = this.target;
    // Blocks a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.yzzHotelReserveRoomResult = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
