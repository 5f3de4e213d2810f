/*
 * Binds the views of a user-screen layout to fields of a UserFragment and sends taps on nineteen
 * of those views to the fragment's single clicks(View) method. The constructor looks up each
 * required view by resource ID under the given source view and assigns it to the matching fragment
 * field. For each clickable view it also keeps its own reference so the listener can be detached
 * later. unbind reverses both steps and may run only once per binding, because it clears the
 * target that marks the binding as live.
 */
package cn.ixvavia.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

/**
 * Each instance serves one fragment and one inflated view tree, and unbind ends that pairing for
 * good.
 */
public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value here means the bindings are
     * already gone.
     */
    private UserFragment target;

    /**
     * One field per view that received a click listener, kept only so unbind can remove that
     * listener; fields are paired with views strictly by assignment order in the constructor.
     */
    private View view2131231570;
    private View view2131230810;
    private View view2131230871;
    private View view2131230815;
    private View view2131231601;
    private View view2131230921;
    private View view2131230923;
    private View view2131230920;
    private View view2131230922;
    private View view2131230919;
    private View view2131230926;
    private View view2131230929;
    private View view2131230928;
    private View view2131230930;
    private View view2131230918;
    private View view2131230913;
    private View view2131230914;
    private View view2131230916;
    private View view2131230915;

    /**
     * Must run on the UI thread, with source as the root of a view tree that holds every ID used
     * below.
     */
    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        View view;
        // Kept as a plain View with no type cast, unlike the typed lookups that follow.
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.yzzUserCardBackground = Utils.findRequiredViewAsType(source, R.id.yzz_user_card_background, "field 'yzzUserCardBackground'", RelativeLayout.class);
        // The view is looked up once and then cast, so the same instance becomes both the fragment
        // field and the holder of the click listener; the description names the field and the
        // method so a failed lookup can report both.
        view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'clicks'");
        target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", ImageView.class);
        // Stored so unbind can detach the listener from this exact view.
        view2131231570 = view;
        // The debouncing listener drops a second tap that arrives before it re-enables itself, so
        // a fast double tap gives one clicks call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the final constructor parameter rather than this.target, so clearing the
                // field in unbind does not change what a listener calls; unbind removes the
                // listeners instead.
                target.clicks(p0);
            }
        });
        // Plain display fields need only a typed lookup and get no listener.
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bar_code, "field 'barCode' and method 'clicks'");
        target.barCode = Utils.castView(view, R.id.bar_code, "field 'barCode'", ImageView.class);
        view2131230810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        target.userBalanceNum = Utils.findRequiredViewAsType(source, R.id.user_balance_num, "field 'userBalanceNum'", TextView.class);
        target.userCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", TextView.class);
        target.cardTime = Utils.findRequiredViewAsType(source, R.id.card_time, "field 'cardTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'clicks'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", ImageView.class);
        view2131230871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
        target.layoutMember = Utils.findRequiredViewAsType(source, R.id.layout_member, "field 'layoutMember'", RelativeLayout.class);
        target.tvShopPayNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_pay_num, "field 'tvShopPayNum'", TextView.class);
        target.tvShopWaitNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_wait_num, "field 'tvShopWaitNum'", TextView.class);
        target.tvShopIngNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_ing_num, "field 'tvShopIngNum'", TextView.class);
        target.tvShopReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_receive_num, "field 'tvShopReceiveNum'", TextView.class);
        target.tvShopAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_already_num, "field 'tvShopAlreadyNum'", TextView.class);
        target.yzzUserStampCount = Utils.findRequiredViewAsType(source, R.id.yzz_user_stamp_count, "field 'yzzUserStampCount'", TextView.class);
        target.yzzHotelOrderDeskNum = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_order_desk_num, "field 'yzzHotelOrderDeskNum'", TextView.class);
        target.yzzHotelOrderDishesNum = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_order_dishes_num, "field 'yzzHotelOrderDishesNum'", TextView.class);
        target.yzzHotelOrderFinishNum = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_order_finish_num, "field 'yzzHotelOrderFinishNum'", TextView.class);
        // Bound only for its click, so the fragment has no field for this view and unbind clears
        // just the listener.
        view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
        view2131230815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        // From here on every view is click-only, and each forwards to the same clicks method,
        // which must tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.yzz_click_user_stamp_background, "method 'clicks'");
        view2131231601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        // The five shop views are bound in the same order as the five count text fields above:
        // pay, wait, in progress, receive, already.
        view = Utils.findRequiredView(source, R.id.click_shop_pay, "method 'clicks'");
        view2131230921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_shop_wait, "method 'clicks'");
        view2131230923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_shop_ing, "method 'clicks'");
        view2131230920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_shop_receive, "method 'clicks'");
        view2131230922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_shop_already, "method 'clicks'");
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        // The four account-area views share the single clicks handler like the rest.
        view = Utils.findRequiredView(source, R.id.clicks_account_detail, "method 'clicks'");
        view2131230926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clicks_my_member, "method 'clicks'");
        view2131230929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clicks_member_server, "method 'clicks'");
        view2131230928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clicks_pick_site, "method 'clicks'");
        view2131230930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_pick_address, "method 'clicks'");
        view2131230918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        // The four hotel views follow the same order as the hotel count fields, plus an extra
        // in-progress view that has no count field.
        view = Utils.findRequiredView(source, R.id.click_hotel_desk, "method 'clicks'");
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_hotel_dishes, "method 'clicks'");
        view2131230914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_hotel_ing, "method 'clicks'");
        view2131230916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_hotel_finish, "method 'clicks'");
        view2131230915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call through to it, or the fragment fields and listeners
     * stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserFragment target = this.target;
        // A second call fails here, before any field is touched, so a double unbind is reported
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that even if a later step throws, the binding is already marked as
        // unbound.
        this.target = null;

        // Dropping the view references lets the fragment outlive its destroyed view tree without
        // holding it in memory.
        target.baseParent = null;
        target.yzzUserCardBackground = null;
        target.userIcon = null;
        target.userName = null;
        target.barCode = null;
        target.userPhone = null;
        target.userBalanceNum = null;
        target.userCard = null;
        target.cardTime = null;
        target.btnPay = null;
        target.ivRank = null;
        target.layoutMember = null;
        target.tvShopPayNum = null;
        target.tvShopWaitNum = null;
        target.tvShopIngNum = null;
        target.tvShopReceiveNum = null;
        target.tvShopAlreadyNum = null;
        target.yzzUserStampCount = null;
        target.yzzHotelOrderDeskNum = null;
        target.yzzHotelOrderDishesNum = null;
        target.yzzHotelOrderFinishNum = null;

        // Each listener is removed before its field is cleared, because the listener holds the
        // fragment and would otherwise keep it reachable from the view.
        view2131231570.setOnClickListener(null);
        view2131231570 = null;
        view2131230810.setOnClickListener(null);
        view2131230810 = null;
        view2131230871.setOnClickListener(null);
        view2131230871 = null;
        view2131230815.setOnClickListener(null);
        view2131230815 = null;
        view2131231601.setOnClickListener(null);
        view2131231601 = null;
        view2131230921.setOnClickListener(null);
        view2131230921 = null;
        view2131230923.setOnClickListener(null);
        view2131230923 = null;
        view2131230920.setOnClickListener(null);
        view2131230920 = null;
        view2131230922.setOnClickListener(null);
        view2131230922 = null;
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131230926.setOnClickListener(null);
        view2131230926 = null;
        view2131230929.setOnClickListener(null);
        view2131230929 = null;
        view2131230928.setOnClickListener(null);
        view2131230928 = null;
        view2131230930.setOnClickListener(null);
        view2131230930 = null;
        view2131230918.setOnClickListener(null);
        view2131230918 = null;
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131230914.setOnClickListener(null);
        view2131230914 = null;
        view2131230916.setOnClickListener(null);
        view2131230916 = null;
        view2131230915.setOnClickListener(null);
        view2131230915 = null;
    }
}
