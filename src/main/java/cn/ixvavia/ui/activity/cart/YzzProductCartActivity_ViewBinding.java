/*
 * Links YzzProductCartActivity's annotated fields to the views found under a root view, and sends
 * the clicks of six views to its clicks method. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content must already be set. Each required lookup
 * throws if the id is missing or the view has the wrong type. unbind undoes all of it, clearing
 * the activity's view fields and removing each stored listener, and it may run only once.
 */
package cn.ixvavia.ui.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzProductCartActivity_ViewBinding implements Unbinder {
  private YzzProductCartActivity target;

  /**
   * Each of the six view fields keeps one clicked view, so unbind can remove that view's listener
   * later.
   */
  private View view2131231050;

  private View view2131230886;

  private View view2131230815;

  private View view2131231254;

  private View view2131230888;

  private View view2131231121;

  @UiThread
  public YzzProductCartActivity_ViewBinding(YzzProductCartActivity target) {
    // The decor view is the root, so every id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzProductCartActivity_ViewBinding(final YzzProductCartActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: found once, cast into the activity's field, kept in
    // its own field, then given a listener.
    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.listCart = Utils.findRequiredViewAsType(source, R.id.list_cart, "field 'listCart'", RecyclerView.class);
    target.cartPrice = Utils.findRequiredViewAsType(source, R.id.cart_price, "field 'cartPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_order, "field 'goOrder' and method 'clicks'");
    target.goOrder = Utils.castView(view, R.id.go_order, "field 'goOrder'", Button.class);
    view2131231050 = view;
    // DebouncingOnClickListener passes the click to clicks but drops further clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_all_cb, "field 'cartAllCb' and method 'clicks'");
    target.cartAllCb = Utils.castView(view, R.id.cart_all_cb, "field 'cartAllCb'", CheckBox.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_right, "field 'cartManger' and method 'clicks'");
    target.cartManger = Utils.castView(view, R.id.base_right, "field 'cartManger'", TextView.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_product, "field 'noProduct' and method 'clicks'");
    target.noProduct = Utils.castView(view, R.id.no_product, "field 'noProduct'", ImageView.class);
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // windUpAccount and cartAllTips, like baseParent, listCart and cartPrice, are looked up
    // without a listener.
    target.windUpAccount = Utils.findRequiredViewAsType(source, R.id.wind_up_account, "field 'windUpAccount'", RelativeLayout.class);
    target.cartAllTips = Utils.findRequiredViewAsType(source, R.id.cart_all_tips, "field 'cartAllTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_del, "field 'cartDel' and method 'clicks'");
    target.cartDel = Utils.castView(view, R.id.cart_del, "field 'cartDel'", ImageView.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // iv_back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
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
    YzzProductCartActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null, so it no longer holds the bound views.
    target.baseParent = null;
    target.listCart = null;
    target.cartPrice = null;
    target.goOrder = null;
    target.cartAllCb = null;
    target.cartManger = null;
    target.noProduct = null;
    target.windUpAccount = null;
    target.cartAllTips = null;
    target.cartDel = null;

    // Each stored view loses its listener, so clicks can no longer reach the activity, and then
    // its field is cleared.
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
