/*
 * Shows the member's profile, membership card and order-count badges, and sends taps on this
 * screen to other activities. initView builds two presenters, each given an inner callback object.
 * Every onResume shows a loading dialog and asks both presenters for fresh data. The presenters
 * answer through OrderNum and UserInfo, which write into the ButterKnife-bound views and keep the
 * last user entity in a field that the avatar tap later reads. destroyData unbinds and drops both
 * presenters, and a 401 reply from either request closes the dialog and opens the login screen.
 */
package cn.ixvavia.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.base.BaseConstant;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.order.YzzOrderNumEntity;
import cn.ixvavia.entity.user.YzzUserInfoEntity;
import cn.ixvavia.presenter.order.YzzOrderNumPresenter;
import cn.ixvavia.presenter.user.YzzUserInfoPresenter;
import cn.ixvavia.ui.activity.card.YzzMemberRechargeActivity;
import cn.ixvavia.ui.activity.order.YzzHotelOrderListActivity;
import cn.ixvavia.ui.activity.order.YzzMallOrderListActivity;
import cn.ixvavia.ui.activity.user.CompleteInfoActivity;
import cn.ixvavia.ui.activity.user.CustomerAddressActivity;
import cn.ixvavia.ui.activity.user.MemberServerActivity;
import cn.ixvavia.ui.activity.user.SelectStoreActivity;
import cn.ixvavia.ui.activity.user.YzzAccountDetailActivity;
import cn.ixvavia.ui.activity.user.YzzBarCodeActivity;
import cn.ixvavia.ui.activity.user.YzzDiscountCouponActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.ui.activity.user.YzzMyMemberActivity;
import cn.ixvavia.ui.activity.user.YzzRevampHeadPortraitActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * The bound views below are written only by the inner callback classes. The field
 * yzzUserInfoEntity is shared: UserInfo sets it and clicks reads it when the avatar is tapped.
 */
public class UserFragment extends BaseFragment {
    /**
     * The avatar view is filled by UserInfo.success and is also a click target that opens the
     * avatar-change screen.
     */
    @BindView(R.id.user_icon)
    ImageView userIcon;
    //用户名
    @BindView(R.id.user_name)
    TextView userName;
    //用户电话
    @BindView(R.id.user_phone)
    TextView userPhone;
    //用户会员等级
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    //卡号
    @BindView(R.id.user_card)
    TextView userCard;
    //办卡时间
    @BindView(R.id.card_time)
    TextView cardTime;
    //账户余额
    @BindView(R.id.user_balance_num)
    TextView userBalanceNum;
    //充值按钮
    @BindView(R.id.btn_pay)
    ImageView btnPay;
    //条形码显示位置
    @BindView(R.id.bar_code)
    ImageView barCode;
    //会员信息布局
    @BindView(R.id.layout_member)
    RelativeLayout layoutMember;
    //用户信息实体类
    private YzzUserInfoEntity yzzUserInfoEntity;
    //用户信息获取类
    private YzzUserInfoPresenter yzzUserInfoPresenter;
    //订单数量获取类
    private YzzOrderNumPresenter yzzOrderNumPresenter;
    //商场待付款数量
    @BindView(R.id.tv_shop_pay_num)
    TextView tvShopPayNum;
    //商场待配送数量
    @BindView(R.id.tv_shop_wait_num)
    TextView tvShopWaitNum;
    //商场配送中数量
    @BindView(R.id.tv_shop_ing_num)
    TextView tvShopIngNum;
    //商场待领取数量
    @BindView(R.id.tv_shop_receive_num)
    TextView tvShopReceiveNum;
    //商场已完成数量
    @BindView(R.id.tv_shop_already_num)
    TextView tvShopAlreadyNum;
    //酒店订桌数量
    @BindView(R.id.yzz_hotel_order_desk_num)
    TextView yzzHotelOrderDeskNum;
    //酒店点菜数量
    @BindView(R.id.yzz_hotel_order_dishes_num)
    TextView yzzHotelOrderDishesNum;
    //酒店已完成数量
    @BindView(R.id.yzz_hotel_order_finish_num)
    TextView yzzHotelOrderFinishNum;
    //用户已领取印章数量
    @BindView(R.id.yzz_user_stamp_count)
    TextView yzzUserStampCount;
    //根布局
    @BindView(R.id.base_parent)
    View baseParent;
    //会员卡背景布局
    @BindView(R.id.yzz_user_card_background)
    RelativeLayout yzzUserCardBackground;
    //会员ID
    private int cardNo;
    //卡号
    private String cardID;
    //会员等级
    private int customerRank;

    /**
     * 初始化沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {
        // Applies the ImmersionBar status-bar setup to this fragment; initFragmentImmersionBar
        // below repeats the same call.
        ImmersionBar.with(this).init();
    }

    /**
     * 初始化沉浸式状态栏
     */
    public void initFragmentImmersionBar() {
        // Makes the same call as initImmersionBar, but it is public, so code outside the fragment
        // can invoke it.
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        // This layout holds the view ids that the @BindView and @OnClick annotations in this class
        // refer to.
        return R.layout.fragment_user;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        //给根布局加上与状态栏等高的上边距
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        //初始化订单数量获取类
        yzzOrderNumPresenter = new YzzOrderNumPresenter(new OrderNum());
        //初始化用户信息获取类
        yzzUserInfoPresenter = new YzzUserInfoPresenter(new UserInfo());
    }


    /**
     * 当Activity重新获得焦点时，进行联网请求刷新数据
     */
    @Override
    public void onResume() {
        // Runs on every return to this fragment, not only the first, so counts, balance and
        // profile are fetched again each time. One loading dialog covers both requests, and
        // OrderNum.success or any fail or 401 callback hides it.
        super.onResume();
        //显示加载框
        showDialogLoading(R.string.loading);
        //请求用户信息
        yzzUserInfoPresenter.requestData();
        //请求订单数量
        yzzOrderNumPresenter.requestData();
    }

    /**
     * Left empty because loading happens in onResume, so data is requested on every resume rather
     * than once.
     */
    @Override
    protected void initData() {

    }

    /**
     * 全部的点击事件都在这里
     */
    @OnClick({R.id.click_shop_pay, R.id.click_shop_wait, R.id.click_shop_ing, R.id.click_shop_receive, R.id.click_shop_already, R.id.click_hotel_ing, R.id.click_hotel_desk, R.id.click_hotel_dishes, R.id.click_hotel_finish, R.id.base_right, R.id.bar_code, R.id.btn_pay, R.id.clicks_my_member, R.id.clicks_member_server, R.id.clicks_pick_site, R.id.clicks_account_detail, R.id.user_icon, R.id.click_pick_address, R.id.yzz_click_user_stamp_background})
    public void clicks(View view) {
        // 携带数据
        Bundle bundle = new Bundle();
        // Every branch first asks ButtonUtil.isFastDoubleClick with its own view id and navigates
        // only when that returns false. Only the branches that pass extras fill the Bundle made
        // above; the others open their activity without it.
        switch (view.getId()) {
            case R.id.base_right://点击事件，入口：跳转补充资料页面。
                if (!ButtonUtil.isFastDoubleClick(R.id.base_right)) {
                    //跳转补充资料页面
                    intent(CompleteInfoActivity.class);
                }
                break;
            // The five mall-order branches pass orderDetailStatus values 0 to 4, in badge order:
            // pending payment 0, awaiting delivery 1, delivering 2, awaiting pickup 3, completed
            // 4.
            case R.id.click_shop_pay://进入待付款
                if (!ButtonUtil.isFastDoubleClick(R.id.click_shop_pay)) {
                    //携带订单状态
                    bundle.putInt("orderDetailStatus", 0);
                    //跳转商城订单界面
                    intent(YzzMallOrderListActivity.class, bundle);
                }
                break;
            case R.id.click_shop_wait://进入待配送
                if (!ButtonUtil.isFastDoubleClick(R.id.click_shop_wait)) {
                    //携带订单状态
                    bundle.putInt("orderDetailStatus", 1);
                    //跳转商城订单界面
                    intent(YzzMallOrderListActivity.class, bundle);
                }
                break;
            case R.id.click_shop_ing://进入配送中
                if (!ButtonUtil.isFastDoubleClick(R.id.click_shop_ing)) {
                    //携带订单状态
                    bundle.putInt("orderDetailStatus", 2);
                    //跳转商城订单界面
                    intent(YzzMallOrderListActivity.class, bundle);
                }
                break;
            case R.id.click_shop_receive://进入待领取
                if (!ButtonUtil.isFastDoubleClick(R.id.click_shop_receive)) {
                    //携带订单状态
                    bundle.putInt("orderDetailStatus", 3);
                    //跳转商城订单界面
                    intent(YzzMallOrderListActivity.class, bundle);
                }
                break;
            case R.id.click_shop_already://进入已完成
                if (!ButtonUtil.isFastDoubleClick(R.id.click_shop_already)) {
                    //携带订单状态
                    bundle.putInt("orderDetailStatus", 4);
                    //跳转商城订单界面
                    intent(YzzMallOrderListActivity.class, bundle);
                }
                break;
            // The hotel branches pass a type extra. The in-progress and table-booking taps both
            // send 0, dishes sends 1 and finished sends 2, so the first two open the list with the
            // same value.
            case R.id.click_hotel_ing://进入处理中
                if (!ButtonUtil.isFastDoubleClick(R.id.click_hotel_ing)) {
                    bundle.putInt("type", 0);
                    //跳转酒店訂單界面
                    intent(YzzHotelOrderListActivity.class, bundle);
                }
                break;
            case R.id.click_hotel_desk: //进入订桌
                if (!ButtonUtil.isFastDoubleClick(R.id.click_hotel_desk)) {
                    bundle.putInt("type", 0);
                    //跳转酒店訂單界面
                    intent(YzzHotelOrderListActivity.class, bundle);
                }

                break;
            case R.id.click_hotel_dishes://进入点菜
                if (!ButtonUtil.isFastDoubleClick(R.id.click_hotel_dishes)) {
                    bundle.putInt("type", 1);
                    //跳转酒店訂單界面
                    intent(YzzHotelOrderListActivity.class, bundle);
                }

                break;
            case R.id.click_hotel_finish://进入已完成
                if (!ButtonUtil.isFastDoubleClick(R.id.click_hotel_finish)) {
                    bundle.putInt("type", 2);
                    //跳转酒店訂單界面
                    intent(YzzHotelOrderListActivity.class, bundle);
                }

                break;
            case R.id.bar_code://跳转条形码界面
                if (!ButtonUtil.isFastDoubleClick(R.id.bar_code)) {
                    //跳转条码
                    intent(YzzBarCodeActivity.class);
                }
                break;
            case R.id.btn_pay://跳转充值界面
                if (!ButtonUtil.isFastDoubleClick(R.id.btn_pay)) {
                    //跳转充值
                    intent(YzzMemberRechargeActivity.class);
                }
                break;
            case R.id.clicks_pick_site://跳转自提点界面
                if (!ButtonUtil.isFastDoubleClick(R.id.clicks_pick_site)) {
                    //跳转自提点选择界面
                    intent(SelectStoreActivity.class);
                }
                break;
            case R.id.clicks_my_member://会员中心
                if (!ButtonUtil.isFastDoubleClick(R.id.clicks_my_member)) {
                    //跳转到会员中心
                    intent(YzzMyMemberActivity.class);
                }

                break;
            // The member-service entry opens MemberServerActivity with no extras.
            case R.id.clicks_member_server:

                if (!ButtonUtil.isFastDoubleClick(R.id.clicks_member_server)) {
                    //跳转到会员服务
                    intent(MemberServerActivity.class);
                }
                break;
            case R.id.clicks_account_detail://账户明细

                if (!ButtonUtil.isFastDoubleClick(R.id.clicks_account_detail)) {
                    //跳转到账户明细界面
                    intent(YzzAccountDetailActivity.class);
                }
                break;
            // Acts only once UserInfo has stored an entity, so a tap before the first successful
            // profile reply does nothing. The current avatar path is passed under the key
            // userIcon.
            case R.id.user_icon:
                if (yzzUserInfoEntity != null && !ButtonUtil.isFastDoubleClick(R.id.user_icon)) {
                    //设置头像url
                    bundle.putString("userIcon", yzzUserInfoEntity.getUrl());
                    //跳转到更换头像界面
                    intent(YzzRevampHeadPortraitActivity.class, bundle);
                }
                break;

            case R.id.click_pick_address://点击收货地址
                if (!ButtonUtil.isFastDoubleClick(R.id.click_pick_address)) {
                    //跳转收货地址界面
                    intent(CustomerAddressActivity.class);
                }
                break;
            // The stamp area, whose count UserInfo fills from getCouponNum, opens
            // YzzDiscountCouponActivity with no extras.
            case R.id.yzz_click_user_stamp_background://进入我的印章
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_click_user_stamp_background)) {
                    //跳转优惠券界面
                    intent(YzzDiscountCouponActivity.class);
                }
                break;

        }
    }


    /**
     * 销毁数据
     */
    @Override
    protected void destroyData() {
        // Each presenter is unbound and then set to null; the null checks make a repeated call do
        // nothing.
        if (yzzUserInfoPresenter != null) {
            yzzUserInfoPresenter.unBind();
            yzzUserInfoPresenter = null;
        }
        if (yzzOrderNumPresenter != null) {
            yzzOrderNumPresenter.unBind();
            yzzOrderNumPresenter = null;
        }
    }


    /**
     * 订单数量获取类回调接口
     */
    class OrderNum implements ImplView<List<YzzOrderNumEntity>> {
        /**
         * Callback for the order-count request. It reads the reply's data as one YzzOrderNumEntity
         * that holds a count for each mall and hotel order state.
         */
        @Override
        public void success(Result result, Object... object) {
            YzzOrderNumEntity yzzOrderNumEntity = (YzzOrderNumEntity) result.getData();
            // A null payload leaves every badge as it was, but control still falls through to
            // close the loading dialog.
            if(yzzOrderNumEntity != null){
                //待付款
                if (yzzOrderNumEntity.get等待买家付款() > 0) {
                    // Every badge follows the same rule. A count above zero is shown as its
                    // number, so 3 becomes "3" and is made visible. Zero or a negative count sets
                    // INVISIBLE, which keeps the badge's space in the layout so the row does not
                    // shift.
                    tvShopPayNum.setText(String.valueOf(yzzOrderNumEntity.get等待买家付款()));
                    tvShopPayNum.setVisibility(View.VISIBLE);
                } else {
                    tvShopPayNum.setVisibility(View.INVISIBLE);
                }
                //待派送
                if (yzzOrderNumEntity.get待配货() > 0) {
                    tvShopWaitNum.setText(String.valueOf(yzzOrderNumEntity.get待配货()));
                    tvShopWaitNum.setVisibility(View.VISIBLE);
                } else {
                    tvShopWaitNum.setVisibility(View.INVISIBLE);
                }
                //配送中
                if (yzzOrderNumEntity.get商家配货中() > 0) {
                    tvShopIngNum.setText(String.valueOf(yzzOrderNumEntity.get商家配货中()));
                    tvShopIngNum.setVisibility(View.VISIBLE);
                } else {
                    tvShopIngNum.setVisibility(View.INVISIBLE);
                }
                //待领取
                if (yzzOrderNumEntity.get买家待领取() > 0) {
                    tvShopReceiveNum.setText(String.valueOf(yzzOrderNumEntity.get买家待领取()));
                    tvShopReceiveNum.setVisibility(View.VISIBLE);
                } else {
                    tvShopReceiveNum.setVisibility(View.INVISIBLE);
                }
                //交易成功
                if (yzzOrderNumEntity.get交易成功() > 0) {
                    tvShopAlreadyNum.setText(String.valueOf(yzzOrderNumEntity.get交易成功()));
                    tvShopAlreadyNum.setVisibility(View.VISIBLE);
                } else {
                    tvShopAlreadyNum.setVisibility(View.INVISIBLE);
                }
                //餐桌预定
                if (yzzOrderNumEntity.get餐桌预定() > 0) {
                    // From here on the same rule drives the hotel badges: table bookings, dish
                    // bookings, then finished orders.
                    yzzHotelOrderDeskNum.setText(String.valueOf(yzzOrderNumEntity.get餐桌预定()));
                    yzzHotelOrderDeskNum.setVisibility(View.VISIBLE);
                } else {
                    yzzHotelOrderDeskNum.setVisibility(View.INVISIBLE);
                }
                //菜品预定
                if (yzzOrderNumEntity.get菜品预定() > 0) {
                    yzzHotelOrderDishesNum.setText(String.valueOf(yzzOrderNumEntity.get菜品预定()));
                    yzzHotelOrderDishesNum.setVisibility(View.VISIBLE);
                } else {
                    yzzHotelOrderDishesNum.setVisibility(View.INVISIBLE);
                }
                //已完成
                if (yzzOrderNumEntity.get已完成() > 0) {
                    yzzHotelOrderFinishNum.setText(String.valueOf(yzzOrderNumEntity.get已完成()));
                    yzzHotelOrderFinishNum.setVisibility(View.VISIBLE);
                } else {
                    yzzHotelOrderFinishNum.setVisibility(View.INVISIBLE);
                }
            }
            // Closes the dialog opened in onResume whether or not a payload arrived.
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... object) {
            // On a failure reply the dialog is closed and the server message from
            // Result.getMessage is toasted; the badges keep their earlier values.
            hideDialogLoading();
            showToast(result.getMessage());
        }

        /**
         * A 401 reply is handled apart from fail: there is no toast, the dialog is closed and
         * YzzLoginActivity is opened.
         */
        @Override
        public void Error_401() {
            hideDialogLoading();
            //跳转登录
            intent(YzzLoginActivity.class);
        }
    }


    /**
     * 用户信息获取类回调接口
     */
    class UserInfo implements ImplView<YzzUserInfoEntity> {
        /**
         * Callback for the profile request. On success it stores the entity in the fragment field
         * and redraws the name, phone, avatar, coupon count, rank styling, card number, card date
         * and balance.
         */
        @Override
        public void success(Result result, Object... object) {
            // The entity is stored before anything else so the avatar click handler can later read
            // the avatar path from it.
            yzzUserInfoEntity = (YzzUserInfoEntity) result.getData();
            //更新UI
            userName.setText(yzzUserInfoEntity.getCustomerName()); //用户名
            userPhone.setText(yzzUserInfoEntity.getCellPhone());//用户电话
            // The avatar path is appended to BaseConstant.YZZ_URL to form the address given to
            // GlideUtil. The image is circle-cropped, and R.mipmap.head_portrait is passed as the
            // last argument.
            GlideUtil.setImageResource(BaseConstant.YZZ_URL + yzzUserInfoEntity.getUrl(), userIcon, GlideUtil.CIRCLE_CROP, R.mipmap.head_portrait);//用户头像
            // The coupon count gets the unit character 张 appended, so 2 shows as "2张".
            yzzUserStampCount.setText(yzzUserInfoEntity.getCouponNum()+"张");//印章数量
            // Ranks 0 to 3 each set a matching card background and rank icon: non-member, gold,
            // platinum or diamond. Any other rank falls to default and leaves the background and
            // icon from the previous refresh in place.
            switch (yzzUserInfoEntity.getCustomerRank()) {
                case 0://非会员
                    yzzUserCardBackground.setBackgroundResource(R.mipmap.yzz_user_non_member_background);
                    GlideUtil.setImageResource(R.mipmap.yzz_user_non_member_icon, ivRank, GlideUtil.CENTER_CROP, 0);//等级图标
                    break;
                case 1://金牌会员
                    yzzUserCardBackground.setBackgroundResource(R.mipmap.yzz_user_gold_member_background);
                    GlideUtil.setImageResource(R.mipmap.yzz_user_gold_member_icon, ivRank, GlideUtil.CENTER_CROP, 0);//等级图标
                    break;
                case 2://白金会员
                    yzzUserCardBackground.setBackgroundResource(R.mipmap.yzz_user_platinum_member_background);
                    GlideUtil.setImageResource(R.mipmap.yzz_user_platinum_member_icon, ivRank, GlideUtil.CENTER_CROP, 0);//等级图标
                    break;
                case 3://钻石会员
                    yzzUserCardBackground.setBackgroundResource(R.mipmap.yzz_user_diamond_member_background);
                    GlideUtil.setImageResource(R.mipmap.yzz_user_diamond_member_icon, ivRank, GlideUtil.CENTER_CROP, 0);//等级图标
                    break;
                default:
                    break;
            }
            // The card number is shown after a fixed label prefix.
            userCard.setText("卡号：" + yzzUserInfoEntity.getCardID());//用户卡号
            // Keeps only the text before the first "T", which drops the time part of a timestamp
            // written as date, "T", time. If no "T" is present, split returns the whole string as
            // s[0].
            String[] s = yzzUserInfoEntity.getRegisterTime().split("T");
            cardTime.setText("办卡日期:" + s[0]); //注册时间
            // The balance from getLeftAmount is formatted by BaseApp.decimalFormat before it is
            // displayed.
            userBalanceNum.setText(BaseApp.decimalFormat(yzzUserInfoEntity.getLeftAmount())); //用户金额
            //保存本地变量使用
            cardNo = yzzUserInfoEntity.getSysNo();
            // With cardNo just above, these lines copy the card id and rank into fields that
            // outlive this callback; each refresh overwrites them.
            cardID = yzzUserInfoEntity.getCardID();
            customerRank = yzzUserInfoEntity.getCustomerRank();
        }

        @Override
        public void fail(Result result, Object... object) {
            // Same failure handling as OrderNum: the dialog is closed and the server message is
            // shown, while the profile views keep their earlier values.
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // Same 401 handling as OrderNum: the dialog is closed and YzzLoginActivity is opened.
            hideDialogLoading();
            //跳转登录
            intent(YzzLoginActivity.class);
        }
    }

}
