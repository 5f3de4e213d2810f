/*
 * Shows a pull-to-refresh, paged list of hotel orders, and shows an empty-state image instead when
 * the server reports no orders. initView builds the presenter around the inner HotelOrder callback
 * and attaches the adapter. initData installs the refresh and load-more listener and starts the
 * first refresh. Each response comes back through HotelOrder, which resets the list, appends to it
 * or stops paging, depending on the presenter's current page. The list also reloads whenever the
 * fragment becomes visible to the user.
 */
package cn.ixvavia.ui.fragment.order;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ixvavia.R;
import cn.ixvavia.adapter.order.YzzHotelOrderAdapter;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.order.YzzHotelOrderEntity;
import cn.ixvavia.presenter.order.YzzHotelOrderPresenter;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class YzzHotelFinishOrderFragment extends BaseFragment {
    @BindView(R.id.yzz_desk_order_recycler_order)
    XRecyclerView yzzOrderRecyclerOrder;
    @BindView(R.id.no_order)
    ImageView noOrder;
    private YzzHotelOrderAdapter yzzHotelOrderAdapter;
    private YzzHotelOrderPresenter yzzHotelOrderPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yzz_hotel_order;
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void initView() {
        // The presenter reports back only through this HotelOrder instance, which reads the list,
        // the adapter and the presenter itself.
        yzzHotelOrderPresenter = new YzzHotelOrderPresenter(new HotelOrder());
        yzzHotelOrderAdapter = new YzzHotelOrderAdapter(getContext());
        yzzOrderRecyclerOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        yzzOrderRecyclerOrder.setAdapter(yzzHotelOrderAdapter);
    }

    @Override
    protected void initData() {
        yzzOrderRecyclerOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh has to switch load-more back on, because success() turns it off once
                // the last page has been passed; without this the list could never page again
                // after reaching its end.
                yzzOrderRecyclerOrder.setLoadingMoreEnabled(true);
                // success() treats a response for page 1 as a fresh list and clears the adapter
                // before adding to it.
                yzzHotelOrderPresenter.requestData(true, 10,3);
            }

            @Override
            public void onLoadMore() {
                yzzHotelOrderPresenter.requestData(false, 10,3);
            }
        });
        // Every HotelOrder callback hides this dialog, whether the request succeeds, fails or
        // returns 401.
        showDialogLoading(R.string.loading);
        // refresh() fires onRefresh above, so the first page request is issued from here.
        yzzOrderRecyclerOrder.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 结算后切到本页时列表已是旧的,重新加载
        if (isVisibleToUser && yzzOrderRecyclerOrder != null) {
            yzzOrderRecyclerOrder.refresh();
        }
    }

    @Override
    protected void destroyData() {
        if (yzzHotelOrderPresenter != null){
            yzzHotelOrderPresenter.unBind();
            yzzHotelOrderPresenter = null;
        }
    }

    class HotelOrder implements ImplView<List<YzzHotelOrderEntity>>{

        @Override
        public void success(Result<List<YzzHotelOrderEntity>> result, Object... args) {
            List<YzzHotelOrderEntity> hotelOrderEntities = result.getData();
            // A total count of zero or less hides the list and shows the no-order image, and the
            // adapter's rows are left untouched.
            if (result.getTotalCount() <= 0){
                yzzOrderRecyclerOrder.setVisibility(View.GONE);
                noOrder.setVisibility(View.VISIBLE);
            }else {
                yzzOrderRecyclerOrder.setVisibility(View.VISIBLE);
                noOrder.setVisibility(View.GONE);
                // Page 1 means this is a refresh, so the old rows are dropped before the new ones
                // go in.
                if (yzzHotelOrderPresenter.getPage() == 1) yzzHotelOrderAdapter.clear();
                // Once the requested page passes totalPages, nothing is added and load-more is
                // switched off until the next refresh.
                if (yzzHotelOrderPresenter.getPage() <= result.getTotalPages()){
                    // With totalPages 3, for example, pages 1 to 3 are appended, and a request
                    // that reaches page 4 adds nothing.
                    yzzHotelOrderAdapter.addList(hotelOrderEntities,2);
                }else {
                    yzzOrderRecyclerOrder.setLoadingMoreEnabled(false);
                }
                yzzHotelOrderAdapter.notifyDataSetChanged();
            }
            // Both completion calls run on every success, so the header or footer spinner stops
            // whether this response answered a refresh or a load-more.
            yzzOrderRecyclerOrder.refreshComplete();
            yzzOrderRecyclerOrder.loadMoreComplete();
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<YzzHotelOrderEntity>> result, Object... args) {
            yzzOrderRecyclerOrder.refreshComplete();
            yzzOrderRecyclerOrder.loadMoreComplete();
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            // A 401 closes the dialog and opens the login screen.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

}
