/*
 * Exercises the dish menu and dish detail screens against the DishSteps data for restaurant 7091.
 * setUp seeds that data into the shared server once; each test then starts a screen with intent
 * extras through DishSteps.start and reads its rows with DishSteps.row and texts. It checks both
 * the shown text and the local dishes cart database read through DishSteps.cart. The plus button
 * changes the cart only after TestSupport.login; logged out it opens the login screen instead.
 */
package cn.ixvavia.ui.dishes;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.ui.activity.cart.YzzDishesCartActivity;
import cn.ixvavia.ui.activity.hotel.YzzDishesDetailActivity;
import cn.ixvavia.ui.activity.hotel.YzzDishesListActivity;
import cn.ixvavia.ui.activity.hotel.YzzSearchDishesActivityDemo;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.text;
import static cn.ixvavia.ui.dishes.DishSteps.HOTEL;
import static cn.ixvavia.ui.dishes.DishSteps.row;
import static cn.ixvavia.ui.dishes.DishSteps.start;
import static cn.ixvavia.ui.dishes.DishSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dish menu and dish detail. Changes only the local dishes cart; reads restaurant 7091 and dish 901. */
@RunWith(RobolectricTestRunner.class)
public class DishMenuJobsTest {

    @Before
    public void setUp() throws Exception {
        // Adds the restaurant, dishes, hot words and users only if the shared server lacks them,
        // so other test classes using the same server do not get duplicate rows.
        DishSteps.server();
    }

    @Test
    public void dishMenuShowsCategoriesThenPagesTheTappedOne() {
        // Dishes 9101 to 9111 belong to the first category and 9112 and 9113 to the second; the
        // menu opens on the first category with a page of 10.
        YzzDishesListActivity menu = start(YzzDishesListActivity.class, "hotelCode", HOTEL);
        RecyclerView types = menu.findViewById(R.id.yzz_dishes_recycler_dishes_type);
        RecyclerView dishes = menu.findViewById(R.id.yzz_dishes_recycler_dishes);
        assertEquals(Arrays.asList("热菜", "凉菜"), texts(types, R.id.sort_name));
        assertTrue(((CheckBox) row(types, 0)).isChecked());
        assertEquals(Arrays.asList(DishSteps.NAMES).subList(0, 10), texts(dishes, R.id.yzz_dishes_cart_dishes_name));

        dishes.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // scrolled to the end: load more
        // Each load finishes asynchronously, so the looper is drained before reading: load more
        // adds the eleventh dish of the category, and refresh drops back to the first page of 10.
        TestSupport.idle();
        assertEquals(Arrays.asList(DishSteps.NAMES).subList(0, 11), texts(dishes, R.id.yzz_dishes_cart_dishes_name));
        ((XRecyclerView) dishes).refresh();
        TestSupport.idle();
        assertEquals(10, texts(dishes, R.id.yzz_dishes_cart_dishes_name).size());

        // Switching category replaces the list with that category's two dishes and moves the check
        // mark to the tapped row.
        click(row(types, 1));
        assertEquals(Arrays.asList("凉拌土豆片", "口水鸡"), texts(dishes, R.id.yzz_dishes_cart_dishes_name));
        assertFalse(((CheckBox) row(types, 0)).isChecked());
        assertTrue(((CheckBox) row(types, 1)).isChecked());

        // Row 1 in the second category is dish 9113, whose SysNo goes to the detail screen as
        // sysNo.
        click(row(dishes, 1).findViewById(R.id.yzz_dishes_cart_dishes_icon));
        Intent detail = TestSupport.started(menu);
        assertEquals(YzzDishesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9113, detail.getIntExtra("sysNo", 0));
        // The title bar's right button opens the search screen for the same restaurant.
        click(menu.findViewById(R.id.base_right));
        Intent search = TestSupport.started(menu);
        assertEquals(YzzSearchDishesActivityDemo.class.getName(), search.getComponent().getClassName());
        assertEquals(HOTEL, search.getStringExtra("hotelCode"));
    }

    @Test
    public void dishesCartFromTheMenuCountsPlusAndMinus() throws Exception {
        TestSupport.login();
        YzzDishesListActivity menu = start(YzzDishesListActivity.class, "hotelCode", HOTEL, "orderCode", "HD110101");
        RecyclerView dishes = menu.findViewById(R.id.yzz_dishes_recycler_dishes);
        // Every seeded dish shows its materials joined with a comma after a label.
        assertEquals(Collections.nCopies(10, "主要原料：主料,辅料"), texts(dishes, R.id.yzz_dishes_cart_dishes_material));
        // Two taps on row 0, dish 9101, and one on row 2, dish 9103; each tap writes the count to
        // the cart row keyed by dish SysNo, which also stores the restaurant code and the joined
        // materials.
        click(row(dishes, 0).findViewById(R.id.yzz_dishes_cart_dishes_add));
        click(row(dishes, 0).findViewById(R.id.yzz_dishes_cart_dishes_add));
        click(row(dishes, 2).findViewById(R.id.yzz_dishes_cart_dishes_add));
        assertEquals("2", text(row(dishes, 0), R.id.yzz_dishes_cart_dishes_num));
        assertEquals("1", text(row(dishes, 2), R.id.yzz_dishes_cart_dishes_num));
        assertEquals(2, DishSteps.cart().load(9101L).getSaleNum());
        assertEquals(HOTEL, DishSteps.cart().load(9103L).getSiteNo());
        assertEquals("主料,辅料", DishSteps.cart().load(9103L).getMaterial());

        // Reducing a count of 1 removes the cart row and hides the count view; reducing 2 leaves 1
        // and keeps the row.
        click(row(dishes, 2).findViewById(R.id.yzz_dishes_cart_dishes_reduce));
        assertEquals(View.GONE, row(dishes, 2).findViewById(R.id.yzz_dishes_cart_dishes_num).getVisibility());
        assertNull(DishSteps.cart().load(9103L));
        click(row(dishes, 0).findViewById(R.id.yzz_dishes_cart_dishes_reduce));
        assertEquals("1", text(row(dishes, 0), R.id.yzz_dishes_cart_dishes_num));

        // The cart icon forwards both the restaurant and the booking code given to the menu.
        click(menu.findViewById(R.id.yzz_dishes_cart_icon));
        Intent cart = TestSupport.started(menu);
        assertEquals(YzzDishesCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(HOTEL, cart.getStringExtra("hotelCode"));
        assertEquals("HD110101", cart.getStringExtra("orderCode"));
    }

    @Test
    public void plusWhileLoggedOutOpensLogin() {
        // Logged out, the plus on the menu and the add on the detail both open login and leave the
        // cart empty.
        YzzDishesListActivity menu = start(YzzDishesListActivity.class, "hotelCode", HOTEL);
        click(row((RecyclerView) menu.findViewById(R.id.yzz_dishes_recycler_dishes), 0).findViewById(R.id.yzz_dishes_cart_dishes_add));
        assertEquals(YzzLoginActivity.class.getName(), TestSupport.started(menu).getComponent().getClassName());
        assertEquals(0, DishSteps.cart().count());

        YzzDishesDetailActivity detail = start(YzzDishesDetailActivity.class, "sysNo", 902, "hotelCode", "7001");
        click(detail.findViewById(R.id.cart_add));
        assertEquals(YzzLoginActivity.class.getName(), TestSupport.started(detail).getComponent().getClassName());
        assertEquals(0, DishSteps.cart().count());
    }

    @Test
    public void dishDetailShowsTheDishAndCountsItInTheCart() throws Exception {
        TestSupport.login();
        // Dish 901 of restaurant 7001 is not among the DishSteps rows; its name, price, sales and
        // materials come from the shared server data.
        YzzDishesDetailActivity detail = start(YzzDishesDetailActivity.class, "sysNo", 901, "hotelCode", "7001");
        assertEquals("红烧肉", text(detail, R.id.yzz_dishes_detail_name));
        assertEquals("58.0", text(detail, R.id.yzz_dishes_detail_price));
        assertEquals("月售：51", text(detail, R.id.yzz_dishes_detail_sell));
        assertEquals("原料：五花肉,冰糖,酱油", text(detail, R.id.yzz_dishes_detail_material));
        XBanner banner = detail.findViewById(R.id.yzz_dishes_detail_banner);
        assertEquals(3, banner.getAdapter().getCount()); // the video, then two pictures
        WebView web = detail.findViewById(R.id.yzz_dishes_detail_web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<p>红烧肉"));
        StandardGSYVideoPlayer video = banner.getChildAt(0).findViewById(R.id.yzz_dishes_detail_carousel_video);
        // Going full screen turns the screen landscape; the first back press only leaves full
        // screen, back to portrait, and does not finish the activity.
        video.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        detail.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertFalse(detail.isFinishing());

        // Two adds then one reduce leave 1, both on screen and in the cart row for 901.
        click(detail.findViewById(R.id.cart_add));
        click(detail.findViewById(R.id.cart_add));
        assertEquals("2", text(detail, R.id.cart_num));
        click(detail.findViewById(R.id.cart_reduce));
        assertEquals("1", text(detail, R.id.cart_num));
        assertEquals(1, DishSteps.cart().load(901L).getSaleNum());
        // The cart icon passes the detail's restaurant code, here 7001.
        click(detail.findViewById(R.id.yzz_dishes_cart_icon));
        Intent cart = TestSupport.started(detail);
        assertEquals(YzzDishesCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("7001", cart.getStringExtra("hotelCode"));
    }
}
