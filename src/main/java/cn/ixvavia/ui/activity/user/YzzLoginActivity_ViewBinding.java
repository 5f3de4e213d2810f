/*
 * Connects YzzLoginActivity to its layout by finding each annotated view under a root, storing it
 * in the activity's fields, and wiring the clear, get-code, login and back views to the activity's
 * click method. The click views are also kept in fields here so unbind can detach their listeners.
 * unbind may run at most once; it clears the activity's view fields and the listeners so the views
 * stop referring to the activity.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private YzzLoginActivity target;

  /**
   * Views carrying click listeners, kept only so unbind can remove them.
   */
  private View view2131231735;

  private View view2131231674;

  private View view2131230868;

  private View view2131231121;

  @UiThread
  public YzzLoginActivity_ViewBinding(YzzLoginActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzLoginActivity_ViewBinding(final YzzLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or has another type, naming the quoted field in
    // the message.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.baseBackground = Utils.findRequiredViewAsType(source, R.id.base_background, "field 'baseBackground'", ImageView.class);
    target.yzzLoginPhone = Utils.findRequiredViewAsType(source, R.id.yzz_login_phone, "field 'yzzLoginPhone'", EditText.class);
    target.yzzLoginVerify = Utils.findRequiredViewAsType(source, R.id.yzz_login_verify, "field 'yzzLoginVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yzz_login_clear_phone, "field 'yzzLoginClearPhone' and method 'click'");
    target.yzzLoginClearPhone = Utils.castView(view, R.id.yzz_login_clear_phone, "field 'yzzLoginClearPhone'", ImageView.class);
    view2131231735 = view;
    // The debouncing listener drops a click that follows another too closely, before the
    // activity's own double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzz_get_verify_code, "field 'yzzGetVerifyCode' and method 'click'");
    target.yzzGetVerifyCode = Utils.castView(view, R.id.yzz_get_verify_code, "field 'yzzGetVerifyCode'", TextView.class);
    view2131231674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'click'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back view is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YzzLoginActivity target = this.target;
    // A second unbind fails fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.baseBackground = null;
    target.yzzLoginPhone = null;
    target.yzzLoginVerify = null;
    target.yzzLoginClearPhone = null;
    target.yzzGetVerifyCode = null;
    target.btnLogin = null;

    // Detaching listeners stops each view from holding the activity through its anonymous
    // listener.
    view2131231735.setOnClickListener(null);
    view2131231735 = null;
    view2131231674.setOnClickListener(null);
    view2131231674 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
