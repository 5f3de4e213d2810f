/*
 * Attaches YzzAccountDetailActivity's annotated fields, including the empty-state ViewStub, to a
 * layout and forwards back-button taps to clicks; unbind reverses both.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzzAccountDetailActivity_ViewBinding implements Unbinder {
  private YzzAccountDetailActivity target;

  private View view2131231121;

  @UiThread
  public YzzAccountDetailActivity_ViewBinding(YzzAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzAccountDetailActivity_ViewBinding(final YzzAccountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_account_detail, "field 'xRecyclerView'", XRecyclerView.class);
    // findRequiredViewAsType fails if no_data is missing or is not a ViewStub.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", ViewStub.class);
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
    YzzAccountDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target; afterwards the activity's
    // three bound fields are null and the back view has no listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.xRecyclerView = null;
    target.noData = null;

    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
