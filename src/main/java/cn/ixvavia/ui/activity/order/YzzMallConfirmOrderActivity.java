/*
 * Shows a confirm-order page for mall cart items and runs order placement and payment. A price
 * snapshot passed in the starting intent fills the product list, totals, discounts and card
 * balance. Confirming a coupon posts the saved recalculation parameters again, replaces that
 * snapshot and redraws the page for the current payment method. Pressing pay builds a JSON order
 * from the delivery or pickup choice, reserve date, coupon and product details. Once the order
 * number returns, the page either starts a WeChat payment or fetches the order and shows a card
 * balance payment sheet. Each network step goes through a presenter whose callback is one of the
 * inner classes, and those callbacks share the activity's fields such as the snapshot, order
 * number and chosen coupon, store and date.
 */
package cn.ixvavia.ui.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.order.OrderAdapter;
import cn.ixvavia.adapter.order.YzzDialogCouponEnableAdapter;
import cn.ixvavia.adapter.user.StoreAdapter;
import cn.ixvavia.adapter.util.TimeAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.cart.YzzSubmitMallCartEntity;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.entity.order.SingleOrderEntity;
import cn.ixvavia.entity.order.WxPay;
import cn.ixvavia.entity.product.StoreEntity;
import cn.ixvavia.entity.user.CustomerAddressEntity;
import cn.ixvavia.entity.user.YzzDiscountCouponListEnableEntity;
import cn.ixvavia.entity.util.TimeEntity;
import cn.ixvavia.gen.CartBeanDao;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.presenter.cart.YzzSubmitMallCartPresenter;
import cn.ixvavia.presenter.order.CardPayPresenter;
import cn.ixvavia.presenter.order.CreateOrderPresenter;
import cn.ixvavia.presenter.order.GetSingleOrderPresenter;
import cn.ixvavia.presenter.order.WxPayPresenter;
import cn.ixvavia.presenter.product.GetStorePresenter;
import cn.ixvavia.presenter.user.GetDefaultAddressPresenter;
import cn.ixvavia.presenter.user.YzzDiscountCouponEnablePresenter;
import cn.ixvavia.ui.activity.card.YzzMemberRechargeActivity;
import cn.ixvavia.ui.activity.result.PayResultActivity;
import cn.ixvavia.ui.activity.user.CustomerAddressActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.TimeUtils;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 商城订单
 */
public class YzzMallConfirmOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Checked against the app id in the server's prepay data; on a mismatch PaymentHelper stops
     * and opens the failure result page. The same value is used to create and register the API
     * instance.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.yzz_mall_confirm_order_recycler_product)
    RecyclerView yzzMallConfirmOrderRecyclerProduct;
    @BindView(R.id.yzz_mall_confirm_order_cb_member)
    CheckBox yzzMallConfirmOrderCbMember;
    @BindView(R.id.yzz_mall_confirm_order_cb_wx)
    CheckBox yzzMallConfirmOrderCbWx;
    @BindView(R.id.yzz_mall_confirm_order_group_type)
    RadioGroup yzzMallConfirmOrderGroupType;
    @BindView(R.id.yzz_mall_confirm_order_button_self)
    RadioButton yzzMallConfirmOrderButtonSelf;
    @BindView(R.id.yzz_mall_confirm_order_button_give)
    RadioButton yzzMallConfirmOrderButtonGive;
    @BindView(R.id.yzz_mall_confirm_order_tv_store)
    TextView yzzMallConfirmOrderTvStore;
    @BindView(R.id.yzz_mall_confirm_order_tv_give)
    TextView yzzMallConfirmOrderTvGive;
    @BindView(R.id.yzz_mall_confirm_order_tv_time)
    TextView yzzMallConfirmOrderTvTime;
    @BindView(R.id.yzz_mall_confirm_order_coupon_layout)
    LinearLayout yzzMallConfirmOrderCouponLayout;
    @BindView(R.id.yzz_mall_confirm_order_no_discount1)
    TextView yzzMallConfirmOrderNoDiscount1;
    @BindView(R.id.yzz_mall_confirm_order_total_price1)
    TextView yzzMallConfirmOrderTotalPrice1;
    @BindView(R.id.yzz_mall_confirm_order_no_discount2)
    TextView yzzMallConfirmOrderNoDiscount2;
    @BindView(R.id.yzz_mall_confirm_order_total_price2)
    TextView yzzMallConfirmOrderTotalPrice2;
    @BindView(R.id.yzz_mall_confirm_order_total_reduce_money)
    TextView yzzMallConfirmOrderTotalReduceMoney;
    @BindView(R.id.yzz_mall_confirm_order_card)
    TextView yzzMallConfirmOrderCard;
    @BindView(R.id.yzz_mall_confirm_order_card_money)
    TextView yzzMallConfirmOrderCardMoney;
    @BindView(R.id.yzz_mall_confirm_order_no_money)
    TextView yzzMallConfirmOrderNoMoney;
    @BindView(R.id.yzz_mall_confirm_order_click_time)
    RelativeLayout yzzMallConfirmOrderClickTime;
    @BindView(R.id.yzz_mall_confirm_order_click_store)
    RelativeLayout yzzMallConfirmOrderClickStore;
    @BindView(R.id.yzz_mall_confirm_order_click_give)
    RelativeLayout yzzMallConfirmOrderClickGive;
    @BindView(R.id.yzz_mall_confirm_order_member_layout)
    LinearLayout yzzMallConfirmOrderMemberLayout;
    @BindView(R.id.yzz_mall_confirm_order_tv_stamp)
    TextView yzzMallConfirmOrderTvStamp;
    @BindView(R.id.yzz_mall_confirm_order_coupon_reduce_money)
    TextView yzzMallConfirmOrderCouponReduceMoney;
    @BindView(R.id.yzz_mall_confirm_order_member_reduce_money)
    TextView yzzMallConfirmOrderMemberReduceMoney;
    @BindView(R.id.yzz_mall_confirm_order_type_member)
    LinearLayout yzzMallConfirmOrderTypeMember;
    @BindView(R.id.yzz_mall_confirm_order_type_wx)
    LinearLayout yzzMallConfirmOrderTypeWx;
    @BindView(R.id.base_parent)
    View baseParent;


    private Map<String, Object> refreshPrice;//重新计算价格的请求参数
    private StoreAdapter storeAdapter;
    private OrderAdapter orderAdapter;
    private TimeAdapter timeAdapter;
    private CreateOrderPresenter createOrderPresenter;
    private GetDefaultAddressPresenter getDefaultAddressPresenter;
    private CardPayPresenter cardPayPresenter;
    private WxPayPresenter wxPayPresenter;
    private GetSingleOrderPresenter getSingleOrderPresenter;
    private GetStorePresenter getStorePresenter;
    private YzzSubmitMallCartPresenter yzzSubmitMallCartPresenter;
    Spanned spanned = Html.fromHtml("&yen;");//转化特殊字符
    private Dialog dialog;
    private Dialog timeDialog;
    private Dialog storeDialog;
    private RequestBody requestBody;
    /**
     * The price snapshot, read from the starting intent and replaced by each successful
     * recalculation in SubmitMallCart. Most labels and both balance checks read it, so it must be
     * non-null from initView on.
     */
    private YzzSubmitMallCartEntity submitMallCartEntity;
    private CustomerAddressEntity customerAddressEntity;
    /**
     * Stores from GetStoreList. The first entry becomes the initial pickup store, and revampStore
     * hands this list to its adapter when the sheet is first built.
     */
    private List<StoreEntity> storeEntities;
    /**
     * Dates from TimeUtils.get7Date. Index 1 is the default delivery date and revampTime reads
     * indices 1 to 7, so the list needs at least eight entries.
     */
    private List<String> sevenDate;
    int siteNo;     //门店编号
    private double orderSysNo;//订单编号
    private double price;
    /**
     * Built on first use by revampTime and revampStore; once non-null, the matching dialog and
     * adapter exist and are reused.
     */
    private View timeView;
    private View storeView;
    private String siteName;
    /**
     * The chosen date as month and day joined by '-'. split[0] is shown as the month and split[1]
     * as the day, and commitOrder puts a year in front of it for ReserveTime.
     */
    String month;
    /**
     * True for self pickup, false for delivery. It starts false and only onCheckedChanged changes
     * it. It decides isDelivery, Address and AreaSysNo, and whether ShopSysNo is sent.
     */
    private boolean isSelf = false;
    private YzzDiscountCouponEnablePresenter yzzDiscountCouponEnablePresenter;
    /**
     * Coupons from DiscountCouponEnable; choseStamp gives this list to the dialog adapter only
     * when it builds the dialog for the first time.
     */
    private List<YzzDiscountCouponListEnableEntity> discountCouponListEnableEntities;
    private int currentCouponSysNo;//当前选择的优惠券

    /**
     * Coupon sheet view, built once by choseStamp together with its dialog, list and confirm
     * button.
     */
    private View couponView;
    private RecyclerView yzzDialogCouponRecyclerStamp;
    private Button btnConfirm;
    private YzzDialogCouponEnableAdapter yzzDialogCouponEnableAdapter;
    /**
     * Sum of saleNum over the cart rows that remain; deleteCartData writes it to the
     * cartProductCount preference.
     */
    private int count;
    /**
     * Threshold and reduction of the coupon last tapped in the dialog, truncated to whole units.
     * SubmitMallCart prints them in the coupon label, so 100.0 and 10.0 give 满100元减10元.
     */
    private int saleAmt;
    private int couponAmt;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();//沉侵式初始化
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_mall_confirm_order;
    }

    @Override
    protected void initView() {
        // Adds a top margin equal to the status bar height to the root view, so the content starts
        // below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        Intent intent = getIntent();
        // Both extras must be present. The snapshot is read a few steps below, and refreshPrice is
        // written when a coupon is confirmed.
        submitMallCartEntity = (YzzSubmitMallCartEntity) intent.getSerializableExtra("submitMallCartEntity");
        refreshPrice = (Map<String, Object>) intent.getSerializableExtra("map");
        /**
         * prsenter加载
         */
        createOrderPresenter = new CreateOrderPresenter(new CreateOrder());
        // Each presenter gets its own inner callback class. Their success, fail and Error_401
        // methods drive the rest of the flow, and destroyData unbinds them.
        wxPayPresenter = new WxPayPresenter(new WxResult());
        cardPayPresenter = new CardPayPresenter(new CardResult());
        getSingleOrderPresenter = new GetSingleOrderPresenter(new GetSingleOrder());
        getStorePresenter = new GetStorePresenter(new GetStoreList());
        getDefaultAddressPresenter = new GetDefaultAddressPresenter(new GetDefaultAddress());
        yzzDiscountCouponEnablePresenter = new YzzDiscountCouponEnablePresenter(new DiscountCouponEnable());
        yzzSubmitMallCartPresenter = new YzzSubmitMallCartPresenter(new SubmitMallCart());
        //--------------------------订单详情适配器-------------------------------------
        orderAdapter = new OrderAdapter(this);
        yzzMallConfirmOrderRecyclerProduct.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        yzzMallConfirmOrderRecyclerProduct.setAdapter(orderAdapter);
        //获取实体内部集合传递适配器
        orderAdapter.addList(submitMallCartEntity.getProductDetails());
        orderAdapter.notifyDataSetChanged();
        /*--------------------------------------------------------------------------*/
        yzzMallConfirmOrderMemberReduceMoney.setText(spanned + BaseApp.decimalFormat(submitMallCartEntity.getVipDiscountAmt()));
        yzzMallConfirmOrderTotalPrice1.setText(BaseApp.decimalFormat(submitMallCartEntity.getTotalAmt()));
        yzzMallConfirmOrderTotalPrice2.setText(spanned + BaseApp.decimalFormat(submitMallCartEntity.getTotalAmt()));
        // Both labels get the balance text here, built with Html font tags. selectCard then
        // replaces the discount label's text with the discount amount.
        String strReduce = "<font color='#999999'>余额：</font>" + "<font color='#FF5400'>" + spanned + BaseApp.decimalFormat(submitMallCartEntity.getLeftAmount()) + "</font>";
        yzzMallConfirmOrderTotalReduceMoney.setText(Html.fromHtml(strReduce));
        yzzMallConfirmOrderCardMoney.setText(Html.fromHtml(strReduce));
        sevenDate = TimeUtils.get7Date();//获取7天的数组
        // The default delivery date is index 1 of the seven-day list, shown as tomorrow at a fixed
        // 10:00. commitOrder uses this month value unless the date picker changes it.
        month = sevenDate.get(1);//默认明日
        String[] split = month.split("-");
        yzzMallConfirmOrderTvTime.setText("明日（" + split[0] + "月" + split[1] + "日）" + "  10:00");
        // With no default coupon the field takes -10086, and commitOrder then sends that value as
        // CouponSysNo. Otherwise the default coupon's sysNo is unboxed into it.
        currentCouponSysNo = submitMallCartEntity.getDefaultCouponSysNo() == null ? -10086 : submitMallCartEntity.getDefaultCouponSysNo();
    }

    @Override
    protected void initData() {
        // Coupons and stores are fetched once per creation. The default address is fetched on
        // every onResume, so a changed address shows after the user returns from the address page.
        yzzMallConfirmOrderGroupType.setOnCheckedChangeListener(this);
        yzzDiscountCouponEnablePresenter.requestData();
        getStorePresenter.requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets payment to the card and reloads the default address.
        // GetDefaultAddress hides this loader in each of its callbacks.
        showDialogLoading(R.string.loading);
        //默认选择卡支付
        selectCard();
        //获取默认收货地址
        getDefaultAddressPresenter.requestData();
        if (yzzMallConfirmOrderCbMember.isChecked()) {
            judgeCardMoney();
        }else{
            yzzMallConfirmOrderNoMoney.setVisibility(View.GONE);
        }

        // Without a default coupon, the label reads 'no coupon'. Otherwise only the reduction
        // amount is set here, and DiscountCouponEnable fills in the coupon description.
        if (submitMallCartEntity.getDefaultCouponSysNo() == null) {
            yzzMallConfirmOrderTvStamp.setText(Html.fromHtml("<font color='#000000'>商城优惠券:</font>" + "<font color='#999999'>不使用优惠券</font>"));
        } else {
            yzzMallConfirmOrderCouponReduceMoney.setText("- " + spanned + " " + BaseApp.decimalFormat(submitMallCartEntity.getDiscountAmt()));
        }
        yzzMallConfirmOrderRecyclerProduct.setFocusable(false);
    }

    /**
     * Switches the page to card payment and redraws it from the snapshot. The no-discount hints
     * show only when the VIP and coupon discounts both format to "0.00". The member row shows only
     * for VIP users, totals come from getTotalAmt, and the discount label adds both discounts, so
     * VIP 5.00 plus coupon 10.00 shows 已优惠 ¥15.00. It ends with judgeCardMoney so the top-up hint
     * matches the totals.
     */
    public void selectCard() {
        yzzMallConfirmOrderCbMember.setChecked(true);
        yzzMallConfirmOrderCbWx.setChecked(false);
        yzzMallConfirmOrderCardMoney.setVisibility(View.VISIBLE);
        if (submitMallCartEntity != null && "0.00".equals(BaseApp.decimalFormat(submitMallCartEntity.getVipDiscountAmt())) && "0.00".equals(BaseApp.decimalFormat(submitMallCartEntity.getDiscountAmt()))) {
            yzzMallConfirmOrderNoDiscount1.setVisibility(View.VISIBLE);
            yzzMallConfirmOrderNoDiscount2.setVisibility(View.VISIBLE);
            yzzMallConfirmOrderTotalReduceMoney.setVisibility(View.GONE);
        } else {
            yzzMallConfirmOrderNoDiscount1.setVisibility(View.GONE);
            yzzMallConfirmOrderNoDiscount2.setVisibility(View.GONE);
            yzzMallConfirmOrderTotalReduceMoney.setVisibility(View.VISIBLE);
        }

        if (submitMallCartEntity.isIsVip() == true) {
            yzzMallConfirmOrderMemberLayout.setVisibility(View.VISIBLE);
        } else {
            yzzMallConfirmOrderMemberLayout.setVisibility(View.GONE);
        }

        yzzMallConfirmOrderTotalPrice1.setText(BaseApp.decimalFormat(submitMallCartEntity.getTotalAmt()));
        yzzMallConfirmOrderTotalPrice2.setText(spanned + BaseApp.decimalFormat(submitMallCartEntity.getTotalAmt()));
        //总金额优惠
        String strYellow = "<font color='#000000'>已优惠 </font>" + "<font color='#FF5400'>" + spanned + BaseApp.decimalFormat(submitMallCartEntity.getDiscountAmt() + submitMallCartEntity.getVipDiscountAmt()) + "</font>";
        yzzMallConfirmOrderTotalReduceMoney.setText(Html.fromHtml(strYellow));
        //判断余额
        judgeCardMoney();

    }

    /**
     * Switches to WeChat payment. It hides the card balance, the top-up hint and the member row,
     * shows totals from getWXTotalAmt, and puts only the coupon discount in the discount label.
     */
    public void selectWxPay() {
        yzzMallConfirmOrderCbWx.setChecked(true);
        yzzMallConfirmOrderCbMember.setChecked(false);
        yzzMallConfirmOrderCardMoney.setVisibility(View.GONE);
        yzzMallConfirmOrderNoMoney.setVisibility(View.GONE);
        // The (int) cast drops the fraction, so a coupon discount of 0.50 counts as none here and
        // the no-discount hints appear.
        if (submitMallCartEntity != null && (int) submitMallCartEntity.getDiscountAmt() == 0) {
            yzzMallConfirmOrderNoDiscount1.setVisibility(View.VISIBLE);
            yzzMallConfirmOrderNoDiscount2.setVisibility(View.VISIBLE);
            yzzMallConfirmOrderTotalReduceMoney.setVisibility(View.GONE);
        } else {
            yzzMallConfirmOrderNoDiscount1.setVisibility(View.GONE);
            yzzMallConfirmOrderNoDiscount2.setVisibility(View.GONE);
            yzzMallConfirmOrderTotalReduceMoney.setVisibility(View.VISIBLE);
        }

        yzzMallConfirmOrderMemberLayout.setVisibility(View.GONE);
        yzzMallConfirmOrderTotalPrice1.setText(BaseApp.decimalFormat(submitMallCartEntity.getWXTotalAmt()));
        yzzMallConfirmOrderTotalPrice2.setText(spanned + BaseApp.decimalFormat(submitMallCartEntity.getWXTotalAmt()));
        //总金额优惠
        String strYellow = "<font color='#000000'>已优惠 </font>" + "<font color='#FF5400'>" + spanned + BaseApp.decimalFormat(submitMallCartEntity.getDiscountAmt()) + "</font>";
        yzzMallConfirmOrderTotalReduceMoney.setText(Html.fromHtml(strYellow));
    }

    /**
     * Shows the top-up link only when the total is strictly greater than the balance. A total of
     * 100.00 with a balance of 99.50 shows it; equal amounts hide it. The pay button uses the same
     * test before a card order.
     */
    private void judgeCardMoney() {
        if (submitMallCartEntity.getTotalAmt() > submitMallCartEntity.getLeftAmount()) {
            yzzMallConfirmOrderNoMoney.setVisibility(View.VISIBLE);
        } else {
            yzzMallConfirmOrderNoMoney.setVisibility(View.GONE);
        }
    }

    /**
     * 确认提交订单
     */
    private void commitOrder() {
        // Builds the order map and posts it as JSON. The reply arrives in CreateOrder.success,
        // which starts the payment step.
        Map<String, Object> param = new HashMap<>();
        // The default pattern of getNowString begins with year-month-day, so after splitting on
        // '-' index 0 holds the year and index 1 the month.
        String[] currentDate = com.blankj.utilcode.util.TimeUtils.getNowString().split("-");
        long mills = com.blankj.utilcode.util.TimeUtils.getNowMills();
        // Adds one day in milliseconds (86,400,000) to get tomorrow. Only tomorrow's year, index 0
        // after the split, is compared with today's.
        String reserveTime = com.blankj.utilcode.util.TimeUtils.millis2String(mills + 1000 * 24 * 60 * 60);
        String[] reserveTimes = reserveTime.split("-");
        // The reserve date is built from today's year plus the chosen "month-day" string, because
        // the picker only keeps month and day. If tomorrow falls in the next year, or the chosen
        // month is earlier than this month, the year is taken as this year plus one. For example,
        // on 12-31 with month "01-01", the result is next year's "-01-01".
        if (currentDate[0].equals(reserveTimes[0]) && Integer.parseInt(month.split("-")[0]) >= Integer.parseInt(currentDate[1])) {
            reserveTime = currentDate[0] + "-" + month;                                      //明日与今日同年
        } else {
            int nextYear = Integer.parseInt(currentDate[0]) + 1;   //跨年时年份加一
            reserveTime = nextYear + "-" + month;
        }
        // OrderType, isDelivery and Address go into the map before the checks below. If a check
        // fails, the method returns and no request is sent.
        param.put("OrderType", 1);                 //订单类型
        param.put("isDelivery", isSelf ? 0 : 1);   //是否配送
        // Pickup sends the store label text; delivery sends the address label text.
        param.put("Address", isSelf ? yzzMallConfirmOrderTvStore.getText().toString().trim() : yzzMallConfirmOrderTvGive.getText().toString().trim());          //地址
        if (isSelf == false) {
            // Delivery needs a loaded customerAddressEntity, whose AreaSysNo is sent, and a
            // non-empty store label. Otherwise a toast shows and no order is created.
            if (TextUtils.isEmpty(yzzMallConfirmOrderTvStore.getText().toString().trim()) || customerAddressEntity == null) {
                showToast("请选择收获地址!");
                return;
            } else {
                param.put("AreaSysNo", customerAddressEntity.getAreaSysNo());
            }
        } else {
            // Pickup sends a fixed AreaSysNo string and, just below, sends as ShopSysNo the siteNo
            // set by GetStoreList or the store picker.
            param.put("AreaSysNo", "3259");
        }
        if (isSelf) {
            param.put("ShopSysNo", siteNo);
        }
        param.put("CouponSysNo", Integer.valueOf(currentCouponSysNo) == null ? -10086 : currentCouponSysNo);
        // ReserveTime is the year chosen above plus the picked month-day, for example the current
        // year joined to "05-20".
        param.put("ReserveTime", reserveTime);
        // The snapshot's product details become the order lines, and Gson turns the whole map into
        // the JSON request body.
        param.put("Details", submitMallCartEntity.getProductDetails());  //存放商品数据
        String param_json2 = new Gson().toJson(param);
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param_json2);
        createOrderPresenter.requestData(requestBody);
        showDialogLoading(R.string.loading);
    }

    @OnClick({R.id.yzz_mall_confirm_order_coupon_layout, R.id.btn_pay,
            R.id.yzz_mall_confirm_order_click_time, R.id.yzz_mall_confirm_order_click_store,
            R.id.yzz_mall_confirm_order_click_give, R.id.yzz_mall_confirm_order_cb_wx,
            R.id.yzz_mall_confirm_order_cb_member, R.id.yzz_mall_confirm_order_no_money,
            R.id.iv_back, R.id.yzz_mall_confirm_order_type_member, R.id.yzz_mall_confirm_order_type_wx})
    public void clicks(View view) {
        // One handler serves every clickable row, checkbox and button. Most cases skip repeated
        // taps through ButtonUtil.isFastDoubleClick before acting.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.yzz_mall_confirm_order_click_time://点击改变送达时间
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_mall_confirm_order_click_give)) {
                    //点击改变时间选择
                    revampTime();
                }
                break;
            case R.id.yzz_mall_confirm_order_click_store://点击改变自提门店
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_mall_confirm_order_click_give)) {
                    revampStore();
                }
                break;
            case R.id.yzz_mall_confirm_order_click_give:
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_mall_confirm_order_click_give)) {
                    //跳转地址编辑
                        intent(CustomerAddressActivity.class);
                }
                break;
            case R.id.yzz_mall_confirm_order_coupon_layout:
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_mall_confirm_order_coupon_layout)) {
                    choseStamp();
                }
                break;
            // The checkbox and its row both go through selectCard, and the WeChat pair goes
            // through selectWxPay, so each call sets both checkboxes and only one stays checked.
            case R.id.yzz_mall_confirm_order_cb_member:
            case R.id.yzz_mall_confirm_order_type_member:
                /*选择会员卡支付*/
                selectCard();
                break;
            case R.id.yzz_mall_confirm_order_no_money:
                //跳转充值界面
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_mall_confirm_order_click_give)) {
                    intent(YzzMemberRechargeActivity.class);
                }
                break;
            case R.id.yzz_mall_confirm_order_type_wx:
            case R.id.yzz_mall_confirm_order_cb_wx:
                /*选择微信支付*/
                selectWxPay();
                break;
            case R.id.iv_back:
                finish();
                break;
            // WeChat orders go straight to commitOrder. Card orders need the total to be no more
            // than the balance, the same test judgeCardMoney uses for its hint.
            case R.id.btn_pay:
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_mall_confirm_order_click_give)) {
                    if (yzzMallConfirmOrderCbWx.isChecked()) {
                        //提交订单
                        commitOrder();
                    } else {
                        if (submitMallCartEntity.getTotalAmt() > submitMallCartEntity.getLeftAmount()) {
                            showToast("余额不足,请充值！");
                        } else {
                            commitOrder();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the coupon bottom sheet and builds its view, dialog and adapter only on first use, so
     * the adapter keeps the coupon list as it was then. Tapping an item records the coupon's sysNo
     * and amounts. Confirming sends refreshPrice with the new CouponSysNo for recalculation, and
     * SubmitMallCart redraws the page with the answer.
     */
    private void choseStamp() {
        if (couponView == null) {
            //优惠券弹窗
            couponView = getLayoutInflater().inflate(R.layout.yzz_dialog_coupon_enable, null);
            yzzDialogCouponRecyclerStamp = couponView.findViewById(R.id.yzz_dialog_coupon_recycler_stamp);
            //确定
            btnConfirm = couponView.findViewById(R.id.btn_confirm);
            dialog = new Dialog(this, R.style.dialog);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setContentView(couponView);
            // Neither an outside touch nor back closes the sheet; it is left through the views in
            // its own layout.
            dialog.setCanceledOnTouchOutside(false);
            window.setAttributes(lp);
            dialog.setCancelable(false);
            yzzDialogCouponEnableAdapter = new YzzDialogCouponEnableAdapter(this);
            yzzDialogCouponRecyclerStamp.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
            yzzDialogCouponRecyclerStamp.setAdapter(yzzDialogCouponEnableAdapter);
            yzzDialogCouponEnableAdapter.addList(discountCouponListEnableEntities, submitMallCartEntity.getDefaultCouponSysNo(),submitMallCartEntity.getNoDisCountAmt());
            yzzDialogCouponEnableAdapter.notifyDataSetChanged();
        }
        dialog.show();
        /**
         * 点击优惠券获取当前选中
         */
        yzzDialogCouponEnableAdapter.clickItem(new YzzDialogCouponEnableAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, YzzDiscountCouponListEnableEntity listEnableEntity) {
                List<YzzDiscountCouponListEnableEntity> list = yzzDialogCouponEnableAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).isChecked = false;
                        yzzDialogCouponEnableAdapter.notifyDataSetChanged();
                    }
                }
                currentCouponSysNo = listEnableEntity.getSysNo();
                saleAmt = (int) listEnableEntity.getSaleAmt();
                couponAmt = (int) listEnableEntity.getCouponAmt();
            }
        });

        /*确定后重新提交*/
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtil.isFastDoubleClick(R.id.btn_confirm)) {
                    // Overwrites CouponSysNo in the saved parameters, so each confirm sends only
                    // the latest choice with the rest of the original request.
                    refreshPrice.put("CouponSysNo", currentCouponSysNo);
                    //重新请求提交
                    String param_json2 = new Gson().toJson(refreshPrice);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param_json2);
                    yzzSubmitMallCartPresenter.requestData(requestBody);
                    showDialogLoading(R.string.loading);
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * 余额支付弹框
     */

    private void popPay() {
        // Shows the card payment sheet for the order just created, with the total, card number and
        // balance from the snapshot. Back sends PAY_RESULT -2 to the result page and closes this
        // screen. Pay asks CardPayPresenter to charge the order, and CardResult handles the reply.
        View viewPay = getLayoutInflater().inflate(R.layout.pop_pay, null);
        ImageView ivBack = viewPay.findViewById(R.id.iv_back);
        TextView payAmount = viewPay.findViewById(R.id.payment_amount);
        TextView payCard = viewPay.findViewById(R.id.pop_pay_card);
        TextView popPayBalance = viewPay.findViewById(R.id.pop_pay_balance);
        TextView popPayWay = viewPay.findViewById(R.id.pop_pay_way);
        ImageView popPayBtn = viewPay.findViewById(R.id.btn_pay);

        payAmount.setText(spanned + BaseApp.decimalFormat(submitMallCartEntity.getTotalAmt()));
        payCard.setText(submitMallCartEntity.getCardNo());
        popPayBalance.setText(spanned + BaseApp.decimalFormat(submitMallCartEntity.getLeftAmount()));
        final Dialog diagPay = new Dialog(this, R.style.dialog);
        Window window = diagPay.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        diagPay.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        diagPay.setContentView(viewPay);
        window.setAttributes(lp);
        diagPay.show();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_back)) {
                    diagPay.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PAY_TYPE", 0);
                    bundle.putInt("PAY_RESULT", -2);
                    intent(PayResultActivity.class, bundle);
                    finish();
                }
            }
        });
        popPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtil.isFastDoubleClick(R.id.btn_pay)) {
                    // Sends 1 and the order number truncated to int; CardResult opens the result
                    // page on success and on failure.
                    cardPayPresenter.requestData(1, (int) orderSysNo);
                    showDialogLoading(R.string.loading);
                }
            }
        });
    }


    /**
     * Unbinds each of the eight presenters created in initView and clears its field.
     */
    @Override
    protected void destroyData() {
        if (createOrderPresenter != null) {
            createOrderPresenter.unBind();
            createOrderPresenter = null;
        }
        if (wxPayPresenter != null) {
            wxPayPresenter.unBind();
            wxPayPresenter = null;
        }
        if (cardPayPresenter != null) {
            cardPayPresenter.unBind();
            cardPayPresenter = null;
        }
        if (getStorePresenter != null) {
            getStorePresenter.unBind();
            getStorePresenter = null;
        }
        if (getSingleOrderPresenter != null) {
            getSingleOrderPresenter.unBind();
            getSingleOrderPresenter = null;
        }
        if (getDefaultAddressPresenter != null) {
            getDefaultAddressPresenter.unBind();
            getDefaultAddressPresenter = null;
        }
        if (yzzDiscountCouponEnablePresenter != null) {
            yzzDiscountCouponEnablePresenter.unBind();
            yzzDiscountCouponEnablePresenter = null;
        }
        if (yzzSubmitMallCartPresenter != null) {
            yzzSubmitMallCartPresenter.unBind();
            yzzSubmitMallCartPresenter = null;
        }

    }

    /**
     * 微信回调
     */

    class WxResult implements ImplView<WxPay> {
        @Override
        public void success(Result result, Object... loadType) {
            hideDialogLoading();
            // The server's prepay data. A null value sends PaymentHelper straight to the failure
            // result page.
            WxPay wxPay = (WxPay) result.getData();
            //赋值用于修改支付状态
            SPUtils.getInstance().put("WxResult", 0);
            PaymentHelper helper = new PaymentHelper();
            helper.startWeChatPay(YzzMallConfirmOrderActivity.this, wxPay);

        }


        @Override
        public void fail(Result result, Object... loadType) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        /**
         * A 401 reply hides the loader and opens the login page; every callback class here handles
         * it the same way.
         */
        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * Outcome of the card charge started from popPay. Success opens the result page with
     * PAY_RESULT 0. Failure shows the server message, pauses one second, then opens the page with
     * -1. PAY_TYPE is 0 in both cases.
     */
    class CardResult implements ImplView {
        @Override
        public void success(Result result, Object... loadType) {
            Bundle bundle = new Bundle();
            bundle.putInt("PAY_TYPE", 0);
            bundle.putInt("PAY_RESULT", 0);
            hideDialogLoading();
            intent(PayResultActivity.class, bundle);
        }

        @Override
        public void fail(Result result, Object... loadType) {
            Bundle bundle = new Bundle();
            bundle.putInt("PAY_TYPE", 0);
            bundle.putInt("PAY_RESULT", -1);
            hideDialogLoading();
            showToast(result.getMessage());
            SystemClock.sleep(1000);
            intent(PayResultActivity.class, bundle);
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 创建订单
     */
    class CreateOrder implements ImplView {
        @Override
        public void success(Result result, Object... loadType) {
            // The new order number arrives as a Double and is kept for the payment calls, which
            // truncate it to int, so 12345.0 becomes 12345.
            orderSysNo = (Double) result.getData();

            // The checkbox that is checked picks the next step. WeChat requests prepay data; card
            // fetches the order, and its callback then shows popPay.
            if (yzzMallConfirmOrderCbWx.isChecked()) {//微信支付
                showDialogLoading(R.string.loading);
                wxPayPresenter.requestData((int) orderSysNo, 0);
            } else {
                //获取订单金额信息
                showDialogLoading(R.string.loading);
                getSingleOrderPresenter.requestData((int) orderSysNo);
            }
            /*更改下单成功后数量*/
            deleteCartData();
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... loadType) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class GetStoreList implements ImplView<List<StoreEntity>> {

        @Override
        public void success(Result result, Object... loadType) {
            // The first store becomes the default pickup store, and the loop sets siteNo to the
            // sysNo of the store with that name; if names repeat, the last one wins. A null or
            // empty list leaves the label and siteNo unchanged.
            storeEntities = (List<StoreEntity>) result.getData();
            if (storeEntities != null && storeEntities.size() > 0) {
                yzzMallConfirmOrderTvStore.setText(storeEntities.get(0).getSiteName());
                for (int i = 0; i < (storeEntities.size()); i++) {
                    if (yzzMallConfirmOrderTvStore.getText().toString().trim().equals(storeEntities.get(i).getSiteName())) {
                        siteNo = storeEntities.get(i).getSysNo();
                    }
                }
            }
            hideDialogLoading();

        }

        @Override
        public void fail(Result result, Object... loadType) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class GetSingleOrder implements ImplView<SingleOrderEntity> {
        @Override
        public void success(Result result, Object... loadType) {
            SingleOrderEntity singleOrderEntity = (SingleOrderEntity) result.getData();
            // Rechecks the balance hint, then opens the card payment sheet for the created order.
            price = singleOrderEntity.getPrice();
            judgeCardMoney();
            hideDialogLoading();
            //弹窗余额支付
            popPay();
        }

        @Override
        public void fail(Result result, Object... loadType) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 获取默认收货地址
     */
    class GetDefaultAddress implements ImplView<CustomerAddressEntity> {

        @Override
        public void success(Result result, Object... loadType) {
            // A null address shows a prompt instead, and commitOrder then refuses delivery orders
            // until an address loads.
            customerAddressEntity = (CustomerAddressEntity) result.getData();
            if (customerAddressEntity != null) {
                yzzMallConfirmOrderTvGive.setText(customerAddressEntity.getAreaName() + " " + customerAddressEntity.getAddress());
            } else {
                yzzMallConfirmOrderTvGive.setText("请选择收货地址");
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... loadType) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            intent(YzzLoginActivity.class);
            hideDialogLoading();
        }
    }


    /**
     * Hands the prepay data to the WeChat app. Any failed guard (missing context or data, app id
     * mismatch, WeChat not installed) calls goOrderList instead of paying.
     */
    class PaymentHelper {

        public void startWeChatPay(Context context, WxPay wxPay) {
            if (context == null || wxPay == null) {
                goOrderList(context);
                return;
            }
            final IWXAPI wxApi;
            if (!WECHAT_APP_ID.equals(wxPay.getAppId())) {
                goOrderList(context);
                return;
            }
            // Creates the API with signature checking turned on (the third argument) and registers
            // the app id before any request is sent.
            wxApi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
            wxApi.registerApp(WECHAT_APP_ID);

            if (!wxApi.isWXAppInstalled()) {
                Toast.makeText(context, "你没有安装微信", Toast.LENGTH_SHORT).show();
                goOrderList(context);
                return;
            }
            String linkString = "appId=" + wxPay.getAppId() + "&nonceStr=" + wxPay.getNonceStr() + "&packageValue=" + wxPay.getPackage()
                    + "&partnerId=" + wxPay.getMchId() + "&prepayId=" + wxPay.getPrepayid() + "&timeStamp=" + wxPay.getTimeStamp();

            // Fills the PayReq from the server's fields, with appId fixed to WECHAT_APP_ID and the
            // server-computed paySign used as an MD5 sign, then sends it from a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PayReq payReq = new PayReq();
                    Map<String, String> signParams = new HashMap<>();
                    payReq.appId = WECHAT_APP_ID;
                    payReq.nonceStr = wxPay.getNonceStr();
                    payReq.packageValue = wxPay.getPackage();
                    payReq.partnerId = wxPay.getMchId();
                    payReq.prepayId = wxPay.getPrepayid();
                    payReq.signType = "MD5";
                    payReq.sign = wxPay.getPaySign();
                    payReq.timeStamp = wxPay.getTimeStamp();
                    wxApi.sendReq(payReq);
                }
            }).start();
        }

        /**
         * Opens the result page with PAY_RESULT -1 and closes this screen; the order has already
         * been created by this point.
         */
        private void goOrderList(Context context) {
            Bundle bundle = new Bundle();
            bundle.putInt("PAY_TYPE", 0);
            bundle.putInt("PAY_RESULT", -1);
            intent(PayResultActivity.class, bundle);
            finish();
        }
    }

    /**
     * 点击弹出修改时间dialog
     */
    private void revampTime() {
        // The time and store dialogs each build their view once. Each keeps its own dialog
        // field.
        if (timeView == null) {
            // Shows the date picker sheet with seven entries taken from sevenDate indices 1 to 7;
            // the first is labelled 明日 and the rest use week7 at the same index. Tapping an entry
            // unchecks the others, stores its date in month for commitOrder and updates the time
            // label, which always ends in 10:00.
            timeView = getLayoutInflater().inflate(R.layout.pop_time, null);
            RecyclerView timeList = timeView.findViewById(R.id.time_list);
            timeDialog = new Dialog(this, R.style.dialog);
            Window window = timeDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            timeDialog.setContentView(timeView);
            window.setAttributes(lp);
            timeAdapter = new TimeAdapter(this);
            List<String> week7 = TimeUtils.get7week();
            List<TimeEntity> timeEntities = new ArrayList<>();
            // i starts at 1, so index 0 of both lists is skipped; sevenDate and week7 must both
            // reach index 7.
            for (int i = 1; i <= 7; i++) {
                TimeEntity timeEntity = new TimeEntity(sevenDate.get(i), i == 1 ? "明日" : week7.get(i));
                timeEntities.add(timeEntity);
            }
            timeList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
            timeList.setAdapter(timeAdapter);
            timeAdapter.addList(timeEntities);
        }
        timeAdapter.notifyDataSetChanged();
        timeDialog.show();
        timeAdapter.clickItem(new TimeAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, TimeEntity timeEntity) {
                List<TimeEntity> list = timeAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).isCheck = false;
                        timeAdapter.notifyDataSetChanged();
                    }
                }
                month = timeEntity.getMonth();
                String[] split = month.split("-");
                String timeStr = "<font color='#FF3d23'>" + timeEntity.getWeek() + "(" + split[0] + "月" + split[1] + "日)</font>" +
                        "<font color='#000000'> 更改送达时间</font>";

                yzzMallConfirmOrderTvTime.setText(timeEntity.getWeek() + "（" + split[0] + "月" + split[1] + "日）" + "  10:00");
            }
        });
    }

    /**
     * 修改门店dialog
     */

    private void revampStore() {
        // Shows the pickup store sheet. On first build only, the adapter gets the store list and
        // the current label text. Tapping a store unchecks the others and updates the label,
        // siteName and siteNo, which commitOrder sends as ShopSysNo.
        if (storeView == null) {
            storeView = getLayoutInflater().inflate(R.layout.pop_store, null);
            RecyclerView storeList = storeView.findViewById(R.id.store_list);
            storeDialog = new Dialog(this, R.style.dialog);
            Window window = storeDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            storeDialog.setContentView(storeView);
            window.setAttributes(lp);
            storeAdapter = new StoreAdapter(this);
            storeList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
            storeList.setAdapter(storeAdapter);
            storeAdapter.addList(storeEntities, yzzMallConfirmOrderTvStore.getText().toString().trim());
        }
        storeAdapter.notifyDataSetChanged();
        storeDialog.show();
        storeAdapter.clickItem(new StoreAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, StoreEntity storeEntity) {
                List<StoreEntity> list = storeAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).isChecked = false;
                        storeAdapter.notifyDataSetChanged();
                    }
                }
                siteName = storeEntity.getSiteName();
                yzzMallConfirmOrderTvStore.setText(siteName);
                if (siteName.equals(storeEntity.getSiteName())) {
                    siteNo = storeEntity.getSysNo();
                }
            }
        });
    }

    /**
     * 查询购物车表数据 更改值
     **/
    private void deleteCartData() {
        // Opens the local cart table through the session named CART_BEAN and removes every row
        // whose sysNo matches any ordered product's sysNo. It then adds saleNum over the remaining
        // rows into count and stores the result as cartProductCount; rows left with saleNum 2 and
        // 3 give 5 when count starts at 0.
        CartBeanDao cartBeanDao = DaoMaster.newDevSession(this, "CART_BEAN").getCartBeanDao();
        //数据库大集合
        List<CartBean> list = cartBeanDao.loadAll();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < submitMallCartEntity.getProductDetails().size(); j++) {
                if (list.get(i).getSysNo() == submitMallCartEntity.getProductDetails().get(j).getProductSysNo()) {
                    //删除已下单的商品
                    cartBeanDao.delete(list.get(i));
                }
            }
        }
        // Reloads after the deletes so only the remaining rows are counted.
        List<CartBean> list2 = cartBeanDao.loadAll();
        for (int i = 0; i < list2.size(); i++) {
            CartBean cartBean = list2.get(i);
            count += cartBean.saleNum;
        }
        SPUtils.getInstance().put("cartProductCount", count);
    }

    /**
     * 切换自提/配送
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Self pickup shows the store row and hides the address row; delivery does the reverse.
        // isSelf follows, so commitOrder builds the matching request.
        if (checkedId == R.id.yzz_mall_confirm_order_button_self) {
            yzzMallConfirmOrderClickStore.setVisibility(View.VISIBLE);
            yzzMallConfirmOrderClickGive.setVisibility(View.GONE);
            isSelf = true;
        } else if (checkedId == R.id.yzz_mall_confirm_order_button_give) {
            yzzMallConfirmOrderClickStore.setVisibility(View.GONE);
            yzzMallConfirmOrderClickGive.setVisibility(View.VISIBLE);
            isSelf = false;
        }
    }

    /**
     * 可用优惠券回调
     */
    class DiscountCouponEnable implements ImplView<List<YzzDiscountCouponListEnableEntity>> {
        @Override
        public void success(Result result, Object... loadType) {
            // The coupon row shows only for a non-empty list. With a default coupon, the
            // description comes from the list entry with the same sysNo, with amounts truncated to
            // whole units such as 满100元减10元, and the reduction comes from the snapshot. The
            // callback also sets the card payment label with the card number.
            discountCouponListEnableEntities = (List<YzzDiscountCouponListEnableEntity>) result.getData();
            if (discountCouponListEnableEntities != null && discountCouponListEnableEntities.size() > 0) {
                yzzMallConfirmOrderCouponLayout.setVisibility(View.VISIBLE);
            } else {
                yzzMallConfirmOrderCouponLayout.setVisibility(View.GONE);
            }
            if (submitMallCartEntity.getDefaultCouponSysNo() == null) {
                yzzMallConfirmOrderTvStamp.setText(Html.fromHtml("<font color='#000000'>商城优惠券:</font>" + "<font color='#999999'>不使用优惠券</font>"));
                yzzMallConfirmOrderCouponReduceMoney.setText("");
            } else {
                //拼接默认优惠券描述
                String stamp = null;
                for (int i = 0; i < discountCouponListEnableEntities.size(); i++) {
                    if (discountCouponListEnableEntities.get(i).getSysNo() == submitMallCartEntity.getDefaultCouponSysNo().intValue()) {
                        stamp = "满" + (int) discountCouponListEnableEntities.get(i).getSaleAmt() + "元减" + (int) discountCouponListEnableEntities.get(i).getCouponAmt() + "元";
                    }
                }
                String stampCoupon = "<font color='#000000'>商城优惠券:</font>" + "<font color='#999999'>" + stamp + "</font>";
                yzzMallConfirmOrderTvStamp.setText(Html.fromHtml(stampCoupon));
                yzzMallConfirmOrderCouponReduceMoney.setText("- " + spanned + " " + BaseApp.decimalFormat(submitMallCartEntity.getDiscountAmt()));
            }
            yzzMallConfirmOrderCard.setText("会员卡支付" + " (" + submitMallCartEntity.getCardNo() + ")");
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... loadType) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 重新计算购物车价格回调
     */
    class SubmitMallCart implements ImplView<YzzSubmitMallCartEntity> {

        @Override
        public void success(Result result, Object... loadType) {
            // Replaces the snapshot with the recalculated prices, then redraws through selectCard
            // or selectWxPay, depending on which checkbox is checked.
            submitMallCartEntity = (YzzSubmitMallCartEntity) result.getData();
            if (submitMallCartEntity != null) {
                if (yzzMallConfirmOrderCbMember.isChecked()) {
                    selectCard();
                    //会员优惠
                    yzzMallConfirmOrderMemberReduceMoney.setText("-" + spanned + BaseApp.decimalFormat(submitMallCartEntity.getVipDiscountAmt()));
                    // The card balance label is rebuilt from the new snapshot, because selectCard
                    // does not touch its text.
                    String strBalance = "<font color='#999999'>余额: </font>" + "<font color='#FF5400'>" + spanned + BaseApp.decimalFormat(submitMallCartEntity.getLeftAmount()) + "</font>";
                    yzzMallConfirmOrderCardMoney.setText(Html.fromHtml(strBalance));
                } else if (yzzMallConfirmOrderCbWx.isChecked()) {
                    selectWxPay();
                }
                //会员优惠
                yzzMallConfirmOrderMemberReduceMoney.setText("-" + spanned + BaseApp.decimalFormat(submitMallCartEntity.getVipDiscountAmt()));
            }
            // The coupon description uses saleAmt and couponAmt from the item last tapped in
            // choseStamp, while the reduction amount comes from the new snapshot.
            if (submitMallCartEntity.getDefaultCouponSysNo() == null) {
                yzzMallConfirmOrderTvStamp.setText(Html.fromHtml("<font color='#000000'>商城优惠券:</font>" + "<font color='#999999'>不使用优惠券</font>"));
                yzzMallConfirmOrderCouponReduceMoney.setText("");
            } else {
                //拼接所选优惠券描述
                String stampCoupon = "<font color='#000000'>商城优惠券:</font>" + "<font color='#999999'>满" + saleAmt + "元减" + couponAmt + "元</font>";
                yzzMallConfirmOrderTvStamp.setText(Html.fromHtml(stampCoupon));
                yzzMallConfirmOrderCouponReduceMoney.setText("- " + spanned + " " + BaseApp.decimalFormat(submitMallCartEntity.getDiscountAmt()));
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... loadType) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }
}
