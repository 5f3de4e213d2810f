/*
 * Shows a pull-to-refresh, paged list of mall orders and lets the user reorder one of them through
 * a second presenter. The list works the same way as in the other order fragments: initView builds
 * the adapter and the presenters, and initData installs the loading listener. onResume shows a
 * loading dialog and refreshes, and the orderStatus callback clears the list, appends to it or
 * stops paging by page number. initData also passes an item handler to BaseInterface.clickItem. On
 * the reorder label, that handler turns the order's products into a JSON cart body and submits it.
 * SubmitMallCart then opens the confirm-order screen with the server's result and the request map.
 */
package cn.ixvavia.ui.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.order.OrderDetailAdapter;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.cart.YzzCreateMallCartParam;
import cn.ixvavia.entity.cart.YzzMallCartBean;
import cn.ixvavia.entity.cart.YzzSubmitMallCartEntity;
import cn.ixvavia.entity.product.OrderDetailEntity;
import cn.ixvavia.presenter.cart.YzzSubmitMallCartPresenter;
import cn.ixvavia.presenter.order.GetStatusOrderPresenter;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.order.YzzMallConfirmOrderActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.BannerUtils;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class YzzMallFinishOrderFragment extends BaseFragment {
    @BindView(R.id.list_order)
    XRecyclerView xRecyclerView;
    @BindView(R.id.no_detail)
    ImageView noDetail;
    private OrderDetailAdapter orderDetailAdapter;
    private GetStatusOrderPresenter getStatusOrderPresenter;
    private List<OrderDetailEntity> orderDetailEntities;
    private YzzSubmitMallCartPresenter yzzSubmitMallCartPresenter;
    /**
     * Keeps the body of the latest reorder request so SubmitMallCart can hand it to the confirm
     * screen; each reorder replaces it.
     */
    private Map<String, Object> map;
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        orderDetailAdapter = new OrderDetailAdapter(getContext());
        getStatusOrderPresenter = new GetStatusOrderPresenter(new orderStatus());
        // This second presenter answers through SubmitMallCart and is used only for reordering.
        yzzSubmitMallCartPresenter = new YzzSubmitMallCartPresenter(new SubmitMallCart());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setAdapter(orderDetailAdapter);
    }

    @Override
    protected void initData() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getStatusOrderPresenter.requestData(true, 10,4);
            }

            @Override
            public void onLoadMore() {
                getStatusOrderPresenter.requestData(false, 10,4);
            }
        });
        // The handler chooses its branch by the text of args[0]; the reorder branch expects
        // args[1] to be the order's list of ProductDetailsBean.
        new BaseInterface().clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... args) {
                switch (String.valueOf(args[0])){
                    case "取消订单":

                        break;
                    case "再来一单":
                        // The SubmitMallCart callbacks hide this dialog again.
                        showDialogLoading(R.string.loading);
                        List<OrderDetailEntity.ProductDetailsBean> productDetailsBeans = (List<OrderDetailEntity.ProductDetailsBean>) args[1];
                        List<YzzMallCartBean> mallCartBeans = new ArrayList<>();
                        YzzCreateMallCartParam cartParam = new YzzCreateMallCartParam();
                        // Each product becomes one cart line that copies only ProductSysNo and
                        // Qty; two products with quantities 1 and 3, for example, give two lines
                        // with qty 1 and 3.
                        for (int i = 0; i < productDetailsBeans.size(); i++) {
                            YzzMallCartBean cartBean = new YzzMallCartBean();
                            cartBean.setProductSysNo(productDetailsBeans.get(i).getProductSysNo());
                            cartBean.setQty(productDetailsBeans.get(i).getQty());
                            mallCartBeans.add(cartBean);
                        }
                        cartParam.setDetails(mallCartBeans);
                        map = new HashMap<>();
                        // Gson serializes this map into a JSON object with the single key details,
                        // which holds the cart lines; the same map is later passed to the confirm
                        // screen.
                        map.put("details",mallCartBeans);
                        Gson gson = new Gson();
                        String json = gson.toJson(map);
                        // The body is posted as UTF-8 JSON text.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        yzzSubmitMallCartPresenter.requestData(requestBody);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showDialogLoading(R.string.loading);
        // This refresh fires onRefresh, so the list reloads each time the fragment resumes.
        xRecyclerView.refresh();
    }

    @OnClick({R.id.no_detail})
    public void clicks(View view){
        switch (view.getId()){
            case R.id.no_detail:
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
                // While the requested page is within totalPages, load-more stays on and rows are
                // appended; past it, nothing is added and load-more turns off.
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
            // The server's message is shown as a toast after the spinners and the dialog are
            // cleared.
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    class SubmitMallCart implements ImplView<YzzSubmitMallCartEntity> {
        @Override
        public void success(Result<YzzSubmitMallCartEntity> result, Object... args) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("submitMallCartEntity",result.getData());
            // The cast holds because map is created as a HashMap, which implements Serializable.
            bundle.putSerializable("map", (Serializable) map);
            hideDialogLoading();
            // The confirm screen receives both the server's cart result and the original request
            // map.
            intent(YzzMallConfirmOrderActivity.class,bundle);
        }

        @Override
        public void fail(Result<YzzSubmitMallCartEntity> result, Object... args) {
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            hideDialogLoading();
            // A 401 on reorder closes the dialog and opens the login screen.
            intent(YzzLoginActivity.class);
        }
    }

}
