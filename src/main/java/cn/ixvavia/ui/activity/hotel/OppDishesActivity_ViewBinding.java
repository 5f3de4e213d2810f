/*
 * Connects OppDishesActivity's single view field and routes clicks on four views to its clicks
 * method, then undoes both in unbind. Each view is looked up under the source root, and a missing
 * id fails immediately. Each clickable view is kept in a field so its listener can be removed
 * later. unbind may run once only.
 */
package cn.ixvavia.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class OppDishesActivity_ViewBinding implements Unbinder {
    private OppDishesActivity target;

    private View clickDateView;
    private View clickPersonView;
    private View ivBackView;
    private View btnConfirmView;

    @UiThread
    public OppDishesActivity_ViewBinding(OppDishesActivity activity) {
        // Looks views up from the window's decor view, which covers the whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OppDishesActivity_ViewBinding(final OppDishesActivity target, View source) {
        this.target = target;

        View view;
        // base_parent is the only view copied into the activity.
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        view = Utils.findRequiredView(source, R.id.click_date, "method 'clicks'");
        clickDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_person, "method 'clicks'");
        clickPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        // btn_confirm is looked up only to attach a click listener here; no field of the activity
        // receives it.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clicks'");
        btnConfirmView = view;
        // The debouncing listener ignores repeat taps until the main thread re-enables it.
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
        OppDishesActivity target = this.target;
        // Throws on a second call, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseParent = null;

        // Removing each listener releases the anonymous class that holds the activity.
        clickDateView.setOnClickListener(null);
        clickDateView = null;
        clickPersonView.setOnClickListener(null);
        clickPersonView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
