/*
 * Connects OppDeskActivity's annotated view fields to views in a layout tree and routes clicks on
 * four views to its clicks method, then undoes both in unbind. The constructor looks up each id
 * under the source view and fails fast if a required view is missing. It keeps each clickable view
 * in a field so unbind can detach that view's listener. unbind may run once only; a second call
 * throws because target has already been cleared.
 */
package cn.ixvavia.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class OppDeskActivity_ViewBinding implements Unbinder {
    private OppDeskActivity target;

    private View btnConfirmView;
    private View clickDateView;
    private View clickPersonView;
    private View ivBackView;

    @UiThread
    public OppDeskActivity_ViewBinding(OppDeskActivity activity) {
        // Uses the window's decor view as the lookup root, so every id in the activity's layout
        // can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OppDeskActivity_ViewBinding(final OppDeskActivity target, View source) {
        this.target = target;

        View view;
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // One lookup for btn_confirm both fills btnConfirms and receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirms' and method 'clicks'");
        target.btnConfirms = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirms'", Button.class);
        btnConfirmView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
        // it, so a rapid double tap calls clicks only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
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
    }

    @Override
    @CallSuper
    public void unbind() {
        OppDeskActivity target = this.target;
        // Clearing target first makes a second unbind fail loudly instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseParent = null;
        target.tvNum = null;
        target.tvDate = null;
        target.btnConfirms = null;

        // Detaching the anonymous listeners drops their references to the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        clickDateView.setOnClickListener(null);
        clickDateView = null;
        clickPersonView.setOnClickListener(null);
        clickPersonView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
