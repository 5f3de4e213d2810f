/*
 * Wires SetUserPhoneActivity's annotated fields and its clicks handler to the views of a layout,
 * and releases them in unbind. btn_next and del_phone are both stored in fields and given click
 * listeners, while the back view only gets a listener. All three taps go to clicks, which tells
 * them apart by id.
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

public class SetUserPhoneActivity_ViewBinding implements Unbinder {
  private SetUserPhoneActivity target;

  /**
   * Views that got listeners are kept here so unbind can remove those listeners.
   */
  private View view2131231121;

  private View view2131230869;

  private View view2131230956;

  @UiThread
  public SetUserPhoneActivity_ViewBinding(SetUserPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUserPhoneActivity_ViewBinding(final SetUserPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    // findRequiredViewAsType fails if the id is absent or the view is of another type, naming the
    // field from the quoted text.
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clicks'");
    // One lookup serves both the field and the listener, since the same view object is cast and
    // then kept.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_phone, "field 'delPhone' and method 'clicks'");
    target.delPhone = Utils.castView(view, R.id.del_phone, "field 'delPhone'", ImageView.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.changePhoneTips = Utils.findRequiredViewAsType(source, R.id.change_phone_tips, "field 'changePhoneTips'", TextView.class);
    target.tvNewPhone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tvNewPhone'", TextView.class);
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
    SetUserPhoneActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so the next one throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.baseParent = null;
    target.newPhone = null;
    target.btnNext = null;
    target.delPhone = null;
    target.changePhoneTips = null;
    target.tvNewPhone = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
