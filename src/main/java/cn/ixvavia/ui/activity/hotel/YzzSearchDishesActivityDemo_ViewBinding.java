/*
 * Binds the search-demo activity's views. It fills eleven fields: the search box, result and
 * history lists, hot searches, empty-state layout, product list and three buttons. The cancel,
 * clear-all and clear-input buttons each get a debounced listener that calls clicks. Those three
 * views are also kept in private fields so unbind can detach their listeners. unbind then nulls
 * every field once and throws on a second call.
 */
package cn.ixvavia.ui.activity.hotel;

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

public class YzzSearchDishesActivityDemo_ViewBinding implements Unbinder {
  private YzzSearchDishesActivityDemo target;

  /**
   * Holds the base_right button, reused as tvCancel; kept for unbind.
   */
  private View view7f0800fb;

  /**
   * Holds the del_all button for listener removal.
   */
  private View view7f0801a2;

  /**
   * Holds the del_content button for listener removal.
   */
  private View view7f0801a1;

  @UiThread
  public YzzSearchDishesActivityDemo_ViewBinding(YzzSearchDishesActivityDemo target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzSearchDishesActivityDemo_ViewBinding(YzzSearchDishesActivityDemo target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or wrong view type throws at construction, naming the
    // field in the message.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.edKey = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edKey'", EditText.class);
    target.searchProductList = Utils.findRequiredViewAsType(source, R.id.search_product_list, "field 'searchProductList'", RecyclerView.class);
    // Here the history list is looked up as a plain RecyclerView.
    target.historySearchList = Utils.findRequiredViewAsType(source, R.id.history_search_list, "field 'historySearchList'", RecyclerView.class);
    target.hotSearchList = Utils.findRequiredViewAsType(source, R.id.hot_search_list, "field 'hotSearchList'", SearchHotView.class);
    target.layoutNoSearch = Utils.findRequiredViewAsType(source, R.id.layout_no_search, "field 'layoutNoSearch'", RelativeLayout.class);
    // The description names both the field and the method, since this one view backs tvCancel and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.base_right, "field 'tvCancel' and method 'clicks'");
    // castView checks the found view is a TextView before assigning it to the field.
    target.tvCancel = Utils.castView(view, R.id.base_right, "field 'tvCancel'", TextView.class);
    view7f0800fb = view;
    // Debounced, so rapid double taps call clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // product_list is the XRecyclerView, distinct from the plain RecyclerView at
    // search_product_list.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'xRecyclerView'", XRecyclerView.class);
    target.noProduct = Utils.findRequiredViewAsType(source, R.id.no_product, "field 'noProduct'", TextView.class);
    // Same pattern as the cancel button: find once, cast into the field, keep the view, attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.del_all, "field 'delAll' and method 'clicks'");
    target.delAll = Utils.castView(view, R.id.del_all, "field 'delAll'", TextView.class);
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // del_content is cast to ImageView, unlike the two TextView buttons.
    view = Utils.findRequiredView(source, R.id.del_content, "field 'delContent' and method 'clicks'");
    target.delContent = Utils.castView(view, R.id.del_content, "field 'delContent'", ImageView.class);
    view7f0801a1 = view;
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
    YzzSearchDishesActivityDemo target = this.target;
    // Guards against double unbind by checking target, which is cleared right after.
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

    // Each listener is removed before its reference is dropped; a view left null here would throw.
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
  }
}
