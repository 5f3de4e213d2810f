/*
 * Binds the views of a MySuggestActivity layout to the activity's fields and routes taps on the
 * back icon to the activity's clicks method. unbind undoes both. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set.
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

public class MySuggestActivity_ViewBinding implements Unbinder {
  private MySuggestActivity target;

  private View ivBack;

  @UiThread
  public MySuggestActivity_ViewBinding(MySuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySuggestActivity_ViewBinding(final MySuggestActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.listSuggest = Utils.findRequiredViewAsType(source, R.id.list_suggest, "field 'listSuggest'", XRecyclerView.class);
    target.stubMySuggest = Utils.findRequiredViewAsType(source, R.id.stub_my_suggest, "field 'stubMySuggest'", ViewStub.class);
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // member that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBack = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches clicks once.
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
    MySuggestActivity target = this.target;
    // unbind may run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.listSuggest = null;
    target.stubMySuggest = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
