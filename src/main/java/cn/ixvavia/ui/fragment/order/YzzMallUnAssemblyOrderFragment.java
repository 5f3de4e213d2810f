/*
 * Shows a paged list of orders in an XRecyclerView, replaced by a tappable empty-state image when
 * the server reports none. initView builds the adapter and a GetStatusOrderPresenter whose results
 * go to the inner orderStatus callback. initData links pull-to-refresh and load-more to that
 * presenter, and onResume or becoming visible starts a refresh. orderStatus then fills the
 * adapter, toggles load-more and closes the loading dialog, so initView has to run before any
 * refresh fires.
 */
package cn.ixvavia.ui.fragment.order;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.order.OrderDetailAdapter;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.product.OrderDetailEntity;
import cn.ixvavia.presenter.order.GetStatusOrderPresenter;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.BannerUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class YzzMallUnAssemblyOrderFragment extends BaseFragment {
    @BindView(R.id.no_detail)
    ImageView noDetail;
    @BindView(R.id.list_order)
    XRecyclerView xRecyclerView;

    private OrderDetailAdapter orderDetailAdapter;
    private GetStatusOrderPresenter getStatusOrderPresenter;
    /**
     * Holds the rows of the last successful response, reassigned on every success, including empty
     * ones.
     */
    private List<OrderDetailEntity> orderDetailEntities;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        orderDetailAdapter = new OrderDetailAdapter(getContext());
        // Every response for this presenter arrives in orderStatus, which is the only place the
        // adapter's rows are changed.
        getStatusOrderPresenter = new GetStatusOrderPresenter(new orderStatus());

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));//布局为垂直线性布局
        xRecyclerView.setAdapter(orderDetailAdapter);

    }

    @Override
    protected void initData() {
        // Refresh and load-more differ only in the first argument; the third argument is 1 here
        // and 3 in the unclaimed-order fragment.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getStatusOrderPresenter.requestData(true, 10, 1);
            }

            @Override
            public void onLoadMore() {
                getStatusOrderPresenter.requestData(false, 10, 1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is closed only in success, fail or Error_401 of orderStatus.
        showDialogLoading(R.string.loading);
        // refresh() makes XRecyclerView call onRefresh on the listener set in initData, which
        // sends the request.
        xRecyclerView.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 付款后切到本页时列表已是旧的,重新加载
        if (isVisibleToUser && xRecyclerView != null) {
            // The null check above skips calls made before the views are bound; unlike onResume,
            // no loading dialog is opened here.
            xRecyclerView.refresh();
        }
    }

    @OnClick({R.id.no_detail})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.no_detail:
                BannerUtils.jump(getContext(), "3");
                intent(MainActivity.class);
                break;
            default:
                break;
        }
    }

    class orderStatus implements ImplView<List<OrderDetailEntity>> {
        @Override
        public void success(Result result, Object... extras) {
            // Both completion calls run whichever gesture started the request, so the header or
            // footer spinner stops either way.
            xRecyclerView.loadMoreComplete();
            xRecyclerView.refreshComplete();
            orderDetailEntities = (List<OrderDetailEntity>) result.getData();
            // A total count of zero or less shows the empty image and hides the list; the adapter
            // is not cleared in this branch.
            if (result.getTotalCount() <= 0) {
                noDetail.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
            } else {
                noDetail.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
                // When the presenter reports page 1 the old rows are dropped before adding; any
                // other page appends.
                if (getStatusOrderPresenter.getPage() == 1) {
                    orderDetailAdapter.clear();
                }
                // Example: with getTotalPages() at 3, reported pages 1 to 3 add their rows and
                // keep load-more on, while page 4 adds nothing and turns load-more off.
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
        public void fail(Result result, Object... extras) {
            // The adapter is left untouched, so a failed load-more keeps the rows already shown.
            xRecyclerView.loadMoreComplete();
            xRecyclerView.refreshComplete();
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // A 401 response closes the dialog and opens the login screen.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    protected void destroyData() {
        if (getStatusOrderPresenter != null) {
            // unBind detaches the presenter from this fragment; nulling the field makes the guard
            // skip a repeat call.
            getStatusOrderPresenter.unBind();
            getStatusOrderPresenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }
}
