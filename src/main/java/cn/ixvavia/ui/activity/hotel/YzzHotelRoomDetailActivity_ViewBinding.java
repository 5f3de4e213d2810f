/*
 * Connects the room detail activity's annotated fields and its clicks method to the views of its
 * layout, and later undoes that. The constructor looks up each view by id, assigns it to the
 * activity field, and gives the four clickable views listeners that call clicks. Those four views
 * are also stored here so unbind can remove their listeners after clearing every injected field.
 * unbind can run only once.
 */
package cn.ixvavia.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

import com.zhouwei.mzbanner.MZBannerView;

public class YzzHotelRoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private YzzHotelRoomDetailActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; these four fields hold them.
   */
  private View view2131231724;

  private View view2131231722;

  private View view2131231718;

  private View view2131231121;

  @UiThread
  public YzzHotelRoomDetailActivity_ViewBinding(YzzHotelRoomDetailActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzHotelRoomDetailActivity_ViewBinding(final YzzHotelRoomDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field when the id is missing from the layout,
    // rather than leaving a null field.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseNav = Utils.findRequiredViewAsType(source, R.id.base_nav, "field 'baseNav'", RelativeLayout.class);
    target.yzzHotelRoomDetailBanner = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_room_detail_banner, "field 'yzzHotelRoomDetailBanner'", MZBannerView.class);
    target.yzzHotelRoomDetailNestedScrollView = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_room_detail_nestedScrollView, "field 'yzzHotelRoomDetailNestedScrollView'", NestedScrollView.class);
    // The fix-back view is both injected as a field and wired to clicks, so one lookup serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.yzz_hotel_room_detail_fix_back, "field 'yzzHotelRoomDetailFixBack' and method 'clicks'");
    target.yzzHotelRoomDetailFixBack = Utils.castView(view, R.id.yzz_hotel_room_detail_fix_back, "field 'yzzHotelRoomDetailFixBack'", ImageView.class);
    view2131231718 = view;
    // DebouncingOnClickListener passes a click on to clicks via doClick, so clicks receives the
    // tapped view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.yzzHotelRoomDetailName = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_room_detail_name, "field 'yzzHotelRoomDetailName'", TextView.class);
    target.yzzHotelRoomDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_room_detail_introduce, "field 'yzzHotelRoomDetailIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yzz_hotel_room_detail_phone_icon, "field 'yzzHotelRoomDetailPhoneIcon' and method 'clicks'");
    target.yzzHotelRoomDetailPhoneIcon = Utils.castView(view, R.id.yzz_hotel_room_detail_phone_icon, "field 'yzzHotelRoomDetailPhoneIcon'", ImageView.class);
    view2131231722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.yzzHotelRoomDetailRecyclerDevice = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_room_detail_recycler_device, "field 'yzzHotelRoomDetailRecyclerDevice'", RecyclerView.class);
    target.yzzHotelRoomDetailWeb = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_room_detail_web, "field 'yzzHotelRoomDetailWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.yzz_hotel_room_detail_reserve, "field 'yzzHotelRoomDetailReserve' and method 'clicks'");
    target.yzzHotelRoomDetailReserve = Utils.castView(view, R.id.yzz_hotel_room_detail_reserve, "field 'yzzHotelRoomDetailReserve'", Button.class);
    view2131231724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.yzzHotelRoomFlag = Utils.findRequiredViewAsType(source, R.id.yzz_hotel_room_flag, "field 'yzzHotelRoomFlag'", ImageView.class);
    // iv_back has no field in the activity; it is looked up only to attach the click handler.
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
    YzzHotelRoomDetailActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each injected field is nulled so the activity keeps no references to its views after
    // unbinding.
    target.baseParent = null;
    target.baseTitle = null;
    target.baseNav = null;
    target.yzzHotelRoomDetailBanner = null;
    target.yzzHotelRoomDetailNestedScrollView = null;
    target.yzzHotelRoomDetailFixBack = null;
    target.yzzHotelRoomDetailName = null;
    target.yzzHotelRoomDetailIntroduce = null;
    target.yzzHotelRoomDetailPhoneIcon = null;
    target.yzzHotelRoomDetailRecyclerDevice = null;
    target.yzzHotelRoomDetailWeb = null;
    target.yzzHotelRoomDetailReserve = null;
    target.yzzHotelRoomFlag = null;

    // Listeners are removed from each stored view before the reference is dropped, so later taps
    // no longer reach clicks.
    view2131231718.setOnClickListener(null);
    view2131231718 = null;
    view2131231722.setOnClickListener(null);
    view2131231722 = null;
    view2131231724.setOnClickListener(null);
    view2131231724 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
  }
}
