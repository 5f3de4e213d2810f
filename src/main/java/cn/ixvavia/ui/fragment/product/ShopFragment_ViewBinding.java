/*
 * Connects ShopFragment's fields and click handling to its layout. The constructor looks up ten
 * views in the source view, assigns them to the fragment's fields, and gives three of them
 * (search_by_text, iv_cart, go_cart) debounced click listeners that all call the fragment's clicks
 * method. The three clickable views are also kept here so that unbind can detach their listeners
 * after clearing every field. unbind can run only once per binding.
 */
package cn.ixvavia.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * These three references exist only so unbind can remove the listeners set in the constructor.
   */
  private View searchByTextClickedView;

  private View ivCartClickedView;

  private View goCartClickedView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found once, cast for the field, remembered,
    // and given its listener.
    View view;
    // baseParent is kept as a plain View, so no cast is done.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.imageEnd = Utils.findRequiredViewAsType(source, R.id.image_end, "field 'imageEnd'", ImageView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", XRecyclerView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    // The description names both the field and the clicks method so a missing view is reported for
    // both.
    view = Utils.findRequiredView(source, R.id.search_by_text, "field 'searchByText' and method 'clicks'");
    target.searchByText = Utils.castView(view, R.id.search_by_text, "field 'searchByText'", TextView.class);
    searchByTextClickedView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, so clicks must tell the views apart by the id
        // of v.
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'clicks'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    ivCartClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.cartSaleNum = Utils.findRequiredViewAsType(source, R.id.cart_sale_num, "field 'cartSaleNum'", TextView.class);
    target.fixSortList = Utils.findRequiredViewAsType(source, R.id.fix_sort_list, "field 'fixSortList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_cart, "field 'goCart' and method 'clicks'");
    target.goCart = Utils.castView(view, R.id.go_cart, "field 'goCart'", ImageView.class);
    goCartClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.parent = null;
    target.imageEnd = null;
    target.productList = null;
    target.tvUp = null;
    target.searchByText = null;
    target.ivCart = null;
    target.cartSaleNum = null;
    target.fixSortList = null;
    target.goCart = null;

    // Clearing the listeners stops the views from keeping the fragment reachable through the
    // captured target.
    searchByTextClickedView.setOnClickListener(null);
    searchByTextClickedView = null;
    ivCartClickedView.setOnClickListener(null);
    ivCartClickedView = null;
    goCartClickedView.setOnClickListener(null);
    goCartClickedView = null;
  }
}
