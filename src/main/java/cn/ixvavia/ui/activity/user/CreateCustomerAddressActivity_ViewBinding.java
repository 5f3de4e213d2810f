/*
 * Connects CreateCustomerAddressActivity to its layout. The constructor finds each bound view by
 * id under the source view, casts it to the field's type and stores it on the activity. Clicks on
 * the area field, the delete button, the back icon and the save button go through debouncing
 * listeners to the activity's clicks method. unbind undoes this exactly once by clearing the
 * fields and removing the listeners.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class CreateCustomerAddressActivity_ViewBinding implements Unbinder {
  private CreateCustomerAddressActivity target;

  private View edAddressView;
  private View btnDelView;
  private View ivBackView;
  private View baseRightView;

  @UiThread
  public CreateCustomerAddressActivity_ViewBinding(CreateCustomerAddressActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCustomerAddressActivity_ViewBinding(final CreateCustomerAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field, when the id is missing from the
    // layout.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // edAddress is both a field and a click source, so the view is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ed_address, "field 'edAddress' and method 'clicks'");
    target.edAddress = Utils.castView(view, R.id.ed_address, "field 'edAddress'", TextView.class);
    edAddressView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.edDetail = Utils.findRequiredViewAsType(source, R.id.ed_detail, "field 'edDetail'", EditText.class);
    target.cbSave = Utils.findRequiredViewAsType(source, R.id.cb_save, "field 'cbSave'", CheckBox.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'clicks'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
    baseRightView = view;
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
    CreateCustomerAddressActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.edName = null;
    target.edPhone = null;
    target.edAddress = null;
    target.edDetail = null;
    target.cbSave = null;
    target.tvTips = null;
    target.tvWarning = null;
    target.btnDel = null;

    // The listeners capture target, so removing them stops the views from holding the activity.
    edAddressView.setOnClickListener(null);
    edAddressView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    baseRightView.setOnClickListener(null);
    baseRightView = null;
  }
}
