/*
 * Writes test rows straight into the ShopServer's tables: customers, mall orders priced from the
 * Products table, and hotel orders, each numbered by the server's nextSysNo. customer also logs
 * the app in with the new row's token. The read helpers fetch a row, or a mall order's State, back
 * from the server. They also find the pager, the list on its current page and that list's laid-out
 * rows. Every table access holds the server's monitor.
 */
package cn.ixvavia.ui.order;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import cn.ixvavia.R;
import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;

/** Rows of the order tests' own: a fresh customer (logged in) and its mall and hotel orders, so no seed row is touched; their lists. */
final class OrderTestData {

    /** Adds a customer of the given rank and balance to the server and logs the app in as it. */
    static JsonObject customer(ShopServer s, int rank, double balance) {
        // Built outside the lock; only the numbering and the insert run under it, so they happen
        // together with respect to other code that locks the server.
        JsonObject u = new JsonObject();
        synchronized (s) {
            int no = s.nextSysNo();
            u.addProperty("SysNo", no);
            u.addProperty("CardID", "YZZ" + no);
            u.addProperty("CustomerName", "王五" + no);
            u.addProperty("Phone", "137" + no);
            u.addProperty("CellPhone", "137" + no);
            u.addProperty("Url", "img/avatar1.png");
            u.addProperty("CustomerRank", rank);
            // Rank 0 gets the ordinary member name, and any other rank gets the gold one.
            u.addProperty("CustomerRankName", rank == 0 ? "普通会员" : "黄金会员");
            u.addProperty("LeftAmount", balance);
            u.addProperty("TotalAmount", balance);
            u.addProperty("ValidScore", 100);
            u.addProperty("NextScore", 1000);
            u.addProperty("Status", 0);
            u.addProperty("Contact", "");
            u.addProperty("CouponNum", 2);
            u.addProperty("Ill", "");
            u.addProperty("RegisterTime", "2024-02-03T10:00:00");
            // The token embeds SysNo, so each customer logs in with a session of its own.
            u.addProperty("Token", "jobs14-" + no);
            u.addProperty("isFirstLogin", 0);
            s.table("Customers").add(u);
        }
        // Runs after the lock is released, once the row is in the table.
        TestSupport.loginAs(u.get("Token").getAsString());
        return u;
    }

    /** A mall order of the customer in the given State, with one line of each product (SysNo, qty pairs). */
    static JsonObject mallOrder(ShopServer s, JsonObject u, int state, int... productQty) {
        JsonObject o = new JsonObject();
        synchronized (s) {
            int no = s.nextSysNo();
            JsonArray items = new JsonArray();
            double price = 0;
            // productQty holds pairs, a product SysNo at each even index and its quantity at the
            // next, so its length must be even.
            for (int i = 0; i < productQty.length; i += 2) {
                JsonObject p = null;
                // Scans every product, and if several share the SysNo the last one is used.
                for (int j = 0; j < s.table("Products").size(); j++) {
                    if (s.table("Products").get(j).getAsJsonObject().get("SysNo").getAsInt() == productQty[i]) {
                        p = s.table("Products").get(j).getAsJsonObject();
                    }
                }
                JsonObject d = new JsonObject();
                // Each detail line takes its own number from nextSysNo, after the order's number.
                d.addProperty("SysNo", s.nextSysNo());
                d.addProperty("OrdersSysNo", no);
                d.add("ProductSysNo", p.get("SysNo"));
                d.add("ProductName", p.get("ProductName"));
                d.add("CurrentPrice", p.get("CurrentPrice"));
                d.add("BasicPrice", p.get("BasicPrice"));
                d.addProperty("Qty", productQty[i + 1]);
                d.addProperty("Extqty", 0);
                d.add("pic", p.get("Pic"));
                d.addProperty("State", 0);
                d.addProperty("CreateDate", "2024-06-01T10:00:00");
                items.add(d);
                // The order price sums CurrentPrice × Qty over all lines.
                price += p.get("CurrentPrice").getAsDouble() * productQty[i + 1];
            }
            // Indexed by state, so state must be 0 to 4; E_Status gets the matching text.
            String[] states = {"等待买家付款", "待配货", "商家配货中", "买家待领取", "交易成功"};
            o.addProperty("SysNo", no);
            o.addProperty("Code", "SO" + no);
            o.add("CustomerSysNo", u.get("SysNo"));
            o.add("CustomerName", u.get("CustomerName"));
            o.addProperty("OrderType", 1);
            o.addProperty("State", state);
            o.addProperty("E_Status", states[state]);
            o.addProperty("CreateDate", "2024-06-01T10:00:00");
            // Rounds to cents to drop floating-point error; for example, 29.700000000000003
            // becomes 29.7.
            o.addProperty("Price", Math.round(price * 100) / 100.0);
            o.addProperty("PayPrice", 0);
            o.addProperty("Address", "天河路100号");
            o.addProperty("AreaSysNo", 1101);
            o.addProperty("ShopSysNo", 0);
            o.addProperty("ShopName", "");
            o.addProperty("ReserveTime", "2024-06-02T10:00:00");
            o.add("ProductDetails", items);
            s.table("MallOrders").add(o);
        }
        return o;
    }

    /** A hotel order of the customer at hotel 7001 in the given OrderStatus (1 booked, 2 dishes ordered, 3 paid). */
    static JsonObject hotelOrder(ShopServer s, JsonObject u, int status, double payAmt, String roomName) {
        JsonObject o = new JsonObject();
        synchronized (s) {
            int id = s.nextSysNo();
            o.addProperty("ID", id);
            o.addProperty("Code", "HD" + id);
            o.add("CustomerSysNo", u.get("SysNo"));
            o.add("CustomerCode", u.get("CardID"));
            o.addProperty("HotelCode", "7001");
            o.addProperty("HotelName", "一只蛋·天河店");
            o.addProperty("Telephone", "020-88880001");
            o.addProperty("BoxCode", "B80" + id);
            o.addProperty("BoxName", roomName);
            o.addProperty("RoomName", roomName);
            o.addProperty("ESeatNumber", "8人座");
            o.addProperty("DinerDate", "2030-08-01T00:00:00");
            o.addProperty("EatPart", 2);
            o.addProperty("EatPatStr", "晚餐");
            o.addProperty("OrderStatus", status);
            o.addProperty("OrderDate", "2024-06-01T10:00:00");
            // TotailAmt and PayAmt both equal payAmt, with no discount.
            o.addProperty("TotailAmt", payAmt);
            o.addProperty("PayAmt", payAmt);
            o.addProperty("DiscountAmt", 0);
            JsonArray items = new JsonArray();
            // A payAmt above zero adds one dish line at that price; zero leaves the item array
            // empty.
            if (payAmt > 0) {
                JsonObject i = new JsonObject();
                i.addProperty("ID", 901);
                i.addProperty("FoodCode", "D901");
                i.addProperty("FoodName", "红烧肉");
                i.addProperty("FoodPrice", payAmt);
                i.addProperty("FoodPic", s.url() + "img/d901.png");
                i.addProperty("Qty", 1);
                i.addProperty("Remark", "");
                items.add(i);
            }
            o.add("item", items);
            s.table("HotelOrders").add(o);
        }
        return o;
    }

    /** The server's row of that table whose key has that value, or null once removed. */
    static JsonObject row(ShopServer s, String table, String key, String value) {
        // Compares the key's value as a string, so numeric keys match when their text is passed,
        // as state() does; the first match is returned.
        synchronized (s) {
            for (int i = 0; i < s.table(table).size(); i++) {
                JsonObject o = s.table(table).get(i).getAsJsonObject();
                if (value.equals(o.get(key).getAsString())) return o;
            }
        }
        return null;
    }

    /** The State of that mall order on the server. */
    static int state(ShopServer s, JsonObject o) {
        // Looks the order up by SysNo in MallOrders and reads the row's current State.
        return row(s, "MallOrders", "SysNo", o.get("SysNo").getAsString()).get("State").getAsInt();
    }

    static ViewPager pager(Activity a) {
        // MainActivity and the order list both use mViewPager, so one helper serves both.
        return a.findViewById(R.id.mViewPager);
    }

    /** The order list (of that id) of the pager's tab on screen. */
    static RecyclerView list(Activity a, int id) {
        ViewPager pager = pager(a);
        // Gets the fragment for the current page through the adapter's getItem and searches that
        // fragment's view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(id);
    }

    /** The list's order rows (the refresh header left out), all laid out on a tall screen. */
    static List<View> rows(RecyclerView rv) {
        // Measures exactly 480 by 30000 pixels and lays out, so every row gets a child view and
        // not only those that fit a phone screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 30000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Skips position 0 and any view without an adapter position, which reports -1.
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) > 0) rows.add(rv.getChildAt(i));
        }
        return rows;
    }
}
