/*
 * Connects OrderDetailFragment's list_order and no_detail views to its fields and sends debounced
 * taps on no_detail to its clicks method. The constructor needs both views to be present. unbind
 * clears both fields and the click listener, and a second call throws.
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

public class OrderDetailFragment_ViewBinding implements Unbinder {
  private OrderDetailFragment target;

  private View noDetailView;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'xRecyclerView'", XRecyclerView.class);
    // The no_detail view is looked up once. It is then cast into the ImageView field and also kept
    // here so unbind can remove its listener. castView throws if the view is not an ImageView.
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
    // A local copy is used because the field is cleared before the fragment's bound fields are
    // reset.
    OrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.noDetail = null;

    noDetailView.setOnClickListener(null);
    noDetailView = null;
  }
}
