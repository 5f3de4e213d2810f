/*
 * Tests the coupon screen for a fresh customer whose coupons are added to the stub server, so the
 * seed rows are never counted or changed. The main test builds five coupons that differ in month,
 * status and validity. It then checks that each tab (unused, used, expired) groups its coupons by
 * month, newest month first, and formats the name, amount, threshold and dates. It also checks
 * "use now" and the rules page. The empty test checks the text each tab shows when the customer
 * has no coupons.
 */
package cn.ixvavia.ui.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.card.YzzCouponUsedRuleActivity;
import cn.ixvavia.ui.activity.user.YzzDiscountCouponActivity;
import cn.ixvavia.ui.fragment.user.UserFragment;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.main;
import static cn.ixvavia.TestSupport.open;
import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.TestSupport.text;
import static cn.ixvavia.ui.card.CardTests.add;
import static cn.ixvavia.ui.card.CardTests.customer;
import static cn.ixvavia.ui.card.CardTests.in;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My coupons by status and month, "use now", the rules page. Seed rows: none changed (each test makes its own customer). */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    /**
     * Each test sets the shared server field, so CardTests.customer and add write to this test's
     * server.
     */
    @Before
    public void setUp() throws Exception {
        CardTests.s = TestSupport.server();
    }

    /**
     * Builds one Coupons row: the start date gets midnight and the end date gets 23:59:59. add
     * then gives it a new SysNo and ties it to the customer.
     */
    private static JsonObject coupon(JsonObject u, String name, int amount, int sale, String from, String to, int status) {
        return add(u, "Coupons", "{CouponName:'" + name + "',CouponAmt:" + amount + ",SaleAmt:" + sale + ",ValidTimeFrom:'" + from + "T00:00:00',"
                + "ValidTimeTo:'" + to + "T23:59:59',Status:" + status + ",CouponType:1,ECouponType:'满减券'}");
    }

    @Test
    public void couponsByTabAndMonthUseNowGoesToTheShopAndRulesOpen() throws Exception {
        JsonObject u = customer("{}");
        // Three unused coupons still in date (May, June 1 and June 10), one used coupon (status
        // 3), and one unused coupon that ended on 2024-03-31.
        coupon(u, "满50减10", 10, 50, "2024-05-01", "2099-12-31", 0);
        coupon(u, "满100减20", 20, 100, "2024-06-01", "2099-12-31", 0);
        coupon(u, "满30减5", 5, 30, "2024-06-10", "2099-12-31", 0);
        coupon(u, "满20减3", 3, 20, "2024-06-01", "2099-12-31", 3);
        coupon(u, "满200减50", 50, 200, "2024-01-01", "2024-03-31", 0);
        MainActivity m = main(R.id.main_user);
        click(in(m, UserFragment.class, R.id.yzz_click_user_stamp_background));
        YzzDiscountCouponActivity a = open(m, YzzDiscountCouponActivity.class);
        RecyclerView months = a.findViewById(R.id.yzz_discount_coupon_recycler_stamp);
        // The unused tab leaves out the expired and used coupons, which leaves June and May, with
        // the newer month first.
        assertEquals(2, months.getAdapter().getItemCount());
        assertEquals("2024年06月", text(row(months, 0), R.id.yzz_discount_coupon_adapter_time));
        assertEquals("2024年05月", text(row(months, 1), R.id.yzz_discount_coupon_adapter_time));
        RecyclerView june = row(months, 0).findViewById(R.id.yzz_discount_coupon_adapter_recycler_stamp);
        // June holds the 06-01 and 06-10 coupons. The one with the later start date comes first.
        assertEquals(2, june.getAdapter().getItemCount());
        View first = row(june, 0);
        assertEquals("满30减5", text(first, R.id.yzz_discount_coupon_stamp_name));
        assertEquals("5", text(first, R.id.yzz_discount_coupon_stamp_price));
        // The threshold text comes from SaleAmt (30), and the price comes from CouponAmt (5).
        assertEquals("满30元使用 (全场通用)", text(first, R.id.yzz_discount_coupon_stamp_type));
        // The period shows only the date parts, without the times the row stores.
        assertEquals("有效期: 2024-06-10至2099-12-31", text(first, R.id.yzz_discount_coupon_stamp_time));

        // The used tab shows only the status-3 coupon, in a single month group.
        click(a.findViewById(R.id.yzz_discount_coupon_used));
        assertEquals(1, months.getAdapter().getItemCount());
        assertEquals("满20减3", text(row(row(months, 0).findViewById(R.id.yzz_discount_coupon_adapter_recycler_stamp), 0), R.id.yzz_discount_coupon_stamp_name));
        // The expired coupon is grouped under its start month, January, not under its end month.
        click(a.findViewById(R.id.yzz_discount_coupon_stale));
        assertEquals("2024年01月", text(row(months, 0), R.id.yzz_discount_coupon_adapter_time));
        assertEquals("满200减50", text(row(row(months, 0).findViewById(R.id.yzz_discount_coupon_adapter_recycler_stamp), 0), R.id.yzz_discount_coupon_stamp_name));

        click(a.findViewById(R.id.yzz_discount_coupon_un_used));
        // Row 1 is now May. Its coupon's "use now" button should check the shop tab on the main
        // screen and start MainActivity.
        click(row(row(months, 1).findViewById(R.id.yzz_discount_coupon_adapter_recycler_stamp), 0).findViewById(R.id.yzz_discount_coupon_iv_state));
        assertTrue(((CompoundButton) m.findViewById(R.id.main_shop)).isChecked());
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());

        click(a.findViewById(R.id.base_right));
        YzzCouponUsedRuleActivity rules = open(a, YzzCouponUsedRuleActivity.class);
        assertTrue(shows(rules.getWindow().getDecorView(), "优惠券仅限商城购物时使用"));
    }

    /**
     * Depth-first search of the view tree for any TextView whose text contains s.
     */
    private static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        }
        return false;
    }

    @Test
    public void couponsEmptyTabsShowTheirTexts() throws Exception {
        customer("{}");
        // Built directly, without the main screen, because only the logged-in customer matters
        // here.
        YzzDiscountCouponActivity a = Robolectric.buildActivity(YzzDiscountCouponActivity.class).setup().get();
        // With no coupons, the month list is hidden and the empty text shows in its place.
        assertEquals(View.GONE, a.findViewById(R.id.yzz_discount_coupon_recycler_stamp).getVisibility());
        assertEquals("暂无未使用记录", text(a, R.id.yzz_discount_coupon_no_stamp));
        click(a.findViewById(R.id.yzz_discount_coupon_stale));
        assertEquals("暂无已过期记录", text(a, R.id.yzz_discount_coupon_no_stamp));
    }
}
