/*
 * Connects CustomerAddressActivity's bound fields and click handler to its layout, and later
 * disconnects them. The constructor finds the base_parent and list_address views, failing with the
 * quoted name if either is missing. It gives the back and base_right views
 * DebouncingOnClickListeners that call target.clicks. Those two views are held in fields so unbind
 * can remove their listeners and clear every reference.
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

public class CustomerAddressActivity_ViewBinding implements Unbinder {
  private CustomerAddressActivity target;

  /**
   * Holds the base_right view so unbind can clear its listener.
   */
  private View view2131230815;

  /**
   * Holds the back button for the same reason.
   */
  private View view2131231121;

  @UiThread
  public CustomerAddressActivity_ViewBinding(CustomerAddressActivity target) {
    // Searches from the decor view, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddressActivity_ViewBinding(final CustomerAddressActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.listAddress = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'listAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
    view2131230815 = view;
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
    CustomerAddressActivity target = this.target;
    // Throws if unbind has already run, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.listAddress = null;

    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
