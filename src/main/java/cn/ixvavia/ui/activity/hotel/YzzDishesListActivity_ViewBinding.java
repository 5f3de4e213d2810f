/*
 * Butter Knife binding for the dishes screen. The constructor looks up the three annotated views
 * on the activity and adds click listeners to the cart icon, the back button and the search
 * button, each of which calls clicks. unbind clears those fields and listeners and can run only
 * once.
 */
package cn.ixvavia.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzzDishesListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value here marks the bindings as already cleared.
   */
  private YzzDishesListActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231641;

  private View view2131231121;

  private View view2131230815;

  @UiThread
  public YzzDishesListActivity_ViewBinding(YzzDishesListActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzDishesListActivity_ViewBinding(final YzzDishesListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found, naming the field in the message.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.yzzDishesRecyclerDishesType = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_recycler_dishes_type, "field 'yzzDishesRecyclerDishesType'", RecyclerView.class);
    target.yzzDishesRecyclerDishes = Utils.findRequiredViewAsType(source, R.id.yzz_dishes_recycler_dishes, "field 'yzzDishesRecyclerDishes'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.yzz_dishes_cart_icon, "method 'clicks'");
    view2131231641 = view;
    // The debouncing listener ignores a quick repeat click. It then passes the tapped view to
    // clicks, whose id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
    view2131230815 = view;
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
    YzzDishesListActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.yzzDishesRecyclerDishesType = null;
    target.yzzDishesRecyclerDishes = null;

    // Removing the listeners keeps the views from holding the activity after it is gone.
    view2131231641.setOnClickListener(null);
    view2131231641 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
