/*
 * Covers the egg-card tab and its flows: the unused and used lists, the protocol page, buying
 * cards from the account balance, the pay result page's buttons, and booking or changing a pickup.
 * Tests that count or change rows first create their own customer and cards through CardTests, so
 * the seed data stays unchanged. Most tests open MainActivity on the card tab and reach
 * CardFragment's views through CardTests.in, because the pager's fragments share ids. Tests that
 * must see server changes use the ActivityController and pause and resume it to reload. The dates
 * that pickups depend on come from day(), so the expected texts follow the current date.
 */
package cn.ixvavia.ui.card;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.card.AppointmentOptionActivity;
import cn.ixvavia.ui.activity.card.ProtocolActivity;
import cn.ixvavia.ui.activity.order.YzzEggConfirmOrderActivity;
import cn.ixvavia.ui.activity.order.YzzMallOrderListActivity;
import cn.ixvavia.ui.activity.result.YzzEggPayResultActivity;
import cn.ixvavia.ui.activity.user.YzzAccountDetailActivity;
import cn.ixvavia.ui.fragment.card.CardFragment;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.main;
import static cn.ixvavia.TestSupport.open;
import static cn.ixvavia.TestSupport.popup;
import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.text;
import static cn.ixvavia.ui.card.CardTests.add;
import static cn.ixvavia.ui.card.CardTests.customer;
import static cn.ixvavia.ui.card.CardTests.in;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Egg cards, the protocol, buying, the pay result, booking and changing a pickup. Seed rows: none changed (tests that count or change rows make their own customer). */
@RunWith(RobolectricTestRunner.class)
public class EggCardJobsTest {
    /**
     * Start of an unused, unreserved card row, left open so each caller adds Start, End and the
     * closing brace.
     */
    private static final String UNUSED = "{State:0,IsReserve:false,Shop:'',ReserveTime:null,Code:'EC',ProductName:'散养土鸡蛋',num:30,";

    @Before
    public void setUp() throws Exception {
        CardTests.s = TestSupport.server();
    }

    /**
     * Today moved by plus days and formatted in Locale.CHINA. For example, day(3, "EEEE") gives a
     * Chinese weekday name, whose prefix the booking test shortens.
     */
    private static String day(int plus, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plus);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    private static RecyclerView stamps(MainActivity m) {
        return in(m, CardFragment.class, R.id.stamp_list);
    }

    /**
     * Reads from the most recent dialog, so call it right after the click that opens the list.
     */
    private static RecyclerView dialogList(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void eggCardsUnusedAndUsedListsAndLedgerButton() throws Exception {
        JsonObject u = customer("{}");
        // Six cards: two unused and unreserved, one reserved with State 3, two used and
        // unreserved, and one with State 0 that is already reserved.
        add(u, "EggCards", UNUSED + "Start:'2030-06-15T00:00:00',End:'2030-06-21T23:59:59'}");
        add(u, "EggCards", "{State:3,IsReserve:true,Shop:'越秀自提点',ReserveTime:'2030-06-10T10:00:00',Start:'2030-06-08T00:00:00',End:'2030-06-14T23:59:59'}");
        add(u, "EggCards", "{State:3,IsReserve:false,Shop:'',Start:'2024-06-01T00:00:00',End:'2024-06-07T23:59:59'}");
        add(u, "EggCards", UNUSED + "Start:'2030-06-22T00:00:00',End:'2030-06-28T23:59:59'}");
        add(u, "EggCards", "{State:3,IsReserve:false,Shop:'',Start:'2024-06-08T00:00:00',End:'2024-06-14T23:59:59'}");
        add(u, "EggCards", "{State:0,IsReserve:true,Shop:'',Start:'2030-07-01T00:00:00',End:'2030-07-07T23:59:59'}");
        MainActivity m = main(R.id.main_card);
        RecyclerView list = stamps(m);
        // The unused tab shows three of the six cards: both unused cards and the reserved one. The
        // two used cards are left out. So is the card with State 0 that is already reserved, the
        // one starting 2030-07-01.
        assertEquals(3, list.getAdapter().getItemCount());
        // The rows keep the order in which the cards were added: the 06-15 card, the reserved
        // card, then the 06-22 card.
        assertEquals("未使用", text(row(list, 0), R.id.tv_status));
        assertEquals("2030-06-15至2030-06-21使用", text(row(list, 0), R.id.used_time));
        assertEquals("已预约", text(row(list, 1), R.id.tv_status));
        assertEquals("预约门店：越秀自提点", text(row(list, 1), R.id.stamp_store));
        // The reservation date shows only the date part of ReserveTime.
        assertEquals("预约日期：2030-06-10", text(row(list, 1), R.id.stamp_time));
        assertEquals("2030-06-22至2030-06-28使用", text(row(list, 2), R.id.used_time));

        click(in(m, CardFragment.class, R.id.card_used));
        // The used tab lists only the two unreserved cards with State 3, oldest first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2024-06-01至2024-06-07使用", text(row(list, 0), R.id.used_time));
        // Used rows hide the book/change button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.stamp_unused).getVisibility());
        assertEquals(View.GONE, in(m, CardFragment.class, R.id.no_stamp).getVisibility());

        // The right-hand title button on the card tab opens the account ledger.
        click(in(m, CardFragment.class, R.id.base_right));
        assertEquals(YzzAccountDetailActivity.class.getName(), TestSupport.started(m).getComponent().getClassName());
    }

    @Test
    public void eggCardsEmptyTabsShowTheirTexts() throws Exception {
        customer("{}");
        MainActivity m = main(R.id.main_card);
        View none = in(m, CardFragment.class, R.id.no_stamp);
        assertEquals(View.VISIBLE, none.getVisibility());
        // The same empty view changes its text with the tab, as the check after the switch shows.
        assertEquals("暂无未使用记录", text(none, R.id.no_stamp));
        assertEquals(View.GONE, stamps(m).getVisibility());
        click(in(m, CardFragment.class, R.id.card_used));
        assertEquals("暂无已使用记录", text(none, R.id.no_stamp));
    }

    @Test
    public void protocolShowsTheServersText() throws Exception {
        TestSupport.login();
        MainActivity m = main(R.id.main_card);
        click(in(m, CardFragment.class, R.id.go_protocol));
        // The protocol page is told which screen opened it through the "fromActivity" extra.
        assertEquals("CardFragment", shadowOf(m).peekNextStartedActivity().getStringExtra("fromActivity"));
        ProtocolActivity p = open(m, ProtocolActivity.class);
        WebView web = p.findViewById(R.id.web_View);
        // The page shows the server's protocol text, loaded as HTML data into the WebView.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("鸡蛋卡原料协议"));
    }

    @Test
    public void buyEggCardsPaysFromTheBalanceAndCreatesCards() throws Exception {
        // A balance of 500 is enough for the purchase, which brings it down to 302, a cost of 198.
        JsonObject u = customer("{LeftAmount:500.0}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = main.get();
        click(m.findViewById(R.id.main_card));
        click(in(m, CardFragment.class, R.id.yzz_card_calorimeter_layout));
        View pop = popup().getContentView();
        assertTrue(shadowOf((WebView) pop.findViewById(R.id.web_View_protocol)).getLastLoadDataWithBaseURL().data.contains("鸡蛋卡原料协议"));
        View confirm = pop.findViewById(R.id.tv_confirm);
        // Confirm stays disabled until the agreement box is ticked.
        assertFalse(confirm.isEnabled());
        click(pop.findViewById(R.id.protocol_cb));
        assertTrue(confirm.isEnabled());
        click(confirm);

        YzzEggConfirmOrderActivity order = open(m, YzzEggConfirmOrderActivity.class);
        assertEquals(u.get("CardID").getAsString(), text(order, R.id.card_id));
        assertEquals("¥500.00", text(order, R.id.card_left_amount));
        click(order.findViewById(R.id.btn_pay));
        // A result of 0 marks success. The default 9 makes a missing extra fail this check.
        assertEquals(0, shadowOf(order).peekNextStartedActivity().getIntExtra("PAY_RESULT", 9));
        YzzEggPayResultActivity result = open(order, YzzEggPayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.pay_result_title));
        // The customer row is changed on the server itself, so reading u shows the new balance.
        assertEquals(302.0, u.get("LeftAmount").getAsDouble(), 0.001);

        // Pausing and resuming makes the card tab reload, which picks up the cards the purchase
        // created.
        main.pause().resume();
        TestSupport.idle();
        // The new customer had no cards, so all four unused rows come from this purchase.
        assertEquals(4, stamps(m).getAdapter().getItemCount());
        assertEquals("未使用", text(row(stamps(m), 3), R.id.tv_status));
    }

    @Test
    public void protocolPopupUntickDisablesConfirmAndCancelCloses() throws Exception {
        TestSupport.login();
        MainActivity m = main(R.id.main_card);
        click(in(m, CardFragment.class, R.id.yzz_card_calorimeter_layout));
        PopupWindow pop = popup();
        View agree = pop.getContentView().findViewById(R.id.protocol_cb);
        click(agree);
        // A second tap unticks the box, and confirm goes back to disabled.
        click(agree);
        assertFalse(pop.getContentView().findViewById(R.id.tv_confirm).isEnabled());
        click(pop.getContentView().findViewById(R.id.tv_cancel));
        assertFalse(pop.isShowing());
    }

    @Test
    public void buyEggCardsWithAShortBalanceShowsTheMessageAndTheFailure() throws Exception {
        // 100 is below the 198 the purchase costs, so the server refuses it.
        JsonObject u = customer("{LeftAmount:100.0}");
        main(R.id.main_card);
        YzzEggConfirmOrderActivity order = Robolectric.buildActivity(YzzEggConfirmOrderActivity.class).setup().get();
        click(order.findViewById(R.id.btn_pay));
        // The server's refusal message shows in a toast, and the result page then opens in its
        // failed state.
        assertEquals("余额不足", TestSupport.toast());
        YzzEggPayResultActivity result = open(order, YzzEggPayResultActivity.class);
        assertEquals("支付失败", text(result, R.id.pay_result_title));
        click(result.findViewById(R.id.iv_right));
        // From a failed payment, the orders button opens the order list with status 0.
        assertEquals(0, TestSupport.started(result).getIntExtra("orderDetailStatus", 9));
        // A refused payment leaves the balance unchanged.
        assertEquals(100.0, u.get("LeftAmount").getAsDouble(), 0.001);
    }

    @Test
    public void eggPayResultButtonsAndBack() throws Exception {
        TestSupport.login();
        MainActivity m = main(R.id.main_home);
        // A successful payment result, built directly so the buttons can be tested without paying.
        Intent paid = new Intent(m, YzzEggPayResultActivity.class).putExtra("PAY_TYPE", 0).putExtra("PAY_RESULT", 0);
        YzzEggPayResultActivity result = Robolectric.buildActivity(YzzEggPayResultActivity.class, paid).setup().get();
        // The left button checks the shop tab on the main screen and returns to MainActivity.
        click(result.findViewById(R.id.iv_left));
        assertTrue(((CompoundButton) m.findViewById(R.id.main_shop)).isChecked());
        assertEquals(MainActivity.class.getName(), TestSupport.started(result).getComponent().getClassName());
        click(result.findViewById(R.id.iv_right));
        Intent orders = TestSupport.started(result);
        assertEquals(YzzMallOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // After a successful payment, the orders button asks for status 1, not the 0 a failure
        // sends.
        assertEquals(1, orders.getIntExtra("orderDetailStatus", 9));
        // Back checks the card tab and starts MainActivity, but does not finish the result page.
        result.onBackPressed();
        assertTrue(((CompoundButton) m.findViewById(R.id.main_card)).isChecked());
        assertEquals(MainActivity.class.getName(), TestSupport.started(result).getComponent().getClassName());
        assertFalse(result.isFinishing());
        click(result.findViewById(R.id.iv_left));
        // The back arrow both checks the card tab and finishes the page.
        click(result.findViewById(R.id.iv_back));
        assertTrue(((CompoundButton) m.findViewById(R.id.main_card)).isChecked());
        assertTrue(result.isFinishing());
    }

    @Test
    public void bookPickupReservesTheCardAtTheChosenStoreAndDay() throws Exception {
        JsonObject u = customer("{}");
        // Two unused cards. Booking must reserve only the first one.
        JsonObject first = add(u, "EggCards", UNUSED + "Start:'2030-06-15T00:00:00',End:'2030-06-21T23:59:59'}");
        JsonObject second = add(u, "EggCards", UNUSED + "Start:'2030-06-22T00:00:00',End:'2030-06-28T23:59:59'}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = main.get();
        click(m.findViewById(R.id.main_card));
        click(row(stamps(m), 0).findViewById(R.id.stamp_unused));
        // An unused card's button opens the booking screen in "预约" (book) mode.
        assertEquals("预约", shadowOf(m).peekNextStartedActivity().getStringExtra("status"));
        AppointmentOptionActivity book = open(m, AppointmentOptionActivity.class);
        assertEquals("天河自提点", text(book, R.id.revamp_store));
        // A new booking starts at the first store and tomorrow's date.
        assertTrue(text(book, R.id.revamp_time).startsWith("明日(" + day(1, "MM月dd日") + ")"));

        click(book.findViewById(R.id.click_time));
        RecyclerView times = dialogList(R.id.time_list);
        // The day list offers seven days, starting tomorrow, with tomorrow ticked.
        assertEquals(7, times.getAdapter().getItemCount());
        assertEquals(day(1, "MM-dd") + " (明日)", text(row(times, 0), R.id.item_time));
        assertTrue(((CheckBox) row(times, 0).findViewById(R.id.item_time)).isChecked());
        click(row(times, 2).findViewById(R.id.item_time));
        // Row 2 is three days from today. The label combines the shortened weekday, the date and
        // the fixed 10:00 time.
        assertEquals(day(3, "EEEE").replace("星期", "周") + "（" + day(3, "MM月dd日") + "）  10:00",
                text(book, R.id.revamp_time));

        click(book.findViewById(R.id.click_store));
        RecyclerView stores = dialogList(R.id.store_list);
        assertTrue(((CheckBox) row(stores, 0).findViewById(R.id.store_cb)).isChecked());
        click(row(stores, 1).findViewById(R.id.store_cb));
        assertEquals("越秀自提点", text(book, R.id.revamp_store));
        click(book.findViewById(R.id.base_right));
        assertEquals("预约成功", TestSupport.toast());
        assertTrue(book.isFinishing());
        assertTrue(first.get("IsReserve").getAsBoolean());
        assertEquals(3, first.get("State").getAsInt());
        assertEquals("越秀自提点", first.get("Shop").getAsString());
        // ReserveTime takes today's year and the chosen month and day, at 10:00.
        assertEquals(day(0, "yyyy") + "-" + day(3, "MM-dd") + "T10:00:00", first.get("ReserveTime").getAsString());
        // Only the card whose button was pressed is reserved. The second card keeps IsReserve
        // false.
        assertFalse(second.get("IsReserve").getAsBoolean());

        // Reloading shows that the first row now carries the reservation.
        main.pause().resume();
        TestSupport.idle();
        assertEquals("已预约", text(row(stamps(m), 0), R.id.tv_status));
        assertEquals("预约门店：越秀自提点", text(row(stamps(m), 0), R.id.stamp_store));
    }

    @Test
    public void bookPickupWithNoUnusedCardShowsTheServersMessage() throws Exception {
        customer("{}");
        // Opened directly in book mode, with no card id, for a customer who has no cards.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppointmentOptionActivity.class).putExtra("status", "预约");
        AppointmentOptionActivity book = Robolectric.buildActivity(AppointmentOptionActivity.class, i).setup().get();
        click(book.findViewById(R.id.base_right));
        assertEquals("没有可预约的蛋卡", TestSupport.toast());
        // When the booking is refused, the page stays open so the choice can be changed.
        assertFalse(book.isFinishing());
    }

    @Test
    public void changePickupStartsFromTheCardsShopAndDayAndSavesTheNewShop() throws Exception {
        JsonObject u = customer("{}");
        // An existing reservation at the second store, three days from today.
        JsonObject card = add(u, "EggCards", "{State:3,IsReserve:true,Shop:'越秀自提点',ReserveTime:'" + day(3, "yyyy-MM-dd") + "T10:00:00',"
                + "Start:'2030-06-08T00:00:00',End:'2030-06-14T23:59:59'}");
        MainActivity m = main(R.id.main_card);
        click(row(stamps(m), 0).findViewById(R.id.stamp_unused));
        Intent change = shadowOf(m).peekNextStartedActivity();
        // A reserved card's button opens the same screen in "更改" (change) mode, carrying the
        // card's SysNo.
        assertEquals("更改", change.getStringExtra("status"));
        assertEquals(card.get("SysNo").getAsInt(), change.getIntExtra("sysNo", 0));
        AppointmentOptionActivity book = open(m, AppointmentOptionActivity.class);
        assertEquals("越秀自提点", text(book, R.id.revamp_store));
        // The screen starts from the card's own store and day. The label has no "明日" (tomorrow)
        // prefix because the day is not tomorrow.
        assertEquals("（" + day(3, "MM月dd日") + "）  10:00", text(book, R.id.revamp_time));

        click(book.findViewById(R.id.click_time));
        RecyclerView times = dialogList(R.id.time_list);
        // The day list ticks the card's day (row 2, three days from today), not the default row 0.
        assertTrue(((CheckBox) row(times, 2).findViewById(R.id.item_time)).isChecked());
        assertFalse(((CheckBox) row(times, 0).findViewById(R.id.item_time)).isChecked());
        // The time dialog is closed without a pick, so the card's day is saved unchanged.
        ShadowDialog.getLatestDialog().dismiss();
        click(book.findViewById(R.id.click_store));
        RecyclerView stores = dialogList(R.id.store_list);
        // The store list ticks the card's current store, which is in row 1.
        assertTrue(((CheckBox) row(stores, 1).findViewById(R.id.store_cb)).isChecked());
        click(row(stores, 0).findViewById(R.id.store_cb));
        click(book.findViewById(R.id.base_right));
        assertEquals("修改成功", TestSupport.toast());
        assertTrue(book.isFinishing());
        // Only the store changes. ReserveTime keeps the card's original day at 10:00.
        assertEquals("天河自提点", card.get("Shop").getAsString());
        assertEquals(day(0, "yyyy") + "-" + day(3, "MM-dd") + "T10:00:00", card.get("ReserveTime").getAsString());
    }
}
