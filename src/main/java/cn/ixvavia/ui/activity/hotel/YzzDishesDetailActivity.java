/*
 * Shows one dish's details, fetched by the sysNo passed in the Intent, and lets the user change
 * how many of that dish sit in a local cart database. initView reads the sysNo and asks the
 * presenter for the data. The presenter answers through the inner DishesDetail callbacks. Its
 * success callback fills the text views, opens the greenDAO cart session, builds a banner whose
 * first page can be a video, and loads an HTML description into the WebView. Add and reduce clicks
 * read and write cart rows matched by the dish's sysNo, then CalculationNum redraws the count
 * badge. The loading dialog opened in initView closes on failure, on a 401, when there is no
 * description, or when the description page finishes loading.
 */
package cn.ixvavia.ui.activity.hotel;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.ImageBean;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.dao.YzzDishesCartBean;
import cn.ixvavia.entity.hotel.YzzDishesDetailEntity;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.gen.YzzDishesCartBeanDao;
import cn.ixvavia.presenter.hotel.YzzDishesDetailPresenter;
import cn.ixvavia.ui.activity.cart.YzzDishesCartActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.util.ButtonUtil;
import cn.ixvavia.util.GlideUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class YzzDishesDetailActivity extends BaseActivity {

    @BindView(R.id.base_parent)
    View baseParent;
    @BindView(R.id.base_nav)
    RelativeLayout baseNav;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.yzz_dishes_detail_back)
    ImageView yzzDishesDetailBack;
    @BindView(R.id.yzz_dishes_detail_nestedScrollView)
    NestedScrollView yzzDishesDetailNestedScrollView;
    @BindView(R.id.yzz_dishes_detail_banner)
    XBanner yzzDishesDetailBanner;// 轮播
    /**
     * Not bound from the layout. It is set only when the banner binds a video page, so it stays
     * null for dishes without a video.
     */
    StandardGSYVideoPlayer yzzDishesDetailCarouselVideo;// 轮播
    @BindView(R.id.yzz_dishes_detail_name)
    TextView yzzDishesDetailName;
    @BindView(R.id.yzz_dishes_detail_price)
    TextView yzzDishesDetailPrice;
    @BindView(R.id.yzz_dishes_detail_sell)
    TextView yzzDishesDetailSell;
    @BindView(R.id.yzz_dishes_detail_material)
    TextView yzzDishesDetailMaterial;
    @BindView(R.id.yzz_dishes_detail_web_view)
    WebView yzzDishesDetailWebView;
    @BindView(R.id.cart_num)
    TextView cartNum;
    @BindView(R.id.cart_reduce)
    ImageView cartReduce;

    /**
     * Banner pages in display order: the video URL first when the dish has one, then each picture
     * URL.
     */
    List<ImageBean> listCarousel = new ArrayList<>();// 轮播数据
    private YzzDishesDetailPresenter yzzDishesDetailPresenter;
    /**
     * Null until the presenter's success callback runs. The add and reduce clicks return early
     * while it is null.
     */
    private YzzDishesDetailEntity dishesDetailEntity;
    /**
     * Comma-joined ingredient names, built in the success callback and stored on each new cart
     * row.
     */
    StringBuffer material = new StringBuffer();
    /**
     * Comes from the loaded dish. It is passed to the cart screen and stored on new cart rows.
     */
    private String hotelCode;
    /**
     * Set during an add click to record whether a cart row for this dish already existed.
     */
    private boolean flag;
    /**
     * Opened in the success callback, after dishesDetailEntity has been set.
     */
    private YzzDishesCartBeanDao yzzDishesCartBeanDao;
    /**
     * Created when the video page is bound. Its screen type decides whether back leaves fullscreen
     * or closes the screen.
     */
    OrientationUtils orientationUtils;// 横竖屏切换辅助类

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yzz_dishes_detail;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // Sets the largest int as the auto-play interval, so in practice the banner does not turn
        // pages on its own.
        yzzDishesDetailBanner.setAutoPalyTime(Integer.MAX_VALUE);
        // The dialog stays up until a DishesDetail callback or the WebView's page-finished
        // callback hides it.
        showDialogLoading(R.string.loading);
        Intent intent = getIntent();
        // -10086 is the fallback when the extra is missing, and it is still sent to the presenter.
        int sysNo = intent.getIntExtra("sysNo", -10086);
        // The request returns nothing; its outcome arrives through the DishesDetail callbacks.
        yzzDishesDetailPresenter = new YzzDishesDetailPresenter(new DishesDetail());
        yzzDishesDetailPresenter.requestData(sysNo);
    }

    @OnClick({R.id.iv_back, R.id.yzz_dishes_detail_back, R.id.yzz_dishes_cart_icon, R.id.cart_add, R.id.cart_reduce})
    public void clicks(View v) {
        Bundle bundle = new Bundle();
        // Add and reduce need the dish's sysNo, so they do nothing until the details have loaded.
        // Back and cart clicks work at once.
        if ((v.getId() == R.id.cart_add || v.getId() == R.id.cart_reduce) && dishesDetailEntity == null) return;
        switch (v.getId()) {
            case R.id.yzz_dishes_detail_back:
                finish();
                break;
            case R.id.yzz_dishes_cart_icon:
                // The double-click guard is keyed by this view id, so a quick second tap does not
                // open the cart screen twice.
                if (!ButtonUtil.isFastDoubleClick(R.id.yzz_dishes_cart_icon)) {
                    bundle.putString("hotelCode", hotelCode);
                    intent(YzzDishesCartActivity.class, bundle);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cart_add:
                // Only users whose isLogin preference is true (default false) can add. Everyone
                // else is sent to the login screen.
                if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                    flag = false;
                    // Scans every cart row for one whose sysNo matches this dish. The first match
                    // has its saleNum raised by one and is written back, so a row with saleNum 2
                    // becomes 3.
                    for (int i = 0; i < yzzDishesCartBeanDao.loadAll().size(); i++) {
                        if (yzzDishesCartBeanDao.loadAll().get(i).getSysNo() == dishesDetailEntity.getSysNo()) {
                            YzzDishesCartBean dishesCartBean = yzzDishesCartBeanDao.loadAll().get(i);
                            dishesCartBean.saleNum = dishesCartBean.saleNum + 1;
                            yzzDishesCartBeanDao.insertOrReplaceInTx(dishesCartBean);
                            flag = true;
                            break;
                        }
                    }
                    // When no row matched, a new row is inserted with saleNum 1 plus the dish's
                    // sale count, ingredients, picture, name, price and hotel code.
                    if (!flag) {
                        YzzDishesCartBean dishesCartBean = new YzzDishesCartBean(dishesDetailEntity.getSysNo(), 1, dishesDetailEntity.getSaleCount(), material.toString(), dishesDetailEntity.getPic(), dishesDetailEntity.getProductName(), dishesDetailEntity.getCurrentPrice(), hotelCode);
                        yzzDishesCartBeanDao.insertOrReplaceInTx(dishesCartBean);
                    }
                } else {
                    intent(YzzLoginActivity.class);
                }
                // Runs on both branches, so the badge is redrawn even when the user was sent to
                // log in.
                CalculationNum();
                break;
            case R.id.cart_reduce:
                // The matching row's count drops by one and is saved. At 0 the badge hides and the
                // row is deleted: saleNum 1 goes to 0, the row is written, then removed. With no
                // matching row, nothing changes.
                for (int i = 0; i < yzzDishesCartBeanDao.loadAll().size(); i++) {
                    if (yzzDishesCartBeanDao.loadAll().get(i).getSysNo() == dishesDetailEntity.getSysNo()) {
                        YzzDishesCartBean dishesCartBean = yzzDishesCartBeanDao.loadAll().get(i);
                        dishesCartBean.saleNum = dishesCartBean.saleNum - 1;
                        yzzDishesCartBeanDao.insertOrReplaceInTx(dishesCartBean);
                        if (dishesCartBean.saleNum == 0) {
                            cartNum.setVisibility(View.GONE);
                            yzzDishesCartBeanDao.delete(dishesCartBean);
                        }
                        break;
                    }
                }
                CalculationNum();
                break;
        }
    }

    /**
     * 计算 商品数量
     */
    private void CalculationNum() {
        // Only the first row returned for this sysNo is shown. A count above 0 shows the badge and
        // the reduce button; an empty result or a count of 0 hides both.
        List<YzzDishesCartBean> list = yzzDishesCartBeanDao.queryBuilder().where(YzzDishesCartBeanDao.Properties.SysNo.eq(dishesDetailEntity.getSysNo())).list();
        if (list != null && list.size() > 0 && list.get(0).saleNum > 0) {
            cartNum.setVisibility(View.VISIBLE);
            cartNum.setText(String.valueOf(list.get(0).saleNum));
            cartReduce.setVisibility(View.VISIBLE);
        } else {
            cartNum.setVisibility(View.GONE);
            cartReduce.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // In landscape, back presses the fullscreen button, whose listener calls resolveByClick.
        // The screen stays open instead of closing.
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            yzzDishesDetailCarouselVideo.getFullscreenButton().performClick();
            return;
        }
        if (yzzDishesDetailCarouselVideo != null) {
            // Clears the player's callbacks before the activity finishes.
            yzzDishesDetailCarouselVideo.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    /**
     * Callback target for the presenter. Its three methods cover success, an ordinary failure and
     * a 401 response.
     */
    class DishesDetail implements ImplView<YzzDishesDetailEntity> {

        @Override
        public void success(Result result, Object... Obj) {
            // Every later step in this method, and the click handling, reads from this cast
            // result.
            dishesDetailEntity = (YzzDishesDetailEntity) result.getData();
            baseTitle.setText(dishesDetailEntity.getProductName());
            yzzDishesDetailName.setText(dishesDetailEntity.getProductName());
            yzzDishesDetailPrice.setText(dishesDetailEntity.getCurrentPrice() + "");
            yzzDishesDetailSell.setText("月售：" + dishesDetailEntity.getSaleCount());
            hotelCode = dishesDetailEntity.getHotelCode();
            // Joins the ingredients with commas and no trailing comma: ["a","b","c"] gives
            // "a,b,c". An empty or null list leaves the ingredient text untouched.
            if (dishesDetailEntity.getMaterial() != null && dishesDetailEntity.getMaterial().size() != 0) {
                for (int i = 0; i < dishesDetailEntity.getMaterial().size(); i++) {
                    if (dishesDetailEntity.getMaterial().size() > i + 1) {
                        material.append(dishesDetailEntity.getMaterial().get(i) + ",");
                    } else {
                        material.append(dishesDetailEntity.getMaterial().get(i));
                    }
                }
                yzzDishesDetailMaterial.setText("原料：" + material);
            }
            // 本地数据库
            yzzDishesCartBeanDao = DaoMaster.newDevSession(YzzDishesDetailActivity.this, "YZZ_DISHES_CART_BEAN").getYzzDishesCartBeanDao();
            CalculationNum();
            // The video URL is added only while the list is still empty, so it lands at index 0,
            // ahead of the pictures.
            if (listCarousel.size() == 0 && dishesDetailEntity.getVideoUrl() != null && !"".equals(dishesDetailEntity.getVideoUrl())) {
                ImageBean imageBean = new ImageBean();
                imageBean.PicUrl = dishesDetailEntity.getVideoUrl();
                listCarousel.add(imageBean);
            }
            // 轮播图
            if (dishesDetailEntity.getPicUrl() != null && dishesDetailEntity.getPicUrl().size() > 0) {
                for (int i = 0; i < dishesDetailEntity.getPicUrl().size(); i++) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.PicUrl = dishesDetailEntity.getPicUrl().get(i);
                    listCarousel.add(imageBean);
                }
            }
            // Each page inflates a layout that holds both an image and a video player. loadBanner
            // shows one of them and hides the other.
            yzzDishesDetailBanner.setBannerData(R.layout.yzz_dishes_detail_banner, listCarousel);
            yzzDishesDetailBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = view.findViewById(R.id.yzz_dishes_detail_carousel_image);
                    StandardGSYVideoPlayer videoPlayer = view.findViewById(R.id.yzz_dishes_detail_carousel_video);
                    Object bannerUrl = ((ImageBean) model).getXBannerUrl();
                    // Position 0 is the video page only when the dish has a video URL; otherwise
                    // position 0 is an ordinary picture. This matches the check at 216.
                    if (dishesDetailEntity.getVideoUrl() != null && !"".equals(dishesDetailEntity.getVideoUrl()) && position == 0) {
                        // 如果有视频 位置就在轮播图第一位
                        yzzDishesDetailCarouselVideo = videoPlayer;
                        imageView.setVisibility(View.GONE);
                        yzzDishesDetailCarouselVideo.setVisibility(View.VISIBLE);
                        yzzDishesDetailCarouselVideo.setUp(dishesDetailEntity.getVideoUrl(), true, null);
                        ImageView coverImage = new ImageView(YzzDishesDetailActivity.this);
                        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideUtil.setImageResource(dishesDetailEntity.getVideoPic(), coverImage, GlideUtil.FIT_XY, 0);
                        yzzDishesDetailCarouselVideo.setThumbImageView(coverImage);
                        yzzDishesDetailCarouselVideo.getBackButton().setVisibility(View.GONE);
                        // If the video page is bound again, the earlier helper's listener is
                        // released before a new helper replaces it.
                        if (orientationUtils != null)
                            orientationUtils.releaseListener();
                        orientationUtils = new OrientationUtils(YzzDishesDetailActivity.this, yzzDishesDetailCarouselVideo);
                        //设置全屏按键功能
                        yzzDishesDetailCarouselVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //直接横屏
                                orientationUtils.resolveByClick();
                            }
                        });
                        //设置触摸显示控制ui的消失
                        yzzDishesDetailCarouselVideo.setIsTouchWiget(true);
                    } else {
                        videoPlayer.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        // Picture pages hand their URL to GlideUtil with the FIT_XY mode.
                        GlideUtil.setImageResource(bannerUrl, imageView, GlideUtil.FIT_XY, 0);
                    }
                }
            });
            // 详情
            if (dishesDetailEntity.getProductDescLong() == null) {
                // With no description there is no page-finished callback, so the loading dialog is
                // closed here.
                yzzDishesDetailWebView.setVisibility(View.GONE);
                hideDialogLoading();
            } else {
                yzzDishesDetailWebView.getSettings().setJavaScriptEnabled(true);    //设置使用够执行JS脚本
                // Adds a script that sets every img to 100% width and auto height so pictures fit
                // the view. The script runs only because JavaScript was enabled on the line above.
                yzzDishesDetailWebView.loadDataWithBaseURL(null, dishesDetailEntity.getProductDescLong() + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" + "for(var i = 0; i<imgs.length; i++){" + "imgs[i].style.width = '100%';" + "imgs[i].style.height = 'auto';" + "}" + "</script>", "text/html", "utf-8", null);
                yzzDishesDetailWebView.setWebViewClient(new WebViewClient() {
                    //  页面加载完成
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Hides the loading dialog once the description page has loaded.
                        hideDialogLoading();
                    }
                });
            }
        }

        @Override
        public void fail(Result result, Object... Obj) {
            // Closes the dialog and shows the server's message. The screen stays open with empty
            // fields.
            hideDialogLoading();
            showToast(result.getMessage());
        }

        @Override
        public void Error_401() {
            // A 401 closes the dialog and sends the user to the login screen.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    protected void destroyData() {
        // Releases every video player and the orientation listener when the screen is torn down.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
