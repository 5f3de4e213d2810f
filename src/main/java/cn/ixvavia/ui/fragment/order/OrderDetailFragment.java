/*
 * Shows one tab of the user's orders in a paged XRecyclerView, filtered by a state of 0 to 4 that
 * is stored in the fragment arguments. Each time the fragment resumes, it fetches the user's
 * balance, card and rank, then reloads the first page of 10. GetStatusOrderPresenter replies to
 * this fragment's success and fail methods, which fill the adapter or show the empty image. Item
 * actions from the adapter either open a bottom pay dialog (WeChat or member card) or a confirm
 * popup that deletes the order. Inner classes take the replies from the other presenters, and each
 * of them sends a 401 to the login screen.
 */
package cn.ixvavia.ui.fragment.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import cn.ixvavia.wxapi.PaymentHelper;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

@SuppressLint("ValidFragment")
public class OrderDetailFragment extends BaseFragment implements ImplView<List<OrderDetailEntity>> {

    /**
     * Bound by OrderDetailFragment_ViewBinding. success makes it visible only when the reply has a
     * total count above zero.
     */
    @BindView(R.id.list_order)
    XRecyclerView xRecyclerView;
    private OrderDetailAdapter orderDetailAdapter;
    private GetStatusOrderPresenter getStatusOrderPresenter;
    private YzzUserInfoPresenter yzzUserInfoPresenter;
    private WxPayPresenter wxPayPresenter;
    private CardPayPresenter cardPayPresenter;
    private DelOrderPresenter delOrderPresenter;
    /**
     * The pay dialog most recently built by popPay. CardResult and WxResult dismiss it on success.
     */
    Dialog dialog;
    /**
     * Card balance filled in by UserInfo. Card payment goes ahead only when it is at least 80% of
     * totalPrice.
     */
    private double leftAmount;
    /**
     * Set together with orderSysNo from the tapped item before popPay reads them.
     */
    private double totalPrice;
    private int orderSysNo;
    private String cardID;
    /**
     * From UserInfo: 0 shows the full price, and any other value shows 80% of it along with the
     * discount row.
     */
    private int customerRank;
    /**
     * Order state passed to every list request. It is read back from the arguments in initView.
     */
    private int state;
    private List<OrderDetailEntity> orderDetailEntities;
    private int cardSysNo = 0;
    /**
     * The HTML entity becomes the yen sign. String concatenation uses its text.
     */
    Spanned spanned = Html.fromHtml("&yen;");
    @BindView(R.id.no_detail)
    ImageView noDetail;
    private boolean isFirst;
    /**
     * Created on the first popDel and reused by later calls.
     */
    PopupWindow delPop;
    /**
     * Order number sent to DelOrderPresenter when the confirm button is tapped.
     */
    private int delSysNo;
    private List<OrderDetailEntity> delList;
    private int delPosition;

    @SuppressLint("ValidFragment")
    public OrderDetailFragment(int position) {

        // Positions 0 to 4 map to the same state. Any other position leaves state at its default
        // of 0. For example, position 3 stores "state" = 3.
        switch (position) {
            case 0:
                this.state = 0;
                break;
            case 1:
                this.state = 1;
                break;
            case 2:
                this.state = 2;
                break;
            case 3:
                this.state = 3;
                break;
            case 4:
                this.state = 4;
                break;
        }
        // Putting state into the arguments lets the system rebuild the fragment with the no-arg
        // constructor and keep the same tab.
        Bundle arguments = new Bundle();
        arguments.putInt("state", state);
        setArguments(arguments);
    }

    /**
     * Used when the system recreates the fragment; the state comes back from its arguments.
     */
    public OrderDetailFragment() {
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        // The tab comes from the arguments, not the field, so a recreated instance filters the
        // same orders.
        state = getArguments().getInt("state");
        orderDetailAdapter = new OrderDetailAdapter(getContext());

        // Only the list presenter reports to this fragment. The others report to separate inner
        // classes, so their replies never go through the list's success method.
        getStatusOrderPresenter = new GetStatusOrderPresenter(this);
        yzzUserInfoPresenter = new YzzUserInfoPresenter(new UserInfo());
        wxPayPresenter = new WxPayPresenter(new WxResult());
        cardPayPresenter = new CardPayPresenter(new CardResult());
        delOrderPresenter = new DelOrderPresenter(new DelOrder());

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setAdapter(orderDetailAdapter);
    }

    @Override
    protected void initData() {

        // Both requests use a page size of 10. The first argument is true for pull-to-refresh and
        // false for load-more. success then reads the presenter's page to decide whether to clear
        // the list.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getStatusOrderPresenter.requestData(true, 10, state);
            }

            @Override
            public void onLoadMore() {
                getStatusOrderPresenter.requestData(false, 10, state);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Two requests follow, and each reply handler calls hideDialogLoading.
        showDialogLoading(R.string.loading);
        yzzUserInfoPresenter.requestData();
        // refresh() goes through onRefresh, so the list reloads page 1 on every resume, for
        // example after returning from WeChat pay.
        xRecyclerView.refresh();

        // The adapter sends a label first. For "支付" (pay) it sends the order number and total as
        // int and double. For "取消订单" (cancel order) it sends the order number, position and list.
        // A cast throws if other types arrive, and unknown labels do nothing.
        clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... objects) {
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

    private void popDel() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_del, null);

        TextView tv_title = inflate.findViewById(R.id.pop_title);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);

        tv_title.setText("确定取消该订单吗?");

        // The popup fills the screen and is focusable, so it takes touches away from the list
        // behind it.
        if (delPop == null) {
            delPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));

            delPop.setOutsideTouchable(true);
            delPop.setTouchable(true);
        }

        // The reply to this delete request goes to DelOrder, which reloads the list.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading(R.string.cancel);
                delOrderPresenter.requestData(delSysNo);
                delPop.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPop.dismiss();
            }
        });

        // Calling this while the popup is showing closes it instead of showing it again. Otherwise
        // it is centred over the list.
        if (delPop.isShowing()) {
            delPop.dismiss();
        } else {
            delPop.showAtLocation(xRecyclerView, Gravity.CENTER, 0, 0);
        }
    }

    @OnClick(R.id.no_detail)
    public void clicks(View view) {
        // Only the empty-state image is wired to this method. Tapping it hands "3" to
        // BannerUtils.jump and then opens MainActivity.
        switch (view.getId()) {
            case R.id.no_detail:
                BannerUtils.jump(getContext(), "3");
                intent(MainActivity.class);
                break;

        }
    }

    /**
     * 底部弹出支付
     */
    private void popPay() {
        // A new Dialog is built on every call and replaces the one held in the dialog field.
        View view = getLayoutInflater().inflate(R.layout.dialog_pay, null);

        TextView yzz_dialog_pay_total_price = view.findViewById(R.id.yzz_dialog_pay_total_price);//总价
        TextView tv_card = view.findViewById(R.id.yzz_dialog_pay_card);
        TextView yzz_dialog_pay_left_price = view.findViewById(R.id.yzz_dialog_pay_left_price);//余额
        CheckBox cb_member = view.findViewById(R.id.order_cb_member);//会员卡
        LinearLayout rl_chat = view.findViewById(R.id.yzz_dialog_pay_member_layout);//会员卡布局
        LinearLayout ll_member_discount = view.findViewById(R.id.yzz_dialog_pay_vip_layout);//会员卡
        TextView reduce_money = view.findViewById(R.id.yzz_dialog_pay_reduce_money);
        RelativeLayout payWxLayout = view.findViewById(R.id.yzz_dialog_pay_wx_layout);//微信布局
        CheckBox cb_chat = view.findViewById(R.id.order_cb_chat);//微信
        ImageView btnPay = view.findViewById(R.id.btn_pay);//支付
        ImageView iv_back = view.findViewById(R.id.iv_back);//返回

        //余额设置
        yzz_dialog_pay_left_price.setText(BaseApp.decimalFormat(leftAmount));
        //节省金额设置
        reduce_money.setText("- " + spanned + " " + (BaseApp.decimalFormat(totalPrice - totalPrice * 0.8)));

        //根据会员等级，判断价格显示
        if (customerRank == 0) {
            yzz_dialog_pay_total_price.setText(spanned + BaseApp.decimalFormat(totalPrice));
            ll_member_discount.setVisibility(View.GONE);
        } else {
            yzz_dialog_pay_total_price.setText(spanned + (BaseApp.decimalFormat(totalPrice * 0.8)));
            ll_member_discount.setVisibility(View.VISIBLE);
        }

        dialog = new Dialog(getContext(), R.style.dialog);
        Window win = dialog.getWindow();
        // Bottom gravity, zero decor padding and full-width layout params make the dialog a sheet
        // that spans the screen edge to edge under its content.
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(view);
        win.setAttributes(lp);
        dialog.show();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The member row and its checkbox act as one radio choice against WeChat. Picking the
        // member option prices by rank: 100 shows as ¥100 at rank 0 and ¥80 otherwise.
        rl_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_chat.setChecked(false);
                cb_member.setChecked(true);

                if (customerRank == 0) {
                    yzz_dialog_pay_total_price.setText(spanned + BaseApp.decimalFormat(totalPrice));
                    ll_member_discount.setVisibility(View.GONE);
                } else {
                    yzz_dialog_pay_total_price.setText(spanned + (BaseApp.decimalFormat(totalPrice * 0.8)));
                    ll_member_discount.setVisibility(View.VISIBLE);
                }
            }
        });
        cb_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_chat.setChecked(false);
                cb_member.setChecked(true);

                if (customerRank == 0) {
                    yzz_dialog_pay_total_price.setText(spanned + BaseApp.decimalFormat(totalPrice));
                    ll_member_discount.setVisibility(View.GONE);
                } else {
                    yzz_dialog_pay_total_price.setText(spanned + (BaseApp.decimalFormat(totalPrice * 0.8)));
                    ll_member_discount.setVisibility(View.VISIBLE);
                }
            }
        });
        // WeChat always shows the full price and hides the discount row, whatever the rank.
        cb_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_chat.setChecked(true);
                cb_member.setChecked(false);

                ll_member_discount.setVisibility(View.GONE);
                yzz_dialog_pay_total_price.setText(spanned + BaseApp.decimalFormat(totalPrice));
            }
        });
        payWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_chat.setChecked(true);
                cb_member.setChecked(false);

                ll_member_discount.setVisibility(View.GONE);
                yzz_dialog_pay_total_price.setText(spanned + BaseApp.decimalFormat(totalPrice));
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // WeChat pay sends the order number with 0. If neither option is checked, the tap
                // does nothing.
                if (cb_chat.isChecked()) {
                    wxPayPresenter.requestData(orderSysNo, 0);
                } else if (cb_member.isChecked()) {
                    // The balance is checked against 80% of the total. With totalPrice 100, a
                    // balance of 80 passes and 79.99 shows the top-up toast.
                    if (leftAmount >= totalPrice * 0.8) {
                        // The card number comes from SPUtils under "cardSysNo", and is -1 when
                        // nothing is stored.
                        cardPayPresenter.requestData(SPUtils.getInstance().getInt("cardSysNo", -1), orderSysNo);
                    } else {
                        showToast("余额不足,请充值!");
                    }
                }
            }
        });
    }

    @Override
    public void success(Result<List<OrderDetailEntity>> result, Object... objects) {

        // Both spinners are stopped, whichever action started the request.
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();

        orderDetailEntities = result.getData();

        // A total count of zero or less shows the empty image in place of the list.
        if (result.getTotalCount() <= 0) {
            noDetail.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            noDetail.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);

            // On page 1 the old rows are removed first, so a refresh replaces the list rather than
            // appending to it.
            if (getStatusOrderPresenter.getPage() == 1) {
                orderDetailAdapter.clear();
            }

            // A page beyond the total adds nothing and turns load-more off. With 3 total pages,
            // page 3 is still added, and a request for page 4 stops paging.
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
    public void fail(Result result, Object... objects) {
        // The spinners must be stopped here too, or a failed request would leave the list stuck in
        // its loading state.
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
        showToast(result.getMessage());
        hideDialogLoading();
    }

    @Override
    public void Error_401() {
        intent(YzzLoginActivity.class);
        hideDialogLoading();
    }

    @Override
    protected void destroyData() {
        // Each presenter is unbound and its reference cleared, so a late reply cannot call into a
        // destroyed fragment.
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

    /**
     * On success this reloads page 1 of this tab's state. The loading dialog is closed by that
     * reply's handler.
     */
    class DelOrder implements ImplView {
        @Override
        public void success(Result result, Object... objects) {
            getStatusOrderPresenter.requestData(true, 10, state);
        }

        @Override
        public void fail(Result result, Object... objects) {
            showToast(result.getMessage());
            // Redraws the rows, which stay as they were because nothing was removed.
            orderDetailAdapter.notifyDataSetChanged();
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class CardResult implements ImplView {
        @Override
        public void success(Result result, Object... objects) {
            // On success the reply data is a message string, which is shown as a toast.
            String data = (String) result.getData();
            showToast(data);
            dialog.dismiss();
            // Refreshing reloads page 1, so the paid order shows its new state.
            xRecyclerView.refresh();
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... objects) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class WxResult implements ImplView<WxPay> {

        @Override
        public void success(Result<WxPay> result, Object... objects) {

            WxPay data = result.getData();
            // Stores 0 under "WxResult" before WeChat is launched.
            SPUtils.getInstance().put("WxResult", 0);

            // Passes the server's payment data to PaymentHelper, which starts WeChat pay.
            new PaymentHelper().startWeChatPay(getContext(), data);

            dialog.dismiss();
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... objects) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class UserInfo implements ImplView<YzzUserInfoEntity> {

        @Override
        public void success(Result<YzzUserInfoEntity> result, Object... objects) {
            YzzUserInfoEntity data = result.getData();
            // When the data is null, the previous values stay. Before the first reply they are the
            // defaults: rank 0, balance 0.
            if (data != null) {
                cardID = data.getCardID();
                cardSysNo = data.getSysNo();
                leftAmount = data.getLeftAmount();
                customerRank = data.getCustomerRank();
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... objects) {
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }
}
