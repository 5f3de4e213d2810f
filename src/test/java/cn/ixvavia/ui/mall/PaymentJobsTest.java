/*
 * Checks the payment-result flow under Robolectric. wechatCallsBack from ShopJobsTest feeds a pay
 * type and a result code through WXPayEntryActivity and returns the intent it started. result()
 * builds PayResultActivity directly from the same two extras. The tests then check the title, the
 * images and where each button leads. The second test creates the main screen first, so that a
 * return from a result shows up as a change of its ViewPager tab.
 */
package cn.ixvavia.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.order.YzzMallOrderListActivity;
import cn.ixvavia.ui.activity.result.PayResultActivity;
import cn.ixvavia.wxapi.WXPayEntryActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.text;
import static cn.ixvavia.ui.mall.ShopJobsTest.startedOf;
import static cn.ixvavia.ui.mall.ShopJobsTest.wechatCallsBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WXPayEntryActivity, started as WeChat starts it, and PayResultActivity. Uses no server rows. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test even though these tests read no rows; the returned server is not
        // kept.
        TestSupport.server();
    }

    /**
     * setup() takes the activity to its resumed state, so the views are already filled in from the
     * PAY_TYPE and PAY_RESULT extras before anything is asserted.
     */
    private PayResultActivity result(int type, int result) {
        return Robolectric.buildActivity(PayResultActivity.class,
                new Intent().putExtra("PAY_TYPE", type).putExtra("PAY_RESULT", result)).setup().get();
    }

    private static int image(Activity a, int id) {
        // Uses Robolectric's drawable shadow to get the resource id the ImageView's image was
        // created from, so comparing it with R.mipmap ids shows which picture is displayed.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wechatCallbackOpensTheResultOfTheOrderOrTheTopUp() {
        // Each call checks that both numbers reach the started intent unchanged, negative codes
        // included; -9 is the default, so a missing extra fails the assertion.
        Intent top = wechatCallsBack(1, 0);
        assertEquals(1, top.getIntExtra("PAY_TYPE", -9));
        assertEquals(0, top.getIntExtra("PAY_RESULT", -9));
        Intent failed = wechatCallsBack(0, -1);
        assertEquals(0, failed.getIntExtra("PAY_TYPE", -9));
        assertEquals(-1, failed.getIntExtra("PAY_RESULT", -9));
        Intent cancelled = wechatCallsBack(1, -2);
        assertEquals(1, cancelled.getIntExtra("PAY_TYPE", -9));
        assertEquals(-2, cancelled.getIntExtra("PAY_RESULT", -9));
    }

    @Test
    public void payResultShowsSuccessOrFailureAndGoesToTheShopOrTheOrders() {
        MainActivity main = TestSupport.main();
        ViewPager tabs = main.findViewById(R.id.mViewPager);

        // Type 0 with result 0 gives the success title and the four success images.
        PayResultActivity paid = result(0, 0);
        assertEquals("支付成功", text(paid, R.id.pay_result_title));
        assertEquals(R.mipmap.chenggong, image(paid, R.id.iv_pay_result));
        assertEquals(R.mipmap.zhifuchenggong, image(paid, R.id.tv_pay_result));
        assertEquals(R.mipmap.fanhuishouye, image(paid, R.id.iv_left));
        assertEquals(R.mipmap.chakandingdan, image(paid, R.id.iv_right));
        // On success the right button opens the order list with orderDetailStatus 1; in the
        // failure case below it passes 0.
        click(paid.findViewById(R.id.iv_right));
        assertEquals(1, startedOf(paid, YzzMallOrderListActivity.class).getIntExtra("orderDetailStatus", -9));
        // The left button goes back to MainActivity and switches its pager to item 3.
        click(paid.findViewById(R.id.iv_left));
        assertEquals(3, tabs.getCurrentItem());
        assertNotNull(startedOf(paid, MainActivity.class));

        PayResultActivity failed = result(0, -2);
        assertEquals("支付失败", text(failed, R.id.pay_result_title));
        assertEquals(R.mipmap.shibai, image(failed, R.id.iv_pay_result));
        assertEquals(R.mipmap.shifushibai, image(failed, R.id.tv_pay_result));
        assertEquals(R.mipmap.zaiquguang, image(failed, R.id.iv_left));
        assertEquals(R.mipmap.zaishishikan, image(failed, R.id.iv_right));
        click(failed.findViewById(R.id.iv_right));
        assertEquals(0, startedOf(failed, YzzMallOrderListActivity.class).getIntExtra("orderDetailStatus", -9));
        // Moving main to its home tab first shows that the back press below is what sets item 3
        // again, not the earlier click.
        click(main.findViewById(R.id.main_home));
        failed.onBackPressed();
        assertEquals(3, tabs.getCurrentItem());
        assertNotNull(startedOf(failed, MainActivity.class));

        // For type 1 both buttons are hidden, and back only has to finish the activity.
        PayResultActivity topUp = result(1, -1);
        assertEquals(View.GONE, topUp.findViewById(R.id.iv_left).getVisibility());
        assertEquals(View.GONE, topUp.findViewById(R.id.iv_right).getVisibility());
        topUp.onBackPressed();
        assertTrue(topUp.isFinishing());
    }
}
