/*
 * Connects LoginPhoneActivity to its layout. It fills baseParent, currentPhone and
 * layoutChangePhone, and it sends taps on the change-phone row and the back icon to the activity's
 * clicks method through debouncing listeners. Both clickable views are kept in fields so unbind
 * can clear their listeners; unbind also nulls the activity fields and throws if it is called a
 * second time.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * Kept only so unbind can remove the listener; the change-phone row goes in this holder and the
   * back icon in the next.
   */
  private View view7f090109;

  private View view7f09010a;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.currentPhone = Utils.findRequiredViewAsType(source, R.id.current_phone, "field 'currentPhone'", TextView.class);
    // The same view fills the layoutChangePhone field and receives the click listener; castView
    // fails if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_change_phone, "field 'layoutChangePhone' and method 'clicks'");
    target.layoutChangePhone = Utils.castView(view, R.id.layout_change_phone, "field 'layoutChangePhone'", RelativeLayout.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The back icon has no activity field, so only its listener is attached.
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
    LoginPhoneActivity target = this.target;
    // Setting target to null first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.currentPhone = null;
    target.layoutChangePhone = null;

    // Detaching listeners drops the references the anonymous listeners hold to target.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
