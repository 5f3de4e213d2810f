/*
 * Wires HomeFragment's ButterKnife bindings: it looks up the two bound views and routes
 * search-button taps to clicks through a debouncing listener, and unbind undoes all of this.
 */
package cn.ixvavia.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View btnSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the field in the message.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'clicks'");
    btnSearchView = view;
    // The debouncing listener drops repeated taps before clicks receives them.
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
    HomeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.xRecyclerView = null;

    // The click listener is removed so that the button no longer calls back into the fragment.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
