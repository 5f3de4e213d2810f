/*
 * ButterKnife binding for AppointmentOptionActivity. The constructor finds required views in
 * source and stores three of them in the activity's fields. It also sets debounced click listeners
 * on four views, and each listener forwards to the activity's clicks method. The four clickable
 * views are kept in fields only so unbind can detach their listeners. unbind clears the activity's
 * fields and listeners in one pass.
 */
package cn.ixvavia.ui.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class AppointmentOptionActivity_ViewBinding implements Unbinder {
  private AppointmentOptionActivity target;

  private View clickTimeView;

  private View clickStoreView;

  private View view2131231121;

  private View view2131230815;

  @UiThread
  public AppointmentOptionActivity_ViewBinding(AppointmentOptionActivity target) {
    // Source defaults to the window's decor view, so the activity must have set its content before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentOptionActivity_ViewBinding(final AppointmentOptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names the field or method that
    // needed it.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.revamp_store, "field 'tvStore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.revamp_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_time, "method 'clicks'");
    clickTimeView = view;
    // The debouncing listener keeps a rapid second tap from calling clicks again before the first
    // tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_store, "method 'clicks'");
    clickStoreView = view;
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
    AppointmentOptionActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding views after unbinding.
    target.baseParent = null;
    target.tvStore = null;
    target.tvTime = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // field is cleared.
    clickTimeView.setOnClickListener(null);
    clickTimeView = null;
    clickStoreView.setOnClickListener(null);
    clickStoreView = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
