/*
 * Wires GetCodeActivity's fields and click handling to a view tree. The constructor looks up each
 * required view by id and assigns the typed fields on the activity. It routes taps on the
 * verify-code text, the finish button and the back icon to the activity's one clicks method
 * through debouncing listeners. The view fields keep the clickable views so unbind can detach
 * those listeners later; a second unbind throws because target is already null.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class GetCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private GetCodeActivity target;

  /**
   * Holds a clickable view only so unbind can remove its listener; the back icon has no activity
   * field, so this holder is its only reference.
   */
  private View view7f0900fa;

  private View view7f090110;

  private View view7f09010a;

  @UiThread
  public GetCodeActivity_ViewBinding(GetCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCodeActivity_ViewBinding(final GetCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.get_verify_code, "field 'getVerifyCode' and method 'clicks'");
    target.getVerifyCode = Utils.castView(view, R.id.get_verify_code, "field 'getVerifyCode'", TextView.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'clicks'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view7f09010a = view;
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
    GetCodeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getVerifyCode = null;
    target.code = null;
    target.baseParent = null;
    target.btnFinish = null;

    // Listeners are removed before the references are dropped, so the views no longer point at
    // listeners that capture target.
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
