/*
 * Binds the fragment's list and empty-state image to the views with those ids in the given root,
 * and forwards clicks on the image to the fragment's clicks method. The clicked view is held in
 * its own field so that unbind() can detach the listener. unbind() then clears every reference and
 * throws if the bindings were already cleared.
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

public class YzzMallFinishOrderFragment_ViewBinding implements Unbinder {
  private YzzMallFinishOrderFragment target;

  private View view2131231252;

  @UiThread
  public YzzMallFinishOrderFragment_ViewBinding(final YzzMallFinishOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_detail, "field 'noDetail' and method 'clicks'");
    target.noDetail = Utils.castView(view, R.id.no_detail, "field 'noDetail'", ImageView.class);
    view2131231252 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so clicks runs once for a quick double tap.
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
    YzzMallFinishOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.noDetail = null;

    // Removing the listener drops its captured reference to the fragment, so the view no longer
    // keeps the fragment reachable.
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
  }
}
