/*
 * Runs the purchase path from cart to payment. checkout ticks cart rows and returns the intent the
 * cart starts, which opens the confirm-order screen. Its pay button creates a mall order on the
 * shared server, and then a card-pay dialog or the WeChat path decides the result. Tests read the
 * server's Customers, MallOrders and Coupons tables directly, under the server lock, to check
 * orders, states and balances. In every test here, card totals are 0.8 of the amount after coupon
 * and WeChat totals the full amount. Any coupon or balance a test changes is restored in a finally
 * block.
 */
package cn.ixvavia.ui.mall;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.entity.cart.YzzSubmitMallCartEntity;
import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.server.PayRoutes;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.activity.card.YzzMemberRechargeActivity;
import cn.ixvavia.ui.activity.cart.YzzProductCartActivity;
import cn.ixvavia.ui.activity.order.YzzMallConfirmOrderActivity;
import cn.ixvavia.ui.activity.result.PayResultActivity;
import cn.ixvavia.ui.activity.user.CustomerAddressActivity;
import cn.ixvavia.util.TimeUtils;

import static cn.ixvavia.TestSupport.row;
import static cn.ixvavia.ui.mall.CartJobsTest.dao;
import static cn.ixvavia.ui.mall.CartJobsTest.put;
import static cn.ixvavia.ui.mall.ShopJobsTest.startedOf;
import static cn.ixvavia.ui.mall.ShopJobsTest.wechatCallsBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Cart checkout, confirm order, card and WeChat payment. Creates and pays only its own orders of 张三 (baskets under every
 * seed coupon's threshold, so no seed coupon is used), adds coupons 91001/91002 of 张三 for one test and removes them,
 * and adds a customer 13700137012 (no address, empty card) of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    /**
     * The server is shared with the other test classes, so anything added or changed must be
     * undone or kept separate.
     */
    private ShopServer server;
    /**
     * Set by confirm; click and text read it, so confirm must run before them.
     */
    private YzzMallConfirmOrderActivity confirm;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /** The cart with those rows ticked, then its checkout button; returns what it opened. */
    static Intent checkout(int... rows) {
        YzzProductCartActivity cart = Robolectric.buildActivity(YzzProductCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.list_cart);
        // Rows are ticked by adapter position, in the order the cart lists them.
        for (int r : rows) row(list, r).findViewById(R.id.product_cb).performClick();
        TestSupport.click(cart.findViewById(R.id.go_order));
        return TestSupport.started(cart);
    }

    private void confirm(Intent fromCart) {
        confirm = Robolectric.buildActivity(YzzMallConfirmOrderActivity.class, fromCart).setup().get();
    }

    private void click(int id) {
        TestSupport.click(confirm.findViewById(id));
    }

    private String text(int id) {
        return TestSupport.text(confirm, id);
    }

    static Dialog dialogWith(int id) {
        Dialog found = null;
        // Of all dialogs shown so far, keeps the last one still showing that contains the view.
        // Returns null if none does.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) found = d;
        }
        return found;
    }

    private JsonObject customer(String phone) {
        synchronized (server) {
            for (JsonElement e : server.table("Customers")) {
                // Phone is compared as its JSON text including quotes, so only a Phone stored as a
                // string matches.
                if (("\"" + phone + "\"").equals(String.valueOf(e.getAsJsonObject().get("Phone")))) return e.getAsJsonObject();
            }
            return null;
        }
    }

    /** The newest mall order of that customer, which is the one a test just placed. */
    private JsonObject lastOrder(int customerSysNo) {
        synchronized (server) {
            JsonArray orders = server.table("MallOrders");
            // Scans from the end so the first match is the last order in the table for that
            // customer.
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (o.get("CustomerSysNo").getAsInt() == customerSysNo) return o;
            }
            return null;
        }
    }

    private void coupons(boolean add) {
        synchronized (server) {
            JsonArray all = server.table("Coupons");
            // Removes every coupon above SysNo 91000 first, so a second call with true does not
            // duplicate and a call with false only cleans up.
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("SysNo").getAsInt() > 91000) all.remove(i);
            }
            // The add flag in the loop condition skips adding when cleaning up. With add true,
            // 91001 takes 60 off and 91002 takes 80 off, both for customer 1 with a 300 threshold.
            for (int i = 1; add && i <= 2; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("SysNo", 91000 + i);
                c.addProperty("CouponName", "测试券" + i);
                c.addProperty("CustomerSysNo", 1);
                c.addProperty("CouponAmt", 40.0 + 20 * i);
                c.addProperty("SaleAmt", 300.0);
                c.addProperty("ValidTimeFrom", "2024-01-01T00:00:00");
                c.addProperty("ValidTimeTo", "2099-12-31T23:59:59");
                c.addProperty("Status", 0);
                all.add(c);
            }
        }
    }

    /** Logs in as a customer of this class's own: no address, nothing on the card, no VIP. */
    private JsonObject loginAsNewCustomer() {
        JsonObject u = customer("13700137012");
        // An existing record is reused, so running the tests again does not add a second customer
        // with the same phone.
        if (u == null) {
            u = new JsonObject();
            u.addProperty("SysNo", server.nextSysNo());
            u.addProperty("CardID", "YZZ889012");
            u.addProperty("CustomerName", "王五");
            u.addProperty("Phone", "13700137012");
            u.addProperty("CustomerRank", 0);
            u.addProperty("LeftAmount", 0.0);
            u.addProperty("TotalAmount", 0.0);
            u.addProperty("Token", "token-13700137012");
            synchronized (server) {
                server.table("Customers").add(u);
            }
        }
        // Logs in with the token stored on that record.
        TestSupport.loginAs("token-13700137012");
        return u;
    }

    @Test
    public void checkoutPricesTheChosenRowsOnTheServer() throws Exception {
        TestSupport.login();
        put(102, 2, "西红柿", 5.5);
        put(106, 1, "赣南脐橙", 9.9);
        put(108, 1, "草莓", 29.9);
        // Rows 0 and 2 are 102 and 108: 2 × 5.5 + 29.9 = 40.9 undiscounted and by WeChat, and 40.9
        // × 0.8 = 32.72 by card. 106 in row 1 stays out.
        Intent next = checkout(0, 2);
        assertEquals(YzzMallConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        YzzSubmitMallCartEntity priced = (YzzSubmitMallCartEntity) next.getSerializableExtra("submitMallCartEntity");
        assertEquals(2, priced.getProductDetails().size());
        assertEquals("草莓", priced.getProductDetails().get(1).getProductName());
        assertEquals(2, priced.getProductDetails().get(0).getQty());
        assertEquals(40.9, priced.getNoDisCountAmt(), 0.001);
        assertEquals(40.9, priced.getWXTotalAmt(), 0.001);
        assertEquals(32.72, priced.getTotalAmt(), 0.001);
        // The map extra holds one detail per ticked row.
        assertEquals(2, ((List<?>) ((Map<?, ?>) next.getSerializableExtra("map")).get("details")).size());
    }

    @Test
    public void setUpTheOrderPickupStoreDateAddressCouponAndTotals() throws Exception {
        TestSupport.login();
        coupons(true);
        try {
            // One row worth 4 × 88 = 352, above both test coupons' 300 threshold, so the 80 coupon
            // is applied by default.
            put(105, 4, "散养土鸡", 88.0);
            confirm(checkout(0));
            JsonObject address = null;
            synchronized (server) {
                for (JsonElement e : server.table("Addresses")) {
                    JsonObject a = e.getAsJsonObject();
                    // Takes customer 1's first address, replaced by any later one marked default,
                    // which the screen is expected to show.
                    if (a.get("CustomerSysNo").getAsInt() == 1 && (address == null || a.get("IsDefault").getAsInt() == 1)) address = a;
                }
            }
            assertEquals(address.get("AreaName").getAsString() + " " + address.get("Address").getAsString(),
                    text(R.id.yzz_mall_confirm_order_tv_give));
            // (352 - 80 coupon) * 0.8 by card, 352 - 80 by WeChat
            assertEquals("217.60", text(R.id.yzz_mall_confirm_order_total_price1));
            assertEquals("- ¥ 80.00", text(R.id.yzz_mall_confirm_order_coupon_reduce_money));
            click(R.id.yzz_mall_confirm_order_cb_wx);
            // WeChat charges 352 − 80 = 272.00 with no card discount. Switching back to the member
            // card restores 217.60.
            assertEquals("272.00", text(R.id.yzz_mall_confirm_order_total_price1));
            click(R.id.yzz_mall_confirm_order_type_member);
            assertEquals("217.60", text(R.id.yzz_mall_confirm_order_total_price1));

            click(R.id.yzz_mall_confirm_order_coupon_layout);
            Dialog coupons = dialogWith(R.id.yzz_dialog_coupon_recycler_stamp);
            RecyclerView list = coupons.findViewById(R.id.yzz_dialog_coupon_recycler_stamp);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                TextView cb = row(list, i).findViewById(R.id.coupon_enable_cb);
                // Picks the 60 coupon by its label, giving (352 − 60) × 0.8 = 233.60.
                if (cb.getText().toString().startsWith("满300元减60元")) cb.performClick();
            }
            TestSupport.click(coupons.findViewById(R.id.btn_confirm));
            assertEquals("233.60", text(R.id.yzz_mall_confirm_order_total_price1));
            assertEquals("- ¥ 60.00", text(R.id.yzz_mall_confirm_order_coupon_reduce_money));
            assertEquals("商城优惠券:满300元减60元", text(R.id.yzz_mall_confirm_order_tv_stamp));

            // Self pickup shows the store row, hides the delivery row and preselects the first
            // pickup store. Row 1 of the store dialog switches to the second store.
            confirm.findViewById(R.id.yzz_mall_confirm_order_button_self).performClick();
            assertEquals(View.VISIBLE, confirm.findViewById(R.id.yzz_mall_confirm_order_click_store).getVisibility());
            assertEquals(View.GONE, confirm.findViewById(R.id.yzz_mall_confirm_order_click_give).getVisibility());
            assertEquals("天河自提点", text(R.id.yzz_mall_confirm_order_tv_store));
            click(R.id.yzz_mall_confirm_order_click_store);
            row((RecyclerView) dialogWith(R.id.store_list).findViewById(R.id.store_list), 1).findViewById(R.id.store_cb).performClick();
            assertEquals("越秀自提点", text(R.id.yzz_mall_confirm_order_tv_store));

            click(R.id.yzz_mall_confirm_order_click_time);
            row((RecyclerView) dialogWith(R.id.time_list).findViewById(R.id.time_list), 2).findViewById(R.id.item_time).performClick();
            // The expected label is built from entry 3 of TimeUtils.get7week and get7Date, whose
            // date is split on '-' into month and day.
            String[] day = TimeUtils.get7Date().get(3).split("-");
            assertEquals(TimeUtils.get7week().get(3) + "（" + day[0] + "月" + day[1] + "日）  10:00",
                    text(R.id.yzz_mall_confirm_order_tv_time));
            click(R.id.yzz_mall_confirm_order_coupon_layout); // the coupons again, after the store and time dialogs
            coupons = dialogWith(R.id.yzz_dialog_coupon_recycler_stamp);
            TestSupport.click(coupons.findViewById(R.id.btn_confirm));
            // Confirming the reopened coupon dialog without a change must close it.
            assertFalse(coupons.isShowing());

            confirm.findViewById(R.id.yzz_mall_confirm_order_button_give).performClick();
            click(R.id.yzz_mall_confirm_order_click_give);
            // Switching back to delivery and tapping the address row opens the address screen.
            assertNotNull(startedOf(confirm, CustomerAddressActivity.class));
        } finally {
            // Removes the test coupons even when an assertion fails, so other tests see only the
            // seed coupons.
            coupons(false);
        }
    }

    @Test
    public void payByMemberCard() throws Exception {
        TestSupport.login();
        put(102, 2, "西红柿", 5.5);
        put(106, 1, "赣南脐橙", 9.9);
        put(108, 1, "草莓", 29.9);
        confirm(checkout(0, 1));
        double before = customer(TestSupport.PHONE).get("LeftAmount").getAsDouble();
        // Only 102 and 106 are ordered. Pay creates an order in State 0 with two details, leaves
        // only 108 in the cart and sets the count to 1.
        click(R.id.btn_pay);
        JsonObject order = lastOrder(1);
        assertEquals(0, order.get("State").getAsInt());
        assertEquals(2, order.getAsJsonArray("ProductDetails").size());
        List<CartBean> left = dao().loadAll();
        assertEquals(1, left.size());
        assertEquals(108, left.get(0).getSysNo());
        assertEquals(1, SPUtils.getInstance().getInt("cartProductCount"));

        Dialog pay = dialogWith(R.id.payment_amount);
        // The dialog charges (11 + 9.9) × 0.8 = 16.72 and shows the card and the balance read
        // before paying.
        assertEquals("¥16.72", TestSupport.text(pay, R.id.payment_amount));
        assertEquals("YZZ880001", TestSupport.text(pay, R.id.pop_pay_card));
        assertEquals("¥" + String.format("%.2f", before), TestSupport.text(pay, R.id.pop_pay_balance));
        TestSupport.click(pay.findViewById(R.id.btn_pay));
        Intent result = startedOf(confirm, PayResultActivity.class);
        // The −9 defaults make a missing extra fail.
        assertEquals(0, result.getIntExtra("PAY_TYPE", -9));
        assertEquals(0, result.getIntExtra("PAY_RESULT", -9));
        // order is the object taken from the server's table, so the state and price set by paying
        // are read without looking it up again.
        assertEquals(1, order.get("State").getAsInt());
        assertEquals(16.72, order.get("PayPrice").getAsDouble(), 0.001);
        // The card balance drops by exactly the charged 16.72.
        assertEquals(before - 16.72, customer(TestSupport.PHONE).get("LeftAmount").getAsDouble(), 0.001);
    }

    @Test
    public void closingTheCardPayPopupOpensTheFailureResult() throws Exception {
        TestSupport.login();
        put(102, 1, "西红柿", 5.5);
        confirm(checkout(0));
        click(R.id.btn_pay);
        dialogWith(R.id.payment_amount).findViewById(R.id.iv_back).performClick();
        Intent result = startedOf(confirm, PayResultActivity.class);
        assertEquals(0, result.getIntExtra("PAY_TYPE", -9));
        // Closing the pay dialog reports −2, finishes the confirm screen and leaves the order
        // unpaid in State 0.
        assertEquals(-2, result.getIntExtra("PAY_RESULT", -9));
        assertTrue(confirm.isFinishing());
        assertEquals(0, lastOrder(1).get("State").getAsInt());
    }

    @Test
    public void payByWeChatWithoutWeChatInstalledAndWeChatPayingLater() throws Exception {
        TestSupport.login();
        put(106, 2, "赣南脐橙", 9.9);
        confirm(checkout(0));
        click(R.id.yzz_mall_confirm_order_cb_wx);
        // WeChat has no card discount: 2 × 9.9 = 19.80, which is also the order's Price.
        assertEquals("19.80", text(R.id.yzz_mall_confirm_order_total_price1));
        click(R.id.btn_pay);
        JsonObject order = lastOrder(1);
        assertEquals(19.8, order.get("Price").getAsDouble(), 0.001);
        assertEquals(0, SPUtils.getInstance().getInt("WxResult", -9));
        // With WeChat absent from the test environment, the app shows a toast and a result of −1.
        // The order stays unpaid, but the cart is already empty because the order was created.
        assertEquals("你没有安装微信", TestSupport.toast());
        Intent result = startedOf(confirm, PayResultActivity.class);
        assertEquals(-1, result.getIntExtra("PAY_RESULT", -9));
        assertTrue(confirm.isFinishing());
        assertEquals(0, order.get("State").getAsInt());
        assertEquals(0, dao().loadAll().size());

        // WeChat pays the order later: its notify reaches the server, then it calls back into the app.
        PayRoutes.wechatNotify(server, order.get("SysNo").getAsInt());
        // The notify alone marks the order paid on the server. wechatCallsBack must then yield a
        // result with type 0 and result 0.
        assertEquals(1, order.get("State").getAsInt());
        result = wechatCallsBack(0, 0);
        assertEquals(0, result.getIntExtra("PAY_TYPE", -9));
        assertEquals(0, result.getIntExtra("PAY_RESULT", -9));
    }

    @Test
    public void confirmOrderChecks() throws Exception {
        loginAsNewCustomer();
        put(102, 1, "西红柿", 5.5);
        confirm(checkout(0));
        assertEquals("请选择收货地址", text(R.id.yzz_mall_confirm_order_tv_give));
        // With a zero balance, below the 5.5 × 0.8 = 4.40 card total, the recharge prompt shows
        // and card pay is refused with a toast.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.yzz_mall_confirm_order_no_money).getVisibility());
        click(R.id.btn_pay);
        assertEquals("余额不足,请充值！", TestSupport.toast());
        click(R.id.yzz_mall_confirm_order_no_money);
        assertNotNull(startedOf(confirm, YzzMemberRechargeActivity.class));
        click(R.id.yzz_mall_confirm_order_cb_wx);
        // WeChat skips the balance check but needs an address. Because no order was created, the
        // cart row remains.
        click(R.id.btn_pay);
        assertEquals("请选择收获地址!", TestSupport.toast());
        assertEquals(1, dao().loadAll().size());
    }

    @Test
    public void cardPayRefusedByTheServerOpensTheFailureResult() throws Exception {
        JsonObject me = loginAsNewCustomer();
        // A balance of 100 gets past the client's balance check. Self pickup below removes the
        // need for an address.
        me.addProperty("LeftAmount", 100.0);
        try {
            put(102, 1, "西红柿", 5.5);
            confirm(checkout(0));
            confirm.findViewById(R.id.yzz_mall_confirm_order_button_self).performClick();
            click(R.id.btn_pay);
            JsonObject order = lastOrder(me.get("SysNo").getAsInt());
            // A pickup order records store 601 and uses the store name as its address.
            assertEquals(601, order.get("ShopSysNo").getAsInt());
            assertEquals("天河自提点", order.get("Address").getAsString());
            // Zeroing the balance before confirming makes the server refuse the payment, giving a
            // toast, result −1 and an unpaid order.
            me.addProperty("LeftAmount", 0.0);
            TestSupport.click(dialogWith(R.id.payment_amount).findViewById(R.id.btn_pay));
            assertEquals("余额不足", TestSupport.toast());
            assertEquals(-1, startedOf(confirm, PayResultActivity.class).getIntExtra("PAY_RESULT", -9));
            assertEquals(0, order.get("State").getAsInt());
        } finally {
            // Put back to zero because the record persists in the shared server and other tests
            // expect an empty card.
            me.addProperty("LeftAmount", 0.0);
        }
    }
}
