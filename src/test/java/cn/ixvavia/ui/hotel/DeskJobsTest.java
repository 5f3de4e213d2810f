/*
 * Robolectric tests that start the desk-booking screens directly with the intents those screens
 * expect, using the restaurant data from HotelJobsTest.seed. The desk intent carries a site number
 * and one shared order parameter object. The tests follow it from choosing a date and party size,
 * through the floor plan, to a room's detail, then check the extras each screen passes on. They
 * also cover the dishes-booking, date-choosing and desk result screens: their toasts, finishing,
 * and what each button opens.
 */
package cn.ixvavia.ui.hotel;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;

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
import cn.ixvavia.entity.hotel.YzzCreateHotelRoomOrderParam;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.hotel.ChooseDate;
import cn.ixvavia.ui.activity.hotel.HotelRoomYzzActivity;
import cn.ixvavia.ui.activity.hotel.OppDeskActivity;
import cn.ixvavia.ui.activity.hotel.OppDishesActivity;
import cn.ixvavia.ui.activity.hotel.YzzHotelRoomDetailActivity;
import cn.ixvavia.ui.activity.hotel.YzzReserveNoticeActivity;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.result.OppResultActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The desk-booking screens nothing opens, started by their intents. Reads HotelJobsTest's restaurant 7900; changes nothing. */
@RunWith(RobolectricTestRunner.class)
public class DeskJobsTest {
    /**
     * One parameter object for every desk intent, so the floor plan test can expect this same
     * instance in the room detail intent.
     */
    private final YzzCreateHotelRoomOrderParam param = new YzzCreateHotelRoomOrderParam();

    @Before
    public void setUp() throws Exception {
        HotelJobsTest.seed();
    }

    /**
     * Note the key's lower-case "y". The room detail intent is read with an upper-case "Y" key, as
     * the screens use them.
     */
    private Intent desk() {
        return new Intent().putExtra("hotelSiteNo", HotelJobsTest.SITE).putExtra("yzzCreateHotelRoomOrderParam", param);
    }

    /**
     * The confirm button stays disabled until both a date and a party size are chosen.
     */
    @Test
    public void deskBookingPicksDateAndPartyThenOpensFloorPlan() {
        OppDeskActivity a = Robolectric.buildActivity(OppDeskActivity.class, desk()).setup().get();
        // The returned Calendar is the picked day; the screen shows it with a fixed time of 14:25.
        Calendar day = BookingJobsTest.pickDay(a, R.id.click_date, 20);
        assertEquals(new SimpleDateFormat("yyyy 年 MM 月 dd 日 14:25").format(day.getTime()), text(a, R.id.tv_date));
        assertFalse(a.findViewById(R.id.btn_confirm).isEnabled());

        click(a.findViewById(R.id.click_person));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView people = dialog.findViewById(R.id.list_person);
        assertEquals(7, people.getAdapter().getItemCount());
        // Row 1 of the seven party sizes is expected to read "4-10 人".
        click(row(people, 1));
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("4-10 人", text(a, R.id.tv_num));
        assertTrue(a.findViewById(R.id.btn_confirm).isEnabled());

        click(a.findViewById(R.id.btn_confirm));
        Intent next = TestSupport.started(a);
        assertEquals(HotelRoomYzzActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HotelJobsTest.SITE, next.getStringExtra("hotelSiteNo"));
        // The parameter's DinerDate must be the picked day at exactly 14:25:00.000. Seconds and
        // milliseconds are zeroed because Date equality compares to the millisecond.
        day.set(Calendar.HOUR_OF_DAY, 14);
        day.set(Calendar.MINUTE, 25);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        assertEquals(day.getTime(), ((YzzCreateHotelRoomOrderParam) next.getSerializableExtra("yzzCreateHotelRoomOrderParam")).getDinerDate());
    }

    @Test
    public void floorPlanSplitsRoomsByFloorAndOpensRoomDetail() {
        HotelRoomYzzActivity a = Robolectric.buildActivity(HotelRoomYzzActivity.class, desk()).setup().get();
        // The floor plan shows this toast once the rooms load, so the room buttons are ready
        // before the taps.
        assertEquals("请求成功", TestSupport.toast());
        click(a.findViewById(R.id.btn_002));
        Intent room = TestSupport.started(a);
        assertEquals(YzzHotelRoomDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(7902, room.getIntExtra("sysNo", 0));
        assertSame(param, room.getSerializableExtra("YzzCreateHotelRoomOrderParam"));

        // The third floor's tab moves the pager to index 2 (pages count from 0), where room button
        // V666 leads to room 7903.
        click(a.findViewById(R.id.floor_three));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.mViewPager)).getCurrentItem());
        click(a.findViewById(R.id.btn_V666));
        assertEquals(7903, TestSupport.started(a).getIntExtra("sysNo", 0));

        click(a.findViewById(R.id.base_right));
        Intent notice = TestSupport.started(a);
        assertEquals(YzzReserveNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // The notice screen opens without a storeNotice extra.
        assertFalse(notice.hasExtra("storeNotice"));
    }

    @Test
    public void dishesBookingShowsCalendarAndUnderDevelopment() {
        OppDishesActivity a = Robolectric.buildActivity(OppDishesActivity.class).setup().get();
        click(a.findViewById(R.id.click_person));
        assertEquals("开发中...", TestSupport.toast());
        click(a.findViewById(R.id.click_date));
        assertTrue(TestSupport.toast().startsWith("当前日期"));
        ViewGroup calendar = ShadowDialog.getLatestDialog().findViewById(R.id.mnCalendar);
        ((ViewGroup) ((ViewGroup) calendar.getChildAt(2)).getChildAt(2)).getChildAt(3).performClick();
        assertTrue(TestSupport.toast().startsWith("单击:"));
        click(a.findViewById(R.id.btn_confirm));
        assertEquals("开发中...", TestSupport.toast());
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void chooseDateStartsOnItsCalendar() {
        ChooseDate a = Robolectric.buildActivity(ChooseDate.class).setup().get();
        assertNotNull(a.findViewById(R.id.mnCalendar));
    }

    @Test
    public void deskResultButtonsOpenMainAndDishes() {
        // Back stores mainPosition 1 in SP before opening the main screen; confirm opens the
        // dishes list without a hotelCode extra.
        OppResultActivity a = Robolectric.buildActivity(OppResultActivity.class).setup().get();
        click(a.findViewById(R.id.iv_back));
        assertEquals(1, SPUtils.getInstance().getInt("mainPosition"));
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        click(a.findViewById(R.id.btn_confirm));
        Intent dishes = TestSupport.started(a);
        assertEquals(YzzDishesListActivity.class.getName(), dishes.getComponent().getClassName());
        assertFalse(dishes.hasExtra("hotelCode"));
    }
}
