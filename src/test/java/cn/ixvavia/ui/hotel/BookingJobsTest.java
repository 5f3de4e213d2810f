/*
 * Tests booking a hotel room: the confirm form's date and meal pickers, the HotelOrders row the
 * server stores, the result screen's next steps, and the server refusing a slot that is already
 * taken. setUp seeds the hotel data through HotelJobsTest.seed() and logs in, so bookings carry
 * CustomerSysNo 1. pickDay and tapDay are package-visible helpers that drive the calendar dialog
 * through its child view positions, always in the month after today.
 */
package cn.ixvavia.ui.hotel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.hotel.YzzHotelRoomListActivity;
import cn.ixvavia.ui.activity.order.YzzHotelConfirmOrderActivity;
import cn.ixvavia.ui.activity.result.YzzHotelReserveRoomResultActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Booking a room. Creates bookings for HotelJobsTest's rooms B7904 (dinner) and B7905 (lunch) next month; changes no seed row. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // seed() returns the shared server with the hotel rows in place.
        server = HotelJobsTest.seed();
        TestSupport.login();
    }

    /**
     * Starts the confirm screen for the room with the given sysNo.
     */
    private static YzzHotelConfirmOrderActivity confirm(int sysNo) {
        return Robolectric.buildActivity(YzzHotelConfirmOrderActivity.class, new Intent().putExtra("sysNo", sysNo)).setup().get();
    }

    /** Opens the calendar dialog from the given row, pages to next month and taps the given day. */
    static Calendar pickDay(Activity a, int clickId, int day) {
        // tapDay leaves the dialog open; the confirm button here must close it. The returned
        // Calendar is the expected date, used for comparing formatted text.
        Dialog dialog = tapDay(a, clickId, day);
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        Calendar c = Calendar.getInstance();
        // The month is added before the day is set: on 31 January, adding a month clamps to the
        // end of February, and setting day 15 then gives 15 February.
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        return c;
    }

    /** Opens the calendar dialog from the given row, pages to next month and taps the given day, leaving the dialog open. */
    static Dialog tapDay(Activity a, int clickId, int day) {
        // Child 0 of the calendar is its header, and the header's third child pages forward one
        // month.
        click(a.findViewById(clickId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup calendar = dialog.findViewById(R.id.mnCalendar);
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        // Child 2 holds the week rows. Only rows 1 to 3 are searched, which always contain days 15
        // to 20, the days used here. Every cell whose text matches is clicked.
        ViewGroup grid = (ViewGroup) calendar.getChildAt(2);
        for (int w = 1; w < 4; w++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(w);
            for (int i = 0; i < 7; i++) {
                if (((TextView) week.getChildAt(i)).getText().toString().equals(String.valueOf(day))) week.getChildAt(i).performClick();
            }
        }
        return dialog;
    }

    /**
     * Returns the HotelOrders row with a matching BoxCode, or null, reading the table under the
     * server lock.
     */
    private JsonObject booking(String boxCode) {
        synchronized (server) {
            for (JsonElement e : server.table("HotelOrders")) {
                if (boxCode.equals(e.getAsJsonObject().get("BoxCode").getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void bookRoomForDateAndMeal() {
        YzzHotelConfirmOrderActivity a = confirm(7904);
        // The room details shown come from the seed row for 7904.
        assertEquals("209", text(a, R.id.yzz_hotel_confirm_order_room));
        assertEquals("9人座", text(a, R.id.yzz_hotel_confirm_order_people));
        assertEquals("空调、电视", text(a, R.id.yzz_hotel_confirm_order_device));
        Calendar day = pickDay(a, R.id.yzz_hotel_confirm_order_click_time, 15);
        // The trailing space is part of the displayed date text.
        assertEquals(new SimpleDateFormat("yyyy 年 MM 月 dd 日").format(day.getTime()) + " ", text(a, R.id.yzz_hotel_confirm_order_time));
        click(tapDay(a, R.id.yzz_hotel_confirm_order_click_time, 20).findViewById(R.id.base_right)); // closed, the 15th stays
        a.findViewById(R.id.yzz_hotel_confirm_order_dinner).performClick();
        click(a.findViewById(R.id.btn_confirm));

        JsonObject o = booking("B7904");
        // The server stores the date at midnight, and EatPart 2 matches the dinner choice tapped
        // above.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'00:00:00").format(day.getTime()), o.get("DinerDate").getAsString());
        assertEquals(2, o.get("EatPart").getAsInt());
        assertEquals(1, o.get("CustomerSysNo").getAsInt());
        assertEquals(HotelJobsTest.SITE, o.get("HotelCode").getAsString());
        Intent next = TestSupport.started(a);
        assertEquals(YzzHotelReserveRoomResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HotelJobsTest.SITE, next.getStringExtra("hotelCode"));
    }

    @Test
    public void afterBookingGoOnToOrderDishes() {
        Intent rooms = new Intent().putExtra("hotelSiteNo", HotelJobsTest.SITE);
        Activity list = Robolectric.buildActivity(YzzHotelRoomListActivity.class, rooms).setup().get();
        // The room list and the confirm screen are opened before the result screen; its confirm
        // button must finish all three and open the dish list for the same hotel.
        Activity order = confirm(7901);
        YzzHotelReserveRoomResultActivity a = Robolectric.buildActivity(YzzHotelReserveRoomResultActivity.class,
                new Intent().putExtra("hotelCode", HotelJobsTest.SITE)).setup().get();
        click(a.findViewById(R.id.btn_confirm));
        assertTrue(list.isFinishing() && order.isFinishing() && a.isFinishing());
        Intent next = TestSupport.started(a);
        assertEquals(YzzDishesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HotelJobsTest.SITE, next.getStringExtra("hotelCode"));
    }

    @Test
    public void backFromBookingResultReturnsToRoomList() {
        YzzHotelReserveRoomResultActivity a = Robolectric.buildActivity(YzzHotelReserveRoomResultActivity.class,
                new Intent().putExtra("hotelCode", HotelJobsTest.SITE)).setup().get();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Back is expected to open the room list, which loads its rows again.
        YzzHotelRoomListActivity list = TestSupport.open(a, YzzHotelRoomListActivity.class);
        assertEquals(1 + 10, ((RecyclerView) list.findViewById(R.id.yzz_hotel_room_recycler_room)).getAdapter().getItemCount());
    }

    // ---- the confirm form's checks and the server's answer ----

    @Test
    public void confirmChecksDateThenMeal() {
        // This form is never completed, so afterwards there must be no booking with BoxCode B7906.
        YzzHotelConfirmOrderActivity a = confirm(7906);
        click(a.findViewById(R.id.btn_confirm));
        assertEquals("请选择预订日期", TestSupport.toast());
        pickDay(a, R.id.yzz_hotel_confirm_order_click_time, 16);
        click(a.findViewById(R.id.btn_confirm));
        assertEquals("请选择用餐时间", TestSupport.toast());
        assertNull(booking("B7906"));
        assertNull(TestSupport.started(a));
    }

    @Test
    public void bookingTakenShowsServerMessage() {
        // The first confirm books the lunch slot and starts the result screen. The second confirm
        // for the same day and meal is refused with the server's message and starts nothing.
        YzzHotelConfirmOrderActivity a = confirm(7905);
        pickDay(a, R.id.yzz_hotel_confirm_order_click_time, 17);
        a.findViewById(R.id.yzz_hotel_confirm_order_lunch).performClick();
        click(a.findViewById(R.id.btn_confirm));
        assertNotNull(TestSupport.started(a));
        click(a.findViewById(R.id.btn_confirm));
        assertEquals("该包厢此时段已被预订", TestSupport.toast());
        assertNull(TestSupport.started(a));
    }
}
