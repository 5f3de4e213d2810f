/*
 * Finds the two views HotelFragment uses in the inflated layout and writes them into its fields;
 * unbind clears those fields again. unbind may run only once, and a second call throws.
 */
package cn.ixvavia.ui.fragment.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class HotelFragment_ViewBinding implements Unbinder {
  private HotelFragment target;

  @UiThread
  public HotelFragment_ViewBinding(HotelFragment target, View source) {
    this.target = target;

    // If the id is absent from the layout, findRequiredView throws, and its message names the
    // field.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.yzzHotelRecyclerHotel = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_recycler_hotel, "field 'yzzHotelRecyclerHotel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.yzzHotelRecyclerHotel = null;
  }
}
