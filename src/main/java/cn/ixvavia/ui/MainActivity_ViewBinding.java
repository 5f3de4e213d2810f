/*
 * Binds MainActivity's view fields to views in a layout and later clears them. The constructor
 * looks up each view by id and stores it on the target activity. unbind nulls all eight fields and
 * drops the target, so a second call throws IllegalStateException.
 */
package cn.ixvavia.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixvavia.R;
import cn.ixvavia.view.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is not found or the view has another
    // type, and names the quoted field in its message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", MyViewPager.class);
    target.mainHome = Utils.findRequiredViewAsType(source, R.id.main_home, "field 'mainHome'", RadioButton.class);
    target.mainHotel = Utils.findRequiredViewAsType(source, R.id.main_hotel, "field 'mainHotel'", RadioButton.class);
    target.mainCard = Utils.findRequiredViewAsType(source, R.id.main_card, "field 'mainCard'", RadioButton.class);
    target.mainShop = Utils.findRequiredViewAsType(source, R.id.main_shop, "field 'mainShop'", RadioButton.class);
    target.mainUser = Utils.findRequiredViewAsType(source, R.id.main_user, "field 'mainUser'", RadioButton.class);
    target.mainGroup = Utils.findRequiredViewAsType(source, R.id.main_group, "field 'mainGroup'", RadioGroup.class);
    target.stubFirstLogin = Utils.findRequiredViewAsType(source, R.id.stub_first_login, "field 'stubFirstLogin'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.viewPager = null;
    target.mainHome = null;
    target.mainHotel = null;
    target.mainCard = null;
    target.mainShop = null;
    target.mainUser = null;
    target.mainGroup = null;
    target.stubFirstLogin = null;
  }
}
