/*
 * Connects CardFragment's annotated fields and its click handler to the views of an inflated
 * layout, and releases them again. The constructor looks up each required view in source and
 * assigns it to the fragment. The three clickable views get listeners that forward to clicks.
 * unbind clears every field and removes those listeners, and it can run only once per binding,
 * because a second call finds target null and throws.
 */
package cn.ixvavia.ui.fragment.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class CardFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs; null afterwards marks the binding as cleared.
     */
    private CardFragment target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131230815;
    private View view2131231051;
    private View view2131231600;

    @UiThread
    public CardFragment_ViewBinding(final CardFragment target, View source) {
        this.target = target;

        View view;
        // A lookup fails if the id is missing from source or, for the typed lookups, if the view
        // has another type; the description string names the field or method in that error.
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.noStamp = Utils.findRequiredViewAsType(source, R.id.no_stamp, "field 'noStamp'", TextView.class);
        target.layoutStampStatus = Utils.findRequiredViewAsType(source, R.id.layout_stamp_status, "field 'layoutStampStatus'", RadioGroup.class);
        target.cardUsed = Utils.findRequiredViewAsType(source, R.id.card_used, "field 'cardUsed'", RadioButton.class);
        target.cardUnused = Utils.findRequiredViewAsType(source, R.id.card_unused, "field 'cardUnused'", RadioButton.class);
        // base_right is both a field and a click target, so it is found once, cast to ImageView
        // for the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.base_right, "field 'enterAccount' and method 'clicks'");
        target.enterAccount = Utils.castView(view, R.id.base_right, "field 'enterAccount'", ImageView.class);
        view2131230815 = view;
        // The debouncing listener filters repeated clicks before clicks sees them, on top of the
        // fragment's own isFastDoubleClick checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        target.stampList = Utils.findRequiredViewAsType(source, R.id.stamp_list, "field 'stampList'", RecyclerView.class);
        target.layoutUnMember = Utils.findRequiredViewAsType(source, R.id.layout_un_member, "field 'layoutUnMember'", RelativeLayout.class);
        // go_protocol and yzz_card_calorimeter_layout are only click targets; no fragment field
        // holds them.
        view = Utils.findRequiredView(source, R.id.go_protocol, "method 'clicks'");
        view2131231051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yzz_card_calorimeter_layout, "method 'clicks'");
        view2131231600 = view;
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
        CardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment holds no view references, so any later use of these fields
        // throws NullPointerException.
        target.baseParent = null;
        target.noStamp = null;
        target.layoutStampStatus = null;
        target.cardUsed = null;
        target.cardUnused = null;
        target.enterAccount = null;
        target.stampList = null;
        target.layoutUnMember = null;

        // Each listener is removed before the view reference is dropped, so the views no longer
        // call back into the fragment.
        view2131231051.setOnClickListener(null);
        view2131231051 = null;
        view2131231600.setOnClickListener(null);
        view2131231600 = null;
        view2131230815.setOnClickListener(null);
        view2131230815 = null;
    }
}
