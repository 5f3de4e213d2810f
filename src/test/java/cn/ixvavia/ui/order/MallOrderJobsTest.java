/*
 * Drives the mall order list screen under Robolectric against the ShopServer from TestSupport.
 * Each test seeds a customer and its orders with OrderTestData and opens the list from the main
 * screen's mine tab. It then clicks rows, status tabs, the pay sheet and popups, and checks both
 * the views and the server's rows. The customer JsonObject is the object added to the server's
 * Customers table, so a balance the server changes can be read from it directly.
 */
package cn.ixvavia.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.entity.cart.YzzSubmitMallCartEntity;
import cn.ixvavia.server.PayRoutes;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.order.YzzMallConfirmOrderActivity;
import cn.ixvavia.ui.activity.order.YzzMallOrderListActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Mall orders. Uses only customers and orders of its own (OrderTestData); no seed row changes. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderJobsTest {
    private ShopServer server;
    /**
     * Kept by open() so a test can check the main screen's pager after leaving the order list.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Taken before each test; the tests add only rows of their own to it.
        server = TestSupport.server();
    }

    /** From the start: the main screen, the mine tab, then the mall order item of the given status. */
    private YzzMallOrderListActivity open(int item) {
        // The id after the mine tab's id is the order entry clicked there, and it decides the
        // starting tab; for example, click_shop_ing opens page 2.
        main = TestSupport.main(R.id.main_user, item);
        return TestSupport.open(main, YzzMallOrderListActivity.class);
    }

    /** The order list of the tab on screen. */
    private static RecyclerView list(YzzMallOrderListActivity a) {
        // Reads the pager's current page, so call it again after every tab switch instead of
        // keeping the result.
        return OrderTestData.list(a, R.id.list_order);
    }

    @Test
    public void mallOrderTabsListTheServersOrdersOfEachStatePagedWithRefreshAndLoadMore() {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        // Twelve unpaid orders is more than the ten rows of the first page, so scrolling has to
        // load a second page.
        for (int i = 0; i < 12; i++) OrderTestData.mallOrder(server, u, 0, 101, 1);
        JsonObject packing = OrderTestData.mallOrder(server, u, 2, 106, 3);
        JsonObject done = OrderTestData.mallOrder(server, u, 4, 103, 1, 102, 2);
        YzzMallOrderListActivity a = open(R.id.click_shop_ing);
        // Opening from click_shop_ing checks the assembling button and selects pager page 2, the
        // tab for State 2.
        assertTrue(((CompoundButton) a.findViewById(R.id.yzz_mall_order_status_assembling)).isChecked());
        assertEquals(2, OrderTestData.pager(a).getCurrentItem());
        List<View> rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("订单号:" + packing.get("Code").getAsString(), text(rows.get(0), R.id.order_detail_code));
        assertEquals("商家配货中", text(rows.get(0), R.id.order_detail_status));
        // The single line of three units gives the 3 in the count, and the total is that line's
        // price on the server.
        assertEquals("共3件 合计:¥29.70", text(rows.get(0), R.id.order_detail_price));

        // Clicking a status button switches the pager, so the rows are read again from the new
        // page.
        click(a.findViewById(R.id.yzz_mall_order_status_finish));
        rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("订单号:" + done.get("Code").getAsString(), text(rows.get(0), R.id.order_detail_code));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.order_detail_again).getVisibility());

        click(a.findViewById(R.id.yzz_mall_order_status_unpaid));
        assertEquals(0, OrderTestData.pager(a).getCurrentItem());
        // The first page holds 10 of the 12 unpaid orders.
        assertEquals(10, OrderTestData.rows(list(a)).size());
        TestSupport.scrollToEnd(list(a));
        // Scrolling to the end appends the remaining 2, for 12 rows in all.
        assertEquals(12, OrderTestData.rows(list(a)).size());
        // This order is added after the list loaded, so only a refresh can show it.
        JsonObject fresh = OrderTestData.mallOrder(server, u, 0, 108, 1);
        TestSupport.pull(list(a));
        rows = OrderTestData.rows(list(a));
        // Pull-to-refresh reloads from the first page, so there are 10 rows again rather than 13,
        // with the newest order on top.
        assertEquals(10, rows.size());
        assertEquals("订单号:" + fresh.get("Code").getAsString(), text(rows.get(0), R.id.order_detail_code));

        // Back opens MainActivity on page 4, the mine tab the list was opened from.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        assertEquals(4, OrderTestData.pager(main).getCurrentItem());
    }

    @Test
    public void payUnpaidOrderByCardMovesItToTheNextTab() {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        // This order is created first, so with the newest order first it sits at row 1, under the
        // later one.
        JsonObject order = OrderTestData.mallOrder(server, u, 0, 103, 2);
        OrderTestData.mallOrder(server, u, 0, 101, 1);
        YzzMallOrderListActivity a = open(R.id.click_shop_pay);
        List<View> rows = OrderTestData.rows(list(a));
        assertEquals(2, rows.size());
        click(rows.get(1).findViewById(R.id.order_detail_pay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Card payment is preselected: 63.84 after 15.96 off, with the card balance of 100.00
        // shown.
        assertEquals("¥63.84", text(sheet, R.id.yzz_dialog_pay_total_price));
        assertEquals("- ¥ 15.96", text(sheet, R.id.yzz_dialog_pay_reduce_money));
        assertEquals("100.00", text(sheet, R.id.yzz_dialog_pay_left_price));
        sheet.findViewById(R.id.yzz_dialog_pay_wx_layout).performClick();
        // Switching to WeChat shows the full 79.80, which is 63.84 + 15.96, and hides the member
        // discount row.
        assertEquals("¥79.80", text(sheet, R.id.yzz_dialog_pay_total_price));
        assertEquals(View.GONE, sheet.findViewById(R.id.yzz_dialog_pay_vip_layout).getVisibility());
        sheet.findViewById(R.id.yzz_dialog_pay_member_layout).performClick();
        assertEquals("¥63.84", text(sheet, R.id.yzz_dialog_pay_total_price));
        // Paying by card makes the server set State 1 and deduct 63.84 from 100, which leaves
        // 36.16 in u.
        click(sheet.findViewById(R.id.btn_pay));
        assertEquals("支付成功", TestSupport.toast());
        assertFalse(sheet.isShowing());
        assertEquals(1, OrderTestData.state(server, order));
        assertEquals(36.16, u.get("LeftAmount").getAsDouble(), 0.001);
        // After paying, the screen moves to the unassembly tab on page 1, where the paid order is
        // the only row.
        assertTrue(((CompoundButton) a.findViewById(R.id.yzz_mall_order_status_unassembly)).isChecked());
        assertEquals(1, OrderTestData.pager(a).getCurrentItem());
        rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("订单号:" + order.get("Code").getAsString(), text(rows.get(0), R.id.order_detail_code));
    }

    @Test
    public void payUnpaidOrderByWeChatHandsThePrepayToTheSdkAndTheNotifyPaysIt() {
        // A rank 0 customer with no balance gets no discount row and pays the full 88.00.
        JsonObject u = OrderTestData.customer(server, 0, 0);
        JsonObject order = OrderTestData.mallOrder(server, u, 0, 105, 1);
        YzzMallOrderListActivity a = open(R.id.click_shop_pay);
        click(OrderTestData.rows(list(a)).get(0).findViewById(R.id.order_detail_pay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("¥88.00", text(sheet, R.id.yzz_dialog_pay_total_price));
        assertEquals(View.GONE, sheet.findViewById(R.id.yzz_dialog_pay_vip_layout).getVisibility());
        sheet.findViewById(R.id.order_cb_chat).performClick();
        click(sheet.findViewById(R.id.btn_pay));
        // Robolectric has no WeChat app, so the pay attempt shows a toast and starts an order list
        // intent with status 0, while the order stays unpaid.
        assertEquals("你没有安装微信", TestSupport.toast());
        assertEquals(0, TestSupport.started(a).getIntExtra("orderDetailStatus", -1));
        assertFalse(sheet.isShowing());
        assertEquals(0, OrderTestData.state(server, order));
        // The server-side notify marks the order paid; after a pull the unpaid tab is empty and
        // shows no_detail, which is found through the list's parent.
        PayRoutes.wechatNotify(server, order.get("SysNo").getAsInt());
        TestSupport.pull(list(a));
        assertEquals(View.VISIBLE, ((View) list(a).getParent()).findViewById(R.id.no_detail).getVisibility());
    }

    @Test
    public void payByCardWithTooLittleBalanceShowsItsToast() {
        // A balance of 50 is below the order's price, so card payment is refused, the sheet stays
        // open and State stays 0.
        JsonObject u = OrderTestData.customer(server, 1, 50);
        JsonObject order = OrderTestData.mallOrder(server, u, 0, 105, 1);
        YzzMallOrderListActivity a = open(R.id.click_shop_pay);
        click(OrderTestData.rows(list(a)).get(0).findViewById(R.id.order_detail_pay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.order_cb_member).performClick();
        click(sheet.findViewById(R.id.btn_pay));
        assertEquals("余额不足,请充值!", TestSupport.toast());
        assertTrue(sheet.isShowing());
        assertEquals(0, OrderTestData.state(server, order));
    }

    @Test
    public void cancelUnpaidOrderRemovesItsRow() {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        JsonObject keep = OrderTestData.mallOrder(server, u, 0, 101, 1);
        JsonObject gone = OrderTestData.mallOrder(server, u, 0, 102, 1);
        YzzMallOrderListActivity a = open(R.id.click_shop_pay);
        // Row 0 is the later order, gone, because the list shows the newest order first.
        click(OrderTestData.rows(list(a)).get(0).findViewById(R.id.order_detail_cancel));
        PopupWindow pop = TestSupport.popup();
        assertEquals("确定取消该订单吗?", text(pop.getContentView(), R.id.pop_title));
        click(pop.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("取消成功!", TestSupport.toast());
        assertFalse(pop.isShowing());
        // Cancelling keeps the server row and sets its State to -1; the list drops the row and
        // leaves keep.
        assertEquals(-1, OrderTestData.state(server, gone));
        List<View> rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("订单号:" + keep.get("Code").getAsString(), text(rows.get(0), R.id.order_detail_code));
    }

    @Test
    public void buyAgainOpensTheConfirmScreenWithTheServersPrices() {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        // A finished order with one of 103 and two of 102.
        OrderTestData.mallOrder(server, u, 4, 103, 1, 102, 2);
        YzzMallOrderListActivity a = open(R.id.click_shop_already);
        click(OrderTestData.rows(list(a)).get(0).findViewById(R.id.order_detail_again));
        Intent next = TestSupport.started(a);
        assertEquals(YzzMallConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The cart keeps the order's lines in order with their quantities, and the member total of
        // 40.72 is 80% of the WeChat total of 50.9.
        YzzSubmitMallCartEntity cart = (YzzSubmitMallCartEntity) next.getSerializableExtra("submitMallCartEntity");
        assertEquals(2, cart.getProductDetails().size());
        assertEquals("散养土鸡蛋", cart.getProductDetails().get(0).getProductName());
        assertEquals(2, cart.getProductDetails().get(1).getQty());
        assertEquals(50.9, cart.getWXTotalAmt(), 0.001);
        assertEquals(40.72, cart.getTotalAmt(), 0.001);
        // The map extra carries the same two detail lines for the confirm screen.
        assertEquals(2, ((List<?>) ((HashMap<?, ?>) next.getSerializableExtra("map")).get("details")).size());
    }

    @Test
    public void emptyTabImageOpensTheShopTab() {
        // This customer has no orders, so the receive tab opens empty.
        OrderTestData.customer(server, 1, 100);
        YzzMallOrderListActivity a = open(R.id.click_shop_receive);
        View empty = ((View) list(a).getParent()).findViewById(R.id.no_detail);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Tapping the empty-state view returns to MainActivity on page 3.
        click(empty);
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        assertEquals(3, OrderTestData.pager(main).getCurrentItem());
    }
}
