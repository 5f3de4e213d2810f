/*
 * Attaches a click handler to the fragment's required btn_V666 view and removes it on unbind. The
 * constructor finds the view, keeps a reference to it, and forwards each debounced click to
 * target.clicks. unbind may run once; a second call throws.
 */
package cn.ixvavia.ui.fragment.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class HotelOneFloorThreeFragment_ViewBinding implements Unbinder {
  private HotelOneFloorThreeFragment target;

  private View btnV666;

  @UiThread
  public HotelOneFloorThreeFragment_ViewBinding(final HotelOneFloorThreeFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_V666, "method 'clicks'");
    btnV666 = view;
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
    // A null target means unbind has already run, so a repeated call fails here before it can
    // touch the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnV666.setOnClickListener(null);
    btnV666 = null;
  }
}
