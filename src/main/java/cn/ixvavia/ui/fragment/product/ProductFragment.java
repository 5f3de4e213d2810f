/*
 * Shows a vertical product list in an XRecyclerView and loads it through one of two presenters,
 * chosen by the type passed to the constructor. Types 277 and 40 go to the keyword presenter with
 * a fixed keyword, and every other type goes to the type presenter. initView builds both
 * presenters, the adapter and the layout manager; initData then registers the pull-to-refresh and
 * load-more listeners. Results come back through the ImplView callbacks: success and fail both
 * stop the list's indicators and hide the loading dialog, and a 401 opens the login screen.
 * destroyData unbinds and drops both presenters.
 */
package cn.ixvavia.ui.fragment.product;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.ixvavia.R;
import cn.ixvavia.adapter.product.LimitProductAdapter;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.product.ProductEntity;
import cn.ixvavia.presenter.product.GetProductsByTextPresenter;
import cn.ixvavia.presenter.product.GetProductsPresenter;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.view.ProductListView;

import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Lint's ValidFragment check is silenced because the only constructor takes the type argument.
 */
@SuppressLint("ValidFragment")
public class ProductFragment extends BaseFragment implements ImplView<List<ProductEntity>> {

    /**
     * 通过type判断加载不同的产品列表
     */
    private int type;

    @SuppressLint("ValidFragment")
    public ProductFragment(int type) {
        // type is set only here and is read on every refresh, load-more and success to pick a
        // presenter.
        this.type = type;
    }

    /**
     * Assigned by ProductFragment_ViewBinding from R.id.product_list and set to null again by its
     * unbind.
     */
    @BindView(R.id.product_list)
    XRecyclerView xRecyclerView;

    private boolean isFirst;

    /**
     * Holds the data of the most recent successful response.
     */
    private List<ProductEntity> productEntities;

    private LimitProductAdapter limitProductAdapter;
    /**
     * Both presenters are created, but a given type only ever uses one of them.
     */
    private GetProductsPresenter getProductsPresenter;
    private GetProductsByTextPresenter getProductsByTextPresenter;

    @Override
    protected void initImmersionBar() {
        //状态栏黑色字体
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                init();
    }

    @Override
    protected void initView() {
        // Each presenter receives this fragment, so its results arrive in success, fail or
        // Error_401.
        getProductsPresenter = new GetProductsPresenter(this);
        getProductsByTextPresenter = new GetProductsByTextPresenter(this);
        limitProductAdapter = new LimitProductAdapter(getContext());
        // This plain vertical manager stays in place until setScroll swaps in productListView.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setAdapter(limitProductAdapter);
        // setScroll uses productListView, so it must not run before initView or it dereferences
        // null.
        productListView = new ProductListView(getContext());
    }

    /**
     * Last flag passed to setScroll.
     */
    private boolean isTop = false;

    /**
     * Passes the flag to productListView and installs that view as the list's layout manager,
     * replacing the one set in initView.
     */
    public void setScroll(boolean scroll) {
        isTop = scroll;
        super.onResume();
        productListView.setCanScroll(isTop);
        xRecyclerView.setLayoutManager(productListView);
    }

    private ProductListView productListView;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // XRecyclerView calls onRefresh on a pull-down and onLoadMore when the end of the list is
        // reached.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 类型 277 和 40 按关键字搜索加载
                if (type == 277 || type == 40) {
                    // For example, type 277 sends a keyword request here, while type 5 falls
                    // through to the type presenter with 5.
                    getProductsByTextPresenter.requestData(true, 10, 0,"真真");
                }else {
                    getProductsPresenter.requestData(true,10,0,type);
                }
            }

            @Override
            public void onLoadMore() {
                if (type == 277 || type == 40) {
                    getProductsByTextPresenter.requestData(false, 10, 0,"真真");
                }else {
                    // Load-more passes false where refresh passes true; the size of 10 and the 0
                    // are the same in both.
                    getProductsPresenter.requestData(false,10,0,type);
                }
            }
        });
    }

    @Override
    public void success(Result<List<ProductEntity>> result, Object... args) {
        // Both indicators are ended whichever action started the request.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        productEntities = result.getData();
        // The page is read from the presenter that made the request for this type; page 1 clears
        // the adapter before the redraw.
        int page = (type == 277 || type == 40) ? getProductsByTextPresenter.getPage() : getProductsPresenter.getPage();
        if (page == 1) {
            limitProductAdapter.clear();
        }
        // Redraws the list after the optional clear.
        limitProductAdapter.notifyDataSetChanged();
        hideDialogLoading();
    }

    @Override
    public void fail(Result<List<ProductEntity>> failResult, Object... args) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        hideDialogLoading();
        // Shows the message carried by the failed result.
        showToast(failResult.getMessage());
    }

    @Override
    public void Error_401() {
        hideDialogLoading();
        // An authorization failure opens the login activity instead of showing a toast.
        intent(YzzLoginActivity.class);
    }

    @Override
    protected void destroyData() {
        // The null checks keep a second call harmless; setting each field to null drops the
        // reference to its presenter.
        if (getProductsPresenter != null) {
            getProductsPresenter.unBind();
            getProductsPresenter = null;
        }
        if (getProductsByTextPresenter != null) {
            getProductsByTextPresenter.unBind();
            getProductsByTextPresenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the product_list view that the binding class looks up.
        return R.layout.fragment_product;
    }

}
