/*
 * Connects the dish detail screen's layout to its fields and its click handler. The constructor
 * finds each required view by id under the source view (the window's decor view by default). It
 * assigns each view to the matching field of the target and sends the clicks of five views to
 * clicks(View) through debouncing listeners. unbind reverses this: it nulls the target's view
 * fields, detaches and drops the five listeners, and refuses a second call.
 */
package cn.ixvavia.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.stx.xhb.xbanner.XBanner;

/**
 * Keeps the target and the five clickable views so unbind can detach them later.
 */
public class YzzDishesDetailActivity_ViewBinding implements Unbinder {
  private YzzDishesDetailActivity target;

  /**
   * Views whose click listeners are set in the constructor and removed in unbind.
   */
  private View backClickView;
  private View cartReduceClickView;
  private View ivBackClickView;
  private View cartIconClickView;
  private View cartAddClickView;

  @UiThread
  public YzzDishesDetailActivity_ViewBinding(YzzDishesDetailActivity target) {
    // Searches from the window's decor view, so every id below must exist in the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzDishesDetailActivity_ViewBinding(final YzzDishesDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookups marked required fail when the id is absent. The quoted text names the field or
    // method to report in that failure.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.baseNav = Utils.findRequiredViewAsType(source, R.id.base_nav, "field 'baseNav'", RelativeLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // The back arrow is both a field and a click source. It is found once, cast to ImageView,
    // stored for unbind, and wired to clicks.
    view = Utils.findRequiredView(source, R.id.yzz_dishes_detail_back, "field 'yzzDishesDetailBack' and method 'clicks'");
    target.yzzDishesDetailBack = Utils.castView(view, R.id.yzz_dishes_detail_back, "field 'yzzDishesDetailBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // clicks(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.yzzDishesDetailNestedScrollView = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_detail_nestedScrollView, "field 'yzzDishesDetailNestedScrollView'", NestedScrollView.class);
    target.yzzDishesDetailBanner = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_detail_banner, "field 'yzzDishesDetailBanner'", XBanner.class);
    target.yzzDishesDetailName = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_detail_name, "field 'yzzDishesDetailName'", TextView.class);
    target.yzzDishesDetailPrice = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_detail_price, "field 'yzzDishesDetailPrice'", TextView.class);
    target.yzzDishesDetailSell = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_detail_sell, "field 'yzzDishesDetailSell'", TextView.class);
    target.yzzDishesDetailMaterial = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_detail_material, "field 'yzzDishesDetailMaterial'", TextView.class);
    target.yzzDishesDetailWebView = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_detail_web_view, "field 'yzzDishesDetailWebView'", WebView.class);
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
    // The reduce button is wired the same way because the activity also toggles its visibility.
    view = Utils.findRequiredView(source, R.id.cart_reduce, "field 'cartReduce' and method 'clicks'");
    target.cartReduce = Utils.castView(view, R.id.cart_reduce, "field 'cartReduce'", ImageView.class);
    cartReduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // iv_back, the cart icon and cart_add have no field, only a click route. clicks tells the
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzz_dishes_cart_icon, "method 'clicks'");
    cartIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_add, "method 'clicks'");
    cartAddClickView = view;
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
    YzzDishesDetailActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity must not use its bound views, since every field is null.
    target.baseParent = null;
    target.baseNav = null;
    target.baseTitle = null;
    target.yzzDishesDetailBack = null;
    target.yzzDishesDetailNestedScrollView = null;
    target.yzzDishesDetailBanner = null;
    target.yzzDishesDetailName = null;
    target.yzzDishesDetailPrice = null;
    target.yzzDishesDetailSell = null;
    target.yzzDishesDetailMaterial = null;
    target.yzzDishesDetailWebView = null;
    target.cartNum = null;
    target.cartReduce = null;

    // Removing the listeners stops these views from calling clicks on the old target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    cartReduceClickView.setOnClickListener(null);
    cartReduceClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    cartIconClickView.setOnClickListener(null);
    cartIconClickView = null;
    cartAddClickView.setOnClickListener(null);
    cartAddClickView = null;
  }
}
