/*
 * Builds the home screen as one vertical XRecyclerView whose header, inflated from header_home,
 * holds a banner, an advertisement list, a category grid, a flash-sale row, a hotel recommendation
 * list and a paged mall recommendation view. Four presenters each report to one inner ImplView
 * class, which fills the matching header section, hides parts of it when there is nothing to show
 * and shows the server message on failure. Two of these classes open the login screen on a 401.
 * Each onResume starts a pull-to-refresh that issues six requests, and only the mall
 * recommendation callback ends the refresh. destroyData unbinds and drops all four presenters.
 */
package cn.ixvavia.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.home.GridSortAdapter;
import cn.ixvavia.adapter.home.GridViewAdapter;
import cn.ixvavia.adapter.home.MyViewPagerAdapter;
import cn.ixvavia.adapter.home.XRecyclerViewAdapter;
import cn.ixvavia.adapter.home.YzzHomeRecommendDishesAdapter;
import cn.ixvavia.adapter.product.AdvertiseAdapter;
import cn.ixvavia.adapter.product.LimitProductAdapter;
import cn.ixvavia.base.BaseFragment;
import cn.ixvavia.base.BaseInterface;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.ImageBean;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.home.YzzHomeRecommendDishesEntity;
import cn.ixvavia.entity.product.YzzImageEntity;
import cn.ixvavia.entity.product.YzzSpecialProductEntity;
import cn.ixvavia.presenter.home.YzzHomeRecommendDishesPresenter;
import cn.ixvavia.presenter.product.YzzImageResourcePresenter;
import cn.ixvavia.presenter.product.YzzRecommendShopPresenter;
import cn.ixvavia.presenter.product.YzzSpecialProductPresenter;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
import cn.ixvavia.ui.activity.product.SearchProductActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.BannerUtils;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    /**
     * Bound by ButterKnife together with baseParent, so both are set before initView uses them.
     */
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private YzzImageResourcePresenter yzzImageResourcePresenter;
    private YzzSpecialProductPresenter yzzSpecialProductPresenter;
    private YzzRecommendShopPresenter yzzRecommendShopPresenter;
    private YzzHomeRecommendDishesPresenter yzzHomeRecommendDishesPresenter;

    @BindView(R.id.base_parent)
    View baseParent;

    /**
     * These header views are looked up by hand in initView rather than bound, so they stay null
     * until initView has run and every presenter callback depends on that.
     */
    private XBanner xBanner;
    private RecyclerView listAdvertise;
    private AdvertiseAdapter advertiseAdapter;
    private RecyclerView gridSortList;
    private GridSortAdapter gridSortAdapter;
    private TextView tvLimit;
    private RecyclerView listLimit;
    private LimitProductAdapter limitProductAdapter;
    private TextView tvHotel;
    private RecyclerView listHotel;
    private YzzHomeRecommendDishesAdapter yzzHomeRecommendDishesAdapter;
    private TextView tvShop;

    /**
     * Holds one GridView page per group of mall products, built in GetShop.success.
     */
    private ViewPager listShop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Applies the same white status bar with dark icons as initImmersionBar, but is public so code
     * outside this fragment can reapply it.
     */
    public void initFragmentImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorFFFFFF)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        // Pushes the whole layout down by the status bar height, since the bar is drawn over
        // content with a white background.
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        xRecyclerViewAdapter = new XRecyclerViewAdapter(getContext());
        xRecyclerView.setAdapter(xRecyclerViewAdapter);
        // The main list carries a single string entry, which gives the adapter one row below the
        // header.
        List<String> list = new ArrayList<>();
        list.add("第一条");
        xRecyclerViewAdapter.addList(list);
        xRecyclerViewAdapter.notifyDataSetChanged();
        // Each presenter gets its own callback object, and requestData on it later reports back
        // through that object's success, fail or Error_401.
        yzzImageResourcePresenter = new YzzImageResourcePresenter(new ShowBanner());
        yzzSpecialProductPresenter = new YzzSpecialProductPresenter(new SpecialProduct());
        yzzRecommendShopPresenter = new YzzRecommendShopPresenter(new GetShop());
        yzzHomeRecommendDishesPresenter = new YzzHomeRecommendDishesPresenter(new HomeRecommendDishes());
        // The header is added before the section lists are configured, and all of the section
        // views come from this inflated header rather than from the fragment layout.
        View view = View.inflate(getContext(), R.layout.header_home, null);
        xRecyclerView.addHeaderView(view);
        xBanner = (XBanner) view.findViewById(R.id.banner);
        listAdvertise = (RecyclerView) view.findViewById(R.id.list_advertise);
        gridSortList = (RecyclerView) view.findViewById(R.id.grid_sort_list);
        tvLimit = (TextView) view.findViewById(R.id.tv_limit);
        listLimit = (RecyclerView) view.findViewById(R.id.list_limit);
        tvHotel = (TextView) view.findViewById(R.id.tv_hotel);
        listHotel = (RecyclerView) view.findViewById(R.id.list_hotel);
        tvShop = (TextView) view.findViewById(R.id.tv_shop);
        listShop = (ViewPager) view.findViewById(R.id.list_shop);
        // Adapters must exist before any callback runs, because the callbacks call clear and
        // addList on them without null checks.
        carousel();
        gridSort();
        limit();
        recommendHotel();
    }

    @Override
    protected void initData() {
        // All six requests are sent together on each refresh, and their callbacks can arrive in
        // any order.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                /**
                 * 1：banner
                 */
                yzzImageResourcePresenter.requestData(1);
                /**
                 * 5：广告图
                 */
                yzzImageResourcePresenter.requestData(5);
                /**
                 * 11：分类
                 */
                yzzImageResourcePresenter.requestData(11);
                /**
                 * 获取限时抢购
                 */
                yzzSpecialProductPresenter.requestData(1);
                /**
                 * 获取酒店推荐
                 */
                yzzHomeRecommendDishesPresenter.requestData();
                /**
                 * 获取商城推荐
                 */
                yzzRecommendShopPresenter.requestData(true, Integer.MAX_VALUE);
            }

            // Paging is not handled, so a load-more gesture does nothing.
            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a refresh on every resume, which the listener set in initData answers by
        // re-sending all six requests.
        xRecyclerView.refresh();
        // Registers a handler for clicks reported by item adapters, where objects[0] names the
        // source section and objects[1] carries its payload.
        new BaseInterface().clickItem(new BaseInterface.ClickItem() {
            @Override
            public void handlerItem(Object... objects) {
                Bundle bundle = new Bundle();
                // A null first argument becomes the string "null" and falls through to default.
                switch (String.valueOf(objects[0])) {
                    case "广告列表":
                        BannerUtils.jump(getContext(), String.valueOf(objects[1]));
                        break;
                    case "商城推荐":
                        // For mall items the payload must be an Integer, because this cast unboxes
                        // it and any other type throws ClassCastException.
                        bundle.putInt("sysNo", (int) objects[1]);
                        intent(ProductDetailActivity.class, bundle);
                        break;
                    case "功能管理":
                        BannerUtils.jump(getContext(), String.valueOf(objects[1]));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 广告列表
     */
    private void carousel() {
        advertiseAdapter = new AdvertiseAdapter(getContext());
        listAdvertise.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        listAdvertise.setAdapter(advertiseAdapter);
    }

    /**
     * 设置分类
     */
    private void gridSort() {
        gridSortAdapter = new GridSortAdapter(getContext());
        // Shows categories four to a row.
        gridSortList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gridSortList.setAdapter(gridSortAdapter);
    }

    /**
     * 设置限时抢购
     */
    private void limit() {
        limitProductAdapter = new LimitProductAdapter(getContext());
        // Flash-sale products scroll sideways in a single row.
        listLimit.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        listLimit.setAdapter(limitProductAdapter);
    }

    /**
     * 酒店推荐
     */
    private void recommendHotel() {
        yzzHomeRecommendDishesAdapter = new YzzHomeRecommendDishesAdapter(getContext());
        listHotel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listHotel.setAdapter(yzzHomeRecommendDishesAdapter);
    }

    @OnClick(R.id.btn_search)
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Taps that come too soon after the previous one are dropped, so the search screen
                // is not opened twice.
                if (!ButtonUtil.isFastDoubleClick(R.id.btn_search)) {
                    intent(SearchProductActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void destroyData() {
        // Each presenter is unbound and cleared only if it is still set, so calling destroyData
        // more than once is harmless.
        if (yzzImageResourcePresenter != null) {
            yzzImageResourcePresenter.unBind();
            yzzImageResourcePresenter = null;
        }
        if (yzzSpecialProductPresenter != null) {
            yzzSpecialProductPresenter.unBind();
            yzzSpecialProductPresenter = null;
        }
        if (yzzRecommendShopPresenter != null) {
            yzzRecommendShopPresenter.unBind();
            yzzRecommendShopPresenter = null;
        }
        if (yzzHomeRecommendDishesPresenter != null) {
            yzzHomeRecommendDishesPresenter.unBind();
            yzzHomeRecommendDishesPresenter = null;
        }
    }

    /**
     * 设置banner(轮播图)
     * 设置广告图
     * 设置分类
     */
    class ShowBanner implements ImplView<List<YzzImageEntity>> {
        /**
         * Holds the latest response of any image type, because success stores every result here
         * before switching on the type.
         */
        private List<YzzImageEntity> carouselEntities;
        /**
         * Holds only the last banner list (type 1), and the banner click handler maps a tapped
         * position into it.
         */
        private List<YzzImageEntity> yzzImageEntityList;
        /**
         * Starts empty, so if the first banner response is empty the banner is given no images.
         */
        List<ImageBean> listCarousel = new ArrayList<>();

        @Override
        public void success(Result result, Object... args) {
            // The unchecked cast assumes the presenter returns a list of YzzImageEntity for every
            // image type.
            carouselEntities = (List<YzzImageEntity>) result.getData();
            // args[0] is the type that was passed to requestData, and it must be an Integer for
            // this cast.
            int type = (int) args[0];
            switch (type) {
                case 1://banner
                    yzzImageEntityList = carouselEntities;
                    responseCarousel(carouselEntities);
                    break;
                case 5://广告图
                    if (carouselEntities != null && carouselEntities.size() > 0) {
                        advertiseAdapter.clear();
                        advertiseAdapter.addList(carouselEntities);
                        advertiseAdapter.notifyDataSetChanged();
                    } else {
                        listAdvertise.setVisibility(View.GONE);
                    }
                    break;
                case 11://分类
                    if (carouselEntities != null && carouselEntities.size() > 0) {
                        gridSortAdapter.clear();
                        gridSortAdapter.addList(carouselEntities);
                        gridSortAdapter.notifyDataSetChanged();
                    } else {
                        gridSortList.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            // The click listener is set again after every image response, whatever its type, and
            // it always reads the latest banner list.
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    if (!ButtonUtil.isFastDoubleClick(R.id.banner)
                            && yzzImageEntityList != null && yzzImageEntityList.size() > 0) {
                        // The banner's link field is parsed as a product number, so a non-numeric
                        // link is ignored here.
                        int sysNo;
                        try {
                            sysNo = Integer.parseInt(yzzImageEntityList.get(position).getLinkUrl());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("sysNo", sysNo);
                        intent(ProductDetailActivity.class, bundle);
                    }
                }
            });
        }

        private void responseCarousel(List<YzzImageEntity> carouselEntities) {
            if (carouselEntities != null && carouselEntities.size() > 0) {
                // The image list is rebuilt from each non-empty response, so later refreshes show
                // the banner images the server returns.
                listCarousel = new ArrayList<>();
                for (int i = 0; i < carouselEntities.size(); i++) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.PicUrl = carouselEntities.get(i).getPicUrl();
                    listCarousel.add(imageBean);
                }
            }
            // An empty or null response leaves listCarousel unchanged, so the banner keeps the
            // images from the previous non-empty response.
            xBanner.setBannerData(listCarousel);
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each page view is treated as an ImageView and loaded centre-cropped from the
                    // URL the ImageBean provides.
                    GlideUtil.setImageResource(((ImageBean) model).getXBannerUrl(), (ImageView) view, GlideUtil.CENTER_CROP, 0);
                }
            });
        }

        @Override
        public void fail(Result result, Object... args) {
            // Any image request failure shows the server's message and leaves the current contents
            // in place.
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // Opens the login screen when the image request is rejected as unauthorized.
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 设置限时秒杀
     */
    class SpecialProduct implements ImplView<List<YzzSpecialProductEntity>> {
        List<YzzSpecialProductEntity> specialProductEntities;

        @Override
        public void success(Result result, Object... args) {
            // Empties the list from the previous response before the field is replaced with the
            // new one.
            if (specialProductEntities != null && specialProductEntities.size() > 0) {
                specialProductEntities.clear();
            }
            specialProductEntities = (List<YzzSpecialProductEntity>) result.getData();
            // Only the title is toggled, while the flash-sale list itself stays visible and simply
            // holds whatever the adapter receives.
            if (specialProductEntities != null && specialProductEntities.size() > 0) {
                tvLimit.setVisibility(View.VISIBLE);
            } else {
                tvLimit.setVisibility(View.GONE);
            }
            // The adapter is cleared and refilled on every response, so a null or empty result
            // reaches addList as is.
            limitProductAdapter.clear();
            limitProductAdapter.addList(specialProductEntities);
            limitProductAdapter.notifyDataSetChanged();
        }

        @Override
        public void fail(Result result, Object... args) {
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            intent(YzzLoginActivity.class);
        }
    }

    /**
     * 获取酒店推荐
     */
    class HomeRecommendDishes implements ImplView<List<List<YzzHomeRecommendDishesEntity>>> {
        @Override
        public void success(Result result, Object... args) {
            // Each inner list is one group of dishes, and the adapter receives the whole nested
            // list.
            List<List<YzzHomeRecommendDishesEntity>> shopEntities = (List<List<YzzHomeRecommendDishesEntity>>) result.getData();
            // On an empty result both the title and the list are hidden, and a later refresh that
            // returns data shows them again.
            if (shopEntities != null && shopEntities.size() > 0) {
                tvHotel.setVisibility(View.VISIBLE);
                listHotel.setVisibility(View.VISIBLE);
                yzzHomeRecommendDishesAdapter.clear();
                yzzHomeRecommendDishesAdapter.addList(shopEntities);
                yzzHomeRecommendDishesAdapter.notifyDataSetChanged();
            } else {
                tvHotel.setVisibility(View.GONE);
                listHotel.setVisibility(View.GONE);
            }
        }

        @Override
        public void fail(Result result, Object... args) {
            // A failed request hides this section in the same way an empty result does.
            tvHotel.setVisibility(View.GONE);
            listHotel.setVisibility(View.GONE);
            showToast(result.getMessage());
        }

        /**
         * A 401 on this request has no handling, so no login screen is opened.
         */
        @Override
        public void Error_401() {
        }
    }

    /**
     * 获取商城推荐
     */
    class GetShop implements ImplView<List<YzzSpecialProductEntity>> {
        @Override
        public void success(Result result, Object... args) {
            List<YzzSpecialProductEntity> yzzSpecialProductEntityList = (List<YzzSpecialProductEntity>) result.getData();
            if (yzzSpecialProductEntityList != null && yzzSpecialProductEntityList.size() > 0) {
                tvShop.setVisibility(View.VISIBLE);
                listShop.setVisibility(View.VISIBLE);
                // Builds one GridView per page. For example, 13 products give ceil(13 / 6.0) = 3
                // pages.
                List<View> viewList = new ArrayList<>();
                LayoutInflater mInflater = getLayoutInflater();
                int page = (int) Math.ceil((yzzSpecialProductEntityList.size() * 1.0 / 6));
                for (int i = 0; i < page; i++) {
                    GridView gridView = (GridView) mInflater.inflate(R.layout.gridview_layout, listShop, false);
                    // Every page's adapter gets the full product list plus its page index i.
                    gridView.setAdapter(new GridViewAdapter(getContext(), yzzSpecialProductEntityList, i));
                    viewList.add(gridView);
                }
                // A new pager adapter replaces the old one on each non-empty refresh.
                listShop.setAdapter(new MyViewPagerAdapter(viewList));
            } else {
                tvShop.setVisibility(View.GONE);
                listShop.setVisibility(View.GONE);
            }
            // This is the only place a successful refresh ends, so the refresh indicator stays
            // until the mall request returns, whatever the other five requests do.
            xRecyclerView.refreshComplete();
        }

        @Override
        public void fail(Result result, Object... args) {
            // Failure also ends the refresh, then hides the mall section and shows the message.
            xRecyclerView.refreshComplete();
            tvShop.setVisibility(View.GONE);
            listShop.setVisibility(View.GONE);
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
        }
    }
}
