/*
 * Binds the fragment's order list and empty-state image from the inflated view, failing if either
 * id is absent, and routes debounced taps on the image to clicks(). unbind clears both fields and
 * the listener, and throws IllegalStateException on a second call.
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

public class YzzMallUnpaidOrderFragment_ViewBinding implements Unbinder {
  private YzzMallUnpaidOrderFragment target;

  private View noDetailView;

  @UiThread
  public YzzMallUnpaidOrderFragment_ViewBinding(final YzzMallUnpaidOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_detail, "field 'noDetail' and method 'clicks'");
    target.noDetail = Utils.castView(view, R.id.no_detail, "field 'noDetail'", ImageView.class);
    noDetailView = view;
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
    YzzMallUnpaidOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, which the check above relies on to catch a
    // repeat call.
    this.target = null;

    target.xRecyclerView = null;
    target.noDetail = null;

    noDetailView.setOnClickListener(null);
    noDetailView = null;
  }
}
