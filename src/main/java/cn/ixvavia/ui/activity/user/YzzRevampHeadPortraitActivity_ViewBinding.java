/*
 * Binds YzzRevampHeadPortraitActivity: base_parent and the revamp_head_icon ImageView fill its
 * fields, and iv_back and revamp_head_select taps both reach the activity's clicks method, which
 * branches on the view id. unbind clears the fields, detaches both listeners and drops the view
 * references; a second call throws.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzRevampHeadPortraitActivity_ViewBinding implements Unbinder {
  private YzzRevampHeadPortraitActivity target;

  private View view2131231121;

  /**
   * Held so unbind removes the listener from the same view it was set on.
   */
  private View revampHeadSelectView;

  @UiThread
  public YzzRevampHeadPortraitActivity_ViewBinding(YzzRevampHeadPortraitActivity target) {
    // The one-argument form searches the activity's decor view, so it works only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzRevampHeadPortraitActivity_ViewBinding(final YzzRevampHeadPortraitActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.revampHeadIcon = Utils.findRequiredViewAsType(source, R.id.revamp_head_icon, "field 'revampHeadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // Reuses the local variable; the previous view is already saved in view2131231121.
    view = Utils.findRequiredView(source, R.id.revamp_head_select, "method 'clicks'");
    revampHeadSelectView = view;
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
    YzzRevampHeadPortraitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.revampHeadIcon = null;

    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    revampHeadSelectView.setOnClickListener(null);
    revampHeadSelectView = null;
  }
}
