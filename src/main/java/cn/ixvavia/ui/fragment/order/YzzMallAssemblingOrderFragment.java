/*
 * Shows a pull-to-refresh, paged list of mall orders, and shows an empty-state image when the
 * server reports none. initView builds the adapter and the presenter, and initData only installs
 * the refresh and load-more listener. onResume then shows a loading dialog and refreshes, so the
 * list reloads every time the fragment resumes. Responses arrive in the inner orderStatus
 * callback, which clears the list, appends to it or stops paging, depending on the presenter's
 * current page. Tapping the empty-state image calls BannerUtils.jump and then opens MainActivity.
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

public class YzzMallAssemblingOrderFragment extends BaseFragment {
    @BindView(R.id.list_order)
    XRecyclerView xRecyclerView;
    @BindView(R.id.no_detail)
    ImageView noDetail;
    private OrderDetailAdapter orderDetailAdapter;
    private GetStatusOrderPresenter getStatusOrderPresenter;
    /**
     * Holds only the page returned by the latest success(), not the whole list, and is overwritten
     * on each response.
     */
    private List<OrderDetailEntity> orderDetailEntities;
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        orderDetailAdapter = new OrderDetailAdapter(getContext());
        getStatusOrderPresenter = new GetStatusOrderPresenter(new orderStatus());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setAdapter(orderDetailAdapter);
    }

    @Override
    protected void initData() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more send the same two trailing arguments; only the leading
                // flag differs.
                getStatusOrderPresenter.requestData(true, 10,2);
            }

            @Override
            public void onLoadMore() {
                getStatusOrderPresenter.requestData(false, 10,2);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showDialogLoading(R.string.loading);
        // This refresh fires onRefresh, so both the first request and each reload after returning
        // to the screen start here.
        xRecyclerView.refresh();
    }

    @OnClick({R.id.no_detail})
    public void clicks(View view){
        switch (view.getId()){
            case R.id.no_detail:
                // The string "3" is passed to BannerUtils.jump before MainActivity starts;
                // BannerUtils decides what it selects.
                BannerUtils.jump(getContext(),"3");
                intent(MainActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void destroyData() {
        if (getStatusOrderPresenter != null){
            getStatusOrderPresenter.unBind();
            getStatusOrderPresenter = null;
        }
    }

    class orderStatus implements ImplView<List<OrderDetailEntity>> {
        @Override
        public void success(Result<List<OrderDetailEntity>> result, Object... args) {
            // The spinners are stopped before the data is checked, so they also end when the count
            // is zero.
            xRecyclerView.loadMoreComplete();
            xRecyclerView.refreshComplete();
            orderDetailEntities = result.getData();
            if (result.getTotalCount() <= 0){
                noDetail.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
            }else {
                noDetail.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
                // Page 1 marks a refresh, so the previous rows are cleared before the new ones are
                // added.
                if (getStatusOrderPresenter.getPage() == 1) orderDetailAdapter.clear();
                // Load-more is switched back on while pages remain and off once the requested page
                // passes totalPages; with totalPages 2, for example, a request for page 3 adds
                // nothing and disables it.
                if (getStatusOrderPresenter.getPage() <= result.getTotalPages()){
                    xRecyclerView.setLoadingMoreEnabled(true);
                    orderDetailAdapter.addList(orderDetailEntities);
                }else {
                    xRecyclerView.setLoadingMoreEnabled(false);
                }
                orderDetailAdapter.notifyDataSetChanged();
            }
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<OrderDetailEntity>> result, Object... args) {
            xRecyclerView.loadMoreComplete();
            xRecyclerView.refreshComplete();
            hideDialogLoading();
            // The server's message is shown as a toast once the spinners and the dialog are
            // cleared.
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // A 401 closes the dialog and opens the login screen.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

}
