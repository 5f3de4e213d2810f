/*
 * Wires the room-list activity to its layout. The constructor finds the three annotated views in
 * the source tree and assigns them to the activity's fields. It attaches debounced click listeners
 * that send both the back and right-hand buttons to clicks. unbind reverses this: it clears the
 * fields and detaches the listeners. After that the binding cannot be used again.
 */
package cn.ixvavia.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzzHotelRoomListActivity_ViewBinding implements Unbinder {
  private YzzHotelRoomListActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f080308;

  private View view7f0800fb;

  @UiThread
  public YzzHotelRoomListActivity_ViewBinding(YzzHotelRoomListActivity target) {
    // With no source given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzHotelRoomListActivity_ViewBinding(YzzHotelRoomListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view is of the wrong type, so a
    // layout change fails fast at bind time.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.yzzHotelRoomRecyclerRoom = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_room_recycler_room, "field 'yzzHotelRoomRecyclerRoom'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    view7f080308 = view;
    // Both buttons share the single clicks method, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
    view7f0800fb = view;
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
    YzzHotelRoomListActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.baseTitle = null;
    target.yzzHotelRoomRecyclerRoom = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
  }
}
