/*
 * Finds the fragment's order list and empty-state image by id in the inflated layout, assigns them
 * to its fields, and clears those fields again on unbind.
 */
package cn.ixvavia.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzzHotelDishesOrderFragment_ViewBinding implements Unbinder {
  private YzzHotelDishesOrderFragment target;

  @UiThread
  public YzzHotelDishesOrderFragment_ViewBinding(YzzHotelDishesOrderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so both ids
    // must exist in the layout.
    target.yzzOrderRecyclerOrder = Utils.findRequiredViewAsType(source, R.id.yzz_desk_order_recycler_order, "field 'yzzOrderRecyclerOrder'", XRecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YzzHotelDishesOrderFragment target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yzzOrderRecyclerOrder = null;
    target.noOrder = null;
  }
}
