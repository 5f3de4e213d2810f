/*
 * Attaches SelectStoreActivity's parent view and store RecyclerView to its fields and routes both
 * base_right and iv_back to one clicks method, which tells them apart by view id. unbind clears
 * the fields and both listeners, and may run only once. Each required lookup throws if its id is
 * missing under source.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class SelectStoreActivity_ViewBinding implements Unbinder {
  private SelectStoreActivity target;

  private View baseRight;

  private View ivBack;

  @UiThread
  public SelectStoreActivity_ViewBinding(SelectStoreActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStoreActivity_ViewBinding(final SelectStoreActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_list, "field 'xRecyclerView'", RecyclerView.class);
    // The local view is reused for each click target. baseRight and ivBack keep the references
    // unbind needs.
    view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
    baseRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBack = view;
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
    SelectStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.xRecyclerView = null;

    // Both listeners are removed so neither anonymous class keeps the activity reachable.
    baseRight.setOnClickListener(null);
    baseRight = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
