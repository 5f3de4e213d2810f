/*
 * Attaches OppResultActivity's root view and success text to its fields and forwards clicks on
 * iv_back and btn_confirm to its clicks method. Both buttons are kept in private fields only so
 * unbind can clear their listeners. unbind may be called only once, and it leaves the activity's
 * bound fields null.
 */
package cn.ixvavia.ui.activity.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class OppResultActivity_ViewBinding implements Unbinder {
    private OppResultActivity target;

    private View view7f080191;

    private View view7f080090;

    @UiThread
    public OppResultActivity_ViewBinding(OppResultActivity target) {
        // Binds against the window's decor view, which covers the entire activity hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OppResultActivity_ViewBinding(final OppResultActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a tv_success that is not a TextView, stops binding with an exception
        // that names the field.
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        // Neither button has a field in the activity; each is found only to receive the debouncing
        // listener that calls clicks.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        view7f080191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clicks'");
        view7f080090 = view;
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
        OppResultActivity target = this.target;
        // Guards against a repeated unbind, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseParent = null;
        target.tvSuccess = null;

        // Detaching the listeners releases the activity that they capture.
        view7f080191.setOnClickListener(null);
        view7f080191 = null;
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
    }
}
