/*
 * Connects SetUserInfoActivity to its views: base_parent, the base_title TextView and the
 * ed_user_info EditText go into the activity's fields, and taps on base_right and iv_back both go
 * to the activity's clicks method, which tells them apart by id. unbind nulls the fields, removes
 * both listeners, and throws if called twice.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class SetUserInfoActivity_ViewBinding implements Unbinder {
  private SetUserInfoActivity target;

  /**
   * Each clickable view is held in its own field so unbind can clear the listener it set.
   */
  private View view2131230815;

  private View view2131231121;

  @UiThread
  public SetUserInfoActivity_ViewBinding(SetUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUserInfoActivity_ViewBinding(final SetUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // Fails at bind time, naming the field, if the view is missing or of another type.
    target.edUserInfo = Utils.findRequiredViewAsType(source, R.id.ed_user_info, "field 'edUserInfo'", EditText.class);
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
    SetUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.baseTitle = null;
    target.edUserInfo = null;

    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
