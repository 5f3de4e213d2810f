/*
 * Shows booking orders in a pull-to-refresh list that asks YzzHotelOrderPresenter for ten at a
 * time. Replies arrive in the inner HotelOrder callback, which pages the rows into
 * YzzHotelOrderAdapter. Item taps come through clickItem as an Object array whose first element
 * picks the action. A cancel stores the order code, row position and list in fields, asks for
 * confirmation in a popup, then calls YzzCancelDeskOrderPresenter, and CancelDeskOrder removes
 * that row on success. initView must run before initData, which wires the listeners and starts the
 * first refresh; destroyData detaches both presenters.
 */
package cn.ixvavia.ui.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.ixvavia.R;
import cn.ixvavia.adapter.order.YzzHotelOrderAdapter;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.order.YzzHotelOrderEntity;
import cn.ixvavia.presenter.hotel.YzzCancelDeskOrderPresenter;
import cn.ixvavia.presenter.order.YzzHotelOrderPresenter;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 桌台订单
 */
public class YzzHotelDeskOrderFragment extends BaseFragment {

    /**
     * Holds the order rows; it is hidden whenever the server reports no orders.
     */
    @BindView(R.id.yzz_desk_order_recycler_order)
    XRecyclerView yzzOrderRecyclerOrder;
    /**
     * Empty-state image, shown instead of the list when no orders remain.
     */
    @BindView(R.id.no_order)
    ImageView noOrder;
    private YzzHotelOrderPresenter yzzHotelOrderPresenter;
    private YzzCancelDeskOrderPresenter yzzCancelDeskOrderPresenter;
    private YzzHotelOrderAdapter yzzHotelOrderAdapter;
    /**
     * Pending cancellation state, filled from the click payload before popDel runs and read back
     * when the cancel reply arrives; a second cancel tap before that reply overwrites all three.
     */
    private String code;
    private int delPosition;
    private List<YzzHotelOrderEntity> list;
    /**
     * Created on the first cancel prompt and reused for every later one.
     */
    PopupWindow delPop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yzz_hotel_order;
    }

    @Override
    protected void initView() {
        // Each presenter reports to its own inner callback class, which updates this fragment's
        // views.
        yzzHotelOrderPresenter = new YzzHotelOrderPresenter(new HotelOrder());
        yzzCancelDeskOrderPresenter = new YzzCancelDeskOrderPresenter(new CancelDeskOrder());
        yzzHotelOrderAdapter = new YzzHotelOrderAdapter(getContext());
        yzzOrderRecyclerOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        yzzOrderRecyclerOrder.setAdapter(yzzHotelOrderAdapter);
    }

    @Override
    protected void initData() {
        // Both directions send page size 10 and the same third argument, and only the boolean
        // differs; the presenter tracks the page itself, which HotelOrder reads back through
        // getPage().
        yzzOrderRecyclerOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                yzzHotelOrderPresenter.requestData(true, 10, 1);//刷新
            }

            @Override
            public void onLoadMore() {
                yzzHotelOrderPresenter.requestData(false, 10, 1);//加载更多
            }
        });
        clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... object) {
                // object[0] is the action label and the other slots depend on it: for "取消预订" they
                // are order code, row index (cast to int) and the list holding that row; for
                // "立即点餐" they are order code and hotel code.
                switch (String.valueOf(object[0])) {
                    case "取消预订":
                        code = String.valueOf(object[1]);
                        delPosition = (int) object[2];
                        list = (List<YzzHotelOrderEntity>) object[3];
                        popDel();
                        break;
                    case "立即点餐":
                        Bundle bundle = new Bundle();
                        String orderCode = String.valueOf(object[1]);
                        String hotelCode = String.valueOf(object[2]);
                        bundle.putString("orderCode", orderCode);
                        bundle.putString("hotelCode", hotelCode);
                        intent(YzzDishesListActivity.class, bundle);
                        break;
                }
            }
        });
        // Whichever HotelOrder callback answers this first request hides the loader.
        showDialogLoading(R.string.loading);
        // refresh() leads into the onRefresh of the listener set above, so that listener must be
        // attached first.
        yzzOrderRecyclerOrder.refresh();
    }

    /**
     * 删除弹窗
     */
    private void popDel() {
        // Inflates the confirmation layout and sets its question text.
        View v = getLayoutInflater().inflate(R.layout.pop_del, null);
        TextView title = v.findViewById(R.id.pop_title);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_confirm = v.findViewById(R.id.tv_confirm);
        title.setText("确定要取消该包厢吗?");
        if (delPop == null) {
            // Full-screen and focusable, so the tinted background covers the screen and takes the
            // touches.
            delPop = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            delPop.setBackgroundDrawable(getResources().getDrawable(R.color.color80000000));
            delPop.setOutsideTouchable(true);
            delPop.setTouchable(true);
        }
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CancelDeskOrder hides this loader on every outcome; the code sent is the one
                // stored by the latest cancel tap.
                showDialogLoading(R.string.cancel);
                yzzCancelDeskOrderPresenter.requestData(code);
                delPop.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPop.dismiss();
            }
        });
        // Acts as a toggle: a call while the popup is already showing closes it instead.
        if (delPop.isShowing()) {
            delPop.dismiss();
        } else {
            delPop.showAtLocation(yzzOrderRecyclerOrder, Gravity.CENTER,
                    0, 0);
        }
    }

    @Override
    protected void destroyData() {
        // The null checks let this run more than once, and the presenters are dropped after
        // unBind.
        if (null != yzzHotelOrderPresenter) {
            yzzHotelOrderPresenter.unBind();
            yzzHotelOrderPresenter = null;
        }
        if (null != yzzCancelDeskOrderPresenter) {
            yzzCancelDeskOrderPresenter.unBind();
            yzzCancelDeskOrderPresenter = null;
        }
    }

    @Override
    protected void initImmersionBar() {

    }

    /**
     * 取消桌台订单
     */
    class CancelDeskOrder implements ImplView {
        @Override
        public void success(Result result, Object... object) {
            // Removes the row at the index stored at tap time. Example: with 3 rows and
            // delPosition 1, two rows remain and the list stays visible; removing the last row
            // shows the empty image.
            list.remove(delPosition);
            if (list.size() <= 0) {
                yzzOrderRecyclerOrder.setVisibility(View.GONE);
                noOrder.setVisibility(View.VISIBLE);
            } else {
                yzzOrderRecyclerOrder.setVisibility(View.VISIBLE);
                noOrder.setVisibility(View.GONE);
            }
            yzzHotelOrderAdapter.notifyDataSetChanged();
            hideDialogLoading();
            showToast("取消成功!");
        }

        @Override
        public void fail(Result result, Object... object) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // The loader is closed and the login screen opened; no toast is shown.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 获取桌台订单
     */
    class HotelOrder implements ImplView<List<YzzHotelOrderEntity>> {
        @Override
        public void success(Result<List<YzzHotelOrderEntity>> result, Object... object) {
            // Rows for the page just requested; totalCount and totalPages come from the same
            // reply.
            List<YzzHotelOrderEntity> list = result.getData();
            // A total of zero or less hides the list, whatever page was requested.
            if (result.getTotalCount() <= 0) {
                yzzOrderRecyclerOrder.setVisibility(View.GONE);
                noOrder.setVisibility(View.VISIBLE);
            } else {
                yzzOrderRecyclerOrder.setVisibility(View.VISIBLE);
                noOrder.setVisibility(View.GONE);
                // Page 1 means a refresh: old rows are cleared, and load-more comes back on if an
                // earlier last page had disabled it.
                if (yzzHotelOrderPresenter.getPage() == 1) {//刷新
                    yzzHotelOrderAdapter.clear();
                    yzzOrderRecyclerOrder.setLoadingMoreEnabled(true);
                }
                // Example: with 3 total pages, a request for page 4 adds nothing and turns
                // load-more off. A refresh turns it back on.
                if (yzzHotelOrderPresenter.getPage() <= result.getTotalPages()) {//当前页不大于总页数，添加进适配器
                    // Appends this page after the existing rows; the second argument is 0 here and
                    // 1 in the dishes fragment.
                    yzzHotelOrderAdapter.addList(list, 0);
                } else {//当前页大于总页数，禁止加载更多
                    yzzOrderRecyclerOrder.setLoadingMoreEnabled(false);//禁止加载更多
                }
                yzzHotelOrderAdapter.notifyDataSetChanged();
            }
            // This handler serves both refresh and load-more, so both indicators are stopped,
            // whichever one is running.
            yzzOrderRecyclerOrder.refreshComplete();//刷新完成
            yzzOrderRecyclerOrder.loadMoreComplete();//加载更多完成
            hideDialogLoading();
        }

        @Override
        public void fail(Result result, Object... object) {
            // On failure the rows stay as they were; only the indicators and loader are cleared.
            yzzOrderRecyclerOrder.refreshComplete();//刷新完成
            yzzOrderRecyclerOrder.loadMoreComplete();//加载更多完成
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            // Sends the user to login without touching the list.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }
}
