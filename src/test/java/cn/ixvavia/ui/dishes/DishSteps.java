package cn.ixvavia.ui.dishes;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.ixvavia.TestSupport;
import cn.ixvavia.entity.dao.YzzDishesCartBean;
import cn.ixvavia.gen.DaoMaster;
import cn.ixvavia.gen.YzzDishesCartBeanDao;
import cn.ixvavia.server.ShopServer;

/**
 * Steps shared by the dish tests, and their own server data: restaurant 7091 (dishes 9101-9113, hot words) and the users
 * A (VIP; bookings HD110101, HD110102), B (booking HD110201) and C (no booking). Only these tests touch those rows.
 */
final class DishSteps {
    /**
     * Restaurant code shared by the seeded dishes, hot words and bookings.
     */
    static final String HOTEL = "7091";
    /**
     * NAMES[i] is dish 9101 + i. Tests refer to dishes by index (11 is 凉拌土豆片, 9112), so keep the
     * order.
     */
    static final String[] NAMES = {"土鸡汤", "土豆丝", "土鸡蛋羹", "酸菜鱼", "水煮牛肉", "宫保鸡丁", "回锅肉", "鱼香肉丝", "麻婆豆腐",
            "干锅花菜", "辣子鸡", "凉拌土豆片", "口水鸡"};

    /** The shared server, with this class's own data added once. */
    static ShopServer server() throws IOException {
        ShopServer s = TestSupport.server();
        // Locking on the class means concurrent first calls seed only once. User a's token marks
        // the shared server as already seeded.
        synchronized (DishSteps.class) {
            if (find(s.table("Customers"), "Token", "token-jobs11-a") == null) seed(s);
        }
        return s;
    }

    private static void seed(ShopServer s) {
        for (String u : new String[]{"a", "b", "c"}) {
            // Users a, b and c get SysNo 1101–1103 and phones ending 1–3. For example, b is 1102
            // with phone 13911011102. Only a has CustomerRank 1.
            s.table("Customers").add(json("{SysNo:" + (1101 + u.charAt(0) - 'a') + ",CustomerName:'测试" + u + "',CardID:'YZZ8811" + u
                    + "',Phone:'1391101110" + (1 + u.charAt(0) - 'a') + "',CustomerRank:" + (u.equals("a") ? 1 : 0) + ",Token:'token-jobs11-" + u + "'}"));
        }
        for (int i = 0; i < NAMES.length; i++) {
            String pic = "'" + s.url() + "img/d" + (9101 + i) + ".png'";
            // Dish i costs 20.0 + i with base price 30 + i. For example, 9112 costs 31.0. The
            // first eleven dishes are in C1SysNo 21 and the last two in 22.
            s.table("Dishes").add(json("{SysNo:" + (9101 + i) + ",ProductID:'D" + (9101 + i) + "',ProductName:'" + NAMES[i] + "',Pic:" + pic
                    + ",PicUrl:[" + pic + "],CurrentPrice:" + (20.0 + i) + ",BasicPrice:" + (30 + i) + ",SaleCount:" + (10 + i)
                    + ",Material:['主料','辅料'],SaleUnit:'份',C1SysNo:" + (i < 11 ? 21 : 22) + ",HotelCode:'" + HOTEL
                    + "',VideoUrl:'',VideoPic:'',ProductDescLong:null,Status:1}"));
        }
        s.table("DishHotKeys").add(json("{Keyword:'土鸡',HotelCode:'" + HOTEL + "'}"));
        s.table("DishHotKeys").add(json("{Keyword:'牛肉',HotelCode:'" + HOTEL + "'}"));
        s.table("HotelOrders").add(order("HD110101", 1101, "兰花厅", "2030-08-01", 1, 1, "[]", 0));
        // Total 61 = 2 × 20.0 (土鸡汤) + 1 × 21.0 (土豆丝), which gives a paid amount of 48.8 and a
        // discount of 12.2.
        s.table("HotelOrders").add(order("HD110102", 1101, "竹林间", "2030-08-02", 2, 2,
                "[{ID:9101,FoodCode:'D9101',FoodName:'土鸡汤',FoodPrice:20.0,FoodPic:'',Qty:2,Remark:''},"
                        + "{ID:9102,FoodCode:'D9102',FoodName:'土豆丝',FoodPrice:21.0,FoodPic:'',Qty:1,Remark:''}]", 61));
        s.table("HotelOrders").add(order("HD110201", 1102, "梅花厅", "2030-08-03", 1, 1, "[]", 0));
    }

    private static JsonObject order(String code, int user, String box, String date, int part, int status, String items, double total) {
        // ID and BoxCode drop the first two characters of the code, so HD110101 gives ID 110101
        // and BoxCode B110101. EatPart 2 is 晚餐 and anything else is 中餐. Paid is 80% of the total
        // and the discount 20%.
        return json("{ID:" + code.substring(2) + ",Code:'" + code + "',CustomerSysNo:" + user + ",HotelCode:'" + HOTEL
                + "',HotelName:'一只蛋·测试店',Telephone:'020-88889101',BoxCode:'B" + code.substring(2) + "',BoxName:'" + box
                + "',RoomName:'" + box + "',SeatNumber:6,ESeatNumber:'6人座',DinerDate:'" + date + "T00:00:00',EatPart:" + part
                + ",EatPatStr:'" + (part == 2 ? "晚餐" : "中餐") + "',OrderStatus:" + status + ",OrderDate:'2030-07-20T10:30:00',TotailAmt:"
                + total + ",PayAmt:" + total * 0.8 + ",DiscountAmt:" + total * 0.2 + ",item:" + items + "}");
    }

    private static JsonObject json(String s) {
        // Gson parses leniently here, which is what lets the seed strings use unquoted keys and
        // single quotes.
        return JsonParser.parseString(s).getAsJsonObject();
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(key);
            // Rows lacking the key or holding null are skipped. The first match wins, and null
            // means no match.
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Logs in as user "a", "b" or "c" the way YzzLoginActivity leaves SP. */
    static void loginAs(String user) {
        // Uses the token of the matching seeded Customers row.
        TestSupport.loginAs("token-jobs11-" + user);
    }

    /** Starts a screen with extras given as name, value pairs (String, int or boolean values). */
    static <T extends Activity> T start(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras must come in name, value pairs. An odd count runs past the end, and any value
        // that is not an Integer or Boolean is cast to String.
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (int) v);
            else if (v instanceof Boolean) intent.putExtra((String) extras[i], (boolean) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static YzzDishesCartBeanDao cart() {
        return DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "YZZ_DISHES_CART_BEAN").getYzzDishesCartBeanDao();
    }

    /** Puts dish 9101+i with the given count in the local cart, as "+" in the menu does. */
    static void inCart(int i, int count) {
        cart().insert(new YzzDishesCartBean(9101 + i, count, 10 + i, "主料,辅料", "", NAMES[i], 20.0 + i, HOTEL));
    }

    /** Row i of a list (an XRecyclerView's refresh header not counted), after laying the list out tall enough for all. */
    static View row(RecyclerView list, int i) {
        // A 1080 × 9000 layout makes every row bind. Otherwise findViewHolderForAdapterPosition
        // returns null for off-screen rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 9000);
        // In an XRecyclerView, adapter position 0 is the refresh header.
        return list.findViewHolderForAdapterPosition(i + (list instanceof XRecyclerView ? 1 : 0)).itemView;
    }

    /** The text of view id in every row. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Leaves the XRecyclerView header out of the row count.
        int n = list.getAdapter().getItemCount() - (list instanceof XRecyclerView ? 1 : 0);
        for (int i = 0; i < n; i++) out.add(TestSupport.text(row(list, i), id));
        return out;
    }
}
