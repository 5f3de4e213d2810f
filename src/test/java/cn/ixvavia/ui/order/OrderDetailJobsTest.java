/*
 * Drives the order-detail screen by building its activity from an intent whose orderDetailStatus
 * extra picks the starting tab. It runs against the ShopServer from setUp, which holds one
 * customer and a few mall orders that each test adds through OrderTestData. Orders are created
 * before the screen opens, so the lists load those rows. The checks read the rendered RecyclerView
 * rows, the server rows' state and the activity that back navigation starts.
 */
package cn.ixvavia.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.order.OrderDetailActivity;

import static cn.ixvavia.TestSupport.click;
import static cn.ixvavia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** OrderDetailActivity, which nothing opens, started by its intent. Own customers and orders only; no seed row changes. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /**
     * Returns the controller rather than the activity, so a test can chain lifecycle calls such as
     * recreate. setup() takes the activity through create, start and resume with its view visible.
     */
    private static ActivityController<OrderDetailActivity> start(int status) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderDetailStatus", status);
        return Robolectric.buildActivity(OrderDetailActivity.class, i).setup();
    }

    private static OrderDetailActivity open(int status) {
        return start(status).get();
    }

    private static RecyclerView list(OrderDetailActivity a) {
        return OrderTestData.list(a, R.id.list_order);
    }

    @Test
    public void orderDetailScreenOpensOnItsStatusTabAndListsEachTabsOrders() {
        // There are three orders, with statuses 3, 0 and 4. Opening with status 3 must select the
        // tab titled 待领取 and list only the status-3 order. Selecting tab 4 then shows only the
        // status-4 order, so a status value matches its tab index.
        JsonObject u = OrderTestData.customer(server, 1, 100);
        JsonObject unclaimed = OrderTestData.mallOrder(server, u, 3, 105, 1);
        OrderTestData.mallOrder(server, u, 0, 101, 1);
        JsonObject done = OrderTestData.mallOrder(server, u, 4, 106, 2);
        OrderDetailActivity a = open(3);
        TabLayout tabs = a.findViewById(R.id.my_tab);
        assertEquals(5, tabs.getTabCount());
        assertEquals("待领取", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        List<View> rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("订单号:" + unclaimed.get("Code").getAsString(), text(rows.get(0), R.id.order_detail_code));
        tabs.getTabAt(4).select();
        TestSupport.idle();
        rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("订单号:" + done.get("Code").getAsString(), text(rows.get(0), R.id.order_detail_code));
        // Back from this screen is expected to start MainActivity, read from the last intent the
        // activity started.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
    }

    @Test
    public void orderDetailScreenRecreatedKeepsItsTabsStatus() {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        JsonObject unclaimed = OrderTestData.mallOrder(server, u, 3, 105, 1);
        OrderTestData.mallOrder(server, u, 0, 101, 1);
        // recreate() destroys and rebuilds the activity after setup. The page must then come back
        // from saved state still listing only the status-3 order.
        OrderDetailActivity a = start(3).recreate().get();
        TestSupport.idle();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<item id>", and the
        // item id defaults to the position. This lookup finds the restored page at position 3
        // directly in the FragmentManager.
        Fragment page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":3");
        List<View> rows = OrderTestData.rows(page.getView().findViewById(R.id.list_order));
        assertEquals(1, rows.size());
        assertEquals("订单号:" + unclaimed.get("Code").getAsString(), text(rows.get(0), R.id.order_detail_code));
    }

    @Test
    public void orderDetailScreenPaysByCardAndCancelsUnpaidOrders() throws Exception {
        // All three orders are unpaid (status 0) and the rows come newest first, so row 2 is the
        // order created first, which the state check on paid confirms.
        JsonObject u = OrderTestData.customer(server, 1, 100);
        JsonObject paid = OrderTestData.mallOrder(server, u, 0, 103, 1);
        JsonObject cancelled = OrderTestData.mallOrder(server, u, 0, 102, 2);
        JsonObject kept = OrderTestData.mallOrder(server, u, 0, 101, 1);
        OrderDetailActivity a = open(0);
        List<View> rows = OrderTestData.rows(list(a));
        assertEquals(3, rows.size());
        click(rows.get(2).findViewById(R.id.order_detail_pay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("¥31.92", text(sheet, R.id.yzz_dialog_pay_total_price));
        sheet.findViewById(R.id.order_cb_member).performClick();
        click(sheet.findViewById(R.id.btn_pay));
        assertEquals("支付成功", TestSupport.toast());
        assertFalse(sheet.isShowing());
        // Paying moves that order's server state from 0 to 1, and it leaves this status-0 list, so
        // two rows remain.
        assertEquals(1, OrderTestData.state(server, paid));
        rows = OrderTestData.rows(list(a));
        assertEquals(2, rows.size());

        // Row 1 is now the order created second. Confirming the popup sets its state to -1 and
        // leaves only the last-created order.
        click(rows.get(1).findViewById(R.id.order_detail_cancel));
        PopupWindow pop = TestSupport.popup();
        click(pop.getContentView().findViewById(R.id.tv_confirm));
        assertEquals(-1, OrderTestData.state(server, cancelled));
        rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("订单号:" + kept.get("Code").getAsString(), text(rows.get(0), R.id.order_detail_code));
    }
}
