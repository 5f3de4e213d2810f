/*
 * Connects the unclaimed-order fragment's fields and tap handler to views in its inflated layout
 * and undoes that on unbind. Both views are required, so a layout missing either makes the
 * constructor fail. Taps on the empty-state image go to clicks(), and unbind clears the fields and
 * that listener, and may run only once.
 */
package cn.ixvavia.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzzMallUnclaimedOrderFragment_ViewBinding implements Unbinder {
  private YzzMallUnclaimedOrderFragment target;

  /**
   * Kept so unbind can detach the listener from the empty-state view.
   */
  private View view2131231252;

  @UiThread
  public YzzMallUnclaimedOrderFragment_ViewBinding(final YzzMallUnclaimedOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_detail, "field 'noDetail' and method 'clicks'");
    target.noDetail = Utils.castView(view, R.id.no_detail, "field 'noDetail'", ImageView.class);
    view2131231252 = view;
    // The debouncing listener drops taps until the main thread re-enables it, so rapid taps reach
    // clicks() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YzzMallUnclaimedOrderFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.noDetail = null;

    view2131231252.setOnClickListener(null);
    view2131231252 = null;
  }
}
