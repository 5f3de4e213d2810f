/*
 * Binds the confirm-order screen's views into the activity's fields and routes every click on its
 * tappable views to the activity's single clicks method, using ButterKnife's helpers. The
 * constructor does the work in one pass: it looks up each view by id, casts it to the field's type
 * and, for clickable views, also keeps the view in a private field and attaches a debouncing
 * listener. unbind reverses this. It nulls the activity fields and detaches every listener that
 * was attached, and it may run only once per binding. Construction must come before unbind, and a
 * second unbind throws IllegalStateException.
 */
package cn.ixvavia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

/**
 * 确认订单页面的视图绑定
 *
 */

public class YzzMallConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null from construction until unbind, and unbind
   * uses null here as the marker that bindings are already cleared.
   */
  private YzzMallConfirmOrderActivity target;

  /**
   * This and the ten view fields below each keep one view that got a click listener, so that
   * unbind can detach that listener later. Views that are only assigned to activity fields are not
   * kept here.
   */
  private View view2131231749;

  private View view2131231750;

  private View view2131231751;

  private View view2131231752;

  private View view2131231759;

  private View view2131231747;

  private View view2131231748;

  private View view2131231768;

  private View view2131231769;

  private View view2131231121;

  private View view2131230871;

  /**
   * Uses the activity window's decor view as the search root, so every lookup below covers the
   * whole window. The layout must already be in the window, or the required lookups fail.
   */
  @UiThread
  public YzzMallConfirmOrderActivity_ViewBinding(YzzMallConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent under source, or a view has the wrong class,
   * ButterKnife's Utils throws, and the quoted description names the field or method in the
   * message.
   */
  @UiThread
  public YzzMallConfirmOrderActivity_ViewBinding(final YzzMallConfirmOrderActivity target,
      View source) {
    this.target = target;

    // Temporary reused for each view that needs both a field assignment and a click listener.
    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.yzzMallConfirmOrderButtonSelf = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_button_self, "field 'yzzMallConfirmOrderButtonSelf'", RadioButton.class);
    target.yzzMallConfirmOrderButtonGive = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_button_give, "field 'yzzMallConfirmOrderButtonGive'", RadioButton.class);
    target.yzzMallConfirmOrderGroupType = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_group_type, "field 'yzzMallConfirmOrderGroupType'", RadioGroup.class);
    target.yzzMallConfirmOrderTvGive = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_tv_give, "field 'yzzMallConfirmOrderTvGive'", TextView.class);
    // For click-bound views the view is found once. It is then cast for the activity field and
    // stored in a private field for unbind, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.yzz_mall_confirm_order_click_give, "field 'yzzMallConfirmOrderClickGive' and method 'clicks'");
    target.yzzMallConfirmOrderClickGive = Utils.castView(view, R.id.yzz_mall_confirm_order_click_give, "field 'yzzMallConfirmOrderClickGive'", RelativeLayout.class);
    view2131231749 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread
    // after the current one. A fast double tap therefore calls clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners forward to the same target.clicks, so that method must tell the
        // views apart by their id.
        target.clicks(p0);
      }
    });
    target.yzzMallConfirmOrderTvStore = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_tv_store, "field 'yzzMallConfirmOrderTvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yzz_mall_confirm_order_click_store, "field 'yzzMallConfirmOrderClickStore' and method 'clicks'");
    target.yzzMallConfirmOrderClickStore = Utils.castView(view, R.id.yzz_mall_confirm_order_click_store, "field 'yzzMallConfirmOrderClickStore'", RelativeLayout.class);
    view2131231750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.yzzMallConfirmOrderTvTime = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_tv_time, "field 'yzzMallConfirmOrderTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yzz_mall_confirm_order_click_time, "field 'yzzMallConfirmOrderClickTime' and method 'clicks'");
    target.yzzMallConfirmOrderClickTime = Utils.castView(view, R.id.yzz_mall_confirm_order_click_time, "field 'yzzMallConfirmOrderClickTime'", RelativeLayout.class);
    view2131231751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set in this
    // binding.
    target.yzzMallConfirmOrderRecyclerProduct = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_recycler_product, "field 'yzzMallConfirmOrderRecyclerProduct'", RecyclerView.class);
    target.yzzMallConfirmOrderTvStamp = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_tv_stamp, "field 'yzzMallConfirmOrderTvStamp'", TextView.class);
    target.yzzMallConfirmOrderCouponReduceMoney = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_coupon_reduce_money, "field 'yzzMallConfirmOrderCouponReduceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yzz_mall_confirm_order_coupon_layout, "field 'yzzMallConfirmOrderCouponLayout' and method 'clicks'");
    target.yzzMallConfirmOrderCouponLayout = Utils.castView(view, R.id.yzz_mall_confirm_order_coupon_layout, "field 'yzzMallConfirmOrderCouponLayout'", LinearLayout.class);
    view2131231752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.yzzMallConfirmOrderMemberReduceMoney = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_member_reduce_money, "field 'yzzMallConfirmOrderMemberReduceMoney'", TextView.class);
    target.yzzMallConfirmOrderMemberLayout = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_member_layout, "field 'yzzMallConfirmOrderMemberLayout'", LinearLayout.class);
    target.yzzMallConfirmOrderNoDiscount1 = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_no_discount1, "field 'yzzMallConfirmOrderNoDiscount1'", TextView.class);
    target.yzzMallConfirmOrderTotalPrice1 = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_total_price1, "field 'yzzMallConfirmOrderTotalPrice1'", TextView.class);
    // A TextView also takes a click listener here, the same as the layouts.
    view = Utils.findRequiredView(source, R.id.yzz_mall_confirm_order_no_money, "field 'yzzMallConfirmOrderNoMoney' and method 'clicks'");
    target.yzzMallConfirmOrderNoMoney = Utils.castView(view, R.id.yzz_mall_confirm_order_no_money, "field 'yzzMallConfirmOrderNoMoney'", TextView.class);
    view2131231759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.yzzMallConfirmOrderCardMoney = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_card_money, "field 'yzzMallConfirmOrderCardMoney'", TextView.class);
    // A CheckBox toggles its own checked state inside performClick before the click listener runs.
    // clicks therefore already sees the new state of this box and of the one below.
    view = Utils.findRequiredView(source, R.id.yzz_mall_confirm_order_cb_member, "field 'yzzMallConfirmOrderCbMember' and method 'clicks'");
    target.yzzMallConfirmOrderCbMember = Utils.castView(view, R.id.yzz_mall_confirm_order_cb_member, "field 'yzzMallConfirmOrderCbMember'", CheckBox.class);
    view2131231747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzz_mall_confirm_order_cb_wx, "field 'yzzMallConfirmOrderCbWx' and method 'clicks'");
    target.yzzMallConfirmOrderCbWx = Utils.castView(view, R.id.yzz_mall_confirm_order_cb_wx, "field 'yzzMallConfirmOrderCbWx'", CheckBox.class);
    view2131231748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The two payment-type rows are clickable layouts, separate from the two checkboxes above, and
    // also call clicks.
    view = Utils.findRequiredView(source, R.id.yzz_mall_confirm_order_type_member, "field 'yzzMallConfirmOrderTypeMember' and method 'clicks'");
    target.yzzMallConfirmOrderTypeMember = Utils.castView(view, R.id.yzz_mall_confirm_order_type_member, "field 'yzzMallConfirmOrderTypeMember'", LinearLayout.class);
    view2131231768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzz_mall_confirm_order_type_wx, "field 'yzzMallConfirmOrderTypeWx' and method 'clicks'");
    target.yzzMallConfirmOrderTypeWx = Utils.castView(view, R.id.yzz_mall_confirm_order_type_wx, "field 'yzzMallConfirmOrderTypeWx'", LinearLayout.class);
    view2131231769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.yzzMallConfirmOrderTotalPrice2 = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_total_price2, "field 'yzzMallConfirmOrderTotalPrice2'", TextView.class);
    target.yzzMallConfirmOrderNoDiscount2 = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_no_discount2, "field 'yzzMallConfirmOrderNoDiscount2'", TextView.class);
    target.yzzMallConfirmOrderTotalReduceMoney = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_total_reduce_money, "field 'yzzMallConfirmOrderTotalReduceMoney'", TextView.class);
    target.yzzMallConfirmOrderCard = Utils.findRequiredViewAsType(source, R.id.yzz_mall_confirm_order_card, "field 'yzzMallConfirmOrderCard'", TextView.class);
    // No activity field exists for the back and pay views. Only the listener and the stored view
    // remain, so the activity can reach them only through clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'clicks'");
    view2131230871 = view;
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
    YzzMallConfirmOrderActivity target = this.target;
    // Guards against a second unbind: the first call nulled target, so repeating it fails fast
    // instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding no longer refers to the activity even if a
    // later step throws.
    this.target = null;

    // Nulls every view field that the constructor assigned on the activity, so the activity stops
    // holding these views after unbind.
    target.baseParent = null;
    target.yzzMallConfirmOrderButtonSelf = null;
    target.yzzMallConfirmOrderButtonGive = null;
    target.yzzMallConfirmOrderGroupType = null;
    target.yzzMallConfirmOrderTvGive = null;
    target.yzzMallConfirmOrderClickGive = null;
    target.yzzMallConfirmOrderTvStore = null;
    target.yzzMallConfirmOrderClickStore = null;
    target.yzzMallConfirmOrderTvTime = null;
    target.yzzMallConfirmOrderClickTime = null;
    target.yzzMallConfirmOrderRecyclerProduct = null;
    target.yzzMallConfirmOrderTvStamp = null;
    target.yzzMallConfirmOrderCouponReduceMoney = null;
    target.yzzMallConfirmOrderCouponLayout = null;
    target.yzzMallConfirmOrderMemberReduceMoney = null;
    target.yzzMallConfirmOrderMemberLayout = null;
    target.yzzMallConfirmOrderNoDiscount1 = null;
    target.yzzMallConfirmOrderTotalPrice1 = null;
    target.yzzMallConfirmOrderNoMoney = null;
    target.yzzMallConfirmOrderCardMoney = null;
    target.yzzMallConfirmOrderCbMember = null;
    target.yzzMallConfirmOrderCbWx = null;
    target.yzzMallConfirmOrderTypeMember = null;
    target.yzzMallConfirmOrderTypeWx = null;
    target.yzzMallConfirmOrderTotalPrice2 = null;
    target.yzzMallConfirmOrderNoDiscount2 = null;
    target.yzzMallConfirmOrderTotalReduceMoney = null;
    target.yzzMallConfirmOrderCard = null;

    // Each listener captured the final target, so a listener left on a view would keep the
    // activity reachable from that view. Each stored view is detached and then dropped, in the
    // same pairs used in the constructor.
    view2131231749.setOnClickListener(null);
    view2131231749 = null;
    view2131231750.setOnClickListener(null);
    view2131231750 = null;
    view2131231751.setOnClickListener(null);
    view2131231751 = null;
    view2131231752.setOnClickListener(null);
    view2131231752 = null;
    view2131231759.setOnClickListener(null);
    view2131231759 = null;
    view2131231747.setOnClickListener(null);
    view2131231747 = null;
    view2131231748.setOnClickListener(null);
    view2131231748 = null;
    view2131231768.setOnClickListener(null);
    view2131231768 = null;
    view2131231769.setOnClickListener(null);
    view2131231769 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
