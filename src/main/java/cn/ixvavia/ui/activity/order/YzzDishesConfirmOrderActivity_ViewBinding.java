/*
 * Binds YzzDishesConfirmOrderActivity's views by id, eleven fields in all. It routes clicks on
 * three views (the back icon, the call-service button and the continue-ordering button) to the
 * activity's single clicks method, which switches on the view id. Each click goes through a
 * DebouncingOnClickListener, which filters rapid repeated clicks. unbind clears the target's
 * fields and the three listeners so neither the binder nor the views keep referencing the
 * activity.
 */
package cn.ixvavia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzDishesConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity: set in the constructor and nulled by unbind, which uses it to detect a
     * repeated unbind.
     */
    private YzzDishesConfirmOrderActivity target;

    /**
     * Holds the iv_back view so unbind can remove its listener.
     */
    private View view2131231121;
    /**
     * Holds the call-service view for the same reason.
     */
    private View view2131231649;
    /**
     * Holds the continue-dishes view for the same reason.
     */
    private View view2131231650;

    @UiThread
    public YzzDishesConfirmOrderActivity_ViewBinding(YzzDishesConfirmOrderActivity target) {
        // Binds against the decor view, so ids are searched across the whole window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YzzDishesConfirmOrderActivity_ViewBinding(final YzzDishesConfirmOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing. The AsType variants also cast to the field's
        // type, so a layout view of another class fails here rather than at first use.
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.yzzDishesConfirmOrderRecyclerProduct = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_confirm_order_recycler_product, "field 'yzzDishesConfirmOrderRecyclerProduct'", RecyclerView.class);
        target.yzzDishesConfirmOrderMemberReduceMoney = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_confirm_order_member_reduce_money, "field 'yzzDishesConfirmOrderMemberReduceMoney'", TextView.class);
        target.yzzDishesConfirmOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_confirm_order_total_price, "field 'yzzDishesConfirmOrderTotalPrice'", TextView.class);
        target.yzzDishesConfirmOrderHotelName = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_confirm_order_hotel_name, "field 'yzzDishesConfirmOrderHotelName'", TextView.class);
        target.yzzDishesConfirmOrderReserveTime = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_confirm_order_reserve_time, "field 'yzzDishesConfirmOrderReserveTime'", TextView.class);
        target.yzzDishesConfirmOrderRoomCode = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_confirm_order_room_code, "field 'yzzDishesConfirmOrderRoomCode'", TextView.class);
        target.yzzDishesConfirmOrderPeopleNum = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_confirm_order_people_num, "field 'yzzDishesConfirmOrderPeopleNum'", TextView.class);
        target.yzzDishesConfirmOrderPayType = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_confirm_order_pay_type, "field 'yzzDishesConfirmOrderPayType'", TextView.class);
        target.yzzDishesConfirmOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_confirm_order_create_time, "field 'yzzDishesConfirmOrderCreateTime'", TextView.class);
        target.yzzDishesConfirmOrderContinueLayout = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_confirm_order_continue_layout, "field 'yzzDishesConfirmOrderContinueLayout'", LinearLayout.class);
        // The description string names the method in the error message if iv_back is missing from
        // the layout.
        view2131231121 = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        // All three listeners forward the tapped view to clicks, and the switch there picks the
        // action by id.
        view2131231121.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view2131231649 = Utils.findRequiredView(source, R.id.yzz_dishes_confirm_order_call_service, "method 'clicks'");
        view2131231649.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view2131231650 = Utils.findRequiredView(source, R.id.yzz_dishes_confirm_order_continue_dishes, "method 'clicks'");
        view2131231650.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YzzDishesConfirmOrderActivity target = this.target;
        // A second call fails with this exception because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views found through this binder.
        target.baseParent = null;
        target.yzzDishesConfirmOrderRecyclerProduct = null;
        target.yzzDishesConfirmOrderMemberReduceMoney = null;
        target.yzzDishesConfirmOrderTotalPrice = null;
        target.yzzDishesConfirmOrderHotelName = null;
        target.yzzDishesConfirmOrderReserveTime = null;
        target.yzzDishesConfirmOrderRoomCode = null;
        target.yzzDishesConfirmOrderPeopleNum = null;
        target.yzzDishesConfirmOrderPayType = null;
        target.yzzDishesConfirmOrderCreateTime = null;
        target.yzzDishesConfirmOrderContinueLayout = null;

        // Removing the listeners also releases the anonymous listeners, which capture the target.
        view2131231121.setOnClickListener(null);
        view2131231121 = null;
        view2131231649.setOnClickListener(null);
        view2131231649 = null;
        view2131231650.setOnClickListener(null);
        view2131231650 = null;

    }
}
