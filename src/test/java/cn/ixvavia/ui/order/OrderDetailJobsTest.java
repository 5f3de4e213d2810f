package cn.ixvavia.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.ui.activity.order.OrderDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Issue 14, job 11: OrderDetailActivity, which nothing opens, started by its intent. Own customers and orders only; no seed row changes. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    private static OrderDetailActivity open(int status) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderDetailStatus", status);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        TestSupport.idle();
        return a;
    }

    private static RecyclerView list(OrderDetailActivity a) {
        ViewPager pager = a.findViewById(R.id.mViewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.list_order);
    }

    private static String code(View row) {
        return ((TextView) row.findViewById(R.id.order_detail_code)).getText().toString();
    }

    private static int state(ShopServer s, JsonObject o) {
        return OrderTestData.row(s, "MallOrders", "SysNo", o.get("SysNo").getAsString()).get("State").getAsInt();
    }

    @Test
    public void orderDetailScreenOpensOnItsStatusTabAndListsEachTabsOrders() {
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
        assertEquals("订单号:" + unclaimed.get("Code").getAsString(), code(rows.get(0)));
        tabs.getTabAt(4).select();
        TestSupport.idle();
        rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("订单号:" + done.get("Code").getAsString(), code(rows.get(0)));
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
    }

    @Test
    public void orderDetailScreenPaysByCardAndCancelsUnpaidOrders() throws Exception {
        JsonObject u = OrderTestData.customer(server, 1, 100);
        JsonObject paid = OrderTestData.mallOrder(server, u, 0, 103, 1);
        JsonObject cancelled = OrderTestData.mallOrder(server, u, 0, 102, 2);
        JsonObject kept = OrderTestData.mallOrder(server, u, 0, 101, 1);
        OrderDetailActivity a = open(0);
        List<View> rows = OrderTestData.rows(list(a));
        assertEquals(3, rows.size());
        rows.get(2).findViewById(R.id.order_detail_pay).performClick();
        TestSupport.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("¥31.92", ((TextView) sheet.findViewById(R.id.yzz_dialog_pay_total_price)).getText().toString());
        sheet.findViewById(R.id.order_cb_member).performClick();
        sheet.findViewById(R.id.btn_pay).performClick();
        TestSupport.idle();
        assertEquals("支付成功", TestSupport.toast());
        assertFalse(sheet.isShowing());
        assertEquals(1, state(server, paid));
        rows = OrderTestData.rows(list(a));
        assertEquals(2, rows.size());

        rows.get(1).findViewById(R.id.order_detail_cancel).performClick();
        TestSupport.idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle();
        assertEquals(-1, state(server, cancelled));
        rows = OrderTestData.rows(list(a));
        assertEquals(1, rows.size());
        assertEquals("订单号:" + kept.get("Code").getAsString(), code(rows.get(0)));
    }
}
