/*
 * Checks the hotel order list reached from the mine tab of the main screen, using customers and
 * orders that each test creates through OrderTestData on the ShopServer. Each test seeds a
 * customer with a balance and orders with a status, a price and a room name. It then opens the
 * list on the item it names and checks rows, tab switches, popups and the intents started. row()
 * reads an order back from the server by its Code, so cancelling and settling are checked on the
 * server, not only on screen.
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

import java.util.List;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.order.YzzDishesConfirmOrderActivity;
import cn.ixvavia.ui.activity.order.YzzHotelOrderListActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Hotel orders. Uses only customers and orders of its own (OrderTestData); no seed row changes. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderJobsTest {
    private ShopServer server;
    /**
     * Kept so that the back-press check can read the main screen's pager after leaving the list.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /** From the start: the main screen, the mine tab, then the hotel order item. */
    private YzzHotelOrderListActivity open(int item) {
        // The item chosen decides which tab the list opens on; click_hotel_dishes, for example,
        // opens on pager item 1.
        main = TestSupport.main(R.id.main_user, item);
        return TestSupport.open(main, YzzHotelOrderListActivity.class);
    }

    private static RecyclerView list(YzzHotelOrderListActivity a) {
        return OrderTestData.list(a, R.id.yzz_desk_order_recycler_order);
    }

    private static JsonObject row(ShopServer s, JsonObject o) {
        // Looks up the server's current HotelOrders row with the same Code; the cancel test
        // expects null once the server has removed it.
        return OrderTestData.row(s, "HotelOrders", "Code", o.get("Code").getAsString());
    }

    @Test
    public void hotelOrderTabsListTheServersOrdersOfEachStatusPaged() {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        // Eleven status-1 bookings, one status-2 order and one status-3 order, so each tab should
        // list only the orders of its own status.
        for (int i = 0; i < 11; i++) OrderTestData.hotelOrder(server, u, 1, 0, "包厢" + i);
        JsonObject dishes = OrderTestData.hotelOrder(server, u, 2, 58, "茉莉间");
        JsonObject done = OrderTestData.hotelOrder(server, u, 3, 28, "牡丹厅");
        YzzHotelOrderListActivity a = open(R.id.click_hotel_dishes);
        assertTrue(((CompoundButton) a.findViewById(R.id.yzz_hotel_order_dishes)).isChecked());
        assertEquals(1, OrderTestData.pager(a).getCurrentItem());
        List<View> rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("一只蛋·天河店", text(rows.get(0), R.id.yzz_hotel_order_name));
        assertEquals("2030-08-01 晚餐", text(rows.get(0), R.id.yzz_hotel_order_time));
        assertEquals("餐位:" + dishes.get("RoomName").getAsString(), text(rows.get(0), R.id.yzz_hotel_order_desk));
        assertEquals("数量:1", text(rows.get(0), R.id.yzz_hotel_order_num));
        // The price 58 is shown with two decimals.
        assertEquals("合计:¥58.00", text(rows.get(0), R.id.yzz_hotel_order_price));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.yzz_hotel_order_settlement).getVisibility());

        click(a.findViewById(R.id.yzz_hotel_order_finish));
        rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("餐位:" + done.get("RoomName").getAsString(), text(rows.get(0), R.id.yzz_hotel_order_desk));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.yzz_hotel_order_finish).getVisibility());

        click(a.findViewById(R.id.yzz_hotel_order_desk));
        assertEquals(0, OrderTestData.pager(a).getCurrentItem());
        rows = OrderTestData.rows(list(a));
        // The desk tab shows ten of the eleven bookings, with the last one created (包厢10) first;
        // scrolling to the end loads the eleventh.
        assertEquals(10, rows.size());
        assertEquals("餐位:包厢10", text(rows.get(0), R.id.yzz_hotel_order_desk));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.yzz_hotel_order_immediately_order).getVisibility());
        TestSupport.scrollToEnd(list(a));
        assertEquals(11, OrderTestData.rows(list(a)).size());

        // Back from the list starts MainActivity again and leaves its pager on item 4.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        assertEquals(4, OrderTestData.pager(main).getCurrentItem());
    }

    @Test
    public void cancelRoomBookingRemovesItsRow() {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        JsonObject keep = OrderTestData.hotelOrder(server, u, 1, 0, "兰花厅");
        JsonObject gone = OrderTestData.hotelOrder(server, u, 1, 0, "菊花厅");
        YzzHotelOrderListActivity a = open(R.id.click_hotel_desk);
        // Row 0 is the booking created last, which is the one expected to be gone afterwards.
        click(OrderTestData.rows(list(a)).get(0).findViewById(R.id.yzz_hotel_order_del));
        PopupWindow pop = TestSupport.popup();
        assertEquals("确定要取消该包厢吗?", text(pop.getContentView(), R.id.pop_title));
        click(pop.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("取消成功!", TestSupport.toast());
        assertNull(row(server, gone));
        List<View> rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("餐位:兰花厅", text(rows.get(0), R.id.yzz_hotel_order_desk));
        // The other booking is untouched and keeps status 1.
        assertEquals(1, row(server, keep).get("OrderStatus").getAsInt());
    }

    @Test
    public void orderDishesForABookingOpensTheDishListWithTheOrderAndHotelCodes() {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        JsonObject booked = OrderTestData.hotelOrder(server, u, 1, 0, "兰花厅");
        JsonObject ordered = OrderTestData.hotelOrder(server, u, 2, 58, "茉莉间");
        YzzHotelOrderListActivity a = open(R.id.click_hotel_desk);
        // The order button on a booking and the continue button on a status-2 order both pass that
        // order's Code and hotel code 7001 to the dish list.
        click(OrderTestData.rows(list(a)).get(0).findViewById(R.id.yzz_hotel_order_immediately_order));
        Intent next = TestSupport.started(a);
        assertEquals(YzzDishesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(booked.get("Code").getAsString(), next.getStringExtra("orderCode"));
        assertEquals("7001", next.getStringExtra("hotelCode"));
        click(a.findViewById(R.id.yzz_hotel_order_dishes));
        click(OrderTestData.rows(list(a)).get(0).findViewById(R.id.yzz_hotel_order_continue_order));
        next = TestSupport.started(a);
        assertEquals(YzzDishesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ordered.get("Code").getAsString(), next.getStringExtra("orderCode"));
        assertEquals("7001", next.getStringExtra("hotelCode"));
    }

    @Test
    public void settleDishOrderByCardMovesItToFinished() {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        JsonObject order = OrderTestData.hotelOrder(server, u, 2, 59.2, "茉莉间");
        OrderTestData.hotelOrder(server, u, 2, 16, "兰花厅");
        YzzHotelOrderListActivity a = open(R.id.click_hotel_dishes);
        // Row 1 is the 59.2 order, because the order created after it is listed first.
        click(OrderTestData.rows(list(a)).get(1).findViewById(R.id.yzz_hotel_order_settlement));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("¥59.20", text(sheet, R.id.payment_amount));
        assertEquals(u.get("CardID").getAsString(), text(sheet, R.id.pop_pay_card));
        assertEquals("¥100.00", text(sheet, R.id.pop_pay_balance));
        click(sheet.findViewById(R.id.btn_pay));
        assertFalse(sheet.isShowing());
        assertEquals(3, row(server, order).get("OrderStatus").getAsInt());
        // 100 − 59.2 = 40.8, read from u itself, the customer object OrderTestData returned.
        assertEquals(40.8, u.get("LeftAmount").getAsDouble(), 0.001);
        // After payment the list switches to the finished tab, pager item 2, where only the paid
        // order appears.
        assertTrue(((CompoundButton) a.findViewById(R.id.yzz_hotel_order_finish)).isChecked());
        assertEquals(2, OrderTestData.pager(a).getCurrentItem());
        List<View> rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("餐位:茉莉间", text(rows.get(0), R.id.yzz_hotel_order_desk));
    }

    @Test
    public void settleDishOrderWithTooLittleBalanceShowsTheServersMessage() {
        // A balance of 10 is below 59.2, so the server's message is shown as a toast, the sheet
        // stays open and the order keeps status 2.
        JsonObject u = OrderTestData.customer(server, 1, 10);
        JsonObject order = OrderTestData.hotelOrder(server, u, 2, 59.2, "茉莉间");
        YzzHotelOrderListActivity a = open(R.id.click_hotel_dishes);
        click(OrderTestData.rows(list(a)).get(0).findViewById(R.id.yzz_hotel_order_settlement));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.btn_pay));
        assertEquals("余额不足", TestSupport.toast());
        assertTrue(sheet.isShowing());
        assertEquals(2, row(server, order).get("OrderStatus").getAsInt());
    }

    @Test
    public void openDishOrderFromTheListOpensItsConfirmScreen() {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        JsonObject ordered = OrderTestData.hotelOrder(server, u, 2, 58, "茉莉间");
        JsonObject done = OrderTestData.hotelOrder(server, u, 3, 28, "牡丹厅");
        YzzHotelOrderListActivity a = open(R.id.click_hotel_dishes);
        // Tapping an unfinished row opens the confirm screen with isFinish false; a finished row
        // passes true.
        OrderTestData.rows(list(a)).get(0).performClick();
        Intent next = TestSupport.started(a);
        assertEquals(YzzDishesConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ordered.get("Code").getAsString(), next.getStringExtra("orderCode"));
        assertFalse(next.getBooleanExtra("isFinish", false));
        click(a.findViewById(R.id.yzz_hotel_order_finish));
        click(OrderTestData.rows(list(a)).get(0));
        next = TestSupport.started(a);
        assertEquals(done.get("Code").getAsString(), next.getStringExtra("orderCode"));
        assertTrue(next.getBooleanExtra("isFinish", false));
    }
}
