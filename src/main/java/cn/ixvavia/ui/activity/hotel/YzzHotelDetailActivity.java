/*
 * Shows one restaurant's details, with its name, its description and a rotating image banner, plus
 * buttons to order dishes or book a table. initView reads the restaurant's number from the Intent
 * and creates a presenter whose HotelInfo callback stores yzzHotelDetailEntity and fills the
 * views; initData then sends the request. Both booking buttons do nothing until that entity has
 * arrived. Once it has, they pass its site number to the next screen.
 */
package cn.ixvavia.ui.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.hotel.BannerViewHolder;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.hotel.YzzHotelDetailEntity;
import cn.ixvavia.presenter.hotel.YzzHotelDetailPresenter;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐厅详情
 */
public class YzzHotelDetailActivity extends BaseActivity {
    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.yzz_hotel_detail_banner)
    MZBannerView mzBannerView;
    @BindView(R.id.yzz_hotel_detail_introduce)
    TextView yzzHotelDetailIntroduce;

    /**
     * Sent as-is in the request; it is -10086 when the launching Intent lacks the extra.
     */
    private int hotelSysNo;
    // 加载餐厅详情的控制器
    private YzzHotelDetailPresenter yzzHotelDetailPresenter;
    /**
     * Null until the detail request succeeds. clicks checks it before using it.
     */
    private YzzHotelDetailEntity yzzHotelDetailEntity;
    /**
     * The success callback appends banner addresses here without clearing it first.
     */
    List<String> imageUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_hotel_detail;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // The dialog is hidden in every HotelInfo callback.
        showDialogLoading(R.string.loading);
        Intent intent = getIntent();
        hotelSysNo = intent.getIntExtra("hotelSysNo", -10086);
        yzzHotelDetailPresenter = new YzzHotelDetailPresenter(new HotelInfo());
    }

    @Override
    protected void initData() {
        yzzHotelDetailPresenter.requestData(hotelSysNo);
    }

    @OnClick({R.id.yzz_hotel_detail_reserve_desk, R.id.yzz_hotel_detail_reserve_dishes, R.id.iv_back})
    public void clicks(View view) {
        Bundle bundle = new Bundle();
        // Before the details load, only the back button responds.
        if (yzzHotelDetailEntity == null && view.getId() != R.id.iv_back)
            return;
        switch (view.getId()) {
            // 预定点菜
            case R.id.yzz_hotel_detail_reserve_dishes:
                if (ButtonUtil.isFastDoubleClick(R.id.yzz_hotel_detail_reserve_dishes))
                    return;
                // Only hotelCode is passed. The dishes screen therefore reads a null orderCode.
                bundle.putString("hotelCode", yzzHotelDetailEntity.getSiteNo());
                intent(YzzDishesListActivity.class, bundle);
                break;
            // 预定座位，跳转至包房列表，传餐厅编号（hotelSiteNo）、餐厅名称和门店须知
            case R.id.yzz_hotel_detail_reserve_desk:
                if (ButtonUtil.isFastDoubleClick(R.id.yzz_hotel_detail_reserve_desk))
                    return;
                // The key differs from the dishes screen, here hotelSiteNo. The receiving screen
                // must read these exact keys.
                bundle.putString("hotelSiteNo", yzzHotelDetailEntity.getSiteNo());
                bundle.putString("hotelName", yzzHotelDetailEntity.getSiteName());
                bundle.putString("storeNotice", yzzHotelDetailEntity.getStoreNotice());
                intent(YzzHotelRoomListActivity.class, bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void destroyData() {
        // Unbinds and drops the presenter; the null check allows a repeated call.
        if (yzzHotelDetailPresenter != null) {
            yzzHotelDetailPresenter.unBind();
            yzzHotelDetailPresenter = null;
        }
    }

    /**
     * Callback for the detail request. On success it fills the title, the description and the
     * banner.
     */
    class HotelInfo implements ImplView<YzzHotelDetailEntity> {
        @Override
        public void success(Result<YzzHotelDetailEntity> result, Object... tag) {
            // Stored first, because clicks needs this entity before either booking button can act.
            yzzHotelDetailEntity = result.getData();
            baseTitle.setText(yzzHotelDetailEntity.getSiteName());
            yzzHotelDetailIntroduce.setText(yzzHotelDetailEntity.getDescription());
            List<YzzHotelDetailEntity.BannerImageBean> bannerImageBeanList = yzzHotelDetailEntity.getBannerImage();
            // 处理banner数据
            for (int i = 0; i < bannerImageBeanList.size(); i++) {
                String url = bannerImageBeanList.get(i).getImagePath();
                imageUrls.add(url);
            }
            // Each banner page gets a new BannerViewHolder from this creator.
            mzBannerView.setPages(imageUrls, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            //设置轮播时间
            mzBannerView.setDelayedTime(2500);
            //启动轮播图
            mzBannerView.start();
            // The dialog closes only after the banner has started, so the screen appears fully
            // filled.
            hideDialogLoading();
        }

        @Override
        public void fail(Result<YzzHotelDetailEntity> result, Object... tag) {
            // Shows the server's message. The entity stays null, so the booking buttons stay
            // inactive.
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // On an authorization failure the login screen is opened.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }
}
