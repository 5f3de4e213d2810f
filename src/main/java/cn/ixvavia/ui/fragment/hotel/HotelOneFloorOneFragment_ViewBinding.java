/*
 * Connects HotelOneFloorOneFragment to its layout. The constructor finds nine buttons and eighteen
 * text views by id and writes them into the fragment's fields, and gives each button a click
 * listener that forwards to the fragment's onClick. Each button view is also kept in a field of
 * this class so unbind can detach its listener later. unbind clears the fragment's view fields,
 * removes the listeners, and may run only once.
 */
package cn.ixvavia.ui.fragment.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class HotelOneFloorOneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private HotelOneFloorOneFragment target;

  /**
   * The button views are kept here as well as on the fragment because unbind nulls the fragment's
   * fields before it removes the listeners. These references are still available for that later
   * step.
   */
  private View clickedBtn008View;

  private View clickedBtn009View;

  private View clickedBtn010View;

  private View clickedBtn011View;

  private View clickedBtn006View;

  private View clickedBtn005View;

  private View clickedBtn003View;

  private View clickedBtn002View;

  private View clickedBtn001View;

  @UiThread
  public HotelOneFloorOneFragment_ViewBinding(final HotelOneFloorOneFragment target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the onClick method, so a missing btn_008 produces an
    // error that reports both uses of the id.
    view = Utils.findRequiredView(source, R.id.btn_008, "field 'btn008' and method 'onClick'");
    // castView checks that the found view is a Button and throws with the field name if it is not.
    target.btn008 = Utils.castView(view, R.id.btn_008, "field 'btn008'", Button.class);
    clickedBtn008View = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // reaches onClick once instead of opening the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick tells the buttons apart by view.getId(), so all nine listeners
        // can call the same method.
        target.onClick(p0);
      }
    });
    // The same three steps repeat for each remaining button: find it, cast it and store it, then
    // attach a forwarding listener. Each lookup is independent of the others, so their order has
    // no effect.
    view = Utils.findRequiredView(source, R.id.btn_009, "field 'btn009' and method 'onClick'");
    target.btn009 = Utils.castView(view, R.id.btn_009, "field 'btn009'", Button.class);
    clickedBtn009View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_010, "field 'btn010' and method 'onClick'");
    target.btn010 = Utils.castView(view, R.id.btn_010, "field 'btn010'", Button.class);
    clickedBtn010View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_011, "field 'btn011' and method 'onClick'");
    target.btn011 = Utils.castView(view, R.id.btn_011, "field 'btn011'", Button.class);
    clickedBtn011View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_006, "field 'btn006' and method 'onClick'");
    target.btn006 = Utils.castView(view, R.id.btn_006, "field 'btn006'", Button.class);
    clickedBtn006View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_005, "field 'btn005' and method 'onClick'");
    target.btn005 = Utils.castView(view, R.id.btn_005, "field 'btn005'", Button.class);
    clickedBtn005View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_003, "field 'btn003' and method 'onClick'");
    target.btn003 = Utils.castView(view, R.id.btn_003, "field 'btn003'", Button.class);
    clickedBtn003View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_002, "field 'btn002' and method 'onClick'");
    target.btn002 = Utils.castView(view, R.id.btn_002, "field 'btn002'", Button.class);
    clickedBtn002View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_001, "field 'btn001' and method 'onClick'");
    target.btn001 = Utils.castView(view, R.id.btn_001, "field 'btn001'", Button.class);
    clickedBtn001View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text views are only found and type-checked. They get no listeners, so unbind only has to
    // null them.
    target.tvTop008 = Utils.findRequiredViewAsType(source, R.id.tv_top_008, "field 'tvTop008'", TextView.class);
    target.tvBottom008 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_008, "field 'tvBottom008'", TextView.class);
    target.tvTop009 = Utils.findRequiredViewAsType(source, R.id.tv_top_009, "field 'tvTop009'", TextView.class);
    target.tvBottom009 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_009, "field 'tvBottom009'", TextView.class);
    target.tvTop010 = Utils.findRequiredViewAsType(source, R.id.tv_top_010, "field 'tvTop010'", TextView.class);
    target.tvBottom010 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_010, "field 'tvBottom010'", TextView.class);
    target.tvTop011 = Utils.findRequiredViewAsType(source, R.id.tv_top_011, "field 'tvTop011'", TextView.class);
    target.tvBottom011 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_011, "field 'tvBottom011'", TextView.class);
    target.tvTop006 = Utils.findRequiredViewAsType(source, R.id.tv_top_006, "field 'tvTop006'", TextView.class);
    target.tvBottom006 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_006, "field 'tvBottom006'", TextView.class);
    target.tvTop005 = Utils.findRequiredViewAsType(source, R.id.tv_top_005, "field 'tvTop005'", TextView.class);
    target.tvBottom005 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_005, "field 'tvBottom005'", TextView.class);
    target.tvTop003 = Utils.findRequiredViewAsType(source, R.id.tv_top_003, "field 'tvTop003'", TextView.class);
    target.tvBottom003 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_003, "field 'tvBottom003'", TextView.class);
    target.tvTop002 = Utils.findRequiredViewAsType(source, R.id.tv_top_002, "field 'tvTop002'", TextView.class);
    target.tvBottom002 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_002, "field 'tvBottom002'", TextView.class);
    target.tvTop001 = Utils.findRequiredViewAsType(source, R.id.tv_top_001, "field 'tvTop001'", TextView.class);
    target.tvBottom001 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_001, "field 'tvBottom001'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelOneFloorOneFragment target = this.target;
    // After the first unbind, target is null, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so code that reads btn001 or tvTop001 after
    // unbind sees null, not a view from a destroyed layout.
    target.btn008 = null;
    target.btn009 = null;
    target.btn010 = null;
    target.btn011 = null;
    target.btn006 = null;
    target.btn005 = null;
    target.btn003 = null;
    target.btn002 = null;
    target.btn001 = null;
    target.tvTop008 = null;
    target.tvBottom008 = null;
    target.tvTop009 = null;
    target.tvBottom009 = null;
    target.tvTop010 = null;
    target.tvBottom010 = null;
    target.tvTop011 = null;
    target.tvBottom011 = null;
    target.tvTop006 = null;
    target.tvBottom006 = null;
    target.tvTop005 = null;
    target.tvBottom005 = null;
    target.tvTop003 = null;
    target.tvBottom003 = null;
    target.tvTop002 = null;
    target.tvBottom002 = null;
    target.tvTop001 = null;
    target.tvBottom001 = null;

    // Listeners are removed through the saved views because the fragment's button fields were
    // nulled above. Setting each listener to null releases the anonymous listener, which holds a
    // reference to the fragment.
    clickedBtn008View.setOnClickListener(null);
    clickedBtn008View = null;
    clickedBtn009View.setOnClickListener(null);
    clickedBtn009View = null;
    clickedBtn010View.setOnClickListener(null);
    clickedBtn010View = null;
    clickedBtn011View.setOnClickListener(null);
    clickedBtn011View = null;
    clickedBtn006View.setOnClickListener(null);
    clickedBtn006View = null;
    clickedBtn005View.setOnClickListener(null);
    clickedBtn005View = null;
    clickedBtn003View.setOnClickListener(null);
    clickedBtn003View = null;
    clickedBtn002View.setOnClickListener(null);
    clickedBtn002View = null;
    clickedBtn001View.setOnClickListener(null);
    clickedBtn001View = null;
  }
}
