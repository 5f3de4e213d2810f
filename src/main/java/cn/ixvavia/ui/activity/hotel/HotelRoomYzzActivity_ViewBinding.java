/*
 * Binds HotelRoomYzzActivity to its layout. The constructor looks up the parent view, the pager,
 * the radio group and its three floor buttons by id. It also routes taps on the back button and
 * the right-hand header view to clicks. unbind reverses all of it, clearing every field and both
 * click listeners, and may run only once. Each lookup is required, so a layout missing one of
 * these ids fails at construction.
 */
package cn.ixvavia.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class HotelRoomYzzActivity_ViewBinding implements Unbinder {
    private HotelRoomYzzActivity target;

    /**
     * Keeps the two clickable views so unbind can remove their listeners; view2131231121 holds
     * iv_back and view2131230815 holds base_right.
     */
    private View view2131231121;
    private View view2131230815;

    @UiThread
    public HotelRoomYzzActivity_ViewBinding(HotelRoomYzzActivity target) {
        // With no source view given, the views are searched for in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelRoomYzzActivity_ViewBinding(final HotelRoomYzzActivity target, View source) {
        this.target = target;

        View view;
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", ViewPager.class);
        target.hotelGroup = Utils.findRequiredViewAsType(source, R.id.hotel_group, "field 'hotelGroup'", RadioGroup.class);
        target.floorOne = Utils.findRequiredViewAsType(source, R.id.floor_one, "field 'floorOne'", RadioButton.class);
        target.floorTwo = Utils.findRequiredViewAsType(source, R.id.floor_two, "field 'floorTwo'", RadioButton.class);
        target.floorThree = Utils.findRequiredViewAsType(source, R.id.floor_three, "field 'floorThree'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        view2131231121 = view;
        // Both clickable views share target.clicks, which tells them apart by id; the debouncing
        // listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
        view2131230815 = view;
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
        HotelRoomYzzActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseParent = null;
        target.viewPager = null;
        target.hotelGroup = null;
        target.floorOne = null;
        target.floorTwo = null;
        target.floorThree = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        view2131231121.setOnClickListener(null);
        view2131231121 = null;
        view2131230815.setOnClickListener(null);
        view2131230815 = null;
    }
}
