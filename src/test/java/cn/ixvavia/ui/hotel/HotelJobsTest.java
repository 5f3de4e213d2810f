/*
 * Seeds a restaurant with twelve private rooms into the shared ShopServer, then checks the
 * restaurant list and the restaurant detail screen against it. seed is static and does nothing
 * after its first run, and both this class and RoomJobsTest call it before every test. In the
 * tests, the restaurant list row leads to the detail screen, and the detail screen's two buttons
 * must start the dishes and room-list screens. The intent extras on those screens carry SITE, NAME
 * and NOTICE, so the room tests can open those screens directly with the same values.
 */
package cn.ixvavia.ui.hotel;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.hotel.YzzHotelDetailActivity;
import cn.ixvavia.ui.activity.hotel.YzzHotelRoomListActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Restaurants. The hotel tests add one restaurant of their own (SysNo 790, SiteNo "7900") with 12 rooms
 * (SysNo 7901-7912, codes B7901-B7912) to the shared server; no seed row is changed.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelJobsTest {
    /**
     * SITE is the restaurant's SiteNo and every seeded room's StoreCode. It is also the value the
     * detail screen must pass on as hotelCode and hotelSiteNo.
     */
    static final String SITE = "7900";
    static final String NAME = "青禾·河西店";
    /**
     * The notice is raw HTML that travels unchanged through intent extras, and the room tests
     * compare it verbatim.
     */
    static final String NOTICE = "<p>包间请提前一天预订</p>";
    // name, floor, box type; 7901 has a phone and detail HTML, 7902 has neither
    private static final String[][] ROOMS = {{"001", "1", "1"}, {"002", "1", "2"}, {"V666", "3", "3"}, {"209", "2", "1"},
            {"003", "1", "1"}, {"005", "1", "1"}, {"006", "1", "2"}, {"008", "1", "2"}, {"009", "1", "3"}, {"010", "1", "1"},
            {"011", "1", "1"}, {"V888", "3", "3"}};

    /** Adds the test restaurant and its rooms to the shared server once. */
    static ShopServer seed() throws Exception {
        ShopServer s = TestSupport.server();
        // Locking the server and checking inside the lock means the rows are added once even when
        // several test classes call seed. The check looks for the exact serialized text
        // "SiteNo":"7900" anywhere in the Hotels table.
        synchronized (s) {
            if (s.table("Hotels").toString().contains("\"SiteNo\":\"" + SITE + "\"")) return s;
            String img = s.url() + "img/";
            // Image URLs are built from the server's own url plus img/. listPic has three entries
            // and BannerImage two; browseRestaurants and viewRestaurantDetail count exactly those.
            s.table("Hotels").add(JsonParser.parseString("{SysNo:790,SiteNo:'" + SITE + "',SiteName:'" + NAME + "',Tel:'0731-80000790',"
                    + "Description:'河西店：湘菜，包间八间。',StoreNotice:'" + NOTICE + "',PassengerFlow:88,Picurl:'" + img + "h790.png',"
                    + "listPic:['" + img + "h790_1.png','" + img + "h790_2.png','" + img + "h790_3.png'],"
                    + "BannerImage:[{ImagePath:'" + img + "h790_b1.png'},{ImagePath:'" + img + "h790_b2.png'}]}"));
            // Room i gets SysNo and ID 7901 + i, so the rows run 7901 to 7912 in ROOMS order.
            // Capacity and seat texts use 6 + i: the first room reads 可容纳6人 and the last (i = 11)
            // reads 17人座.
            for (int i = 0; i < ROOMS.length; i++) {
                int no = 7901 + i;
                JsonObject r = JsonParser.parseString("{BannerImage:[{ImagePath:'" + img + "r" + no + "_1.png'},{ImagePath:'" + img + "r" + no + "_2.png'}],"
                        + "FacilityInfos:[{Name:'空调',Path:'" + img + "f_ac.png'},{Name:'电视',Path:'" + img + "f_tv.png'}]}").getAsJsonObject();
                r.addProperty("SysNo", no);
                r.addProperty("ID", no);
                r.addProperty("Code", "B" + no);
                r.addProperty("Name", ROOMS[i][0]);
                r.addProperty("StoreCode", SITE);
                r.addProperty("Floor", Integer.parseInt(ROOMS[i][1]));
                // BoxType and Box_Type both take the third ROOMS column.
                r.addProperty("BoxType", Integer.parseInt(ROOMS[i][2]));
                r.addProperty("Box_Type", Integer.parseInt(ROOMS[i][2]));
                r.addProperty("ENumOfPeople", "可容纳" + (6 + i) + "人");
                r.addProperty("ESeatNumber", (6 + i) + "人座");
                r.addProperty("ImagePath", img + "r" + no + ".png");
                r.addProperty("Introduce", ROOMS[i][0] + "包间，临江。");
                // Every room except 7902 gets a phone and detail HTML. 7902 instead has its
                // FacilityInfos replaced by an empty array, which
                // RoomJobsTest.roomWithoutPhoneOrDetailHidesThem depends on.
                if (no != 7902) {
                    r.addProperty("Telephone", "0731-80000790");
                    r.addProperty("ImagePathDetail", "<p>" + ROOMS[i][0] + "实景</p>");
                } else {
                    r.add("FacilityInfos", new JsonArray());
                }
                s.table("Rooms").add(r);
            }
        }
        return s;
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test; once the restaurant exists it returns at once.
        seed();
    }

    @Test
    public void browseRestaurants() {
        MainActivity main = TestSupport.main(R.id.main_hotel);
        RecyclerView rv = main.findViewById(R.id.yzz_hotel_recycler_hotel);
        View mine = null;
        // The restaurant is found by name, not position, because the list also holds seed
        // restaurants and row 0 must stay a seed one.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (NAME.equals(text(row, R.id.yzz_hotel_name))) mine = row;
        }
        assertEquals("一只蛋·天河店", text(row(rv, 0), R.id.yzz_hotel_name));
        assertNotNull(mine);
        // The sale count is PassengerFlow 88 followed by the suffix.
        assertEquals("88 次消费", text(mine, R.id.yzz_hotel_sale_num));
        // Three thumbnails, one per listPic entry.
        assertEquals(3, ((RecyclerView) mine.findViewById(R.id.yzz_hotel_recycler_img)).getAdapter().getItemCount());
        click(mine);
        Intent next = TestSupport.started(main);
        assertEquals(YzzHotelDetailActivity.class.getName(), next.getComponent().getClassName());
        // The click must open the detail screen with SysNo 790. The default of 0 makes a missing
        // extra fail the assertion.
        assertEquals(790, next.getIntExtra("hotelSysNo", 0));
    }

    @Test
    public void viewRestaurantDetail() {
        // Opened directly with only hotelSysNo, the one extra the list sends.
        Intent in = new Intent().putExtra("hotelSysNo", 790);
        YzzHotelDetailActivity a = Robolectric.buildActivity(YzzHotelDetailActivity.class, in).setup().get();
        assertEquals(NAME, text(a, R.id.base_title));
        assertEquals("河西店：湘菜，包间八间。", text(a, R.id.yzz_hotel_detail_introduce));
        // Two banner pages, one per BannerImage entry.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.yzz_hotel_detail_banner)).getAdapter().getCount());

        click(a.findViewById(R.id.yzz_hotel_detail_reserve_dishes));
        Intent dishes = TestSupport.started(a);
        assertEquals(YzzDishesListActivity.class.getName(), dishes.getComponent().getClassName());
        // Reserving dishes passes the SiteNo under the key hotelCode.
        assertEquals(SITE, dishes.getStringExtra("hotelCode"));

        click(a.findViewById(R.id.yzz_hotel_detail_reserve_desk));
        Intent rooms = TestSupport.started(a);
        assertEquals(YzzHotelRoomListActivity.class.getName(), rooms.getComponent().getClassName());
        // Reserving a room passes the SiteNo, the name and the raw notice HTML, which
        // RoomJobsTest.roomList rebuilds by hand.
        assertEquals(SITE, rooms.getStringExtra("hotelSiteNo"));
        assertEquals(NAME, rooms.getStringExtra("hotelName"));
        assertEquals(NOTICE, rooms.getStringExtra("storeNotice"));
    }
}
