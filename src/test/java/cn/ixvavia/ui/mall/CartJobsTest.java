/*
 * Checks the cart screen against rows written straight into the local greenDAO database named
 * CART_BEAN. Each test seeds rows with put, opens the screen, then taps checkboxes, quantity and
 * delete controls inside rows. It checks the total, the checkout label, the cartProductCount value
 * in SPUtils and the stored rows. dao and put are static so CheckoutJobsTest can fill carts the
 * same way.
 */
package cn.ixvavia.ui.mall;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.gen.CartBeanDao;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.cart.YzzProductCartActivity;

import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.ui.mall.ShopJobsTest.startedOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** YzzProductCartActivity on a local cart (CART_BEAN); the server is not used. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    /**
     * Both fields are set by open, and tap, click and text read them, so open must run first.
     */
    private YzzProductCartActivity cart;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    static CartBeanDao dao() {
        // Opens a greenDAO dev session on the same database name the screen reads, so rows written
        // here are what the cart shows.
        return DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "CART_BEAN").getCartBeanDao();
    }

    /** A cart row as the product lists store it. */
    static void put(long sysNo, int qty, String name, double price) {
        // insertOrReplaceInTx replaces an existing row with the same sysNo, as load(102L) shows
        // sysNo is the key, so a second put of one product overwrites instead of adding.
        dao().insertOrReplaceInTx(new CartBean(sysNo, qty, "", name, "斤", price, false));
    }

    private void open() {
        cart = Robolectric.buildActivity(YzzProductCartActivity.class).setup().get();
        list = cart.findViewById(R.id.list_cart);
    }

    private void tap(int row, int id) {
        // Clicks a view inside the row at that adapter position.
        row(list, row).findViewById(id).performClick();
    }

    private void click(int id) {
        TestSupport.click(cart.findViewById(id));
    }

    private String text(int id) {
        return TestSupport.text(cart, id);
    }

    @Test
    public void manageCartQuantitiesChecksDeleteAndModes() {
        put(102, 2, "西红柿", 5.5);
        put(106, 1, "赣南脐橙", 9.9);
        open();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2", TestSupport.text(row(list, 0), R.id.tv_sale));
        // Nothing is ticked yet, so the total is ¥0.00 even with two rows.
        assertEquals("¥0.00", text(R.id.cart_price));

        tap(0, R.id.product_cb);
        // Ticking row 0 (102, 2 × 5.5) gives ¥11.00 and a label counting quantity 2. Select-all
        // stays off until every row is ticked.
        assertEquals("¥11.00", text(R.id.cart_price));
        assertEquals("结算(2)", text(R.id.go_order));
        assertFalse(((CheckBox) cart.findViewById(R.id.cart_all_cb)).isChecked());
        tap(1, R.id.product_cb);
        // Adding 9.9 gives ¥20.90, and with both rows ticked select-all turns on.
        assertEquals("¥20.90", text(R.id.cart_price));
        assertTrue(((CheckBox) cart.findViewById(R.id.cart_all_cb)).isChecked());
        tap(0, R.id.tv_plus);
        // Plus on row 0 raises 102 to quantity 3. The total becomes 3 × 5.5 + 9.9 = 26.40, the
        // stored count 3 + 1 = 4, and the database row 3.
        assertEquals("¥26.40", text(R.id.cart_price));
        assertEquals("3", TestSupport.text(row(list, 0), R.id.tv_sale));
        assertEquals(4, SPUtils.getInstance().getInt("cartProductCount"));
        assertEquals(3, dao().load(102L).saleNum);
        tap(1, R.id.tv_minus);
        // Minus at quantity 1 leaves row 1 at 1.
        assertEquals("1", TestSupport.text(row(list, 1), R.id.tv_sale));
        tap(0, R.id.tv_minus);
        // Minus on row 0 takes 102 back to 2, so 11 + 9.9 = ¥20.90.
        assertEquals("¥20.90", text(R.id.cart_price));
        click(R.id.cart_all_cb);
        // Unticking select-all clears every tick, both in the total and in the label.
        assertEquals("¥0.00", text(R.id.cart_price));
        assertEquals("结算(0)", text(R.id.go_order));

        // Manage mode relabels the button 完成, hides checkout and shows delete. Leaving it restores
        // 管理, and the total is expected to read ¥20.90 again.
        click(R.id.base_right);
        assertEquals("完成", text(R.id.base_right));
        assertEquals(View.GONE, cart.findViewById(R.id.go_order).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_del).getVisibility());
        click(R.id.base_right);
        assertEquals("管理", text(R.id.base_right));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.go_order).getVisibility());
        assertEquals("¥20.90", text(R.id.cart_price));

        // Per-row delete first asks in a popup; cancel must keep both rows.
        tap(1, R.id.btn_del);
        PopupWindow pop = TestSupport.popup();
        assertEquals("确定要删除该商品吗?", TestSupport.text(pop.getContentView(), R.id.pop_title));
        pop.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertEquals(2, dao().loadAll().size());
        tap(1, R.id.btn_del);
        // Confirming removes 106 and leaves 102 at quantity 2, so the count is 2 and the total
        // ¥11.00.
        pop.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(pop.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
        List<CartBean> left = dao().loadAll();
        assertEquals(1, left.size());
        assertEquals(102, left.get(0).getSysNo());
        assertEquals(2, SPUtils.getInstance().getInt("cartProductCount"));
        assertEquals("¥11.00", text(R.id.cart_price));
    }

    @Test
    public void deleteInManageModeRemovesTheTickedRows() {
        put(102, 2, "西红柿", 5.5);
        put(105, 1, "有机菠菜", 3.0);
        put(106, 1, "赣南脐橙", 9.9);
        open();
        click(R.id.base_right);
        // In manage mode with nothing ticked, delete only shows a toast.
        click(R.id.cart_del);
        assertEquals("请选择您要删除的商品!", TestSupport.toast());
        tap(0, R.id.product_cb);
        // Ticking rows 0 and 2 (102 and 106) and confirming leaves 105 alone, with a count of 1.
        tap(2, R.id.product_cb);
        click(R.id.cart_del);
        TestSupport.popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(105, dao().loadAll().get(0).getSysNo());
        assertEquals(1, SPUtils.getInstance().getInt("cartProductCount"));
        tap(0, R.id.product_cb);
        click(R.id.cart_del);
        TestSupport.popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        // Deleting the last row empties the list.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyCartGoesToTheShopTab() {
        // MainActivity is opened first so the empty cart's button has a pager to switch to page 3.
        MainActivity main = TestSupport.main();
        open();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.no_product).getVisibility());
        // With no rows, no_product is shown and wind_up_account is hidden.
        assertEquals(View.GONE, cart.findViewById(R.id.wind_up_account).getVisibility());
        click(R.id.no_product);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
        assertNotNull(startedOf(cart, MainActivity.class));
    }

    @Test
    public void checkoutWithNothingChosenShowsItsToast() {
        put(102, 1, "西红柿", 5.5);
        open();
        // The only row is unticked, so checkout shows a toast and starts nothing.
        click(R.id.go_order);
        assertEquals("请选择您要购买的商品!", TestSupport.toast());
        assertNull(TestSupport.started(cart));
    }
}
