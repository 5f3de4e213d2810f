/*
 * Binds SearchProductActivity's search box, lists, empty-state views and action controls to its
 * fields. Clicks on the cancel, clear-history and clear-text controls go to the activity's clicks
 * method. Construction does every lookup at once and attaches the debouncing listeners. unbind may
 * run only once; it nulls the fields and removes those three listeners.
 */
package cn.ixvavia.ui.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;
import cn.ixvavia.view.SearchHotView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchProductActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which marks the binding as cleared.
     */
    private SearchProductActivity target;

    /**
     * Views with listeners are kept only so unbind can detach them. This one is base_right, which
     * is bound as tvCancel.
     */
    private View view7f08005f;

    /**
     * Holds the del_all view so its listener can be removed.
     */
    private View view7f0800ea;

    /**
     * Holds the del_content view so its listener can be removed.
     */
    private View view7f0800eb;

    @UiThread
    public SearchProductActivity_ViewBinding(SearchProductActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
        this.target = target;

        View view;
        // Any missing id stops binding with an exception that quotes the description string.
        // hotSearchList must be a SearchHotView and xRecyclerView an XRecyclerView, or the typed
        // lookup fails.
        target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
        target.edKey = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edKey'", EditText.class);
        target.searchProductList = Utils.findRequiredViewAsType(source, R.id.search_product_list, "field 'searchProductList'", RecyclerView.class);
        target.historySearchList = Utils.findRequiredViewAsType(source, R.id.history_search_list, "field 'historySearchList'", RecyclerView.class);
        target.hotSearchList = Utils.findRequiredViewAsType(source, R.id.hot_search_list, "field 'hotSearchList'", SearchHotView.class);
        target.layoutNoSearch = Utils.findRequiredViewAsType(source, R.id.layout_no_search, "field 'layoutNoSearch'", RelativeLayout.class);
        // The cancel control uses the shared base_right id but is bound into tvCancel. It is
        // looked up without a type first so the same instance can receive both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.base_right, "field 'tvCancel' and method 'clicks'");
        target.tvCancel = Utils.castView(view, R.id.base_right, "field 'tvCancel'", TextView.class);
        view7f08005f = view;
        // All three listeners call the same clicks method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'xRecyclerView'", XRecyclerView.class);
        target.noProduct = Utils.findRequiredViewAsType(source, R.id.no_product, "field 'noProduct'", TextView.class);
        view = Utils.findRequiredView(source, R.id.del_all, "field 'delAll' and method 'clicks'");
        target.delAll = Utils.castView(view, R.id.del_all, "field 'delAll'", TextView.class);
        view7f0800ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_content, "field 'delContent' and method 'clicks'");
        target.delContent = Utils.castView(view, R.id.del_content, "field 'delContent'", ImageView.class);
        view7f0800eb = view;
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
        SearchProductActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseParent = null;
        target.edKey = null;
        target.searchProductList = null;
        target.historySearchList = null;
        target.hotSearchList = null;
        target.layoutNoSearch = null;
        target.tvCancel = null;
        target.xRecyclerView = null;
        target.noProduct = null;
        target.delAll = null;
        target.delContent = null;

        // Removing the listeners drops each view's reference to the activity, which every
        // anonymous listener captures.
        view7f08005f.setOnClickListener(null);
        view7f08005f = null;
        view7f0800ea.setOnClickListener(null);
        view7f0800ea = null;
        view7f0800eb.setOnClickListener(null);
        view7f0800eb = null;
    }
}
