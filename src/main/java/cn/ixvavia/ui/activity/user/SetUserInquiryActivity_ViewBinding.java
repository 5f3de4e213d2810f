/*
 * Connects SetUserInquiryActivity's annotated fields and its clicks method to the views of a
 * layout, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the search root. Both the back and save views forward taps to clicks, which tells them
 * apart by id.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SetUserInquiryActivity_ViewBinding implements Unbinder {
  private SetUserInquiryActivity target;

  /**
   * Views that got listeners are kept here so unbind can detach those listeners.
   */
  private View view2131230815;

  private View view2131231121;

  @UiThread
  public SetUserInquiryActivity_ViewBinding(SetUserInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUserInquiryActivity_ViewBinding(final SetUserInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    // findRequiredViewAsType fails if inquiry_list is missing or not an XRecyclerView, naming the
    // field from the quoted text.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.inquiry_list, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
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
    SetUserInquiryActivity target = this.target;
    // A second unbind throws, since the first one nulled target; after a successful unbind the
    // activity's bound fields are null and neither view calls back into it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.xRecyclerView = null;

    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
