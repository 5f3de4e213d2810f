/*
 * Connects YzzDishesCartActivity's bound fields to views looked up by id under a root view, and
 * routes clicks on the back and create-order views to the activity's onClick through debouncing
 * listeners. The one-argument constructor uses the activity window's decor view as that root.
 * unbind clears every field and detaches both listeners, and it may be called only once.
 */
package cn.ixvavia.ui.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzDishesCartActivity_ViewBinding implements Unbinder {
  private YzzDishesCartActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231121;

  private View view2131231630;

  @UiThread
  public YzzDishesCartActivity_ViewBinding(YzzDishesCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzDishesCartActivity_ViewBinding(final YzzDishesCartActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent, naming the field or method in its message.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.yzzDishesCartRecyclerDishes = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_cart_recycler_dishes, "field 'yzzDishesCartRecyclerDishes'", RecyclerView.class);
    target.yzzDishesCartTotalNum = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_cart_total_num, "field 'yzzDishesCartTotalNum'", TextView.class);
    target.yzzDishesCartTotalPrice = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_cart_total_price, "field 'yzzDishesCartTotalPrice'", TextView.class);
    target.yzzDishesCartTotalLayout = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_cart_total_layout, "field 'yzzDishesCartTotalLayout'", RelativeLayout.class);
    target.yzzDishesCartSettlement = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_cart_settlement, "field 'yzzDishesCartSettlement'", RelativeLayout.class);
    target.yzzDishesCartNoDishes = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_cart_no_dishes, "field 'yzzDishesCartNoDishes'", ImageView.class);
    target.yzzDishesCartHotelName = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_cart_hotel_name, "field 'yzzDishesCartHotelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231121 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, in addition to the
    // activity's own fast-click check on create-order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzz_dishes_cart_create_order, "method 'onClick'");
    view2131231630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YzzDishesCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.baseParent = null;
    target.yzzDishesCartRecyclerDishes = null;
    target.yzzDishesCartTotalNum = null;
    target.yzzDishesCartTotalPrice = null;
    target.yzzDishesCartTotalLayout = null;
    target.yzzDishesCartSettlement = null;
    target.yzzDishesCartNoDishes = null;
    target.yzzDishesCartHotelName = null;

    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231630.setOnClickListener(null);
    view2131231630 = null;
  }
}
