/*
 * Connects the hotel order fragment's two view fields to the views with matching ids in the given
 * root, and clears them again on unbind. The constructor fails if either view is missing or has
 * another type. unbind() may run only once and throws on a second call.
 */
package cn.ixvavia.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzzHotelFinishOrderFragment_ViewBinding implements Unbinder {
  private YzzHotelFinishOrderFragment target;

  @UiThread
  public YzzHotelFinishOrderFragment_ViewBinding(YzzHotelFinishOrderFragment target, View source) {
    this.target = target;

    target.yzzOrderRecyclerOrder = Utils.findRequiredViewAsType(source, R.id.yzz_desk_order_recycler_order, "field 'yzzOrderRecyclerOrder'", XRecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YzzHotelFinishOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yzzOrderRecyclerOrder = null;
    target.noOrder = null;
  }
}
