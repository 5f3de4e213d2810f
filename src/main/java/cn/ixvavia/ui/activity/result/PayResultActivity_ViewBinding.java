/*
 * Fills PayResultActivity's image, text and root view fields from the layout and sends clicks on
 * iv_back, iv_left and iv_right to its clicks method. The three clickable views are also kept
 * privately so unbind can remove their listeners. unbind may run only once, and it nulls every
 * bound field of the activity.
 */
package cn.ixvavia.ui.activity.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which marks the binding as cleared.
     */
    private PayResultActivity target;

    /**
     * Keeps the iv_back view. It and the two fields below are the only views whose listeners
     * unbind removes.
     */
    private View view7f080191;

    private View view7f080198;

    private View view7f0801a3;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // Looks up ids from the decor view, so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found without a type, cast into its field, then given a
        // debouncing listener, so the same instance is both the field and the click source.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clicks'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
        // tv_pay_result must be an ImageView in the layout; any other widget type makes the typed
        // lookup fail during binding.
        target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'clicks'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view7f080198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'clicks'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view7f0801a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        // These non-clickable views are bound last; the order does not matter because every lookup
        // is independent.
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.payResultTitle = Utils.findRequiredViewAsType(source, R.id.pay_result_title, "field 'payResultTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayResultActivity target = this.target;
        // Throws when unbind is repeated, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivPayResult = null;
        target.tvPayResult = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.baseParent = null;
        target.payResultTitle = null;

        // Each listener captures the activity, so removing the listeners releases it from the
        // views.
        view7f080191.setOnClickListener(null);
        view7f080191 = null;
        view7f080198.setOnClickListener(null);
        view7f080198 = null;
        view7f0801a3.setOnClickListener(null);
        view7f0801a3 = null;
    }
}
