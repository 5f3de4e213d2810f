/*
 * Robolectric tests that drive MainActivity's home feed, the activity-centre list and WebActivity
 * against the shared ShopServer. Most expected sizes come from counting rows in the server's own
 * tables rather than from fixed numbers. Each test that changes server data makes the change
 * inside synchronized (server) and undoes it in a finally block, so later tests see the seed rows
 * again even after a failed assertion. The link tests read the launched Intent through
 * TestSupport.started and compare its target class and extras.
 */
package cn.ixvavia.ui.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.WebActivity;
import cn.ixvavia.ui.activity.home.YzzActiveActivity;
import cn.ixvavia.ui.activity.hotel.YzzDishesDetailActivity;
import cn.ixvavia.ui.activity.product.ProductDetailActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.main;
import static cn.ixvavia.TestSupport.pull;
import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.scrollToEnd;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home feed, its links, the activity centre and the web page. Adds rows of its own to Pics and Activities and empties
 * Pics type 5 and PushDishes for a while; all restored.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Set afresh in setUp from TestSupport.server(); its tables are shared, so every edit in this
     * class is made while holding its lock.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /**
     * Uses the adapter's item count rather than the laid-out child views, so rows scrolled off
     * screen still count.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Counts rows of the named table whose field, read as a string, equals value; a numeric Type
     * of 5 matches "5" because getAsString turns the number into text. A row that lacks the key
     * throws a NullPointerException from get(key).
     */
    private int rows(String table, String key, String value) {
        int n = 0;
        for (JsonElement e : server.table(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) n++;
        }
        return n;
    }

    /**
     * Checks the target class by name and the int extra sysNo; the default of -1 makes a missing
     * extra fail the comparison.
     */
    private static void opened(Intent intent, Class<?> screen, int sysNo) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(sysNo, intent.getIntExtra("sysNo", -1));
    }

    @Test
    public void homeFeedShowsEachSectionAndPullToRefreshReloads() {
        MainActivity main = main();
        // The banner is expected to have one page for each Type 1 pic.
        assertEquals(rows("Pics", "Type", "1"), ((ViewPager) main.findViewById(R.id.banner)).getAdapter().getCount());
        RecyclerView ads = main.findViewById(R.id.list_advertise);
        int adCount = rows("Pics", "Type", "5");
        assertEquals(adCount, count(ads));
        RecyclerView grid = main.findViewById(R.id.grid_sort_list);
        assertEquals(rows("Pics", "Type", "11"), count(grid));
        assertEquals("酒店订座", text(row(grid, 0), R.id.product_name));
        RecyclerView limit = main.findViewById(R.id.list_limit);
        int limitCount = rows("Products", "PanicType", "1");
        assertEquals(limitCount, count(limit));
        assertEquals("西红柿", text(row(limit, 0), R.id.product_name));
        assertEquals(server.table("PushDishes").size(), count((RecyclerView) main.findViewById(R.id.list_hotel)));
        ViewPager shop = main.findViewById(R.id.list_shop);
        // Home-push products are expected six to a page, with the page count rounded up: 7
        // products give (7 + 5) / 6 = 2 pages, 6 products give 1.
        assertEquals((rows("Products", "HomePush", "true") + 5) / 6, shop.getAdapter().getCount());

        // A Type 5 row with LinkUrl "-1", added so that the refresh below has a visible effect on
        // the ads list.
        JsonObject mine = new JsonObject();
        mine.addProperty("SysNo", 9901);
        mine.addProperty("Type", 5);
        mine.addProperty("Name", "jobs9广告");
        mine.addProperty("PicUrl", server.url() + "img/jobs9.png");
        mine.addProperty("LinkUrl", "-1");
        mine.addProperty("Sort", 9);
        synchronized (server) {
            server.table("Pics").add(mine);
        }
        try {
            // Pull-to-refresh on the outer list must reload the ads, which grow by one, while the
            // limit list keeps its count.
            pull(main.findViewById(R.id.xRecyclerView));
            assertEquals(adCount + 1, count(ads));
            assertEquals(limitCount, count(limit));
        } finally {
            // Runs even when an assertion above fails, so the added row never leaks into later
            // tests.
            synchronized (server) {
                server.table("Pics").remove(mine);
            }
        }
    }

    @Test
    public void emptySectionsAreHidden() {
        // References to the original arrays are kept so that finally can put them back unchanged.
        JsonArray pics = server.table("Pics");
        JsonArray dishes = server.table("PushDishes");
        JsonArray noAds = new JsonArray();
        // Copies every pic except Type 5, so the ads end up empty while the banner and grid keep
        // their data.
        for (JsonElement e : pics) {
            if (e.getAsJsonObject().get("Type").getAsInt() != 5) noAds.add(e);
        }
        synchronized (server) {
            // Whole tables are replaced in server.state rather than edited in place, which leaves
            // the seed arrays intact for restoring.
            server.state.add("Pics", noAds);
            server.state.add("PushDishes", new JsonArray());
        }
        try {
            // Built after the swap, so its first load already sees the empty tables.
            MainActivity main = main();
            assertEquals(View.GONE, main.findViewById(R.id.list_advertise).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.tv_hotel).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.list_hotel).getVisibility());
            // The grid staying visible shows that only the empty sections are hidden.
            assertEquals(View.VISIBLE, main.findViewById(R.id.grid_sort_list).getVisibility());
        } finally {
            synchronized (server) {
                server.state.add("Pics", pics);
                server.state.add("PushDishes", dishes);
            }
        }
    }

    @Test
    public void homeLinksOpenProductsWebActivityCentreAndTabs() {
        MainActivity main = main();
        ViewPager banner = main.findViewById(R.id.banner);
        // The first banner page is expected to open product 101.
        click(banner.getChildAt(0));
        opened(TestSupport.started(main), ProductDetailActivity.class, 101);

        RecyclerView ads = main.findViewById(R.id.list_advertise);
        // Row positions follow the seeded ads order: row 0 opens the activity centre, row 1 opens
        // product 103, and row 2 opens WebActivity with the link passed as the linkUrl string
        // extra.
        click(row(ads, 0));
        assertEquals(YzzActiveActivity.class.getName(), TestSupport.started(main).getComponent().getClassName());
        click(row(ads, 1));
        opened(TestSupport.started(main), ProductDetailActivity.class, 103);
        click(row(ads, 2));
        Intent web = TestSupport.started(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "img/site.png", web.getStringExtra("linkUrl"));

        click(row((RecyclerView) main.findViewById(R.id.list_limit), 0));
        opened(TestSupport.started(main), ProductDetailActivity.class, 102);
        // The first shop page is a ViewGroup of item views; its second item is expected to open
        // product 103.
        ViewGroup picks = (ViewGroup) ((ViewPager) main.findViewById(R.id.list_shop)).getChildAt(0);
        click(picks.getChildAt(1).findViewById(R.id.item_view));
        opened(TestSupport.started(main), ProductDetailActivity.class, 103);
        // Only the iv_left image of the second dish row is tapped; it is expected to open dish
        // 905.
        click(row((RecyclerView) main.findViewById(R.id.list_hotel), 1).findViewById(R.id.iv_left));
        opened(TestSupport.started(main), YzzDishesDetailActivity.class, 905);

        // The first grid entry switches the pager to page 1 and checks the hotel tab instead of
        // starting a screen.
        click(row((RecyclerView) main.findViewById(R.id.grid_sort_list), 0));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.main_hotel)).isChecked());
    }

    @Test
    public void linksThatDoNothing() {
        MainActivity main = main();
        // Ad row 3 is expected to start nothing.
        click(row((RecyclerView) main.findViewById(R.id.list_advertise), 3));
        RecyclerView limit = main.findViewById(R.id.list_limit);
        // Limit rows 1 and 2 carry the "not started" and "sold out" labels, and tapping them must
        // not open the product.
        assertEquals("待开抢", text(row(limit, 1), R.id.iv_over));
        click(row(limit, 1));
        assertEquals("已抢完", text(row(limit, 2), R.id.iv_over));
        click(row(limit, 2));
        // No started intent is expected after the three taps above.
        assertNull(TestSupport.started(main));
    }

    @Test
    public void activityCentrePagesRefreshesAndOpensARow() {
        // This is the live table, so appending to it makes the server's activity list grow.
        JsonArray acts = server.table("Activities");
        JsonArray mine = new JsonArray();
        // Fifteen extra rows guarantee more than one page, since a single page holds 15 rows.
        for (int i = 0; i < 15; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("SysNo", 9900 + i);
            a.addProperty("Title", "jobs9活动" + i);
            a.addProperty("Url", server.url() + "img/jobs9_" + i + ".png");
            mine.add(a);
        }
        synchronized (server) {
            acts.addAll(mine);
        }
        try {
            YzzActiveActivity active = Robolectric.buildActivity(YzzActiveActivity.class).setup().get();
            XRecyclerView list = active.findViewById(R.id.yzz_active_recycler_active);
            // One adapter item is counted on top of the first page of 15 rows.
            assertEquals(1 + 15, count(list));
            // Scrolling to the end keeps loading pages until every activity row is in the list.
            scrollToEnd(list);
            assertEquals(1 + acts.size(), count(list));
            // The list returns to the top and the looper is idled before the pull, so the refresh
            // gesture starts from the first row.
            list.scrollToPosition(0);
            TestSupport.idle();
            pull(list);
            // The refresh resets the list to the first page of 15.
            assertEquals(1 + 15, count(list));
            // Row 1 is the first data row after the extra item, so it should open the first
            // activity's Url in WebActivity.
            click(row(list, 1));
            Intent web = TestSupport.started(active);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(acts.get(0).getAsJsonObject().get("Url").getAsString(), web.getStringExtra("linkUrl"));
        } finally {
            synchronized (server) {
                // Gson's remove matches by equality, and each added row has its own SysNo (9900 to
                // 9914), so only these rows are removed.
                for (JsonElement e : mine) acts.remove(e);
            }
        }
    }

    @Test
    public void webPageLoadsTheLinkAndBackWalksHistoryThenCloses() {
        // The page must load exactly this link; two history entries are then pushed onto the
        // shadow so the WebView has somewhere to go back to.
        String link = server.url() + "img/site.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("linkUrl", link);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_View);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(link, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(link);
        shadow.pushEntryToHistory(server.url() + "img/about.png");
        // The first back steps back once, returns true and leaves the page open; the second finds
        // no history left to walk and closes the page.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(page.isFinishing());
    }
}
