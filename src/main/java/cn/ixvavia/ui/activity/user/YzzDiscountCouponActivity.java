/*
 * Lists the user's coupons under three tabs: unused (status 0), used (3) and expired (-1). Each
 * tab change shows the loading dialog and calls requestData with that status. The inner
 * DiscountCoupon view receives the result with the same status as tag[0], then either refills the
 * shared adapter or shows empty-state text. initData relies on the presenter created in initView,
 * loads the unused tab first, and registers a callback for the adapter's "立即使用" tap.
 */
package cn.ixvavia.ui.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.user.YzzDiscountCouponAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.YzzDiscountCouponListEntity;
import cn.ixvavia.presenter.user.YzzDiscountCouponPresenter;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.card.YzzCouponUsedRuleActivity;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 优惠券页面
 */
public class YzzDiscountCouponActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.yzz_discount_coupon_layout)
    RadioGroup yzzDiscountCouponLayout;
    @BindView(R.id.yzz_discount_coupon_recycler_stamp)
    RecyclerView yzzDiscountCouponRecyclerStamp;
    @BindView(R.id.yzz_discount_coupon_no_stamp)
    TextView yzzDiscountCouponNoStamp;

    private YzzDiscountCouponPresenter yzzDiscountCouponPresenter;
    private YzzDiscountCouponAdapter yzzDiscountCouponAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_discount_coupon;
    }

    @Override
    protected void destroyData() {
        if (yzzDiscountCouponPresenter != null) {
            yzzDiscountCouponPresenter.unBind();
            yzzDiscountCouponPresenter = null;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorFFFFFF).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        showDialogLoading(R.string.loading);
        // The presenter reports to the inner DiscountCoupon object, not to the activity itself.
        yzzDiscountCouponPresenter = new YzzDiscountCouponPresenter(new DiscountCoupon());
        yzzDiscountCouponRecyclerStamp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yzzDiscountCouponAdapter = new YzzDiscountCouponAdapter(this);
        yzzDiscountCouponRecyclerStamp.setAdapter(yzzDiscountCouponAdapter);
        yzzDiscountCouponLayout.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {

        // Status 0 matches the unused tab, so the first load fills that tab.
        yzzDiscountCouponPresenter.requestData(0);

        new BaseInterface().clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... obj) {
                // A final local String set from a literal is a constant expression, which lets it
                // be used as a case label below.
                final String s = "立即使用";
                switch (String.valueOf(obj[0])) { //标记 区分adapter中的点击事件
                    case s:
                        // Passes the tag "3" to BannerUtils.jump, then opens MainActivity.
                        BannerUtils.jump(YzzDiscountCouponActivity.this, "3");
                        intent(MainActivity.class);
                        break;
                }
            }
        });
    }


    /**
     * Presenter callbacks for coupon lists. The list is grouped as a list of lists, and tag[0]
     * carries the requested status.
     */
    class DiscountCoupon implements ImplView<List<List<YzzDiscountCouponListEntity>>> {

        /**
         * Holds the most recent result so the next success call can empty it before replacing it.
         */
        private List<List<YzzDiscountCouponListEntity>> couponListEntities;

        @Override
        public void success(Result<List<List<YzzDiscountCouponListEntity>>> result, Object... tag) {
            // Empties the previous data and the adapter before taking the new result, so rows from
            // another tab never remain.
            if (couponListEntities != null && couponListEntities.size() > 0) {
                couponListEntities.clear();
            }
            yzzDiscountCouponAdapter.clear();
            couponListEntities = result.getData();
            if (couponListEntities != null && couponListEntities.size() > 0) {
                // tag[0] must be an Integer; a status other than 3, 0 or -1 matches no case, so
                // nothing is shown. Example: status 3 with two groups makes the list visible and
                // calls handlerAdapter(list, 3).
                switch ((Integer) tag[0]) {
                    case 3://已使用
                        yzzDiscountCouponRecyclerStamp.setVisibility(View.VISIBLE);
                        yzzDiscountCouponNoStamp.setVisibility(View.GONE);
                        handlerAdapter(couponListEntities, (Integer) tag[0]);
                        break;
                    case 0://未使用
                        yzzDiscountCouponRecyclerStamp.setVisibility(View.VISIBLE);
                        yzzDiscountCouponNoStamp.setVisibility(View.GONE);
                        handlerAdapter(couponListEntities, (Integer) tag[0]);
                        break;
                    case -1://状态 已失效
                        yzzDiscountCouponRecyclerStamp.setVisibility(View.VISIBLE);
                        yzzDiscountCouponNoStamp.setVisibility(View.GONE);
                        handlerAdapter(couponListEntities, (Integer) tag[0]);
                        break;
                }
            } else {
                // On a null or empty result, hides the list and shows a tab-specific empty message
                // instead.
                switch ((Integer) tag[0]) {
                    case 3://已使用
                        yzzDiscountCouponRecyclerStamp.setVisibility(View.GONE);
                        yzzDiscountCouponNoStamp.setVisibility(View.VISIBLE);
                        yzzDiscountCouponNoStamp.setText("暂无已使用记录");
                        break;
                    case 0://未使用
                        yzzDiscountCouponRecyclerStamp.setVisibility(View.GONE);
                        yzzDiscountCouponNoStamp.setVisibility(View.VISIBLE);
                        yzzDiscountCouponNoStamp.setText("暂无未使用记录");
                        break;
                    case -1://状态 已失效
                        yzzDiscountCouponRecyclerStamp.setVisibility(View.GONE);
                        yzzDiscountCouponNoStamp.setVisibility(View.VISIBLE);
                        yzzDiscountCouponNoStamp.setText("暂无已过期记录");
                        break;
                }

            }

            // Reached on every path through success, so the dialog is always dismissed here.
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<List<YzzDiscountCouponListEntity>>> result, Object... tag) {
            // Hides the dialog and shows the server message as a toast.
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // An unauthorized response hides the dialog and opens the login screen.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showDialogLoading(R.string.loading);
        switch (checkedId) {
            case R.id.yzz_discount_coupon_un_used://未使用
                yzzDiscountCouponPresenter.requestData(0);
                break;
            case R.id.yzz_discount_coupon_used://已使用
                yzzDiscountCouponPresenter.requestData(3);
                break;
            case R.id.yzz_discount_coupon_stale: //失效
                yzzDiscountCouponPresenter.requestData(-1);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.base_right})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the usage-rules page unless ButtonUtil reports a fast repeat click for this
            // id.
            case R.id.base_right:
                //使用规则
                if (!ButtonUtil.isFastDoubleClick(R.id.base_right))
                    intent(YzzCouponUsedRuleActivity.class);
                break;
        }
    }

    /**
     * Replaces the adapter content with the grouped list and its status, then redraws the whole
     * list.
     */
    public void handlerAdapter(List<List<YzzDiscountCouponListEntity>> list, int status) {
        yzzDiscountCouponAdapter.clear();
        yzzDiscountCouponAdapter.addList(list, status);
        yzzDiscountCouponAdapter.notifyDataSetChanged();
    }
}
