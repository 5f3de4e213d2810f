/*
 * Drives the private-room list, the booking notice and the room detail screens against restaurant
 * 7900 from HotelJobsTest.seed, only reading it. Each test builds the activity through Robolectric
 * with the intent extras the restaurant detail screen sends. It then checks rows, view visibility
 * and the intents started next, read one at a time through TestSupport.started. Tests that go as
 * far as booking or calling log in first. The rules tests at the end cover a logged-out reserve, a
 * room without phone or detail, a missing call permission and a notice screen opened with no text.
 */
package cn.ixvavia.ui.hotel;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.ui.activity.hotel.YzzHotelRoomDetailActivity;
import cn.ixvavia.ui.activity.hotel.YzzHotelRoomListActivity;
import cn.ixvavia.ui.activity.hotel.YzzReserveNoticeActivity;
import cn.ixvavia.ui.activity.order.YzzHotelConfirmOrderActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.popup;
import static cn.ixvavia.TestSupport.pull;
import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.scrollToEnd;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private rooms: the list, the booking notice, the room detail. Reads HotelJobsTest's restaurant 7900; changes nothing. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    @Before
    public void setUp() throws Exception {
        // Adds restaurant 7900 and its rooms unless an earlier test already did.
        HotelJobsTest.seed();
    }

    /**
     * Builds the list with the three extras the restaurant detail screen sends, so the title and
     * the notice button come from them.
     */
    private static YzzHotelRoomListActivity roomList() {
        Intent in = new Intent().putExtra("hotelSiteNo", HotelJobsTest.SITE).putExtra("hotelName", HotelJobsTest.NAME)
                .putExtra("storeNotice", HotelJobsTest.NOTICE);
        return Robolectric.buildActivity(YzzHotelRoomListActivity.class, in).setup().get();
    }

    /**
     * The room detail screen takes only the room's SysNo, under the key sysNo.
     */
    private static YzzHotelRoomDetailActivity roomDetail(int sysNo) {
        return Robolectric.buildActivity(YzzHotelRoomDetailActivity.class, new Intent().putExtra("sysNo", sysNo)).setup().get();
    }

    @Test
    public void browseRoomsPaged() throws Exception {
        TestSupport.login();
        YzzHotelRoomListActivity a = roomList();
        assertEquals(HotelJobsTest.NAME, text(a, R.id.base_title));
        RecyclerView rv = a.findViewById(R.id.yzz_hotel_room_recycler_room);
        // Position 0 is not a room, since row 1 holds room 001. The count is that one extra item
        // plus a first page of ten of the twelve rooms.
        assertEquals(1 + 10, rv.getAdapter().getItemCount());
        View first = row(rv, 1);
        assertEquals("001", text(first, R.id.yzz_hotel_room_name));
        // Three chips: the capacity text first (6 + 0 for the first room), then the two facility
        // names, ending with 电视.
        ViewGroup chips = first.findViewById(R.id.yzz_hotel_room_view_device);
        assertEquals(3, chips.getChildCount());
        assertEquals("可容纳6人", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("电视", ((TextView) chips.getChildAt(2)).getText().toString());

        // Scrolling to the end loads the last two rooms, giving 1 + 12. Pulling down from the top
        // then reloads only the first page, back to 1 + 10.
        scrollToEnd(rv);
        assertEquals(1 + 12, rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        // Lets the scroll settle so the list is at the top before the pull gesture.
        TestSupport.idle();
        pull(rv);
        assertEquals(1 + 10, rv.getAdapter().getItemCount());

        click(a.findViewById(R.id.base_right));
        Intent notice = TestSupport.started(a);
        assertEquals(YzzReserveNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(HotelJobsTest.NOTICE, notice.getStringExtra("storeNotice"));
        // Room rows are offset by one, so row 2 is the second room (SysNo 7902) and row 3 is 7903.
        click(row(rv, 2));
        Intent detail = TestSupport.started(a);
        assertEquals(YzzHotelRoomDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7902, detail.getIntExtra("sysNo", 0));
        // Quick reserve inside a row goes straight to order confirmation for that room. This works
        // only because the test logged in first.
        click(row(rv, 3).findViewById(R.id.yzz_hotel_room_quick_reserve));
        Intent order = TestSupport.started(a);
        assertEquals(YzzHotelConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(7903, order.getIntExtra("sysNo", 0));
    }

    @Test
    public void readBookingNotice() {
        YzzReserveNoticeActivity a = Robolectric.buildActivity(YzzReserveNoticeActivity.class,
                new Intent().putExtra("storeNotice", HotelJobsTest.NOTICE)).setup().get();
        WebView web = a.findViewById(R.id.web_View);
        // Only the start of the loaded data is compared, so the notice HTML must open whatever the
        // WebView is given.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith(HotelJobsTest.NOTICE));
    }

    @Test
    public void viewRoomDetailAndCall() throws Exception {
        TestSupport.login();
        YzzHotelRoomDetailActivity a = roomDetail(7901);
        assertEquals("001", text(a, R.id.yzz_hotel_room_detail_name));
        assertEquals("001包间，临江。", text(a, R.id.yzz_hotel_room_detail_introduce));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.yzz_hotel_room_detail_banner)).getAdapter().getCount());
        RecyclerView grid = a.findViewById(R.id.yzz_hotel_room_detail_recycler_device);
        // Two facility cells from the seeded FacilityInfos, with 空调 first.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("空调", text(row(grid, 0), R.id.yzz_room_device_name));
        WebView web = a.findViewById(R.id.yzz_hotel_room_detail_web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<p>001实景</p>"));

        // Granting CALL_PHONE before the tap lets the popup's confirm dial at once instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a.findViewById(R.id.yzz_hotel_room_detail_phone_icon));
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        // The popup shows the room's Telephone after a prefix. The dial intent carries the same
        // number as a tel: URI with ACTION_CALL.
        assertEquals("呼叫 0731-80000790", text(pop.getContentView(), R.id.tv_phone));
        pop.getContentView().findViewById(R.id.btn_confirm).performClick();
        Intent call = TestSupport.started(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0731-80000790", call.getDataString());

        click(a.findViewById(R.id.yzz_hotel_room_detail_reserve));
        Intent order = TestSupport.started(a);
        assertEquals(YzzHotelConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(7901, order.getIntExtra("sysNo", 0));
    }

    // ---- rules ----

    @Test
    public void reserveLoggedOutOpensLoginFromListAndDetail() {
        // This test never logs in, so reserve in both the list and the detail must open the login
        // screen instead of order confirmation.
        YzzHotelRoomListActivity list = roomList();
        click(row(list.findViewById(R.id.yzz_hotel_room_recycler_room), 1).findViewById(R.id.yzz_hotel_room_quick_reserve));
        assertEquals(YzzLoginActivity.class.getName(), TestSupport.started(list).getComponent().getClassName());
        YzzHotelRoomDetailActivity detail = roomDetail(7901);
        click(detail.findViewById(R.id.yzz_hotel_room_detail_reserve));
        assertEquals(YzzLoginActivity.class.getName(), TestSupport.started(detail).getComponent().getClassName());
    }

    @Test
    public void roomWithoutPhoneOrDetailHidesThem() {
        // 7902 was seeded without Telephone or ImagePathDetail and with empty FacilityInfos. So
        // its phone icon and web view must be GONE and the facility grid must be empty.
        YzzHotelRoomDetailActivity a = roomDetail(7902);
        assertEquals(View.GONE, a.findViewById(R.id.yzz_hotel_room_detail_phone_icon).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.yzz_hotel_room_detail_web).getVisibility());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.yzz_hotel_room_detail_recycler_device)).getAdapter().getItemCount());
    }

    @Test
    public void callWithoutPermissionAsksForItAndDialsNothing() {
        YzzHotelRoomDetailActivity a = roomDetail(7901);
        click(a.findViewById(R.id.yzz_hotel_room_detail_phone_icon));
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        // Without the grant, confirming requests CALL_PHONE. The first started intent is the
        // system permission request and nothing follows it, so no call intent was sent.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", TestSupport.started(a).getAction());
        assertNull(TestSupport.started(a));
        // A second tap on the phone icon must not leave the popup showing.
        click(a.findViewById(R.id.yzz_hotel_room_detail_phone_icon));
        assertFalse(popup().isShowing());
    }

    @Test
    public void noticeWithoutTextLoadsNothing() {
        // Built with no intent, so storeNotice is absent and the WebView must never be loaded.
        YzzReserveNoticeActivity a = Robolectric.buildActivity(YzzReserveNoticeActivity.class).setup().get();
        assertNull(shadowOf((WebView) a.findViewById(R.id.web_View)).getLastLoadDataWithBaseURL());
    }
}
