/*
 * Binds OrderDetailActivity's views by id and routes back-icon clicks to its clicks method through
 * a DebouncingOnClickListener; unbind undoes all of it.
 */
package cn.ixvavia.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;
import cn.ixvavia.view.StopViewPager;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    private View view2131231121;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and its message names the field.
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.mytab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'mytab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", StopViewPager.class);
        view2131231121 = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        view2131231121.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind fails fast instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseParent = null;
        target.mytab = null;
        target.mViewPager = null;

        // Detaches the listener, which captures target, so the view no longer holds the activity.
        view2131231121.setOnClickListener(null);
        view2131231121 = null;

    }
}
