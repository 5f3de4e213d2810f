/*
 * Lists dish orders in the same paged pull-to-refresh list as the desk orders and adds checkout.
 * On start it asks YzzMemberCardPresenter for the member card, which MemberCard stores, and
 * refreshes orders through YzzHotelOrderPresenter, whose HotelOrder callback pages rows into the
 * adapter. A checkout tap stores the order and opens a bottom dialog showing amount, card number
 * and balance. Its pay button sends the order code to YzzPayHotelOrderPresenter. On success,
 * PayHotelOrder closes the dialog and calls YzzHotelOrderUtil.jump.
 */
package cn.ixvavia.ui.fragment.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.ixvavia.R;
import cn.ixvavia.adapter.order.YzzHotelOrderAdapter;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.order.YzzHotelOrderEntity;
import cn.ixvavia.entity.user.YzzMemberCardEntity;
import cn.ixvavia.presenter.card.YzzMemberCardPresenter;
import cn.ixvavia.presenter.order.YzzHotelOrderPresenter;
import cn.ixvavia.presenter.order.YzzPayHotelOrderPresenter;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.YzzHotelOrderUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 点餐订单
 */
public class YzzHotelDishesOrderFragment extends BaseFragment {

    @BindView(R.id.yzz_desk_order_recycler_order)
    XRecyclerView yzzOrderRecyclerOrder;
    @BindView(R.id.no_order)
    ImageView noOrder;

    private YzzHotelOrderPresenter yzzHotelOrderPresenter;
    private YzzPayHotelOrderPresenter yzzPayHotelOrderPresenter;
    private YzzMemberCardPresenter yzzMemberCardPresenter;
    private YzzHotelOrderAdapter yzzHotelOrderAdapter;
    /**
     * Stays null until MemberCard succeeds; popPay checks it before building the dialog.
     */
    private YzzMemberCardEntity yzzMemberCardEntity;
    /**
     * The order chosen by the last checkout tap; its amount is read when the dialog is built and
     * its code when pay is pressed.
     */
    private YzzHotelOrderEntity yzzHotelOrderEntity;
    /**
     * The latest payment dialog, kept so PayHotelOrder can dismiss it after a successful payment.
     */
    private Dialog dialog;
    /**
     * Parses the yen entity; concatenating it with a String turns it into plain text placed before
     * the amounts.
     */
    Spanned spanned = Html.fromHtml("&yen;");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yzz_hotel_order;
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected void initView() {
        yzzHotelOrderPresenter = new YzzHotelOrderPresenter(new HotelOrder());
        yzzPayHotelOrderPresenter = new YzzPayHotelOrderPresenter(new PayHotelOrder());
        yzzMemberCardPresenter = new YzzMemberCardPresenter(new MemberCard());
        yzzHotelOrderAdapter = new YzzHotelOrderAdapter(getContext());
        yzzOrderRecyclerOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        yzzOrderRecyclerOrder.setAdapter(yzzHotelOrderAdapter);
    }

    @Override
    protected void initData() {
        yzzOrderRecyclerOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Load-more is re-enabled here because the page-1 branch of HotelOrder in this
                // fragment only clears rows.
                yzzOrderRecyclerOrder.setLoadingMoreEnabled(true);
                // The third argument is 2 here, where the desk fragment sends 1.
                yzzHotelOrderPresenter.requestData(true, 10, 2);//刷新
            }

            @Override
            public void onLoadMore() {
                yzzHotelOrderPresenter.requestData(false, 10, 2);//加载更多
            }
        });
        clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... object) {
                // For "继续点餐", object[1] and object[2] are order and hotel codes; for "去结算",
                // object[1] is the whole order, cast to YzzHotelOrderEntity.
                switch (String.valueOf(object[0])) {
                    case "继续点餐":
                        Bundle bundle = new Bundle();
                        String orderCode = String.valueOf(object[1]);
                        String hotelCode = String.valueOf(object[2]);
                        bundle.putString("orderCode", orderCode);
                        bundle.putString("hotelCode", hotelCode);
                        intent(YzzDishesListActivity.class, bundle);
                        break;
                    case "去结算":
                        yzzHotelOrderEntity = (YzzHotelOrderEntity) object[1];
                        popPay();
                        break;
                }
            }
        });
        // The member card is fetched in parallel with the orders. If popPay runs before this reply
        // arrives, or after it fails, it requests the card again and does not open the dialog.
        yzzMemberCardPresenter.requestData();
        // HotelOrder's callbacks hide this loader; the card request shows none of its own.
        showDialogLoading(R.string.loading);
        yzzOrderRecyclerOrder.refresh();
    }

    /**
     * 支付弹窗
     */
    private void popPay() {
        // Without a card no dialog is built; the tap only re-requests the card, so checkout must
        // be tapped again once it arrives.
        if (null == yzzMemberCardEntity) {
            yzzMemberCardPresenter.requestData();
            return;
        }
        View v = getLayoutInflater().inflate(R.layout.pop_pay, null);
        ImageView iv_back = v.findViewById(R.id.iv_back);
        TextView payment_amount = v.findViewById(R.id.payment_amount);
        TextView pop_pay_card = v.findViewById(R.id.pop_pay_card);
        TextView pop_pay_balance = v.findViewById(R.id.pop_pay_balance);
        TextView pop_pay_way = v.findViewById(R.id.pop_pay_way);
        ImageView btn_pay = v.findViewById(R.id.btn_pay);
        // Amount and balance are each prefixed with the yen sign and formatted by
        // BaseApp.decimalFormat.
        payment_amount.setText(spanned + BaseApp.decimalFormat(yzzHotelOrderEntity.getPayAmt()));
        pop_pay_card.setText(yzzMemberCardEntity.getCardID());
        pop_pay_balance.setText(spanned + BaseApp.decimalFormat(yzzMemberCardEntity.getLeftAmount()));
        // A new dialog is built on every call, and since the field is overwritten, only the latest
        // one is reachable from PayHotelOrder.
        dialog = new Dialog(getContext(), R.style.dialog);
        Window window = dialog.getWindow();
        // Pinned to the bottom, full width and content height, with the decor padding removed so
        // it spans edge to edge.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(v);
        window.setAttributes(lp);
        dialog.show();
        // Cancelling by back press or outside touch also dismisses the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader stays until PayHotelOrder answers; on failure the dialog remains
                // open, so payment can be tried again.
                showDialogLoading(R.string.pay);
                yzzPayHotelOrderPresenter.requestData(yzzHotelOrderEntity.getCode());
            }
        });
    }

    @Override
    protected void destroyData() {
        // Detaches the order presenter and drops it; the null check lets this run more than once.
        if (null != yzzHotelOrderPresenter) {
            yzzHotelOrderPresenter.unBind();
            yzzHotelOrderPresenter = null;
        }
    }

    /**
     * 获取点餐订单
     */
    class HotelOrder implements ImplView<List<YzzHotelOrderEntity>> {
        @Override
        public void success(Result<List<YzzHotelOrderEntity>> result, Object... object) {
            List<YzzHotelOrderEntity> list = result.getData();
            if (result.getTotalCount() <= 0) {
                yzzOrderRecyclerOrder.setVisibility(View.GONE);
                noOrder.setVisibility(View.VISIBLE);
            } else {
                yzzOrderRecyclerOrder.setVisibility(View.VISIBLE);
                noOrder.setVisibility(View.GONE);
                // Page 1 is a refresh and clears old rows; onRefresh has already re-enabled
                // load-more.
                if (yzzHotelOrderPresenter.getPage() == 1) {//刷新
                    yzzHotelOrderAdapter.clear();
                }
                if (yzzHotelOrderPresenter.getPage() <= result.getTotalPages()) {//当前页不大于总页数，添加进适配器
                    // The second argument is 1 here, where the desk fragment passes 0.
                    yzzHotelOrderAdapter.addList(list, 1);
                } else {//当前页大于总页数，禁止加载更多
                    yzzOrderRecyclerOrder.setLoadingMoreEnabled(false);//禁止加载更多
                }
                yzzHotelOrderAdapter.notifyDataSetChanged();
            }
            // Both indicators are stopped because this handler serves refresh and load-more alike.
            yzzOrderRecyclerOrder.refreshComplete();//刷新完成
            yzzOrderRecyclerOrder.loadMoreComplete();//加载更多完成
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... object) {
            yzzOrderRecyclerOrder.refreshComplete();//刷新完成
            yzzOrderRecyclerOrder.loadMoreComplete();//加载更多完成
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 获取会员卡
     */
    class MemberCard implements ImplView<YzzMemberCardEntity> {
        @Override
        public void success(Result<YzzMemberCardEntity> result, Object... object) {
            // Stores the card for popPay; a later success replaces it.
            yzzMemberCardEntity = result.getData();
        }

        @Override
        public void fail(Result result, Object... object) {
            // The card stays null, so each checkout tap requests it again.
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // Opens login without hiding a loader, since the card request shows none.
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 点餐结算
     */
    class PayHotelOrder implements ImplView {
        @Override
        public void success(Result result, Object... object) {
            // Closes the dialog and loader before moving on through YzzHotelOrderUtil.
            dialog.dismiss();
            hideDialogLoading();
            YzzHotelOrderUtil.jump(getContext(), 2);
        }

        @Override
        public void fail(Result result, Object... object) {
            // The dialog stays open with the same order, so pay can be pressed again.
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
