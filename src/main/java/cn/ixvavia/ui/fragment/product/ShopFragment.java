/*
 * Drives the shop home screen: a vertically scrolling product list whose header holds a banner, a
 * category grid, a horizontal category strip and two special-offer rows, plus a pinned copy of the
 * strip and two cart shortcuts. initView creates four presenters, each reporting to an inner
 * ImplView callback class, and initData registers the refresh and load-more handlers that issue
 * most of the requests. The callbacks, click handlers and scroll listener all share the fields
 * productState, productType, currentSortPosition and isBottom. These fields decide where a product
 * response scrolls the list, which category is requested next and whether the next-category hint
 * shows. ProductAdapter renders the products and keeps each row's quantity in step with a local
 * cart database, whose total is mirrored into preferences for the cart badge.
 */
package cn.ixvavia.ui.fragment.product;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.product.GridSortAdapter;
import cn.ixvavia.adapter.product.LimitProductAdapter;
import cn.ixvavia.adapter.product.NewProductAdapter;
import cn.ixvavia.adapter.product.SortAdapter;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.ImageBean;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.entity.product.ProductEntity;
import cn.ixvavia.entity.product.ProductTypeEntity;
import cn.ixvavia.entity.product.YzzImageEntity;
import cn.ixvavia.entity.product.YzzSpecialProductEntity;
import cn.ixvavia.gen.CartBeanDao;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.presenter.product.GetProductsPresenter;
import cn.ixvavia.presenter.product.GetProductsTypePresenter;
import cn.ixvavia.presenter.product.YzzImageResourcePresenter;
import cn.ixvavia.presenter.product.YzzSpecialProductPresenter;
import cn.ixvavia.ui.activity.cart.YzzProductCartActivity;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
import cn.ixvavia.ui.activity.product.SearchProductActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商城界面
 */

public class ShopFragment extends BaseFragment {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.cart_sale_num)
    TextView cartSaleNum;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.go_cart)
    ImageView goCart;
    @BindView(R.id.search_by_text)
    TextView searchByText;
    @BindView(R.id.product_list)
    XRecyclerView productList;
    @BindView(R.id.fix_sort_list)
    RecyclerView fixSortList;
    /**
     * Not injected by ButterKnife: this strip lives in the inflated banner header and is looked up
     * in initView. fixSortList is the layout's pinned copy and shares the same SortAdapter.
     */
    RecyclerView sortList;
    @BindView(R.id.image_end)
    ImageView imageEnd;


    /**
     * Like the other header widgets below, this is found in the header view rather than bound, so
     * it stays null until initView runs.
     */
    private XBanner xBanner;

    private RecyclerView gridSortList;
    private TextView tvLimit, tvNew;
    private RecyclerView listLimit, listNew;

    private YzzImageResourcePresenter yzzImageResourcePresenter;
    private GetProductsTypePresenter getProductsTypePresenter;
    private GetProductsPresenter getProductsPresenter;
    private YzzSpecialProductPresenter yzzSpecialProductPresenter;

    private GridSortAdapter gridSortAdapter;
    private SortAdapter sortAdapter;
    private LimitProductAdapter limitProductAdapter;
    private NewProductAdapter newProductAdapter;
    /**
     * Defined as an inner class so its click handlers can reach the fragment's animation method
     * and cart badge.
     */
    private ProductAdapter productAdapter;
    /**
     * GetProducts reads this to choose where to scroll: 0 jumps to position 2, 2 goes to the top,
     * and 1 leaves the position alone.
     */
    private int productState;           //请求接口状态  0为筛选，1为继续加载产品，2为刷新产品
    /**
     * Any vertical scroll sets this true, as does an automatic category advance; each load-more
     * sets it false. Once the last page is passed, it decides whether the next-category hint is
     * shown or hidden.
     */
    private boolean isBottom = false;   //是否滚到底部
    /**
     * Index of the selected category in the strip's list. GetProducts advances it by one at the
     * end of a category and wraps it back to 0.
     */
    private int currentSortPosition = 0;
    /**
     * Category sysNo sent with every product request, load-more included. initData sets it to 999,
     * and GridList overwrites it with the first category once the category list arrives.
     */
    private int productType;

    /**
     * Status bar drawn in the white colour resource with dark icons.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Repeats the status-bar setup of initImmersionBar as a public method.
     */
    public void initFragmentImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        // Adds a top margin equal to the status bar height so the content starts below it.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        //数据请求初始化
        getProductsTypePresenter = new GetProductsTypePresenter(new GridList());
        yzzImageResourcePresenter = new YzzImageResourcePresenter(new ShowBanner());
        getProductsPresenter = new GetProductsPresenter(new GetProducts());
        yzzSpecialProductPresenter = new YzzSpecialProductPresenter(new GetSpecialProduct());

        // Inflated without a parent and attached as a list header, so the banner, grid, strip and
        // offer rows scroll away together with the products.
        View headerView = View.inflate(getContext(), R.layout.header_shop_banner, null);
        xBanner = headerView.findViewById(R.id.banner);
        sortList = headerView.findViewById(R.id.sort_list);
        gridSortList = headerView.findViewById(R.id.grid_sort_list);
        tvLimit = headerView.findViewById(R.id.tv_limit);
        listLimit = headerView.findViewById(R.id.list_limit);
        tvNew = headerView.findViewById(R.id.tv_new);
        listNew = headerView.findViewById(R.id.list_new);

        productList.addHeaderView(headerView);

        //请求产品分类
        getProductsTypePresenter.requestData(1);

        // The adapters are built here, right after the category request is issued; the response
        // callbacks write into these adapters.
        gridSort();
        limit();
        newProduct();
        sort();
        product();

        //商品recyclerView监听滚动
        productList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a LinearLayoutManager is handled. product() installs one, so this branch
                // runs on each scroll.
                RecyclerView.LayoutManager layoutManager = productList.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取最后一个可见view的位置
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // The condition holds for every nonzero dy, so any vertical scroll marks the
                    // list as moved and hides the next-category hint. With dy of 0 it still holds
                    // while the last visible position does not exceed the product adapter's count.
                    if (dy < 0 || dy > 0 || lastItemPosition <= productAdapter.getItemCount()) {
                        isBottom = true;
                        tvUp.setText("隐藏");
                        tvUp.setVisibility(View.GONE);
                    }
                    // Position 2 is used as the first position past the header. Once it is the
                    // first visible one, the header's strip has scrolled off, so the pinned strip
                    // and floating cart button appear and pull-to-refresh is turned off. For
                    // example, first visible 1 keeps the header strip and refresh; first visible 5
                    // shows the pinned strip.
                    if (firstItemPosition >= 2) {
                        sortList.setVisibility(View.GONE);
                        fixSortList.setVisibility(View.VISIBLE);
                        goCart.setVisibility(View.VISIBLE);
                        productList.setPullRefreshEnabled(false);
                    } else {
                        sortList.setVisibility(View.VISIBLE);
                        fixSortList.setVisibility(View.GONE);
                        goCart.setVisibility(View.GONE);
                        productList.setPullRefreshEnabled(true);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Initial category value, sent with any product request made before GridList stores the
        // first category's sysNo.
        productType = 999;
        productList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // State 2 makes GetProducts scroll back to the top when the response arrives.
                productState = 2;
                // The banner is requested with 2, the only tag for which ShowBanner rebuilds its
                // images.
                yzzImageResourcePresenter.requestData(2);
                //开启限时和新品的请求
                yzzSpecialProductPresenter.requestData(1);
                // GetSpecialProduct routes responses tagged 1 to the limited-time row and those
                // tagged 2 to the new-product row.
                yzzSpecialProductPresenter.requestData(2);
                //请求产品
                getProductsPresenter.requestData(true, 10, 0, productType);
            }

            @Override
            public void onLoadMore() {
                // State 1 leaves the scroll position alone. Clearing isBottom lets GetProducts
                // show the next-category hint if this response is past the last page.
                productState = 1;
                isBottom = false;
                // The false flag separates load-more from the fresh loads, which all pass true;
                // the other arguments are the same as in those calls.
                getProductsPresenter.requestData(false, 10, 0, productType);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // When pull refresh is enabled, this starts the list's refresh, which calls the onRefresh
        // handler from initData. That reloads the banner, both offer rows and the products.
        productList.refresh();

        tvUp.setText("隐藏");
        tvUp.setVisibility(View.GONE);
        // Set again here so that a response arriving after resume scrolls the list to the top.
        productState = 2;
        productAdapter.notifyDataSetChanged();

        // ProductAdapter.calculate writes this count. The -1 default, used when nothing is stored,
        // hides the badge, and so does 0.
        int cartProductCount = SPUtils.getInstance().getInt("cartProductCount",-1);
        if (cartProductCount > 0) {
            cartSaleNum.setVisibility(View.VISIBLE);
            cartSaleNum.setText(String.valueOf(cartProductCount));
        } else {
            cartSaleNum.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.search_by_text, R.id.iv_cart, R.id.go_cart})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.search_by_text:
                // A tap that ButtonUtil reports as a fast double click is ignored. The same guard
                // is used for the other two buttons.
                if (!ButtonUtil.isFastDoubleClick(R.id.search_by_text)) {
                    intent(SearchProductActivity.class);
                }
                break;
            // Both cart icons open the same cart screen. go_cart is the floating one, shown once
            // the header has scrolled off.
            case R.id.iv_cart:
                if (!ButtonUtil.isFastDoubleClick(R.id.iv_cart)) {
                    intent(YzzProductCartActivity.class);
                }
                break;
            case R.id.go_cart:
                if (!ButtonUtil.isFastDoubleClick(R.id.go_cart)) {
                    intent(YzzProductCartActivity.class);
                }
                break;
        }
    }

    //首页轮播
    private void carousel() {
    }


    //计算偏移量，判断上下items数量相等
    public int computePositionOffset(RecyclerView recyclerView, int currentSortPosition) {

        // The first and last attached children give the visible range, and i is half its length.
        // The result therefore lands about half a screen beyond the target, in the direction the
        // strip must move.
        int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));

        int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        int lastPositionMax = sortAdapter.getItemCount() - 1;
        int i = (lastPosition - firstPosition) / 2;
        int offset;
        // Example with first 3 and last 9, so i is 3. Target 1 lies before the range and gives 1 -
        // 3 = -2, clamped to 0. Target 12 lies after it and gives 15, clamped to the last index.
        // Target 5 lies inside and nearer the start (9 - 5 = 4 > 5 - 3 = 2), so it gives 5 - 3 =
        // 2.
        if (firstPosition > currentSortPosition) {
            offset = currentSortPosition - i;
        } else if (lastPosition < currentSortPosition) {
            offset = currentSortPosition + i;
        } else {
            if ((lastPosition - currentSortPosition) > (currentSortPosition - firstPosition)) {
                offset = currentSortPosition - i;
            } else {
                offset = currentSortPosition + i;
            }
        }
        // The offset is kept between 0 and the last index of sortAdapter, whichever strip was
        // measured.
        if (offset < 0) {
            offset = 0;
        } else if (offset > lastPositionMax) {
            offset = lastPositionMax;
        }
        return offset;
    }

    //展开商品分类
    private void gridSort() {
        gridSortAdapter = new GridSortAdapter(getContext());
        // Four columns. GridList loads the same category list into this grid and into the strip.
        gridSortList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gridSortList.setAdapter(gridSortAdapter);
        gridSortAdapter.clickItem(new GridSortAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, ProductTypeEntity entity, int sysNo) {
                // The grid and the strip store the same index: both adapters hold the same list.
                currentSortPosition = position;
                //1.得到当前界面可见的第一个项的位置和最后一个项的位置
                //2.选择的项之前,当前第一个可见项 < index  < 当前最后一个可见项
                //选择的项之后,当前最后一个可见项 < index

                computePositionOffset(sortList, currentSortPosition);
                computePositionOffset(fixSortList, currentSortPosition);
                // The category's sysNo becomes the filter for this request and for every later
                // one, load-more included.
                productType = sysNo;
                // Every other entry is unchecked; the clicked entry's own flag is not touched
                // here.
                List<ProductTypeEntity> list1 = gridSortAdapter.getList();

                for (int i = 0; i < list1.size(); i++) {
                    if (i != position) {
                        list1.get(i).isCheck = false;
                    }
                }
                ((LinearLayoutManager) productList.getLayoutManager()).scrollToPositionWithOffset(2, 0);
                // After the product list has jumped to position 2, past the header, both strips
                // are scrolled to bring the chosen category into view. sortAdapter is then redrawn
                // so both strips show the new selection.
                fixSortList.scrollToPosition(position);
                sortList.scrollToPosition(currentSortPosition);
                sortAdapter.notifyDataSetChanged();

                //筛选产品
                productState = 0;
                // State 0 makes GetProducts scroll to position 2 when the filtered products
                // arrive.
                getProductsPresenter.requestData(true, 10, 0, productType);
            }
        });
    }


    //商品分类
    private void sort() {
        sortAdapter = new SortAdapter(getContext());
        // Two horizontal layout managers serve two RecyclerViews that share one adapter, so the
        // header strip and the pinned strip show the same categories and selection.
        sortList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        fixSortList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        sortList.setAdapter(sortAdapter);
        fixSortList.setAdapter(sortAdapter);
        sortAdapter.clickItem(new SortAdapter.ClickItem() {
            @Override
            public void handlerItemClick(int position, ProductTypeEntity entity, int sysNo) {
                // Unlike the grid handler, this one does not move the product list itself; the
                // response does that, because state 0 sends it to position 2.
                productType = sysNo;
                //1.当前选择项之前 当前第一个可见项的index < 选择项的index
                //2.当前选择项之后 当前最后一个可见项的index > 选择项的Index
                computePositionOffset(sortList, position);
                computePositionOffset(fixSortList, position);

                // Stored after measuring, so GetProducts' automatic advance continues from the
                // category the user picked.
                currentSortPosition = position;
                //切换标签
                List<ProductTypeEntity> list1 = sortAdapter.getList();
                for (int i = 0; i < list1.size(); i++) {
                    if (i != position) {
                        list1.get(i).isCheck = false;
                    }
                }
                sortAdapter.notifyDataSetChanged();

                //筛选产品
                productState = 0;
                getProductsPresenter.requestData(true, 10, 0, productType);
                // A freshly chosen category starts without the next-category hint.
                tvUp.setText("隐藏");
                tvUp.setVisibility(View.GONE);
            }
        });

    }


    //新品特惠
    private void newProduct() {
        newProductAdapter = new NewProductAdapter(getContext());
        // Horizontal row inside the header. Its title tvNew is shown or hidden by
        // GetSpecialProduct, depending on whether the row has items.
        listNew.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        listNew.setAdapter(newProductAdapter);
    }


    //限时特惠
    private void limit() {
        limitProductAdapter = new LimitProductAdapter(getContext());
        // Horizontal row inside the header. Its title tvLimit is shown only when the tag-1
        // response has items.
        listLimit.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        listLimit.setAdapter(limitProductAdapter);
    }


    //商城产品
    private void product() {
        productAdapter = new ProductAdapter(getContext());
        // This vertical LinearLayoutManager is what the scroll listener and the grid handler cast
        // to.
        productList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        productList.setAdapter(productAdapter);

    }

    //加入产品到购物车动画
    public void animation(ImageView icon) {
        // A copy of the product image is added to the root layout at 96 dp square, so it can fly
        // above the list rows.
        final ImageView buyImg = new ImageView(getContext());
        buyImg.setImageDrawable(icon.getDrawable());
        //根布局添加imageView
        parent.addView(buyImg, ConvertUtils.dp2px(96), ConvertUtils.dp2px(96));
        //定义Layout中图片的位置
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        //商品图片在动态布局中的位置
        int[] startLocation = new int[2];
        // The window coordinates of the product image and of imageEnd are the start and end points
        // of the flight.
        icon.getLocationInWindow(startLocation);
        //购物车图标在动态布局中的位置
        int[] endLocation = new int[2];
        imageEnd.getLocationInWindow(endLocation);
        //计算路径
        float startX = startLocation[0];
        float startY = startLocation[1];
        float toX = endLocation[0];
        float toY = endLocation[1];

        // The two translations run first; then scale and fade to nothing run together.
        ObjectAnimator Xval0 = ObjectAnimator.ofFloat(buyImg, "TranslationX", startX, toX);
        ObjectAnimator Yval0 = ObjectAnimator.ofFloat(buyImg, "TranslationY", startY, toY);
        ObjectAnimator Xval = ObjectAnimator.ofFloat(buyImg, "ScaleX", 1f, 0f);
        ObjectAnimator Yval = ObjectAnimator.ofFloat(buyImg, "ScaleY", 1f, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(buyImg, "alpha", 1f, 0f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(Xval, Yval, alpha);
        mAnimatorSet.play(Xval0)
                .with(Yval0)
                .before(set);
        // setDuration on the outer set applies to each of its children, so the flight and the
        // shrink each take 1800 ms.
        mAnimatorSet.setDuration(1800);
        mAnimatorSet.start();
    }


    @Override
    protected void destroyData() {
        // Each presenter is unbound and dropped. The null checks make a repeated call do nothing.
        if (yzzImageResourcePresenter != null) {
            yzzImageResourcePresenter.unBind();
            yzzImageResourcePresenter = null;
        }
        if (getProductsTypePresenter != null) {
            getProductsTypePresenter.unBind();
            getProductsTypePresenter = null;
        }
        if (getProductsPresenter != null) {
            getProductsPresenter.unBind();
            getProductsPresenter = null;
        }
        if (yzzSpecialProductPresenter != null) {
            yzzSpecialProductPresenter.unBind();
            yzzSpecialProductPresenter = null;
        }

    }

    //banner请求
    class ShowBanner implements ImplView<List<YzzImageEntity>> {
        /**
         * Latest banner entries, replaced on every success. The click handler reads each entry's
         * link from here.
         */
        List<YzzImageEntity> carouselEntities;
        /**
         * Filled only while it is empty, so the image list built from the first non-empty response
         * is reused by later refreshes.
         */
        List<ImageBean> listCarousel = new ArrayList<>();

        @Override
        public void success(Result result, Object... objects) {

            carouselEntities = (List<YzzImageEntity>) result.getData();
            // Only responses tagged 2 touch the banner images; the refresh handler requests with
            // 2.
            if (objects[0].equals(2)) {
                if (carouselEntities != null && carouselEntities.size() > 0 && listCarousel.size() == 0) {
                    for (int i = 0; i < carouselEntities.size(); i++) {
                        ImageBean ib = new ImageBean();
                        ib.PicUrl = carouselEntities.get(i).getPicUrl();
                        listCarousel.add(ib);
                    }
                }
                // Each image is loaded by GlideUtil with center crop.
                xBanner.setBannerData(listCarousel);
                xBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        ImageBean img = (ImageBean) model;
                        GlideUtil.setImageResource(img.getXBannerUrl(), (ImageView) view, GlideUtil.CENTER_CROP, 0);
                    }
                });
            }

            // The click listener is set on every success, including responses not tagged 2. It
            // resolves the clicked position against the newest carouselEntities.
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // A fast repeated tap on the banner is ignored.
                    if (ButtonUtil.isFastDoubleClick(R.id.banner)) {
                        return;
                    }
                    if (carouselEntities != null && carouselEntities.size() > 0) {
                        // The entry's link value is parsed as a product number. A value that is
                        // not numeric is ignored.
                        int sysNo;
                        try {
                            sysNo = Integer.parseInt(carouselEntities.get(position).getLinkUrl());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The product number goes to the detail screen under the key sysNo, the
                        // same key the product rows put in their intents.
                        Bundle bundle = new Bundle();
                        bundle.putInt("sysNo", sysNo);
                        intent(ProductDetailActivity.class, bundle);
                    }
                }
            });
        }

        @Override
        public void fail(Result errorMsg, Object... objects) {
            showToast(errorMsg.getMessage());
        }

        /**
         * An unauthorized response opens the login screen; the other callbacks handle it the same
         * way.
         */
        @Override
        public void Error_401() {
            intent(YzzLoginActivity.class);
        }
    }

    //商品分类
    class GridList implements ImplView<ProductTypeEntity> {
        @Override
        public void success(Result result, Object... objects) {
            // The same category list feeds both the grid and the strip. Each adapter is cleared
            // first, so a repeat load replaces the entries rather than appending them.
            List<ProductTypeEntity> list = (List<ProductTypeEntity>) result.getData();

            //商品分类
            gridSortAdapter.clear();
            gridSortAdapter.addList(list);
            gridSortAdapter.notifyDataSetChanged();

            //商品标签
            sortAdapter.clear();
            sortAdapter.addList(list);
            sortAdapter.notifyDataSetChanged();

            // After loading categories, products are requested for the first category. productType
            // is set to that category too.
            if (list != null && list.size() > 0) {
                // Example: if the first category has sysNo 12, productType becomes 12 and products
                // of category 12 are requested. productState is not set here, so the scroll after
                // that response follows whichever state was set last.
                int sysNo = list.get(0).getSysNo();
                productType = sysNo;
                getProductsPresenter.requestData(true, 10, 0,
                        sysNo);
            }
        }

        @Override
        public void fail(Result errorMsg, Object... objects) {
            showToast(errorMsg.getMessage());
        }

        @Override
        public void Error_401() {
            intent(YzzLoginActivity.class);
        }
    }

    //限时特惠，新品特惠
    class GetSpecialProduct implements ImplView<List<YzzSpecialProductEntity>> {
        /**
         * Holds the most recent response of either kind, since this one callback serves both offer
         * rows.
         */
        List<YzzSpecialProductEntity> specialProductEntities;

        @Override
        public void success(Result result, Object... objects) {
            // The list from the previous response is emptied before the new one replaces the
            // reference.
            if (specialProductEntities != null) {
                if (specialProductEntities.size() > 0) {
                    specialProductEntities.clear();
                }
            }
            specialProductEntities = (List<YzzSpecialProductEntity>) result.getData();
            // The first extra argument tells the two requests apart: 1 fills the limited-time row
            // and 2 the new-product row, while any other value changes nothing. A null or empty
            // list hides that row's title.
            if ((int) objects[0] == 1) {
                if (specialProductEntities != null && specialProductEntities.size() > 0) {
                    tvLimit.setVisibility(View.VISIBLE);
                } else {
                    tvLimit.setVisibility(View.GONE);
                }
                limitProductAdapter.clear();
                limitProductAdapter.addList(specialProductEntities);
                limitProductAdapter.notifyDataSetChanged();

            } else if ((int) objects[0] == 2) {
                if (specialProductEntities != null && specialProductEntities.size() > 0) {
                    tvNew.setVisibility(View.VISIBLE);
                } else {
                    tvNew.setVisibility(View.GONE);
                }
                newProductAdapter.clear();
                newProductAdapter.addList(specialProductEntities);
                newProductAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void fail(Result errorMsg, Object... objects) {
            showToast(errorMsg.getMessage());
        }

        @Override
        public void Error_401() {
            intent(YzzLoginActivity.class);
        }
    }

    //筛选商品
    class GetProducts implements ImplView<List<ProductEntity>> {
        private List<ProductEntity> productEntities;

        @Override
        public void success(Result result, Object... objects) {

            // Both loading indicators stop, whichever kind of request this response answers.
            productList.refreshComplete();
            productList.loadMoreComplete();

            // State 0, a category filter, puts the first product just below the header at position
            // 2. State 2, a refresh, goes to the very top. State 1 keeps the current place.
            if (productState == 0) {
                //滚动到商品列表顶部
                productList.scrollToPosition(2);
            } else if (productState == 2) {
                productList.scrollToPosition(0);
            }

            productEntities = (List<ProductEntity>) result.getData();

            // Page 1 replaces the list; later pages append to it.
            if (getProductsPresenter.getPage() == 1) {
                productAdapter.clear();
            }
            productAdapter.notifyDataSetChanged();
            // Products are appended only while the presenter's page is within the total the result
            // reports. Past that, the response marks the end of the category.
            if (getProductsPresenter.getPage() <= result.getTotalPages()) {
                productList.setLoadingMoreEnabled(true);
                productAdapter.addList(productEntities);
            } else {
                // The hint works as a two-step switch. The first response past the last page shows
                // it, because isBottom is false after load-more. A further load-more while the
                // hint is still showing advances to the next category.
                if ("上滑切换至下一分类".equals(tvUp.getText().toString().trim())
                        && !sortAdapter.getList().isEmpty()) {
                    List<ProductTypeEntity> list = sortAdapter.getList();
                    // Example with 5 categories: position 2 advances to 3, and category 3 is
                    // requested. Position 4 advances to 5, which is out of range, so the selection
                    // wraps to category 0.
                    currentSortPosition += 1;
                    if (currentSortPosition >= list.size()) {
                        for (int i = 0; i < list.size(); i++) {
                            ProductTypeEntity productTypeEntity = list.get(i);
                            productTypeEntity.isCheck = false;
                        }
                        list.get(0).isCheck = true;
                        sortAdapter.notifyDataSetChanged();
                        productState = 0;
                        productType = list.get(0).getSysNo();
                        getProductsPresenter.requestData(true, 10, 0, list.get(0).getSysNo());
                        isBottom = true;
                        tvUp.setText("隐藏");
                        tvUp.setVisibility(View.GONE);
                        currentSortPosition = 0;
                        return;
                    }
                    // The new position is checked and its sysNo becomes productType; all other
                    // entries are unchecked.
                    for (int i = 0; i < list.size(); i++) {
                        ProductTypeEntity productTypeEntity = list.get(i);
                        if (i == currentSortPosition) {
                            productTypeEntity.isCheck = true;
                            productType = productTypeEntity.getSysNo();
                        } else {
                            productTypeEntity.isCheck = false;
                            sortAdapter.notifyDataSetChanged();
                        }
                    }
                    productState = 0;
                    //筛选产品切换分类
                    getProductsPresenter.requestData(true, 10, 0, productType);
                    // Setting isBottom to true makes the branch below hide the hint for the new
                    // category.
                    isBottom = true;
                }
                if (isBottom == false) {
                    tvUp.setText("上滑切换至下一分类");
                    tvUp.setVisibility(View.VISIBLE);
                } else {
                    tvUp.setText("隐藏");
                    tvUp.setVisibility(View.GONE);
                }
            }

            // Redraws the list after any appends above.
            productAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(Result errorMsg, Object... objects) {
            // Loading indicators stop on failure too, so the list does not stay in a loading
            // state.
            productList.refreshComplete();
            productList.loadMoreComplete();

            showToast(errorMsg.getMessage());
        }

        @Override
        public void Error_401() {
            intent(YzzLoginActivity.class);
        }
    }

    class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

        private Context context;
        /**
         * Products of the current category, in display order. The list starts empty and is changed
         * only by addList and clear.
         */
        private List<ProductEntity> list;
        /**
         * Created on the first bind and reused by the click handlers and calculate. Those can only
         * run after some row has been bound.
         */
        private CartBeanDao cartBeanDao;
        private List<CartBean> dbList;
        private CartBean cartBean;
        private boolean flag;

        public ProductAdapter(Context context) {
            this.context = context;
            list = new ArrayList<>();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_product, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            ProductEntity productEntity = list.get(i);

            //购物车商品展示
            if (cartBeanDao == null) {
                // Opens a session on the CART_BEAN database the first time a row is bound.
                cartBeanDao = DaoMaster.newDevSession(this.context, "CART_BEAN").getCartBeanDao();
            }
            // detachAll clears greenDAO's identity scope, so the query returns entities freshly
            // read from the database rather than cached ones.
            cartBeanDao.detachAll();
            dbList = cartBeanDao.queryBuilder().list();
            // Each bind scans the whole cart. A matching sysNo copies the cart quantity onto the
            // product; products without a cart row keep whatever productNum they already had.
            for (int j = 0; j < dbList.size(); j++) {
                cartBean = dbList.get(j);
                if (cartBean.getSysNo() == productEntity.getSysNo()) {
                    productEntity.productNum = cartBean.saleNum;
                }
            }

            // A null picture URL leaves both images as the recycled row last showed them.
            if (productEntity.getPic() != null) {
                GlideUtil.setImageResource(productEntity.getPic(), viewHolder.productIcon, GlideUtil.CENTER_CROP, R.mipmap.placeholder_product);
                GlideUtil.setImageResource(productEntity.getPic(), viewHolder.animationIcon, GlideUtil.CENTER_CROP, R.mipmap.placeholder_product);
            }
            // The currency sign and price are coloured #FF5400, then a slash and the sale unit
            // #999999. For example, price 9.9 and unit box render as ¥9.9/box in two colours.
            String productPrice = "<font color='#FF5400'>&yen;" + productEntity.getCurrentPrice() + "</font>"
                    + "<font color='#999999'>/" + productEntity.getSaleUnit() + "</font>";

            viewHolder.productPrice.setText(Html.fromHtml(productPrice));
            viewHolder.productName.setText(productEntity.getProductName());
            viewHolder.productPromotion.setText(productEntity.getPromotionWord());

            // The quantity and minus button are updated only for logged-in users. Otherwise they
            // keep the layout's or the recycled row's state.
            if (SPUtils.getInstance().getBoolean("isLogin",false)) {
                if (productEntity.productNum > 0) {
                    viewHolder.productNum.setVisibility(View.VISIBLE);
                    viewHolder.cartReduce.setVisibility(View.VISIBLE);
                    viewHolder.productNum.setText(String.valueOf(productEntity.productNum));
                } else {
                    viewHolder.productNum.setVisibility(View.GONE);
                    viewHolder.cartReduce.setVisibility(View.GONE);
                }
            }

            // Tapping the image or the name opens the detail screen with the product's sysNo.
            viewHolder.productIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sysNo = productEntity.getSysNo();
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("sysNo", sysNo);
                    context.startActivity(intent);
                }
            });

            viewHolder.productName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sysNo = productEntity.getSysNo();
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("sysNo", sysNo);
                    context.startActivity(intent);
                }
            });

            viewHolder.cartAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to login, and calculate still runs
                    // afterwards.
                    if (SPUtils.getInstance().getBoolean("isLogin",false)) {
                        //开启动画
                        animation(viewHolder.animationIcon);

                        //加入购物车
                        flag = false;
                        // An existing cart row for this sysNo gets one more unit, and flag records
                        // whether such a row was found.
                        for (int a = 0; a < cartBeanDao.loadAll().size(); a++) {
                            if (cartBeanDao.loadAll().get(a).getSysNo() == productEntity.getSysNo()) {
                                CartBean cartBean = cartBeanDao.loadAll().get(a);
                                cartBean.saleNum += 1;
                                cartBeanDao.insertOrReplaceInTx(cartBean);
                                flag = true;
                                break;
                            }
                        }
                        if (flag == false) {
                            // Otherwise a new row is inserted with quantity 1 and the product's
                            // picture, name, unit and price, with false as the last argument.
                            CartBean ca = new CartBean(productEntity.getSysNo(), 1, productEntity.getPic(),
                                    productEntity.getProductName(), productEntity.getSaleUnit(),
                                    productEntity.getCurrentPrice(), false);
                            cartBeanDao.insertOrReplaceInTx(ca);
                        }
                    } else {
                        context.startActivity(new Intent(context, YzzLoginActivity.class));
                    }
                    // Recounts the cart and rebinds every row, which reloads productNum from the
                    // database.
                    calculate();
                }
            });

            viewHolder.cartReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SPUtils.getInstance().getBoolean("isLogin",false)) {
                        // The cart row for this product loses one unit. At 0 the row is deleted
                        // and the quantity controls are hidden.
                        for (int a = 0; a < cartBeanDao.loadAll().size(); a++) {
                            if (cartBeanDao.loadAll().get(a).getSysNo() == productEntity.getSysNo()) {
                                CartBean cartBean = cartBeanDao.loadAll().get(a);
                                cartBean.saleNum -= 1;
                                viewHolder.productNum.setText(String.valueOf(productEntity.productNum--));
                                cartBeanDao.insertOrReplaceInTx(cartBean);
                                if (cartBean.saleNum == 0) {
                                    viewHolder.cartReduce.setVisibility(View.GONE);
                                    viewHolder.productNum.setVisibility(View.GONE);
                                    cartBeanDao.delete(cartBean);
                                }
                                break;
                            }
                        }
                        calculate();
                    }
                }
            });
        }

        /**
         * Sums saleNum over all cart rows and shows the sum on the badge, hiding it at 0. The sum
         * is stored under cartProductCount for onResume. Example: rows with 2 and 3 units give 5.
         */
        public void calculate() {
            int count = 0;
            for (int y = 0; y < cartBeanDao.loadAll().size(); y++) {
                count += cartBeanDao.loadAll().get(y).saleNum;
            }
            if (count > 0) {
                cartSaleNum.setVisibility(View.VISIBLE);
                cartSaleNum.setText(String.valueOf(count));
            } else {
                cartSaleNum.setVisibility(View.GONE);
            }

            SPUtils.getInstance().put("cartProductCount",count);
            //购物车刷新列表
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        //数据加载
        public void addList(List<ProductEntity> data) {
            // A null list is ignored, leaving the current rows as they are.
            if (data != null) {
                list.addAll(data);
            }
        }

        public void clear() {
            list.clear();
        }

        /**
         * animationIcon holds a second copy of the product picture and is the source drawable for
         * the fly-to-cart animation.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView productIcon;
            private TextView productName;
            private TextView productPromotion;
            private TextView productPrice;
            private ImageView cartReduce;
            private TextView productNum;
            private ImageView cartAdd;
            private ImageView animationIcon;

            public ViewHolder(View itemView) {
                super(itemView);
                productIcon = itemView.findViewById(R.id.product_icon);
                productName = itemView.findViewById(R.id.product_name);
                productPromotion = itemView.findViewById(R.id.product_promotion);
                productPrice = itemView.findViewById(R.id.product_price);
                cartReduce = itemView.findViewById(R.id.cart_reduce);
                productNum = itemView.findViewById(R.id.product_num);
                cartAdd = itemView.findViewById(R.id.cart_add);
                animationIcon = itemView.findViewById(R.id.animation_icon);
            }
        }
    }
}
