/*
 * Checks the app's mine tab against a customer seeded through OrderTestData. It covers the
 * profile, card and balance texts, the card background chosen by rank, the order count badges, and
 * the screen and intent extras that each entry opens. Backgrounds are compared by drawable
 * ConstantState, and each click's intent is read through TestSupport.started. A third test shows
 * that a session cookie the server doesn't know sends the app to login.
 */
package cn.ixvavia.ui.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.card.YzzMemberRechargeActivity;
import cn.ixvavia.ui.activity.order.YzzHotelOrderListActivity;
import cn.ixvavia.ui.activity.order.YzzMallOrderListActivity;
import cn.ixvavia.ui.activity.user.CompleteInfoActivity;
import cn.ixvavia.ui.activity.user.CustomerAddressActivity;
import cn.ixvavia.ui.activity.user.MemberServerActivity;
import cn.ixvavia.ui.activity.user.SelectStoreActivity;
import cn.ixvavia.ui.activity.user.YzzAccountDetailActivity;
import cn.ixvavia.ui.activity.user.YzzBarCodeActivity;
import cn.ixvavia.ui.activity.user.YzzDiscountCouponActivity;
import cn.ixvavia.ui.activity.user.YzzLoginActivity;
import cn.ixvavia.ui.activity.user.YzzMyMemberActivity;
import cn.ixvavia.ui.activity.user.YzzRevampHeadPortraitActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/** The mine tab. Uses only customers and orders of its own (OrderTestData); no seed row changes. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /**
     * Resources give drawables of one id a shared ConstantState, so assertSame on it tells which
     * mipmap a view shows.
     */
    private static Drawable.ConstantState res(MainActivity a, int id) {
        return a.getResources().getDrawable(id).getConstantState();
    }

    @Test
    public void mineTabShowsTheUserCardBalanceBadgesAndOpensEachItem() throws Exception {
        // Rank 1 selects the gold card, and the 321.5 balance is shown with two decimals as
        // 321.50.
        JsonObject u = OrderTestData.customer(server, 1, 321.5);
        OrderTestData.mallOrder(server, u, 0, 101, 1);
        OrderTestData.mallOrder(server, u, 0, 102, 2);
        OrderTestData.mallOrder(server, u, 4, 103, 1);
        // A hotel order in status 2, which counts toward the dishes badge checked below.
        OrderTestData.hotelOrder(server, u, 2, 58, "茉莉间");
        MainActivity main = TestSupport.main(R.id.main_user);
        assertEquals(u.get("CustomerName").getAsString(), text(main, R.id.user_name));
        assertEquals(u.get("CellPhone").getAsString(), text(main, R.id.user_phone));
        // The coupon count comes from CouponNum 2, and the card date is the date part of
        // RegisterTime.
        assertEquals("2张", text(main, R.id.yzz_user_stamp_count));
        assertEquals("卡号：" + u.get("CardID").getAsString(), text(main, R.id.user_card));
        assertEquals("办卡日期:2024-02-03", text(main, R.id.card_time));
        assertEquals("321.50", text(main, R.id.user_balance_num));
        assertSame(res(main, R.mipmap.yzz_user_gold_member_background),
                main.findViewById(R.id.yzz_user_card_background).getBackground().getConstantState());
        // Two unpaid orders give 2 and one finished order gives 1; a badge with no orders is
        // INVISIBLE rather than showing 0.
        assertEquals("2", text(main, R.id.tv_shop_pay_num));
        assertEquals("1", text(main, R.id.tv_shop_already_num));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_shop_wait_num).getVisibility());
        assertEquals("1", text(main, R.id.yzz_hotel_order_dishes_num));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.yzz_hotel_order_desk_num).getVisibility());
        ImageView icon = main.findViewById(R.id.user_icon);
        // The avatar loads asynchronously from Url, so this polls up to 100 times at 50 ms each,
        // about 5 s, and idles the looper each round until the placeholder is replaced.
        for (int i = 0; i < 100 && icon.getDrawable().getConstantState() == res(main, R.mipmap.head_portrait); i++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
        assertNotSame(res(main, R.mipmap.head_portrait), icon.getDrawable().getConstantState());

        // In array order, the entries open the mall order list with orderDetailStatus 0 to 4, each
        // entry's own index.
        int[] mall = {R.id.click_shop_pay, R.id.click_shop_wait, R.id.click_shop_ing, R.id.click_shop_receive, R.id.click_shop_already};
        for (int i = 0; i < mall.length; i++) {
            click(main.findViewById(mall[i]));
            Intent next = TestSupport.started(main);
            assertEquals(YzzMallOrderListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i, next.getIntExtra("orderDetailStatus", -1));
        }
        int[] hotel = {R.id.click_hotel_ing, R.id.click_hotel_desk, R.id.click_hotel_dishes, R.id.click_hotel_finish};
        // Paired with hotel by index; the first two entries share type 0.
        int[] types = {0, 0, 1, 2};
        for (int i = 0; i < hotel.length; i++) {
            click(main.findViewById(hotel[i]));
            Intent next = TestSupport.started(main);
            assertEquals(YzzHotelOrderListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type", -1));
        }
        // items and screens pair by index, so both arrays must keep the same length and order.
        int[] items = {R.id.base_right, R.id.bar_code, R.id.btn_pay, R.id.clicks_pick_site, R.id.clicks_my_member,
                R.id.clicks_member_server, R.id.clicks_account_detail, R.id.click_pick_address, R.id.yzz_click_user_stamp_background};
        Class<?>[] screens = {CompleteInfoActivity.class, YzzBarCodeActivity.class, YzzMemberRechargeActivity.class, SelectStoreActivity.class,
                YzzMyMemberActivity.class, MemberServerActivity.class, YzzAccountDetailActivity.class, CustomerAddressActivity.class,
                YzzDiscountCouponActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(main.findViewById(items[i]));
            assertEquals(screens[i].getName(), TestSupport.started(main).getComponent().getClassName());
        }
        click(main.findViewById(R.id.user_icon));
        Intent avatar = TestSupport.started(main);
        assertEquals(YzzRevampHeadPortraitActivity.class.getName(), avatar.getComponent().getClassName());
        // The avatar screen receives the customer's Url as OrderTestData.customer set it.
        assertEquals("img/avatar1.png", avatar.getStringExtra("userIcon"));
    }

    @Test
    public void mineTabOfANonMemberWithoutOrdersShowsTheNonMemberCardAndNoBadges() {
        // Rank 0 with no orders selects the non-member card and hides every badge.
        OrderTestData.customer(server, 0, 0);
        MainActivity main = TestSupport.main(R.id.main_user);
        assertSame(res(main, R.mipmap.yzz_user_non_member_background),
                main.findViewById(R.id.yzz_user_card_background).getBackground().getConstantState());
        assertEquals("0.00", text(main, R.id.user_balance_num));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_shop_pay_num).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.yzz_hotel_order_finish_num).getVisibility());
    }

    @Test
    public void mineTabWithAnUnknownSessionOpensLogin() {
        OrderTestData.customer(server, 1, 10);
        // Swaps the stored cookie for one whose token matches no customer on the server, which
        // makes the mine tab open login.
        SPUtils.getInstance().put("cookie", "YZZ_AUTH=gone");
        MainActivity main = TestSupport.main(R.id.main_user);
        assertEquals(YzzLoginActivity.class.getName(), TestSupport.started(main).getComponent().getClassName());
    }
}
