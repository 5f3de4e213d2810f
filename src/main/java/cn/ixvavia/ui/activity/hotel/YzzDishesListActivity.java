/*
 * Shows a restaurant's dishes, with a horizontal strip of categories above a vertical list of
 * dishes that loads in pages. initView creates the two presenters and their adapters. initData
 * wires the category click and the pull-to-refresh and load-more listeners, then asks for the
 * categories. When the categories arrive, the first category's number goes into dishesType and the
 * first page of its dishes is requested. The GetDishesList callback then either replaces or
 * appends the dishes. hotelCode and orderCode are read from the launching Intent in onResume, sent
 * with every dish request and passed on to the cart and search screens.
 */
package cn.ixvavia.ui.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.hotel.YzzDishesAdapter;
import cn.ixvavia.adapter.hotel.YzzDishesTypeAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.hotel.YzzDishesEntity;
import cn.ixvavia.entity.hotel.YzzDishesTypeEntity;
import cn.ixvavia.presenter.hotel.GetDishesTypePresenter;
import cn.ixvavia.presenter.hotel.YzzDishesListPresenter;
import cn.ixvavia.ui.activity.cart.YzzDishesCartActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 菜品列表
 */
public class YzzDishesListActivity extends BaseActivity {
    /**
     * These views are filled by YzzDishesListActivity_ViewBinding, which throws if any of them is
     * missing from the layout.
     */
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.yzz_dishes_recycler_dishes_type)
    RecyclerView yzzDishesRecyclerDishesType;
    @BindView(R.id.yzz_dishes_recycler_dishes)
    XRecyclerView yzzDishesRecyclerDishes;

    /**
     * Read again from the Intent in each onResume. It is null when the extra is absent.
     */
    private String hotelCode;
    /**
     * Used only when opening the cart screen.
     */
    private String orderCode;
    // 菜品分类控制器
    private GetDishesTypePresenter getDishesTypePresenter;
    // 菜品分类适配器
    private YzzDishesTypeAdapter yzzDishesTypeAdapter;
    // 菜品列表控制器
    private YzzDishesListPresenter yzzDishesListPresenter;
    // 菜品列表适配器
    private YzzDishesAdapter yzzDishesAdapter;
    /**
     * The category that refresh and load-more ask for. initData sets it to 999, the first
     * category's sysNo replaces that value, and a category click replaces it after that.
     */
    private int dishesType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_dishes;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // This dialog stays up until a callback hides it. The category callback hides it on an
        // empty list, a failure or a 401, and otherwise the dish-list callback does.
        showDialogLoading(R.string.loading);
        // 菜品分类控制器初始化
        getDishesTypePresenter = new GetDishesTypePresenter(new GetDishesType());
        // 菜品列表控制器初始化
        yzzDishesListPresenter = new YzzDishesListPresenter(new GetDishesList());

        // 菜品分类RecyclerView初始化
        yzzDishesRecyclerDishesType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yzzDishesTypeAdapter = new YzzDishesTypeAdapter(this);
        yzzDishesRecyclerDishesType.setAdapter(yzzDishesTypeAdapter);

        // 菜品列表RecyclerView初始化
        yzzDishesRecyclerDishes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yzzDishesAdapter = new YzzDishesAdapter(this);
        yzzDishesRecyclerDishes.setAdapter(yzzDishesAdapter);
    }

    @Override
    protected void initData() {
        // The adapter calls this on a category tap with the tapped position, its entity and its
        // category number.
        yzzDishesTypeAdapter.clickItem(new YzzDishesTypeAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, YzzDishesTypeEntity typeEntity, int dishesType) {
                YzzDishesListActivity.this.dishesType = dishesType;
                List<YzzDishesTypeEntity> list = yzzDishesTypeAdapter.getList();
                // Only the other items are unchecked; the tapped item keeps the flag the adapter
                // gave it. For example, tapping position 2 of 5 clears items 0, 1, 3 and 4.
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).isCheck = false;
                    }
                }
                yzzDishesTypeAdapter.notifyDataSetChanged();
                // Same call as onRefresh. A first argument of true starts the list over, because
                // GetDishesList clears the adapter when getPage() is 1.
                yzzDishesListPresenter.requestData(true, 10, hotelCode, YzzDishesListActivity.this.dishesType);
                showDialogLoading(R.string.loading);
            }
        });
        yzzDishesRecyclerDishes.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes true and load-more passes false. Both reuse the stored
                // dishesType and hotelCode.
                yzzDishesListPresenter.requestData(true, 10, hotelCode, dishesType);
            }

            @Override
            public void onLoadMore() {
                yzzDishesListPresenter.requestData(false, 10, hotelCode, dishesType);
            }
        });
        // Set before the category request goes out, so that a pull before categories arrive still
        // has a value to send.
        dishesType = 999;
        getDishesTypePresenter.requestData(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws both lists from whatever the adapters already hold each time the screen comes
        // back to the front.
        yzzDishesTypeAdapter.notifyDataSetChanged();
        yzzDishesAdapter.notifyDataSetChanged();

        Intent intent = getIntent();
        this.hotelCode = intent.getStringExtra("hotelCode");
        this.orderCode = intent.getStringExtra("orderCode");
    }

    @OnClick({R.id.yzz_dishes_cart_icon, R.id.iv_back, R.id.base_right})
    public void clicks(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // 跳转到购物车界面，提交主题信息到下个界面
            case R.id.yzz_dishes_cart_icon:
                // A quick repeated tap returns early, so the cart screen is not opened twice.
                if (ButtonUtil.isFastDoubleClick(R.id.yzz_dishes_cart_icon)) return;
                bundle.putString("hotelCode", hotelCode);
                bundle.putString("orderCode", orderCode);
                intent(YzzDishesCartActivity.class, bundle);
                break;
            // 跳转到菜品搜索界面
            case R.id.base_right:
                if (ButtonUtil.isFastDoubleClick(R.id.base_right)) return;
                bundle.putString("hotelCode", hotelCode);
                intent(YzzSearchDishesActivityDemo.class, bundle);
                break;
            // The back button has no fast-click check and just closes the screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Callback for the category request. Each reply replaces the whole category strip.
     */
    class GetDishesType implements ImplView<List<YzzDishesTypeEntity>> {
        @Override
        public void success(Result<List<YzzDishesTypeEntity>> result, Object... tag) {
            List<YzzDishesTypeEntity> list = result.getData();
            // Clearing before adding means a repeated reply replaces the strip rather than
            // duplicating it.
            yzzDishesTypeAdapter.clear();
            yzzDishesTypeAdapter.addList(list);
            yzzDishesTypeAdapter.notifyDataSetChanged();

            // With an empty or null list no dish request is made, so the loading dialog is
            // hidden here.
            if (list != null && list.size() > 0) {
                // The first category's number is kept for later refresh and load-more requests too.
                dishesType = list.get(0).getSysNo();
                yzzDishesListPresenter.requestData(true, 10, hotelCode, dishesType);
            } else {
                hideDialogLoading();
            }
        }

        @Override
        public void fail(Result<List<YzzDishesTypeEntity>> result, Object... tag) {
            // Hides the dialog and shows the server's message. The dish list is not requested.
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // On an authorization failure the login screen is opened on top of this one.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * Callback for dish pages. Page 1 replaces the list and later pages append to it.
     */
    class GetDishesList implements ImplView<List<YzzDishesEntity>> {
        @Override
        public void success(Result<List<YzzDishesEntity>> result, Object... tag) {
            List<YzzDishesEntity> list = result.getData();
            // A total of zero or less hides the list. The adapter's old items are not cleared,
            // only hidden.
            if (result.getTotalCount() <= 0) {
                yzzDishesRecyclerDishes.setVisibility(View.GONE);
            } else {
                yzzDishesRecyclerDishes.setVisibility(View.VISIBLE);
                // Page 1 means a refresh or a category change, so the earlier items are dropped
                // first.
                if (yzzDishesListPresenter.getPage() == 1) {
                    yzzDishesAdapter.clear();
                }
                // For example, with 3 total pages, page 3 still appends and keeps load-more on. A
                // further load-more then reaches page 4, adds nothing and turns load-more off.
                if (yzzDishesListPresenter.getPage() <= result.getTotalPages()) {
                    yzzDishesRecyclerDishes.setLoadingMoreEnabled(true);
                    yzzDishesAdapter.addList(list, hotelCode); // 分页加载
                } else {
                    yzzDishesRecyclerDishes.setLoadingMoreEnabled(false);
                }
                yzzDishesAdapter.notifyDataSetChanged();
            }
            // 刷新完成
            yzzDishesRecyclerDishes.refreshComplete();
            // Both refresh and load-more are completed, because this callback does not know which
            // action started the request.
            yzzDishesRecyclerDishes.loadMoreComplete();
            hideDialogLoading();
        }

        @Override
        public void fail(Result<List<YzzDishesEntity>> result, Object... tag) {
            hideDialogLoading();
            // 刷新完成
            yzzDishesRecyclerDishes.refreshComplete();
            // Ends whichever spinner is running, so the list can be pulled again after a failure.
            yzzDishesRecyclerDishes.loadMoreComplete();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // 刷新完成
            yzzDishesRecyclerDishes.refreshComplete();
            yzzDishesRecyclerDishes.loadMoreComplete();
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    protected void destroyData() {
        // Each presenter is unbound and dropped. The null checks let this run safely if it is
        // called twice.
        if (getDishesTypePresenter != null) {
            getDishesTypePresenter.unBind();
            getDishesTypePresenter = null;
        }
        if (yzzDishesListPresenter != null) {
            yzzDishesListPresenter.unBind();
            yzzDishesListPresenter = null;
        }
    }
}
