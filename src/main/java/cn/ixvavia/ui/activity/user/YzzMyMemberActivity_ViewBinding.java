/*
 * Connects YzzMyMemberActivity's annotated fields and click handler to its layout. The constructor
 * looks up every view by id, stores each in the matching activity field, and routes clicks on
 * base_right and iv_back to clicks(). unbind() reverses this by nulling those fields and removing
 * both listeners, and it can run only once per binding.
 */
package cn.ixvavia.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixvavia.R;

public class YzzMyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null here marks the binding as already released.
   */
  private YzzMyMemberActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewBaseRight;

  private View viewIvBack;

  @UiThread
  public YzzMyMemberActivity_ViewBinding(YzzMyMemberActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzzMyMemberActivity_ViewBinding(final YzzMyMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field in the
    // message so a layout mismatch shows up at bind time.
    target.baseParent = Utils.findRequiredView(source, R.id.base_parent, "field 'baseParent'");
    target.currentGrade = Utils.findRequiredViewAsType(source, R.id.current_grade, "field 'currentGrade'", TextView.class);
    target.nextGrade = Utils.findRequiredViewAsType(source, R.id.next_grade, "field 'nextGrade'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.currentGrowth = Utils.findRequiredViewAsType(source, R.id.current_growth, "field 'currentGrowth'", TextView.class);
    target.nextGrowth = Utils.findRequiredViewAsType(source, R.id.next_growth, "field 'nextGrowth'", TextView.class);
    target.memberNormal = Utils.findRequiredViewAsType(source, R.id.member_normal, "field 'memberNormal'", TextView.class);
    target.memberYellow = Utils.findRequiredViewAsType(source, R.id.member_yellow, "field 'memberYellow'", TextView.class);
    target.memberWhite = Utils.findRequiredViewAsType(source, R.id.member_white, "field 'memberWhite'", TextView.class);
    target.memberDiamond = Utils.findRequiredViewAsType(source, R.id.member_diamond, "field 'memberDiamond'", TextView.class);
    target.listPrivilege = Utils.findRequiredViewAsType(source, R.id.list_privilege, "field 'listPrivilege'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.base_right, "method 'clicks'");
    viewBaseRight = view;
    // ButterKnife's debouncing listener sends each click to the one clicks method, which tells the
    // two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YzzMyMemberActivity target = this.target;
    // A second unbind fails loudly instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseParent = null;
    target.currentGrade = null;
    target.nextGrade = null;
    target.progressBar = null;
    target.currentGrowth = null;
    target.nextGrowth = null;
    target.memberNormal = null;
    target.memberYellow = null;
    target.memberWhite = null;
    target.memberDiamond = null;
    target.listPrivilege = null;

    // Removing the listeners drops their reference to the activity along with the view references.
    viewBaseRight.setOnClickListener(null);
    viewBaseRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
