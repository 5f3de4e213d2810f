/*
 * Shows one product's detail screen. initView reads the product number from the launching intent,
 * shows the cached cart count and a loading dialog, and asks a presenter for the product. The
 * GetProductDetail callback then fills the banner, the description image list, the price and the
 * parameter views. The banner puts an optional product video before the pictures, and an optional
 * base-area video gets its own player; both players share one orientation helper, which back and
 * destroy use. For a logged-in user, adding to the cart updates a local GreenDao table and stores
 * the summed quantity in shared preferences for the badge.
 */
package cn.ixvavia.ui.activity.product;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixvavia.R;
import cn.ixvavia.adapter.product.ProductImageAdapter;
import cn.ixvavia.base.BaseActivity;
import cn.ixvavia.base.BaseApp;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.ImageBean;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.entity.product.ProductDetailEntity;
import cn.ixvavia.gen.CartBeanDao;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.presenter.product.GetProductsDetailPresenter;
import cn.ixvavia.ui.activity.cart.YzzProductCartActivity;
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

public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.detail_banner)
    XBanner detailBanner;
    @BindView(R.id.detail_product_image)
    RecyclerView imageList;
    @BindView(R.id.detail_sale_num)
    TextView detailSaleNum;
    @BindView(R.id.detail_product_name)
    TextView detailProductName;
    @BindView(R.id.detail_product_desc)
    TextView detailProductDesc;
    @BindView(R.id.detail_price)
    TextView detailPrice;
    @BindView(R.id.detail_unit)
    TextView detailUnit;
    @BindView(R.id.yzz_product_detail_base_introduce)
    ImageView yzzProductDetailBaseIntroduce;
    @BindView(R.id.yzz_product_detail_base_video_introduce)
    StandardGSYVideoPlayer yzzProductDetailBaseVideoIntroduce;
    @BindView(R.id.yzz_product_detail_base_image_introduce)
    WebView yzzProductDetailBaseImageIntroduce;
    @BindView(R.id.yzz_product_detail_parameter_area)
    TextView yzzProductDetailParameterArea;
    @BindView(R.id.yzz_product_detail_parameter_unit)
    TextView yzzProductDetailParameterUnit;
    @BindView(R.id.yzz_product_detail_parameter_weight)
    TextView yzzProductDetailParameterWeight;
    @BindView(R.id.yzz_product_detail_parameter_save_mode)
    TextView yzzProductDetailParameterSaveMode;
    @BindView(R.id.yzz_product_detail_parameter_shelf_life)
    TextView yzzProductDetailParameterShelfLife;
    @BindView(R.id.join_cart)
    Button joinCart;
    @BindView(R.id.cart_sale_num)
    TextView cartSaleNum;
    @BindView(R.id.base_parent)
    View baseParent;

    private ProductImageAdapter productImageAdapter;
    private ProductDetailEntity productDetailEntity;
    private GetProductsDetailPresenter getProductsDetailPresenter;
    /**
     * Holds -1 when the launching intent carries no sysNo, and that value is still sent to the
     * presenter unchanged.
     */
    private int sysNo;//商品sysNo

    private CartBeanDao cartBeanDao;//GreenDao数据库对象
    /**
     * Reset on every join_cart tap; it becomes true once an existing row for this product has been
     * incremented, which stops a second row from being inserted.
     */
    private boolean flag;//不同商品的标记
    /**
     * This is never changed in this class, so each join_cart tap adds exactly one unit.
     */
    int count = 1;
    double unitPrice = 0;//商品单价
    /**
     * Recomputed from zero on each join_cart tap as the sum of saleNum over all cart rows; for
     * example, rows holding 2 and 3 give 5.
     */
    private int num = 0;//不同商品的叠加数量
    /**
     * Reassigned each time the banner loads a page, so it refers to the video view of the page
     * loaded most recently, whether or not that page shows a video.
     */
    StandardGSYVideoPlayer yzzProductDetailCarouselVideo;
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseParent);
        // With the largest int as the auto-play time, pages do not turn on their own during any
        // normal visit.
        detailBanner.setAutoPalyTime(Integer.MAX_VALUE);
        // The dialog is closed by the banner adapter when a page loads, by xBanner when the
        // carousel is empty, or by the null-data, fail and 401 paths.
        showDialogLoading(R.string.loading);
        // The stored value is -1 when nothing has been saved yet; only a positive count shows the
        // badge, so both 0 and -1 hide it.
        int productCount= SPUtils.getInstance().getInt("cartProductCount", -1);//获取本地存储购物车数量
        if (productCount>0){
            cartSaleNum.setVisibility(View.VISIBLE);
            cartSaleNum.setText(String.valueOf(productCount));
        }else {
            cartSaleNum.setVisibility(View.GONE);
        }
        sysNo=getIntent().getIntExtra("sysNo",-1);
        // The adapter must exist before the request is sent, because success adds the description
        // images to it.
        productImage();
        getProductsDetailPresenter = new GetProductsDetailPresenter(new GetProductDetail());
        getProductsDetailPresenter.requestData(sysNo);
    }


    @Override
    protected void initData() {
        // Opens the cart DAO on a session for the CART_BEAN database; the join_cart branch reads
        // and writes cart rows through it.
        cartBeanDao = DaoMaster.newDevSession(this, "CART_BEAN").getCartBeanDao();
    }

    /**
     * Builds the carousel items and binds them to the banner, and it is called from success after
     * productDetailEntity is set. The video entry is added only while listCarousel is empty, so it
     * can only be the first item; for example, one video and two pictures end up at positions 0, 1
     * and 2, with the video at 0.
     */
    @SuppressLint("SetTextI18n")
    private void xBanner() {
        List<String> pic = productDetailEntity.getPicUrl();
        if (listCarousel.size()==0) {
            if (productDetailEntity.getVideoUrl()!=null&&!"".equals(productDetailEntity.getVideoUrl())) {
                ImageBean imageBean = new ImageBean();//创建ImageBean对象
                imageBean.PicUrl = productDetailEntity.getVideoUrl();//视频地址设置到对象
                listCarousel.add(imageBean);//把对象添加到集合
            }
        }
        if (pic!=null&&pic.size()>0) {
            for (int i = 0; i < pic.size(); i++) {
                ImageBean imageBean = new ImageBean();//创建ImageBean对象
                imageBean.PicUrl = pic.get(i);//图片地址设置到对象
                listCarousel.add(imageBean);//把对象添加到集合
            }
        }
        detailBanner.setBannerData(R.layout.yzz_product_detail_banner, listCarousel);
        if (listCarousel.isEmpty()) {
            hideDialogLoading();
        }
        detailBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.yzz_product_detail_carousel_image);
                yzzProductDetailCarouselVideo = view.findViewById(R.id.yzz_product_detail_carousel_video);
                //把对象获取出来
                ImageBean imageBeanCarousel = (ImageBean) model;
                Object pic = imageBeanCarousel.getXBannerUrl();
                // 有视频时第一页显示视频，其余显示图片
                if (productDetailEntity.getVideoUrl()!=null&&!"".equals(productDetailEntity.getVideoUrl()) && position == 0) {
                    // Position 0 takes this branch only when the product has a video URL, which
                    // matches xBanner putting the video item first.
                    imageView.setVisibility(View.GONE);
                    yzzProductDetailCarouselVideo.setVisibility(View.VISIBLE);
                    yzzProductDetailCarouselVideo.setUp(productDetailEntity.getVideoUrl(), true, null);
                    // A new ImageView holds the video's cover picture and becomes the player's
                    // thumbnail.
                    ImageView imageView1 = new ImageView(ProductDetailActivity.this);
                    imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtil.setImageResource(productDetailEntity.getVideoPic(),
                            imageView1, GlideUtil.CENTER_CROP, 0);
                    yzzProductDetailCarouselVideo.setThumbImageView(imageView1);
                    yzzProductDetailCarouselVideo.getBackButton().setVisibility(View.GONE);
                    // The same orientationUtils field is also assigned for the base-area video in
                    // success, so the one set before is released and the last is the one handled
                    // by back and destroy.
                    if (orientationUtils != null)
                        orientationUtils.releaseListener();
                    orientationUtils = new OrientationUtils(ProductDetailActivity.this, yzzProductDetailCarouselVideo);
                    // The click handler reads the orientationUtils field when it fires, so it
                    // rotates whichever player created the helper last.
                    yzzProductDetailCarouselVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orientationUtils.resolveByClick();
                        }
                    });
                    yzzProductDetailCarouselVideo.setIsTouchWiget(true);
                } else {
                    // Every banner page view contains both an image and a video view; pages
                    // without the video hide the player and load their picture URL into the image.
                    yzzProductDetailCarouselVideo.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    //设置图片数据
                    GlideUtil.setImageResource(pic, imageView, GlideUtil.CENTER_CROP, 0);
                }
                // The loading dialog is hidden once a banner page is loaded; an empty banner hides
                // it right after the data is set.
                hideDialogLoading();
            }
        });

    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // While the player is in landscape full screen, back first leaves full screen and
            // keeps the screen open; the shared orientation helper is toggled once, since it is
            // not tracked which player is full screen.
            if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                orientationUtils.resolveByClick();
                return;
            }else {
                // When not in full screen, the callbacks of both players are cleared before the
                // activity finishes.
                if (yzzProductDetailCarouselVideo != null) {
                    yzzProductDetailCarouselVideo.setVideoAllCallBack(null);
                }
                if (yzzProductDetailBaseVideoIntroduce != null) {
                    yzzProductDetailBaseVideoIntroduce.setVideoAllCallBack(null);
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Sets up a vertical list for the product's description images; the adapter is filled later,
     * in success.
     */
    private void productImage() {
        productImageAdapter = new ProductImageAdapter(this);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        imageList.setAdapter(productImageAdapter);
    }
    /**
     * Carousel items for the banner, filled in xBanner with the optional video first and the
     * pictures after it.
     */
    List<ImageBean> listCarousel = new ArrayList<>();

    /**
     * cart_icon and cart_sale_num both open the cart page, each guarded against fast double clicks
     * by its own id. join_cart adds to the local cart, or opens login when the user is not logged
     * in. iv_back finishes the screen.
     */
    @OnClick({R.id.join_cart, R.id.cart_sale_num, R.id.iv_back,R.id.cart_icon})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.cart_icon:
                if (!ButtonUtil.isFastDoubleClick(R.id.cart_icon))
                intent(YzzProductCartActivity.class);
                break;
            case R.id.join_cart:
                //加入到购物车
                if (SPUtils.getInstance().getBoolean("isLogin", false)) {
                    // num and flag are reset so that each tap starts from a zero total and from
                    // the not-found state.
                    num=0;
                    flag=false;
                    // Scans the cart rows for this product's sysNo; the first match gets count
                    // added, is written back, and ends the loop.
                    for (int i = 0; i <cartBeanDao.loadAll().size(); i++) {
                        if (cartBeanDao.loadAll().get(i).getSysNo()==(productDetailEntity.getSysNo())) {
                            CartBean cartBean=cartBeanDao.loadAll().get(i);
                            cartBean.saleNum += count;
                            Log.i("dev_log","详情页:数据库当前个数"+cartBean.saleNum);
                            cartBeanDao.insertOrReplaceInTx(cartBean);
                            flag=true;
                            break;
                        }
                    }
                    // When no row matched, a new row is inserted with quantity count and the
                    // product's picture, name, unit and current price.
                    if (!flag){
                        CartBean cartBean=new CartBean(productDetailEntity.getSysNo(),count,productDetailEntity.getPic(),productDetailEntity.getProductName(),productDetailEntity.getSaleUnit(),productDetailEntity.getCurrentPrice(),false);
                        cartBeanDao.insertOrReplaceInTx(cartBean);
                    }
                    // Sums saleNum across all rows, so the badge shows total units rather than
                    // distinct products; for example, rows of 2 and 1, with this tap adding to the
                    // first, give 3 + 1 = 4.
                    for (int i = 0; i <cartBeanDao.loadAll().size(); i++) {
                        CartBean cartBean= (CartBean) cartBeanDao.loadAll().get(i);
                        num += cartBean.saleNum;
                    }
                    //存入本地数据
                    SPUtils.getInstance().put("cartProductCount", num);
                    cartSaleNum.setVisibility(View.VISIBLE);//显示红点
                    cartSaleNum.setText(String.valueOf(num));
                } else {
                    // Without a login nothing is written to the cart, and the login screen opens
                    // instead.
                    intent(YzzLoginActivity.class);
                }
                break;
            case R.id.cart_sale_num:
                if (!ButtonUtil.isFastDoubleClick(R.id.cart_sale_num))//判断是否快速点击
                intent(YzzProductCartActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;

        }

    }

    /**
     * 视频播放配置
     * */
    OrientationUtils orientationUtils;

    /**
     * A yen sign built from an HTML entity, placed in front of the price text in success.
     */
    Spanned spanned = Html.fromHtml("&yen;");

    /**
     * Presenter callback for the detail request. Non-null data fills the screen; null data,
     * failure and 401 disable adding to the cart or open login, and each of these closes the
     * loading dialog itself.
     */
    class GetProductDetail implements ImplView<ProductDetailEntity> {

        @SuppressLint("SetTextI18n")
        @Override
        public void success(Result result, Object... data) {
            productDetailEntity = (ProductDetailEntity) result.getData();
            if (productDetailEntity != null) {
                // Adding to the cart is enabled only once a product has arrived; the null-data and
                // fail paths disable it.
                joinCart.setEnabled(true);
                // xBanner reads productDetailEntity, so it must run after the field has been
                // assigned above.
                xBanner();
                productImageAdapter.addList(productDetailEntity.getVedioProductDescs());
                productImageAdapter.notifyDataSetChanged();
                double currentPrice = productDetailEntity.getCurrentPrice();
                unitPrice = currentPrice;
                // The price text is the yen sign followed by BaseApp.decimalFormat of the current
                // price; for a unit of box, detailUnit then shows /box.
                detailPrice.setText(spanned + BaseApp.decimalFormat(currentPrice));
                detailUnit.setText("/" + productDetailEntity.getSaleUnit());
                detailProductName.setText(productDetailEntity.getProductName());
                // A null optional field leaves the layout's default text in place, except weight,
                // which falls back to a placeholder text.
                if (productDetailEntity.getPromotionWord() != null) {
                    detailProductDesc.setText(productDetailEntity.getPromotionWord());
                }
                if (productDetailEntity.getProducingArea() != null) {
                    yzzProductDetailParameterArea.setText(productDetailEntity.getProducingArea());
                }
                if (productDetailEntity.getSaleUnit() != null) {
                    yzzProductDetailParameterUnit.setText(productDetailEntity.getSaleUnit());
                }
                if (productDetailEntity.getWeight() != null) {
                    // Weight is shown in grams, so 500 is shown as 500g.
                    yzzProductDetailParameterWeight.setText(productDetailEntity.getWeight() + "g");
                } else {
                    yzzProductDetailParameterWeight.setText("商品专员待补充");
                }
                yzzProductDetailParameterSaveMode.setText(productDetailEntity.getProductStorageMethods());
                // A shelf life of 0 or 1 shows a same-day hint, while 7 shows as 7天.
                if (productDetailEntity.getShelfLife() <= 1) {
                    yzzProductDetailParameterShelfLife.setText("建议当天使用");
                } else {
                    yzzProductDetailParameterShelfLife.setText(productDetailEntity.getShelfLife() + "天");
                }
                if (String.valueOf(productDetailEntity.getSaleQty()) != null) {
                    detailSaleNum.setText("已售" + productDetailEntity.getSaleQty());
                } else {
                    detailSaleNum.setText("商品专员待补充");
                }
                // The base-area image, video and web views are shown together only when a
                // base-area video URL exists; otherwise all three are hidden.
                if (productDetailEntity.getBaseAreaVideo() != null) {
                    yzzProductDetailBaseIntroduce.setVisibility(View.VISIBLE);
                    yzzProductDetailBaseVideoIntroduce.setVisibility(View.VISIBLE);
                    yzzProductDetailBaseImageIntroduce.setVisibility(View.VISIBLE);
                    yzzProductDetailBaseVideoIntroduce.setUp(productDetailEntity.getBaseAreaVideo(), true, null);
                    ImageView imageView = new ImageView(ProductDetailActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtil.setImageResource(productDetailEntity.getBaseAreaVideoPic(),
                            imageView, GlideUtil.CENTER_CROP, 0);
                    yzzProductDetailBaseVideoIntroduce.setThumbImageView(imageView);
                    int duration = yzzProductDetailBaseVideoIntroduce.getDuration();
                    System.out.println("我是测试："+duration);
                    yzzProductDetailBaseVideoIntroduce.getBackButton().setVisibility(View.GONE);
                    // This replaces any helper made by the banner's video page, after releasing
                    // its listener first.
                    if (orientationUtils != null)
                        orientationUtils.releaseListener();
                    orientationUtils = new OrientationUtils(ProductDetailActivity.this, yzzProductDetailBaseVideoIntroduce);
                    yzzProductDetailBaseVideoIntroduce.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orientationUtils.resolveByClick();
                        }
                    });
                    yzzProductDetailBaseVideoIntroduce.setIsTouchWiget(true);
                } else {
                    yzzProductDetailBaseIntroduce.setVisibility(View.GONE);
                    yzzProductDetailBaseVideoIntroduce.setVisibility(View.GONE);
                    yzzProductDetailBaseImageIntroduce.setVisibility(View.GONE);
                }
            } else {
                // With null data no banner is built, so the dialog is closed here.
                joinCart.setEnabled(false);
                hideDialogLoading();
            }
        }

        @Override
        public void fail(Result result, Object... data) {
            joinCart.setEnabled(false);
            // The failure message from the server is shown to the user as a toast.
            showToast(result.getMessage());
            hideDialogLoading();
        }

        @Override
        public void Error_401() {
            // Closes the dialog first, then opens the login screen.
            hideDialogLoading();
            intent(YzzLoginActivity.class);
        }
    }

    @Override
    protected void destroyData() {
        // Unbinds the presenter and drops it, then releases every player through GSYVideoManager
        // and detaches the shared orientation helper's listener.
        if (getProductsDetailPresenter != null) {//销毁网络请求
            getProductsDetailPresenter.unBind();
            getProductsDetailPresenter = null;
        }
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

}
