/*
 * Connects SearchCityActivity's parent view, search box and list to its fields and sends clicks on
 * base_right to clicks, which finishes the activity. unbind clears the fields and removes the
 * listener. Each required lookup throws if its id is missing under source.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class SearchCityActivity_ViewBinding implements Unbinder {
  private SearchCityActivity target;

  private View baseRight;

  @UiThread
  public SearchCityActivity_ViewBinding(SearchCityActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCityActivity_ViewBinding(final SearchCityActivity target, View source) {
    this.target = target;

    View view;
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.enterSearchCity = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'enterSearchCity'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.site_list, "field 'recyclerView'", RecyclerView.class);
    // The local view holds each click target, and baseRight keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
    baseRight = view;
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
    SearchCityActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.enterSearchCity = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    baseRight.setOnClickListener(null);
    baseRight = null;
  }
}
