/*
 * Shows the user's membership tier screen. On start it shows a loading dialog, sets up a
 * two-column privilege grid and asks YzzUserInfoPresenter for the user's info, with the inner
 * UserInfo class as the callback. On success, the numeric rank picks the text colour, tier icon,
 * progress bar style and the four privilege entries, while the rank name string picks the
 * next-tier label and which tier badge becomes visible. The progress bar shows the valid score as
 * a percentage of the next score. A failure shows the server message, a 401 opens
 * YzzLoginActivity, and destroyData unbinds the presenter.
 */
package cn.ixvavia.ui.activity.user;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.user.PrivilegeAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.YzzPrivilegeListEntity;
import cn.ixvavia.entity.user.YzzUserInfoEntity;
import cn.ixvavia.presenter.user.YzzUserInfoPresenter;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description:会员权益
 */
public class YzzMyMemberActivity extends BaseActivity {
    /**
     * Root view that gets a top margin equal to the status bar height in initView.
     */
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.current_grade)
    TextView currentGrade;
    @BindView(R.id.next_grade)
    TextView nextGrade;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.current_growth)
    TextView currentGrowth;
    @BindView(R.id.next_growth)
    TextView nextGrowth;
    @BindView(R.id.member_normal)
    TextView memberNormal;
    @BindView(R.id.member_yellow)
    TextView memberYellow;
    @BindView(R.id.member_white)
    TextView memberWhite;
    @BindView(R.id.member_diamond)
    TextView memberDiamond;
    @BindView(R.id.list_privilege)
    RecyclerView listPrivilege;
    /**
     * Grid adapter that receives the rank-specific privilege list in UserInfo.success.
     */
    private PrivilegeAdapter privilegeAdapter;
    private YzzUserInfoPresenter yzzUserInfoPresenter;
    /**
     * Filled only in UserInfo.success, with four entries for a rank from 0 to 3 and none for any
     * other rank.
     */
    private List<YzzPrivilegeListEntity> list;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_my_member;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        // Pushes the content below the status bar, which ImmersionBar leaves the layout drawn
        // under.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // Stays up until one of the UserInfo callbacks hides it.
        showDialogLoading(R.string.loading);

        // The presenter reports back through UserInfo, so every result of requestData lands in
        // that inner class.
        yzzUserInfoPresenter = new YzzUserInfoPresenter(new UserInfo());
        privilegeAdapter = new PrivilegeAdapter(this);
        // Two columns, so the four privileges show as a 2 x 2 grid.
        listPrivilege.setLayoutManager(new GridLayoutManager(this, 2));
        listPrivilege.setAdapter(privilegeAdapter);
    }

    @Override
    protected void initData() {
        // Uses the presenter built in initView, so initView must have run before this or the call
        // fails on null.
        yzzUserInfoPresenter.requestData();
        list = new ArrayList<>();

    }

    @OnClick({R.id.base_right, R.id.iv_back})
    public void clicks(View v) {
        switch (v.getId()) {
            /*个人信息*/
            case R.id.base_right:
                // Guards against opening CompleteInfoActivity twice from a quick double tap.
                if (!ButtonUtil.isFastDoubleClick(R.id.base_right)) {
                    intent(CompleteInfoActivity.class);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void destroyData() {
        /*解除绑定*/
        if (yzzUserInfoPresenter != null) {
            // Unbinding first and then nulling keeps a late response from reaching a callback
            // after the screen is gone, and the null check makes a second destroyData a no-op.
            yzzUserInfoPresenter.unBind();
            yzzUserInfoPresenter = null;
        }
    }

    /*用户信息回调，按会员等级展示权益*/
    class UserInfo implements ImplView<YzzUserInfoEntity> {
        /**
         * Fills every view from the user entity and hides the loading dialog at the end.
         */
        @Override
        public void success(Result<YzzUserInfoEntity> result, Object... type) {
            // Stays null for a rank outside 0 to 3, and a null left drawable just shows no icon.
            Drawable drawable = null;
            YzzUserInfoEntity entity = result.getData();
            // The rank name is displayed here and later matched again by the switch that sets the
            // next-tier text.
            String grade = entity.getCustomerRankName();/*会员等级*/
            currentGrade.setText(grade);
            currentGrowth.setText("当前成长值：" + entity.getValidScore());
            nextGrowth.setText(entity.getValidScore() + "/" + entity.getNextScore());
            // Each rank case applies one colour to all four texts, adds the same four privilege
            // titles with that tier's icons, and sets that tier's progress bar style.
            switch (entity.getCustomerRank()) {
                case 0:
                    drawable = getResources().getDrawable(R.mipmap.yzz_user_non_member_flag);
                    currentGrade.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                    nextGrade.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                    currentGrowth.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                    nextGrowth.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                    list.add(new YzzPrivilegeListEntity("酒店消费8折", R.mipmap.yzz_user_non_member_hotel_icon));
                    list.add(new YzzPrivilegeListEntity("商城消费8折", R.mipmap.yzz_user_non_member_mall_icon));
                    list.add(new YzzPrivilegeListEntity("VIP客服电话", R.mipmap.yzz_user_non_member_service_icon));
                    list.add(new YzzPrivilegeListEntity("每日活动推送", R.mipmap.yzz_user_non_member_active_icon));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.yzz_user_non_member_progressbar_bg));
                    break;
                case 1:
                    drawable = getResources().getDrawable(R.mipmap.yzz_user_gold_member_flag);
                    currentGrade.setTextColor(getResources().getColor(R.color.colorE1BD85));
                    nextGrade.setTextColor(getResources().getColor(R.color.colorE1BD85));
                    currentGrowth.setTextColor(getResources().getColor(R.color.colorE1BD85));
                    nextGrowth.setTextColor(getResources().getColor(R.color.colorE1BD85));
                    list.add(new YzzPrivilegeListEntity("酒店消费8折", R.mipmap.yzz_user_gold_member_hotel_icon));
                    list.add(new YzzPrivilegeListEntity("商城消费8折", R.mipmap.yzz_user_gold_member_mall_icon));
                    list.add(new YzzPrivilegeListEntity("VIP客服电话", R.mipmap.yzz_user_gold_member_service_icon));
                    list.add(new YzzPrivilegeListEntity("每日活动推送", R.mipmap.yzz_user_gold_member_active_icon));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.yzz_user_gold_member_progressbar_bg));
                    break;
                case 2:
                    drawable = getResources().getDrawable(R.mipmap.yzz_user_platinum_member_flag);
                    currentGrade.setTextColor(getResources().getColor(R.color.color9EB6D1));
                    nextGrade.setTextColor(getResources().getColor(R.color.color9EB6D1));
                    currentGrowth.setTextColor(getResources().getColor(R.color.color9EB6D1));
                    nextGrowth.setTextColor(getResources().getColor(R.color.color9EB6D1));
                    list.add(new YzzPrivilegeListEntity("酒店消费8折", R.mipmap.yzz_user_platinum_member_hotel_icon));
                    list.add(new YzzPrivilegeListEntity("商城消费8折", R.mipmap.yzz_user_platinum_member_mall_icon));
                    list.add(new YzzPrivilegeListEntity("VIP客服电话", R.mipmap.yzz_user_platinum_member_service_icon));
                    list.add(new YzzPrivilegeListEntity("每日活动推送", R.mipmap.yzz_user_platinum_member_active_icon));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.yzz_user_platinum_member_progressbar_bg));
                    break;
                case 3:
                    drawable = getResources().getDrawable(R.mipmap.yzz_user_diamond_member_flag);
                    currentGrade.setTextColor(getResources().getColor(R.color.colorC0C6CA));
                    nextGrade.setTextColor(getResources().getColor(R.color.colorC0C6CA));
                    currentGrowth.setTextColor(getResources().getColor(R.color.colorC0C6CA));
                    nextGrowth.setTextColor(getResources().getColor(R.color.colorC0C6CA));
                    list.add(new YzzPrivilegeListEntity("酒店消费8折", R.mipmap.yzz_user_diamond_member_hotel_icon));
                    list.add(new YzzPrivilegeListEntity("商城消费8折", R.mipmap.yzz_user_diamond_member_mall_icon));
                    list.add(new YzzPrivilegeListEntity("VIP客服电话", R.mipmap.yzz_user_diamond_member_service_icon));
                    list.add(new YzzPrivilegeListEntity("每日活动推送", R.mipmap.yzz_user_diamond_member_active_icon));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.yzz_user_diamond_member_progressbar_bg));
                    break;
                // An unknown rank keeps the default colours and progress style and adds no
                // privileges.
                default:
                    break;
            }
            /*当前会员等级icon*/
            currentGrade.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            currentGrade.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
            /*会员权益*/
            privilegeAdapter.addList(list, entity.getCustomerRank());
            // addList also gets the rank, so the adapter can style items by tier.
            privilegeAdapter.notifyDataSetChanged();
            /*设置会员值进度*/
            progressBar.setMax(100);
            double validScore = entity.getValidScore();
            double nextScore = entity.getNextScore();
            // The ratio is computed in double before the cast, so with a valid score of 300 and a
            // next score of 1000 the value is 0.3 * 100 = 30, and the cast drops any fraction, so
            // 0.555 gives 55.
            progressBar.setProgress((int) (((validScore) / nextScore) * 100));
            // Matched on the rank name text, not the numeric rank, so a name outside these four
            // leaves the next-tier text unset and no badge shown.
            switch (grade) {
                case "普通会员":
                    nextGrade.setText("下一等级 黄金会员");
                    memberNormal.setVisibility(View.VISIBLE);
                    break;
                case "黄金会员":
                    nextGrade.setText("下一等级 白金会员");
                    memberYellow.setVisibility(View.VISIBLE);
                    break;
                case "白金会员":
                    nextGrade.setText("下一等级 钻石会员");
                    memberWhite.setVisibility(View.VISIBLE);
                    break;
                case "钻石会员":
                    // The top tier has no next level, so the label is cleared.
                    nextGrade.setText("");
                    memberDiamond.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }
            // Hidden only after all views are filled, so the user never sees a half-drawn screen.
            hideDialogLoading();

        }

        @Override
        public void fail(Result<YzzUserInfoEntity> result, Object... type) {
            // Shows the failure message from the result, and the views keep their layout defaults.
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            // A 401 means the session is no longer valid, so the user is sent to log in.
            intent(YzzLoginActivity.class);
        }
    }


}
