/*
 * Robolectric tests for the mall tab, reached by tapping the shop tab on a freshly set up main
 * screen against the seed catalogue. openShop finds the ShopFragment's view and drains the
 * activities the other tabs started, so later checks see only what a tap opened. The list helpers
 * lay rows out before reading or touching them. dragUp imitates the swipe-up that moves the
 * product list to the next category, which is also what the tall screen qualifier lets happen.
 * Cart tests check the badge, the SP count and the rows in the local CART_BEAN database.
 */
package cn.ixvavia.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.cart.YzzProductCartActivity;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;
import cn.ixvavia.ui.activity.product.SearchProductActivity;
import cn.ixvavia.ui.activity.result.PayResultActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.ui.fragment.product.ProductFragment;
import cn.ixvavia.ui.fragment.product.ShopFragment;
import cn.ixvavia.wxapi.WXPayEntryActivity;

import com.blankj.utilcode.util.SPUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelpay.PayResp;

import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mall tab (ShopFragment). Reads the seed catalogue only; changes no server rows. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * The main screen opened by openShop; opened() reads the activities it started.
     */
    private MainActivity main;
    /**
     * The ShopFragment's root view, found among the main screen's fragments.
     */
    private View shop;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    private void openShop() {
        main = TestSupport.main(R.id.main_shop);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) shop = f.getView();
        }
        // Each started() call removes one intent, so the loop ends at the first null with none
        // left.
        while (TestSupport.started(main) != null) {
            // drop what the other tabs opened on start
        }
    }

    /**
     * Positions 0 and 1 of the product list are the two headers, so products start at 2.
     */
    static String name(RecyclerView rv, int position) {
        return text(row(rv, position), R.id.product_name);
    }

    /** A finger dragging up on a list that is already at its end: nothing scrolls, the drag ends idle. */
    static void dragUp(RecyclerView rv) {
        // Lays the list out first, so it has a size and rows before the touch events arrive.
        row(rv, 0);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 900, 0));
        // A second move to the same point 900 ms later stops the finger before it lifts, so the
        // lift starts no fling.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 500, 900, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 500, 900, 0));
        TestSupport.idle();
    }

    /** WeChat returning to the app after a pay of the kind SP WxResult names; what the app then opened. */
    static Intent wechatCallsBack(int wxResult, int errCode) {
        // Stored before the entry screen is built, so onResp finds the pay kind already in SP.
        SPUtils.getInstance().put("WxResult", wxResult);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        // Returns null if no PayResultActivity was started.
        return startedOf(entry, PayResultActivity.class);
    }

    /** The next activity of that class started since the last look, skipping others (the tabs' logins). */
    static Intent startedOf(Activity from, Class<?> type) {
        // Other intents found on the way are dropped, so a later look starts after the match.
        for (Intent next = TestSupport.started(from); next != null; next = TestSupport.started(from)) {
            if (next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    private String opened() {
        Intent next = TestSupport.started(main);
        // A screen opened without a sysNo extra reads as ":-1".
        return next.getComponent().getClassName() + ":" + next.getIntExtra("sysNo", -1);
    }

    // A screen tall enough for the whole list, so the list stands at its end, where "swipe up" loads more.
    @Test
    @Config(qualifiers = "h3000dp")
    public void browseMallBannerCategoriesSpecialsAndPagedProductsMovingToTheNextCategory() {
        // The first drag only shows the "swipe up for next category" hint and loads nothing. The
        // second loads category 2: 2 headers + 3 products = 5 rows, and the strip's second entry
        // is checked.
        openShop();
        XBanner banner = shop.findViewById(R.id.banner);
        RecyclerView grid = shop.findViewById(R.id.grid_sort_list);
        RecyclerView strip = shop.findViewById(R.id.sort_list);
        RecyclerView limit = shop.findViewById(R.id.list_limit);
        RecyclerView fresh = shop.findViewById(R.id.list_new);
        RecyclerView products = shop.findViewById(R.id.product_list);
        TextView hint = shop.findViewById(R.id.tv_up);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("肉禽蛋", text(row(grid, 1), R.id.product_name));
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(3, limit.getAdapter().getItemCount());
        assertEquals(3, fresh.getAdapter().getItemCount());
        // refresh header + banner header + the first category's 2 products, also after a refresh
        assertEquals(4, products.getAdapter().getItemCount());
        assertEquals("有机菠菜", name(products, 2));
        assertTrue(((CheckBox) row(strip, 0).findViewById(R.id.sort_name)).isChecked());
        ((XRecyclerView) products).refresh();
        TestSupport.idle();
        assertEquals(4, products.getAdapter().getItemCount());

        dragUp(products);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("上滑切换至下一分类", hint.getText().toString());
        assertEquals(4, products.getAdapter().getItemCount());
        dragUp(products);
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(5, products.getAdapter().getItemCount());
        assertEquals("散养土鸡蛋", name(products, 2));
        assertTrue(((CheckBox) row(strip, 1).findViewById(R.id.sort_name)).isChecked());

        // A grid tap and a strip tap each replace the list with that category; strip entry 0
        // brings back the 4 rows seen at start.
        TestSupport.click(row(grid, 2));
        assertEquals(5, products.getAdapter().getItemCount());
        assertEquals("赣南脐橙", name(products, 2));
        TestSupport.click(row(strip, 0));
        assertEquals(4, products.getAdapter().getItemCount());
        assertEquals("西红柿", name(products, 3));
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void runningOutAfterAGridTapMovesToTheNextCategoryAndWrapsToTheFirst() {
        // Starts from grid entry 1. Two drags move to the third category (赣南脐橙); two more pass its
        // end and wrap to the first of the three (有机菠菜). A refresh then stays on the first
        // category.
        openShop();
        XRecyclerView products = shop.findViewById(R.id.product_list);
        TestSupport.click(row(shop.findViewById(R.id.grid_sort_list), 1));
        dragUp(products);
        dragUp(products);
        assertEquals("赣南脐橙", name(products, 2));
        dragUp(products);
        dragUp(products);
        assertEquals("有机菠菜", name(products, 2));
        products.refresh();
        TestSupport.idle();
        assertEquals("有机菠菜", name(products, 2));
    }

    @Test
    public void mallTapsOpenProductDetailSearchAndCart() {
        openShop();
        XBanner banner = shop.findViewById(R.id.banner);
        // Gives the banner a size, so it has a child view to click.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        banner.getChildAt(0).performClick();
        assertEquals(ProductDetailActivity.class.getName() + ":105", opened());
        row(shop.findViewById(R.id.list_limit), 0).performClick();
        assertEquals(ProductDetailActivity.class.getName() + ":102", opened());
        row(shop.findViewById(R.id.list_limit), 1).performClick();
        // Row 1 of the limited-time list starts no screen.
        assertNull(TestSupport.started(main));
        row(shop.findViewById(R.id.list_new), 1).performClick();
        assertEquals(ProductDetailActivity.class.getName() + ":105", opened());
        // Both the icon and the name of a product row open its detail: positions 2 and 3 give 101
        // and 102.
        row(shop.findViewById(R.id.product_list), 2).findViewById(R.id.product_icon).performClick();
        assertEquals(ProductDetailActivity.class.getName() + ":101", opened());
        row(shop.findViewById(R.id.product_list), 3).findViewById(R.id.product_name).performClick();
        assertEquals(ProductDetailActivity.class.getName() + ":102", opened());
        shop.findViewById(R.id.search_by_text).performClick();
        assertEquals(SearchProductActivity.class.getName() + ":-1", opened());
        TestSupport.click(shop.findViewById(R.id.iv_cart));
        assertEquals(YzzProductCartActivity.class.getName() + ":-1", opened());
    }

    @Test
    public void quickCartFromTheMallListAddsAndRemovesWithTheBadge() throws Exception {
        // Logs in first, because a logged-out plus opens the login screen instead.
        TestSupport.login();
        openShop();
        RecyclerView products = shop.findViewById(R.id.product_list);
        TextView badge = shop.findViewById(R.id.cart_sale_num);
        row(products, 2).findViewById(R.id.cart_add).performClick();
        row(products, 2).findViewById(R.id.cart_add).performClick();
        row(products, 3).findViewById(R.id.cart_add).performClick();
        // The badge and the SP count hold units, not rows: 2 + 1 = 3, spread over 2 cart rows.
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(3, SPUtils.getInstance().getInt("cartProductCount"));
        assertEquals("2", text(row(products, 2), R.id.product_num));
        List<CartBean> cart = DaoMaster.newDevSession(main, "CART_BEAN").getCartBeanDao().loadAll();
        assertEquals(2, cart.size());
        assertEquals(101, cart.get(0).getSysNo());
        assertEquals(2, cart.get(0).saleNum);
        assertEquals("西红柿", cart.get(1).getProductName());

        row(products, 3).findViewById(R.id.cart_reduce).performClick();
        // Reducing a product to 0 hides its reduce button and deletes its cart row, leaving 1 row
        // with 1 unit.
        assertEquals(View.GONE, row(products, 3).findViewById(R.id.cart_reduce).getVisibility());
        row(products, 2).findViewById(R.id.cart_reduce).performClick();
        assertEquals("1", badge.getText().toString());
        assertEquals(1, SPUtils.getInstance().getInt("cartProductCount"));
        cart = DaoMaster.newDevSession(main, "CART_BEAN").getCartBeanDao().loadAll();
        assertEquals(1, cart.size());
        assertEquals(1, cart.get(0).saleNum);

        // the cart screen, with a session of its own, raises the count: the list shows that count
        cart.get(0).saleNum = 4;
        // The update goes through a new session, as the cart screen's would. Rebinding the row
        // then shows 4, so the list reads the count from the database when it binds.
        DaoMaster.newDevSession(main, "CART_BEAN").getCartBeanDao().update(cart.get(0));
        products.getAdapter().notifyDataSetChanged();
        assertEquals("4", text(row(products, 2), R.id.product_num));
    }

    @Test
    public void productListPageStopsScrollingWhenTold() {
        ProductFragment products = new ProductFragment(277);
        // commitNow makes the fragment's view exist at once, so setScroll can act on it in the
        // next line.
        TestSupport.main().getSupportFragmentManager().beginTransaction().add(android.R.id.content, products).commitNow();
        products.setScroll(false);
        assertFalse(((RecyclerView) products.getView().findViewById(R.id.product_list)).getLayoutManager().canScrollVertically());
    }

    @Test
    public void quickCartPlusWhenLoggedOutOpensLogin() {
        openShop();
        // server() in setUp clears SP, so the user is logged out here: the plus opens login and
        // adds no cart row.
        row(shop.findViewById(R.id.product_list), 2).findViewById(R.id.cart_add).performClick();
        assertEquals(YzzLoginActivity.class.getName() + ":-1", opened());
        assertEquals(0, DaoMaster.newDevSession(main, "CART_BEAN").getCartBeanDao().loadAll().size());
    }
}
