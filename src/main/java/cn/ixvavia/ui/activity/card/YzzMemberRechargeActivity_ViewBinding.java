/*
 * Connects the recharge activity's annotated view fields and its clicks handler to views in the
 * inflated layout. The one-argument constructor uses the window's decor view as the search root;
 * the two-argument one looks up each required view by id, assigns it to the activity, and attaches
 * a debouncing listener to the four clickable views that forwards to clicks. unbind reverses this
 * by nulling the activity's view fields and detaching every listener it added.
 */
package cn.ixvavia.ui.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzMemberRechargeActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; set to null by unbind, which marks the binding as cleared.
     */
    private YzzMemberRechargeActivity target;

    @UiThread
    public YzzMemberRechargeActivity_ViewBinding(YzzMemberRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YzzMemberRechargeActivity_ViewBinding(YzzMemberRechargeActivity target, View source) {
        this.target = target;

        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoney'", EditText.class);
        View view;
        // cb_we_chat is both a bound field and a click source, so it is looked up once, cast for
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.cb_we_chat, "field 'cbWeChat' and method 'clicks'");
        target.cbWeChat = Utils.castView(view, R.id.cb_we_chat, "field 'cbWeChat'", CheckBox.class);
        viewCbWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userCard = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'userCard'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.money_list, "field 'recyclerView'", RecyclerView.class);
        // The back arrow only needs a click handler and has no field on the activity; the view is
        // kept here so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_we_chat, "method 'clicks'");
        viewLayoutWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'clicks'");
        viewBtnRecharge = view;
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
        YzzMemberRechargeActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared.
        this.target = null;

        target.baseParent = null;
        target.rechargeMoney = null;
        target.cbWeChat = null;
        target.userIcon = null;
        target.userName = null;
        target.userCard = null;
        target.userPhone = null;
        target.tips = null;
        target.recyclerView = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        viewCbWeChat.setOnClickListener(null);
        viewCbWeChat = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLayoutWeChat.setOnClickListener(null);
        viewLayoutWeChat = null;
        viewBtnRecharge.setOnClickListener(null);
        viewBtnRecharge = null;
    }

    /**
     * Views that received a click listener, kept only so unbind can remove those listeners.
     */
    private View viewCbWeChat;
    private View viewIvBack;
    private View viewLayoutWeChat;
    private View viewBtnRecharge;
}
