/*
 * Checks ProductDetailActivity for several sysNo values. open() builds the activity with the sysNo
 * extra, and the small helpers read text, visibility and clicks on whichever activity is current.
 * One test logs in, checks the banner, price and parameters, then adds the product to the cart
 * twice. It checks the count both in SPUtils and in the CART_BEAN database session. A second test
 * checks the fallbacks for products without videos or fields, and a third checks that adding while
 * logged out opens login and writes nothing.
 */
package cn.ixvavia.ui.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.ui.activity.cart.YzzProductCartActivity;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import static org.junit.Assert.assertEquals;

/** ProductDetailActivity, opened with the sysNo the lists pass. Reads seed products and dish 901; changes no server row. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobsTest {
    /**
     * Holds the activity under test; each open() replaces it, so the helpers always act on the
     * latest one.
     */
    private ProductDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    private void open(int sysNo) {
        // setup() runs the activity through to resumed, so the data for this sysNo is on screen
        // before the assertions.
        detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("sysNo", sysNo)).setup().get();
    }

    private String text(int id) {
        return TestSupport.text(detail, id);
    }

    private void click(int id) {
        TestSupport.click(detail.findViewById(id));
    }

    private int shown(int id) {
        return detail.findViewById(id).getVisibility();
    }

    @Test
    public void viewProductDetailAndJoinCart() throws Exception {
        TestSupport.login();
        open(103);
        XBanner banner = detail.findViewById(R.id.detail_banner);
        assertEquals(3, banner.getAdapter().getCount());
        // A fixed 1080x800 measure and layout pass is run so that the banner's first page is laid
        // out before its child views are checked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 800);
        // Product 103's first banner page shows the video view and hides the image view.
        assertEquals(View.VISIBLE, banner.getChildAt(0).findViewById(R.id.yzz_product_detail_carousel_video).getVisibility());
        assertEquals(View.GONE, banner.getChildAt(0).findViewById(R.id.yzz_product_detail_carousel_image).getVisibility());
        assertEquals("¥39.90", text(R.id.detail_price));
        assertEquals("/盒", text(R.id.detail_unit));
        assertEquals("散养土鸡蛋", text(R.id.detail_product_name));
        assertEquals("30枚装", text(R.id.detail_product_desc));
        assertEquals("广东从化", text(R.id.yzz_product_detail_parameter_area));
        assertEquals("500g", text(R.id.yzz_product_detail_parameter_weight));
        assertEquals("冷藏", text(R.id.yzz_product_detail_parameter_save_mode));
        assertEquals("7天", text(R.id.yzz_product_detail_parameter_shelf_life));
        assertEquals("已售203", text(R.id.detail_sale_num));
        assertEquals(View.VISIBLE, shown(R.id.yzz_product_detail_base_video_introduce));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.detail_product_image)).getAdapter().getItemCount());

        // Two taps on the same product give one cart row with saleNum 2, a badge of "2" and a
        // stored cartProductCount of 2, not two rows.
        click(R.id.join_cart);
        click(R.id.join_cart);
        assertEquals("2", text(R.id.cart_sale_num));
        assertEquals(View.VISIBLE, shown(R.id.cart_sale_num));
        assertEquals(2, SPUtils.getInstance().getInt("cartProductCount"));
        List<CartBean> cart = DaoMaster.newDevSession(detail, "CART_BEAN").getCartBeanDao().loadAll();
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).saleNum);
        // The stored price 39.9 matches the ¥39.90 shown above; 0.001 allows for double rounding.
        assertEquals(39.9, cart.get(0).getPrice(), 0.001);
        click(R.id.cart_icon);
        assertEquals(YzzProductCartActivity.class.getName(), TestSupport.started(detail).getComponent().getClassName());
    }

    @Test
    public void detailWithoutVideosAndMissingFields() {
        open(101);
        // Product 101 has two banner pages and no videos, so both introduction sections are
        // hidden.
        assertEquals(2, ((XBanner) detail.findViewById(R.id.detail_banner)).getAdapter().getCount());
        assertEquals(View.GONE, shown(R.id.yzz_product_detail_base_video_introduce));
        assertEquals(View.GONE, shown(R.id.yzz_product_detail_base_introduce));
        // a dish opened here (YzzDishesAdapter's name tap) has no weight and no shelf life
        open(901);
        // For dish 901 the missing weight and shelf life show fixed placeholder texts instead of
        // being left empty.
        assertEquals("商品专员待补充", text(R.id.yzz_product_detail_parameter_weight));
        assertEquals("建议当天使用", text(R.id.yzz_product_detail_parameter_shelf_life));
    }

    @Test
    public void joinCartWhenLoggedOutOpensLogin() {
        open(102);
        // No TestSupport.login() call was made here, so the tap starts the login screen and the
        // cart table stays empty.
        click(R.id.join_cart);
        assertEquals(YzzLoginActivity.class.getName(), TestSupport.started(detail).getComponent().getClassName());
        assertEquals(0, DaoMaster.newDevSession(detail, "CART_BEAN").getCartBeanDao().loadAll().size());
    }
}
