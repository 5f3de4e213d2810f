/*
 * Binds the fragment's list and empty-state image to the views with their ids in the given root,
 * and routes clicks on the image to the fragment's clicks method. The image view is also kept in
 * its own field so that unbind() can remove the click listener. unbind() then nulls every
 * reference and throws if it is called a second time.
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

public class YzzMallAssemblingOrderFragment_ViewBinding implements Unbinder {
  private YzzMallAssemblingOrderFragment target;

  private View view2131231252;

  @UiThread
  public YzzMallAssemblingOrderFragment_ViewBinding(final YzzMallAssemblingOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_detail, "field 'noDetail' and method 'clicks'");
    target.noDetail = Utils.castView(view, R.id.no_detail, "field 'noDetail'", ImageView.class);
    view2131231252 = view;
    // ButterKnife's debouncing listener ignores a repeat click delivered before the previous one
    // has been handled, so a quick double tap reaches clicks only once.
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
    YzzMallAssemblingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.noDetail = null;

    // Clearing the listener releases the fragment, which the anonymous listener still holds
    // through the final target parameter.
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
  }
}
