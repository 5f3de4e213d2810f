/*
 * Binds views of a CompleteInfoActivity layout to the activity's fields and sends clicks from ten
 * views to its single clicks method. The constructor looks up each required view under a root
 * view, casts the ones kept as fields to their declared widget types, and attaches a debouncing
 * click listener to each clickable one, keeping its own reference to those views. unbind is meant
 * to be called once afterwards: it nulls the activity's view fields, detaches every listener and
 * drops the kept references, and a second call throws.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here is what tells unbind that the
   * bindings are already gone.
   */
  private CompleteInfoActivity target;

  /**
   * Each of these view fields holds one clicked view, so unbind can remove its listener even where
   * the activity keeps no field for that view.
   */
  private View view2131231153;

  private View view2131231157;

  private View view2131231159;

  private View view2131231154;

  private View view2131231155;

  private View view2131231158;

  private View view2131231152;

  private View view2131231121;

  private View view2131231156;

  private View view2131230872;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Searches from the window's decor view, so each id may sit anywhere in the activity's window;
    // the content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    // Stored before any lookup so the listeners and unbind all refer to the same activity.
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.layout_info_icon, "field 'layoutInfoIcon' and method 'clicks'");
    // castView checks that the found view is a RelativeLayout and fails with the field name in the
    // message otherwise.
    target.layoutInfoIcon = Utils.castView(view, R.id.layout_info_icon, "field 'layoutInfoIcon'", RelativeLayout.class);
    view2131231153 = view;
    // The debouncing listener lets rapid repeated taps reach doClick only once until it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same clicks(v), so the activity has to tell the views apart
        // by v itself.
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info_name, "field 'layoutInfoName' and method 'clicks'");
    target.layoutInfoName = Utils.castView(view, R.id.layout_info_name, "field 'layoutInfoName'", RelativeLayout.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info_version, "field 'layoutInfoVersion' and method 'clicks'");
    target.layoutInfoVersion = Utils.castView(view, R.id.layout_info_version, "field 'layoutInfoVersion'", RelativeLayout.class);
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // baseParent is kept as a plain View, with no cast and no listener.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
    // Field and id names differ here: infoName is bound to info_name_arrow as a TextView, and the
    // next four fields follow the same pattern.
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name_arrow, "field 'infoName'", TextView.class);
    target.infoIdentity = Utils.findRequiredViewAsType(source, R.id.info_identity_arrow, "field 'infoIdentity'", TextView.class);
    target.infoPhone = Utils.findRequiredViewAsType(source, R.id.info_phone_arrow, "field 'infoPhone'", TextView.class);
    target.infoInquiry = Utils.findRequiredViewAsType(source, R.id.info_inquiry_arrow, "field 'infoInquiry'", TextView.class);
    target.infoJob = Utils.findRequiredViewAsType(source, R.id.info_job_arrow, "field 'infoJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_info_identity, "field 'layoutInfoIdentity' and method 'clicks'");
    target.layoutInfoIdentity = Utils.castView(view, R.id.layout_info_identity, "field 'layoutInfoIdentity'", RelativeLayout.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.infoVersionArrow = Utils.findRequiredViewAsType(source, R.id.info_version_arrow, "field 'infoVersionArrow'", TextView.class);
    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'ivNewVersion'", ImageView.class);
    // From here on, views only get listeners; the activity keeps no field for them, so the
    // reference in this binding is the only one held.
    view = Utils.findRequiredView(source, R.id.layout_info_inquiry, "method 'clicks'");
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info_phone, "method 'clicks'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info_job, "method 'clicks'");
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'clicks'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info_cache, "method 'clicks'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // Guards against a second unbind; it fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call is stopped by the check above.
    this.target = null;

    // Nulls every view field the constructor set on the activity, so the activity no longer holds
    // these views after unbind.
    target.layoutInfoIcon = null;
    target.layoutInfoName = null;
    target.layoutInfoVersion = null;
    target.baseParent = null;
    target.infoIcon = null;
    target.infoName = null;
    target.infoIdentity = null;
    target.infoPhone = null;
    target.infoInquiry = null;
    target.infoJob = null;
    target.layoutInfoIdentity = null;
    target.infoVersionArrow = null;
    target.ivNewVersion = null;

    // Removing each listener breaks the link from the view back to the activity, because every
    // anonymous listener captures target.
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
  }
}
