/*
 * Shows the user's unpaid orders in a refreshable list and lets each one be paid, by WeChat or by
 * stored-value card, or cancelled. initView creates the adapter and one presenter per request,
 * each reporting to an inner callback class. initData wires refresh and load-more to the order
 * presenter and listens for item clicks, which route by their first argument to popPay or popDel.
 * onResume shows the loading dialog, reloads user info and refreshes the list; the user-info
 * callback stores the balance and customerRank that popPay reads to pick the full or 0.8 price.
 * The click handler stores the order number, total or list position in fields first, and the
 * dialogs and callbacks read them afterwards.
 */
package cn.ixvavia.ui.fragment.order;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.order.OrderDetailAdapter;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.order.WxPay;
import cn.ixvavia.entity.product.OrderDetailEntity;
import cn.ixvavia.entity.user.YzzUserInfoEntity;
import cn.ixvavia.presenter.order.CardPayPresenter;
import cn.ixvavia.presenter.order.DelOrderPresenter;
import cn.ixvavia.presenter.order.GetStatusOrderPresenter;
import cn.ixvavia.presenter.order.WxPayPresenter;
import cn.ixvavia.presenter.user.YzzUserInfoPresenter;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.YzzMallOrderUtil;
import cn.ixvavia.wxapi.PaymentHelper;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 待付款订单
 */
public class YzzMallUnpaidOrderFragment extends BaseFragment {

    @BindView(R.id.list_order)
    XRecyclerView xRecyclerView;
    @BindView(R.id.no_detail)
    ImageView noDetail;


    private OrderDetailAdapter orderDetailAdapter;  //订单Adapter
    private GetStatusOrderPresenter getStatusOrderPresenter;  //获取订单Status
    private YzzUserInfoPresenter yzzUserInfoPresenter;  //获取用户信息
    private CardPayPresenter cardPayPresenter;  //储值支付
    private WxPayPresenter wxPayPresenter;  //微信支付
    private DelOrderPresenter delOrderPresenter;  //删除订单,用作退单
    /**
     * cardSysNo is filled from user info; orderSysNo and delSysNo hold the order chosen by the
     * latest pay or cancel click.
     */
    private  int cardSysNo = 0, orderSysNo, delSysNo,state;
    PopupWindow delPop;
    Dialog dialog;
    /**
     * leftAmount comes from user info and gates card payment; totalPrice is the clicked order's
     * full price, from which the member price totalPrice * 0.8 is derived.
     */
    private double leftAmount, totalPrice;  //账户余额
    /**
     * orderDetailEntities holds the last page received; delList is the list handed over by a
     * cancel click, and DelOrder removes delPosition from it.
     */
    private List<OrderDetailEntity> orderDetailEntities,delList; //全部系统订单列表集合
    private String cardID;  //卡Id
    /**
     * Zero means full price and no VIP row in popPay; any other value means the 0.8 price. It
     * stays 0 until the first user-info response arrives.
     */
    private int customerRank;  //用户类别
    private int delPosition;  //删除位置
    /**
     * When joined to strings with +, it becomes its plain text, so each price line starts with the
     * currency sign.
     */
    Spanned spanned = Html.fromHtml("&yen;"); //人民币符号

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {

        orderDetailAdapter = new OrderDetailAdapter(getContext());

        // Each presenter gets its own inner callback, which receives success, fail and Error_401
        // for that request.
        getStatusOrderPresenter = new GetStatusOrderPresenter(new orderStatus());

        yzzUserInfoPresenter = new YzzUserInfoPresenter(new UserInfo());

        wxPayPresenter = new WxPayPresenter(new WxResult());

        cardPayPresenter = new CardPayPresenter(new CardResult());

        delOrderPresenter = new DelOrderPresenter(new DelOrder());

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        xRecyclerView.setAdapter(orderDetailAdapter);

    }

    @Override
    protected void initData() {

        // Refresh and load-more share one presenter and differ only in the first argument, true
        // for refresh and false for load-more; orderStatus then uses getPage() to decide whether
        // to clear the adapter.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getStatusOrderPresenter.requestData(true,10,0);  //带未付款status
            }

            @Override
            public void onLoadMore() {
                getStatusOrderPresenter.requestData(false,10,0);
            }
        });

        new BaseInterface().clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... objects) {

                // Items report through this callback with an action string first: the pay action
                // sends the order number (int) and total (double), the cancel action the order
                // number, position (int) and the list itself. Other strings are ignored, and
                // mismatched types throw ClassCastException.
                switch (String.valueOf(objects[0])) {
                    case "支付":
                        orderSysNo = (int) objects[1];
                        totalPrice = (double) objects[2];
                        popPay();
                        break;
                    case "取消订单":
                        delSysNo = (int) objects[1];
                        delPosition = (int) objects[2];
                        delList = (List<OrderDetailEntity>) objects[3];
                        popDel();
                        break;

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each callback below ends with hideDialogLoading, so this dialog closes whether a request
        // succeeds or fails.
        showDialogLoading(R.string.loading);
        yzzUserInfoPresenter.requestData(); //请求获取用户信息
        // refresh() runs the loading listener's onRefresh, so the list reloads every time the
        // fragment resumes.
        xRecyclerView.refresh();
    }

    //取消订单,仅用作退单,未付款状态可使用
    private void popDel() {
        View view = getLayoutInflater().inflate(R.layout.pop_del, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.pop_title);

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        tvTitle.setText("确定取消该订单吗?");

        // Only the first call builds the popup window: full screen, with a translucent backdrop,
        // and focusable so touches outside can close it.
        if (delPop == null) {
            delPop = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            delPop.setOutsideTouchable(true);
            delPop.setTouchable(true);
        }

        // Confirm shows the cancel loading message, sends delSysNo to the delete presenter and
        // closes the popup; DelOrder then updates the list.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading(R.string.cancel);
                delOrderPresenter.requestData(delSysNo);
                delPop.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPop.dismiss();
            }
        });

        // Acts as a toggle: a popup already showing is closed, otherwise it opens centered over
        // the list.
        if (delPop.isShowing()) {
            delPop.dismiss();
        } else {
            delPop.showAtLocation(xRecyclerView, Gravity.CENTER, 0, 0);
        }

    }


    @OnClick(R.id.no_detail)
    public void clicks(View view) {
        // Tapping the empty-state image calls BannerUtils.jump with "3" and then opens
        // MainActivity.
        if (view.getId() == R.id.no_detail) {
            BannerUtils.jump(getContext(),"3");
            intent(MainActivity.class);
        }
    }

    //订单未付款时的支付
    private void popPay() {
        // Builds a bottom dialog for the order in orderSysNo and totalPrice, using leftAmount and
        // customerRank from the last user-info response.
        View view = getLayoutInflater().inflate(R.layout.dialog_pay, null);

        TextView yzzDialogPayTotalPrice = view.findViewById(R.id.yzz_dialog_pay_total_price);

        TextView tvCard = view.findViewById(R.id.yzz_dialog_pay_card);

        TextView tvLeftPrice = view.findViewById(R.id.yzz_dialog_pay_left_price);

        CheckBox cbMember = view.findViewById(R.id.order_cb_member);

        LinearLayout memberLayout = view.findViewById(R.id.yzz_dialog_pay_member_layout);

        LinearLayout yzzDialogPayVipLayout = view.findViewById(R.id.yzz_dialog_pay_vip_layout);  //VIP 仅用户是VIP用户时展示

        TextView tvReduceMoney = view.findViewById(R.id.yzz_dialog_pay_reduce_money); //会员减免金额

        RelativeLayout wxLayout = view.findViewById(R.id.yzz_dialog_pay_wx_layout);  //微信支付

        CheckBox cbChat = view.findViewById(R.id.order_cb_chat); //微信复选框

        ImageView btnPay = view.findViewById(R.id.btn_pay);

        ImageView ivBack = view.findViewById(R.id.iv_back);

        tvLeftPrice.setText(BaseApp.decimalFormat(leftAmount)); //余额

        //会员减免金额
        tvReduceMoney.setText("- " + spanned + " " + BaseApp.decimalFormat(totalPrice - totalPrice * 0.8));


        // The reduction line shows totalPrice minus 0.8 of it, so a total of 100 gives a reduction
        // of 20; customerRank 0 shows the full 100 and hides that row, and any other rank shows
        // 80.
        if (customerRank == 0) {
            yzzDialogPayTotalPrice.setText(spanned + BaseApp.decimalFormat(totalPrice));
            yzzDialogPayVipLayout.setVisibility(View.GONE);
        } else {
            yzzDialogPayTotalPrice.setText(spanned + BaseApp.decimalFormat(totalPrice * 0.8));
            yzzDialogPayVipLayout.setVisibility(View.VISIBLE);
        }

        //底部弹出Dialog
        dialog = new Dialog(getContext(), R.style.dialog);
        // The window sits at the bottom edge with no decor padding and spans the full width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();//设置dialog占屏幕比例大小
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(view);
        window.setAttributes(params);
        dialog.show();


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The member row and its checkbox do the same thing: select card payment, clear WeChat and
        // reapply the rank-based price, so the two boxes behave as a single choice.
        memberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbChat.setChecked(false);
                cbMember.setChecked(true);

                if (customerRank == 0) {
                    yzzDialogPayTotalPrice.setText(spanned + BaseApp.decimalFormat(totalPrice));
                    yzzDialogPayVipLayout.setVisibility(View.GONE);
                } else {
                    yzzDialogPayTotalPrice.setText(spanned + BaseApp.decimalFormat(totalPrice * 0.8));
                    yzzDialogPayVipLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        cbMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbChat.setChecked(false);
                cbMember.setChecked(true);

                if (customerRank == 0) {
                    yzzDialogPayTotalPrice.setText(spanned + BaseApp.decimalFormat(totalPrice));
                    yzzDialogPayVipLayout.setVisibility(View.GONE);
                } else {
                    yzzDialogPayTotalPrice.setText(spanned + BaseApp.decimalFormat(totalPrice * 0.8));
                    yzzDialogPayVipLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The WeChat box and its row select WeChat, clear the card box, hide the VIP row and
        // always show the full price, whatever the rank.
        cbChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbChat.setChecked(true);
                cbMember.setChecked(false);
                yzzDialogPayVipLayout.setVisibility(View.GONE);
                yzzDialogPayTotalPrice.setText(spanned + BaseApp.decimalFormat(totalPrice));
            }
        });

        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbChat.setChecked(true);
                cbMember.setChecked(false);
                yzzDialogPayVipLayout.setVisibility(View.GONE);
                yzzDialogPayTotalPrice.setText(spanned + BaseApp.decimalFormat(totalPrice));
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat takes priority when checked, and its request sends only orderSysNo and 0,
                // not a price.
                if (cbChat.isChecked()) {
                    wxPayPresenter.requestData(orderSysNo, 0);
                } else {
                    if (cbMember.isChecked()) {
                        // Card payment runs only when the balance covers totalPrice * 0.8; a
                        // balance of 79 against a total of 100 gives the low-balance toast. The
                        // card number is read from the shared-preferences key cardSysNo, -1 if
                        // unset. If neither box is checked, the button does nothing.
                        if (leftAmount >= totalPrice * 0.8) {
                            cardPayPresenter.requestData(SPUtils.getInstance().getInt("cardSysNo", -1), orderSysNo);
                        } else {
                            showToast("余额不足,请充值!");
                        }
                    }

                }
            }
        });

    }

    @Override
    protected void destroyData() {
        // Each presenter is unbound and nulled under a null check, so a second call skips it.
        if (getStatusOrderPresenter != null) {
            getStatusOrderPresenter.unBind();
            getStatusOrderPresenter = null;
        }

        if (yzzUserInfoPresenter != null) {
            yzzUserInfoPresenter.unBind();
            yzzUserInfoPresenter = null;
        }

        if (wxPayPresenter != null) {
            wxPayPresenter.unBind();
            wxPayPresenter = null;
        }

        if (cardPayPresenter != null) {
            cardPayPresenter.unBind();
            cardPayPresenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }


    //微信支付
    class WxResult implements ImplView<WxPay> {

        @Override
        public void success(Result result, Object... objects) {
            // Stores 0 under "WxResult" in shared preferences, hands the returned WxPay to
            // PaymentHelper to start the WeChat payment, then closes the pay dialog.
            WxPay wxPay = (WxPay) result.getData();
            SPUtils.getInstance().put("WxResult", 0);
            new PaymentHelper().startWeChatPay(getContext(), wxPay);
            dialog.dismiss();
            hideDialogLoading();
        }

        @Override
        public void fail(Result<WxPay> result, Object... objects) {
            // The pay dialog stays open here, unlike in CardResult.fail; only the message is
            // shown.
            hideDialogLoading();
            showToast(result.getMessage());
        }

        /**
         * Error_401 in each callback hides the loading dialog and opens the login activity.
         */
        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    //储值支付
    class CardResult implements ImplView {

        @Override
        public void success(Result result, Object... objects) {
            // The returned data is a message string, shown as a toast before the dialog closes and
            // YzzMallOrderUtil.jump is called with 1.
            String string = (String) result.getData();
            showToast(string);
            dialog.dismiss();
            YzzMallOrderUtil.jump(getContext(),1);
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... objects) {
            hideDialogLoading();
            dialog.dismiss();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    //订单详情item
    class orderStatus implements ImplView<List<OrderDetailEntity>> {

        @Override
        public void success(Result result, Object... objects) {
          
            // Both loading states are ended, because the same callback serves refresh and
            // load-more.
            xRecyclerView.loadMoreComplete();
            xRecyclerView.refreshComplete();
            orderDetailEntities = (List<OrderDetailEntity>) result.getData();
            // A totalCount of 0 or less shows the empty-state image instead of the list.
            if (result.getTotalCount() <= 0) { //无数据
                noDetail.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
            } else {
                noDetail.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);

                // Page 1 means a refresh, so old items are cleared before the new page is added.
                if (getStatusOrderPresenter.getPage() == 1) {
                    orderDetailAdapter.clear();
                }
                // Items are added only while getPage() stays within totalPages; with 3 total
                // pages, a getPage() of 4 adds nothing and turns load-more off.
                if (getStatusOrderPresenter.getPage() <= result.getTotalPages()) {
                    xRecyclerView.setLoadingMoreEnabled(true);
                    orderDetailAdapter.addList(orderDetailEntities);
                } else {
                    xRecyclerView.setLoadingMoreEnabled(false);
                }

                orderDetailAdapter.notifyDataSetChanged();
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<OrderDetailEntity>> result, Object... objects) {
            xRecyclerView.loadMoreComplete();
            xRecyclerView.refreshComplete();
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    //用户信息
    class UserInfo implements ImplView<YzzUserInfoEntity> {

        @Override
        public void success(Result result, Object... objects) {
            // Fields change only for non-null data, so a null response keeps the previous balance
            // and rank.
            YzzUserInfoEntity userInfo = (YzzUserInfoEntity) result.getData();
            if (userInfo != null) {
                cardID = userInfo.getCardID();
                cardSysNo = userInfo.getSysNo();
                leftAmount = userInfo.getLeftAmount(); //余额
                customerRank = userInfo.getCustomerRank(); //用户类别
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... objects) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    //删除订单
    class DelOrder implements ImplView {

        /**
         * remove(int) drops the item at delPosition from the clicked list, the empty-state image
         * shows when none remain, and notifyDataSetChanged redraws the adapter.
         */
        @Override
        public void success(Result result, Object... objects) {
            //删除指定position的item
            delList.remove(delPosition);

            if (delList.size()>0){
                xRecyclerView.setVisibility(View.VISIBLE);
                noDetail.setVisibility(View.GONE);
            }else {
                xRecyclerView.setVisibility(View.GONE);
                noDetail.setVisibility(View.VISIBLE);
            }
            orderDetailAdapter.notifyDataSetChanged();

            hideDialogLoading();

            showToast("取消成功!");
        }

        @Override
        public void fail(Result result, Object... objects) {
            // On failure the list is left as it was and simply redrawn.
            showToast(result.getMessage());
            orderDetailAdapter.notifyDataSetChanged();
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

}
