/*
 * Connects YzzActiveActivity to its layout. The constructor looks up the parent view and the
 * recycler by id and routes taps on the back button to clicks; unbind undoes all of this. Each
 * lookup is required, so construction fails if the layout lacks one of these ids.
 */
package cn.ixvavia.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzzActiveActivity_ViewBinding implements Unbinder {
    private YzzActiveActivity target;

    /**
     * Keeps the iv_back view so that unbind can remove its click listener.
     */
    private View view2131231121;

    @UiThread
    public YzzActiveActivity_ViewBinding(YzzActiveActivity target) {
        // With no explicit source view, the lookups run over the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YzzActiveActivity_ViewBinding(final YzzActiveActivity target, View source) {
        this.target = target;

        View view;
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.yzzActiveRecyclerActive = Utils.findRequiredViewAsType(source, R.id.yzz_active_recycler_active, "field 'yzzActiveRecyclerActive'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        view2131231121 = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach clicks.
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
        YzzActiveActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseParent = null;
        target.yzzActiveRecyclerActive = null;

        view2131231121.setOnClickListener(null);
        view2131231121 = null;
    }
}
