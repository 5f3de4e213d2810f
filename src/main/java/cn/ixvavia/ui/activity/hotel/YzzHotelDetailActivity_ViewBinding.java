/*
 * Butter Knife binding for the restaurant detail screen. The constructor fills four view fields on
 * the activity and adds click listeners to the booking-desk, booking-dishes and back buttons, each
 * of which calls clicks. unbind clears those fields and listeners, and a second call throws.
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

import com.zhouwei.mzbanner.MZBannerView;

public class YzzHotelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private YzzHotelDetailActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131231689;

  private View view2131231690;

  private View view2131231121;

  @UiThread
  public YzzHotelDetailActivity_ViewBinding(YzzHotelDetailActivity target) {
    // Looks views up from the decor view, which needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzHotelDetailActivity_ViewBinding(final YzzHotelDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, with the field name in the message.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_detail_banner, "field 'mzBannerView'", MZBannerView.class);
    target.yzzHotelDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_detail_introduce, "field 'yzzHotelDetailIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yzz_hotel_detail_reserve_desk, "method 'clicks'");
    view2131231689 = view;
    // A quick repeat click is ignored. Otherwise the tapped view goes to clicks, which branches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzz_hotel_detail_reserve_dishes, "method 'clicks'");
    view2131231690 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    YzzHotelDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.baseTitle = null;
    target.mzBannerView = null;
    target.yzzHotelDetailIntroduce = null;

    // Detaching the listeners keeps the buttons from holding the activity after it is gone.
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
