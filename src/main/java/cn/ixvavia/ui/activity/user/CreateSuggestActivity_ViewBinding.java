/*
 * Wires CreateSuggestActivity's bound fields and click handler to the views of a layout, and
 * undoes that wiring in unbind. The constructor looks up each id under the source view, failing
 * with the quoted field or method name if a required view is absent. It routes clicks on the
 * submit and back buttons through DebouncingOnClickListener to target.clicks. Both listener views
 * are kept in fields so unbind can detach their listeners.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class CreateSuggestActivity_ViewBinding implements Unbinder {
  private CreateSuggestActivity target;

  /**
   * Holds the submit button so unbind can clear its click listener.
   */
  private View view2131230876;

  /**
   * Holds the back button for the same purpose.
   */
  private View view2131231121;

  @UiThread
  public CreateSuggestActivity_ViewBinding(CreateSuggestActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSuggestActivity_ViewBinding(final CreateSuggestActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.suggestContent = Utils.findRequiredViewAsType(source, R.id.suggest_content, "field 'suggestContent'", EditText.class);
    // The submit button is found once as a plain View and then cast, so one instance receives both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'clicks'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.editLine = Utils.findRequiredViewAsType(source, R.id.edit_line, "field 'editLine'", ImageView.class);
    target.stubSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.stub_submit_success, "field 'stubSubmitSuccess'", ViewStub.class);
    // The back button has no field; it is looked up only to attach the listener.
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
    CreateSuggestActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.suggestContent = null;
    target.btnSubmit = null;
    target.editLine = null;
    target.stubSubmitSuccess = null;

    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
