/*
 * Robolectric tests for the dishes cart screen, submitting its dishes as a dish order, and the
 * dish order screen that follows. Each test sets a customer session with loginAs and fills the
 * local dishes cart with inCart or cart().insert. It then starts a screen with the extras the app
 * passes, taps through it, and checks three things: the screen's text, the local cart rows, and
 * the stub server's HotelOrders rows. The order and qty helpers read those server rows directly.
 * Submit tests therefore measure a dish's quantity before and after, rather than relying on fixed
 * numbers.
 */
package cn.ixvavia.ui.dishes;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.entity.dao.YzzDishesCartBean;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.activity.cart.YzzDishesCartActivity;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.order.YzzDishesConfirmOrderActivity;
import cn.ixvavia.ui.activity.order.YzzHotelOrderListActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.popup;
import static cn.ixvavia.TestSupport.text;
import static cn.ixvavia.ui.dishes.DishSteps.HOTEL;
import static cn.ixvavia.ui.dishes.DishSteps.cart;
import static cn.ixvavia.ui.dishes.DishSteps.inCart;
import static cn.ixvavia.ui.dishes.DishSteps.loginAs;
import static cn.ixvavia.ui.dishes.DishSteps.row;
import static cn.ixvavia.ui.dishes.DishSteps.start;
import static cn.ixvavia.ui.dishes.DishSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dishes cart, submitting a dish order and the dish order screen. Changes the local cart and the DishSteps
 * bookings HD110101 and HD110201 (dishes added); reads HD110102.
 */
@RunWith(RobolectricTestRunner.class)
public class DishOrderJobsTest {
    /**
     * The stub server shared by every test. Its HotelOrders rows keep what earlier submits added,
     * which is why quantities are compared with a "before" value.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = DishSteps.server();
    }

    /**
     * Worked totals: the first dish costs 20.00 and the second 21.00, so 2×20 + 1×21 = 61.00.
     * Adding one of the second gives 2×20 + 2×21 = 82.00. Deleting the first leaves 2×21 = 42.00.
     */
    @Test
    public void dishesCartChangesCountsAndTotals() {
        loginAs("a");
        // The row with id 901 belongs to another restaurant, so it counts in neither total: the
        // screen shows 3 dishes, not 4.
        cart().insert(new YzzDishesCartBean(901, 1, 51, "", "", "红烧肉", 58.0, "7001")); // another restaurant's dish
        inCart(0, 2);
        inCart(1, 1);
        YzzDishesCartActivity cartScreen = start(YzzDishesCartActivity.class, "hotelCode", HOTEL);
        RecyclerView rows = cartScreen.findViewById(R.id.yzz_dishes_cart_recycler_dishes);
        assertEquals(Arrays.asList("土鸡汤", "土豆丝"), texts(rows, R.id.yzz_dishes_cart_dishes_name));
        assertEquals("一只蛋·测试店", text(cartScreen, R.id.yzz_dishes_cart_hotel_name));
        assertEquals("3", text(cartScreen, R.id.yzz_dishes_cart_total_num));
        assertEquals("¥61.00", text(cartScreen, R.id.yzz_dishes_cart_total_price));

        // A tap changes the row on screen, the price total and the stored cart row (id 9102)
        // together, while row 901 keeps its count of 1.
        click(row(rows, 1).findViewById(R.id.yzz_dishes_cart_dishes_add));
        assertEquals(Arrays.asList("2", "2"), texts(rows, R.id.yzz_dishes_cart_dishes_num));
        assertEquals("¥82.00", text(cartScreen, R.id.yzz_dishes_cart_total_price));
        assertEquals(2, cart().load(9102L).getSaleNum());
        assertEquals(1, cart().load(901L).getSaleNum());
        // Two reduces take the first dish from 2 to 1 and then hold it at 1, so the second tap
        // removes nothing. The count goes 3 → 4 after the add, then back to 3.
        click(row(rows, 0).findViewById(R.id.yzz_dishes_cart_dishes_reduce));
        click(row(rows, 0).findViewById(R.id.yzz_dishes_cart_dishes_reduce));
        assertEquals(Arrays.asList("1", "2"), texts(rows, R.id.yzz_dishes_cart_dishes_num));
        assertEquals(1, cart().load(9101L).getSaleNum());
        assertEquals("3", text(cartScreen, R.id.yzz_dishes_cart_total_num));

        // Delete, unlike reduce, removes the stored row itself, so load(9101) returns null.
        click(row(rows, 0).findViewById(R.id.yzz_dishes_cart_dishes_delete));
        assertEquals(Arrays.asList("土豆丝"), texts(rows, R.id.yzz_dishes_cart_dishes_name));
        assertNull(cart().load(9101L));
        assertEquals("2", text(cartScreen, R.id.yzz_dishes_cart_total_num));
        assertEquals("¥42.00", text(cartScreen, R.id.yzz_dishes_cart_total_price));
        // The other restaurant's dish doesn't keep this cart from showing empty.
        click(row(rows, 0).findViewById(R.id.yzz_dishes_cart_dishes_delete));
        assertEquals(View.VISIBLE, cartScreen.findViewById(R.id.yzz_dishes_cart_no_dishes).getVisibility());
        assertEquals(View.GONE, cartScreen.findViewById(R.id.yzz_dishes_cart_settlement).getVisibility());
    }

    /**
     * With several booked rooms, submitting first asks which room to use. Confirming with none
     * ticked places no order, and the popup opens again on the next submit. Only after a room is
     * ticked and confirmed does the second submit place the order.
     */
    @Test
    public void submitDishOrderPickingOneOfSeveralRooms() {
        loginAs("a");
        inCart(2, 1);
        inCart(3, 2);
        cart().insert(new YzzDishesCartBean(901, 1, 51, "", "", "红烧肉", 58.0, "7001")); // another restaurant's dish
        // The dish's quantity already on the HotelOrders row, or 0 if it isn't there yet.
        int before = qty("HD110101", 9104);
        YzzDishesCartActivity cartScreen = start(YzzDishesCartActivity.class, "hotelCode", HOTEL);
        click(cartScreen.findViewById(R.id.yzz_dishes_cart_create_order));
        View pop = popup().getContentView();
        // Reuses the same content view later, since the test expects the reopened popup to be the
        // same one.
        click(pop.findViewById(R.id.btn_confirm)); // no room picked: the next submit asks again
        click(cartScreen.findViewById(R.id.yzz_dishes_cart_create_order));
        assertTrue(popup().isShowing());
        RecyclerView rooms = pop.findViewById(R.id.yzz_dialog_coupon_recycler_room);
        assertEquals(Arrays.asList("兰花厅", "竹林间"), texts(rooms, R.id.yzz_pop_room_name));
        assertEquals("(2030-08-01 中餐)", text(row(rooms, 0), R.id.yzz_pop_room_time));
        // Tapping the room name checks that row's box, as the next line shows.
        click(row(rooms, 0).findViewById(R.id.yzz_pop_room_name));
        assertEquals(true, ((CheckBox) row(rooms, 0).findViewById(R.id.yzz_pop_room_name)).isChecked());
        click(pop.findViewById(R.id.btn_confirm));
        click(cartScreen.findViewById(R.id.yzz_dishes_cart_create_order));

        // inCart(3, 2) put 2 of dish 9104 in the cart, so the order row grows by exactly 2. Its
        // status becomes 2.
        assertEquals(before + 2, qty("HD110101", 9104));
        assertEquals(2, order("HD110101").get("OrderStatus").getAsInt());
        // Only this restaurant's rows are cleared after submitting, so the other restaurant's row
        // 901 stays with its count of 1.
        assertEquals(1, cart().count());
        assertEquals(1, cart().load(901L).getSaleNum());
        Intent next = TestSupport.started(cartScreen);
        assertEquals(YzzDishesConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HD110101", next.getStringExtra("orderCode"));
    }

    /**
     * Two ways to skip the room picker: an orderCode extra sends the dishes straight to that
     * order, and customer "b", who has a single booked room, has it chosen without asking.
     */
    @Test
    public void submitUsesThePassedOrderCodeOrTheOnlyRoom() {
        loginAs("a");
        inCart(4, 1);
        int before = qty("HD110101", 9105);
        YzzDishesCartActivity cartScreen = start(YzzDishesCartActivity.class, "hotelCode", HOTEL, "orderCode", "HD110101");
        click(cartScreen.findViewById(R.id.yzz_dishes_cart_create_order));
        assertEquals(before + 1, qty("HD110101", 9105));
        assertEquals("HD110101", TestSupport.started(cartScreen).getStringExtra("orderCode"));

        // Switches the session to another customer; the cart rows from the first half stay in the
        // local cart.
        loginAs("b");
        inCart(5, 3);
        before = qty("HD110201", 9106);
        cartScreen = start(YzzDishesCartActivity.class, "hotelCode", HOTEL);
        click(cartScreen.findViewById(R.id.yzz_dishes_cart_create_order));
        assertEquals(before + 3, qty("HD110201", 9106));
        assertEquals("HD110201", TestSupport.started(cartScreen).getStringExtra("orderCode"));
    }

    /**
     * Customer "c" has no booked room. The hotel name stays hidden, submitting only shows a toast,
     * no screen opens and the cart keeps its row.
     */
    @Test
    public void submitWithoutABookedRoomShowsItsToast() {
        loginAs("c");
        inCart(0, 1);
        YzzDishesCartActivity cartScreen = start(YzzDishesCartActivity.class, "hotelCode", HOTEL);
        assertEquals(View.GONE, cartScreen.findViewById(R.id.yzz_dishes_cart_hotel_name).getVisibility());
        click(cartScreen.findViewById(R.id.yzz_dishes_cart_create_order));
        assertEquals("请先预订包厢！", TestSupport.toast());
        assertNull(TestSupport.started(cartScreen));
        assertEquals(1, cart().count());
    }

    /**
     * The order's dishes add up to 2×20.00 + 21.00 = 61.00, and 61.00 − 12.20 member discount =
     * 48.80, the total shown.
     */
    @Test
    public void dishOrderShowsTheOrderCallsAndContinues() {
        loginAs("a");
        YzzDishesConfirmOrderActivity order = start(YzzDishesConfirmOrderActivity.class, "orderCode", "HD110102");
        RecyclerView dishes = order.findViewById(R.id.yzz_dishes_confirm_order_recycler_product);
        assertEquals(Arrays.asList("土鸡汤", "土豆丝"), texts(dishes, R.id.order_product_name));
        assertEquals(Arrays.asList("x2", "x1"), texts(dishes, R.id.order_product_qty));
        assertEquals("-¥12.20", text(order, R.id.yzz_dishes_confirm_order_member_reduce_money));
        assertEquals("48.80", text(order, R.id.yzz_dishes_confirm_order_total_price));
        assertEquals("一只蛋·测试店", text(order, R.id.yzz_dishes_confirm_order_hotel_name));
        assertEquals("2030-08-02 晚餐", text(order, R.id.yzz_dishes_confirm_order_reserve_time));
        assertEquals("竹林间", text(order, R.id.yzz_dishes_confirm_order_room_code));
        assertEquals("6人座", text(order, R.id.yzz_dishes_confirm_order_people_num));
        assertEquals("2030-07-20 10:30:00", text(order, R.id.yzz_dishes_confirm_order_create_time));

        click(order.findViewById(R.id.yzz_dishes_confirm_order_call_service));
        View pop = popup().getContentView();
        assertEquals("呼叫 020-88889101", text(pop, R.id.tv_phone));
        // The permission is granted before confirming, so the confirm can start the ACTION_CALL
        // intent that is checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(pop.findViewById(R.id.btn_confirm));
        Intent call = TestSupport.started(order);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:020-88889101", call.getDataString());

        click(order.findViewById(R.id.yzz_dishes_confirm_order_continue_dishes));
        Intent menu = TestSupport.started(order);
        assertEquals(YzzDishesListActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(HOTEL, menu.getStringExtra("hotelCode"));
        assertEquals("HD110102", menu.getStringExtra("orderCode"));
        // Back from an unfinished order opens the order list on type 1; the finished-order test
        // expects type 2.
        click(order.findViewById(R.id.iv_back));
        Intent list = TestSupport.started(order);
        assertEquals(YzzHotelOrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("type", 0));
    }

    /**
     * OrderDate is switched from "T" to a space between date and time. The error handler collects
     * any RxJava error instead of letting it escape, so the test can assert that none occurred
     * while the room still shows.
     */
    @Test
    public void dishOrderWithAnOddDateOrNoneLoadedStaysOpen() {
        loginAs("a");
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        order("HD110102").addProperty("OrderDate", "2030-07-20 10:30:00");
        try {
            YzzDishesConfirmOrderActivity order = start(YzzDishesConfirmOrderActivity.class, "orderCode", "HD110102");
            assertEquals("竹林间", text(order, R.id.yzz_dishes_confirm_order_room_code));
            assertEquals(0, crashes.size());
        } finally {
            // Restores the server's row and clears the handler, since the server is shared by
            // later tests.
            order("HD110102").addProperty("OrderDate", "2030-07-20T10:30:00");
            RxJavaPlugins.setErrorHandler(null);
        }
        // An unknown order code: after its toast, both the call and continue buttons start
        // nothing.
        YzzDishesConfirmOrderActivity none = start(YzzDishesConfirmOrderActivity.class, "orderCode", "HD119999");
        assertEquals("订单不存在", TestSupport.toast());
        click(none.findViewById(R.id.yzz_dishes_confirm_order_call_service));
        click(none.findViewById(R.id.yzz_dishes_confirm_order_continue_dishes));
        assertNull(TestSupport.started(none));
    }

    /**
     * The isFinish extra hides the continue-ordering area, and back opens the order list on type 2
     * instead of 1.
     */
    @Test
    public void finishedDishOrderHidesContinueAndBackOpensTheFinishedTab() {
        loginAs("a");
        YzzDishesConfirmOrderActivity order = start(YzzDishesConfirmOrderActivity.class, "orderCode", "HD110102", "isFinish", true);
        assertEquals(View.GONE, order.findViewById(R.id.yzz_dishes_confirm_order_continue_layout).getVisibility());
        order.onBackPressed();
        assertEquals(2, TestSupport.started(order).getIntExtra("type", 0));
    }

    /**
     * The server's HotelOrders row with that Code. Editing the returned object changes what the
     * server serves, as the odd-date test relies on.
     */
    private JsonObject order(String code) {
        return DishSteps.find(server.table("HotelOrders"), "Code", code);
    }

    /**
     * The order's item row for that dish, matched by ID as a string, or 0 when the order has no
     * such dish yet.
     */
    private int qty(String code, int dish) {
        JsonObject item = DishSteps.find(order(code).getAsJsonArray("item"), "ID", String.valueOf(dish));
        return item == null ? 0 : item.get("Qty").getAsInt();
    }
}
