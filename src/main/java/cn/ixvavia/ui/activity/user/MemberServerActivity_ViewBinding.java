/*
 * Connects MemberServerActivity to its layout. It fills the four activity fields and attaches
 * debouncing listeners to six clickable views, and every listener forwards to the activity's one
 * clicks method, which branches on the view id. Four of those views (base_right, back, commit and
 * cancel) have no activity field and are kept only in the holders here. unbind nulls the activity
 * fields, removes all six listeners and throws on a second call.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class MemberServerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  private MemberServerActivity target;

  /**
   * Each of these six holders keeps one clickable view so unbind can remove its listener; they are
   * not exposed to the activity.
   */
  private View view7f090064;

  private View view7f090065;

  private View view7f090338;

  private View view7f09010a;

  private View view7f0900e3;

  private View view7f0900dd;

  @UiThread
  public MemberServerActivity_ViewBinding(MemberServerActivity target) {
    // Uses the decor view as root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberServerActivity_ViewBinding(final MemberServerActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    // findRequiredView fails with the description text when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.clicks_customer_service, "field 'clicksCustomerService' and method 'clicks'");
    target.clicksCustomerService = Utils.castView(view, R.id.clicks_customer_service, "field 'clicksCustomerService'", RelativeLayout.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clicks_suggest, "field 'clicksSuggest' and method 'clicks'");
    target.clicksSuggest = Utils.castView(view, R.id.clicks_suggest, "field 'clicksSuggest'", RelativeLayout.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // Field only, with no listener; the activity toggles its visibility.
    target.layoutCustomService = Utils.findRequiredViewAsType(source, R.id.layout_custom_service, "field 'layoutCustomService'", LinearLayout.class);
    // Listener only; a layout without base_right, iv_back, btn_commit or btn_cancel makes binding
    // fail here or below.
    view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
    view7f090338 = view;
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
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'clicks'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clicks'");
    view7f0900dd = view;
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
    MemberServerActivity target = this.target;
    // target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.clicksCustomerService = null;
    target.clicksSuggest = null;
    target.layoutCustomService = null;

    // Removing each listener releases the reference to target that it captured.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
