package cn.ixvavia.ui.card;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;

import static org.junit.Assert.assertEquals;

/** Shared by the card tests: customers and rows of their own on the stub server (seed rows stay untouched), screens, list rows. */
final class CardTests {
    static ShopServer s;

    /** A new customer (a copy of the seed user with its own SysNo, card and token, then the given fields), logged in as the app stores it. */
    static JsonObject customer(String fields) {
        JsonObject u = s.table("Customers").get(0).getAsJsonObject().deepCopy();
        int no = s.nextSysNo();
        u.addProperty("SysNo", no);
        u.addProperty("CardID", "YZZ" + (880000 + no));
        u.addProperty("Token", "jobs13-" + no);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(fields).getAsJsonObject().entrySet()) u.add(e.getKey(), e.getValue());
        synchronized (s) {
            s.table("Customers").add(u);
        }
        SPUtils.getInstance().put("cookie", "YZZ_AUTH=jobs13-" + no);
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("isFirstLogin", 0);
        return u;
    }

    /** A row of the customer's own in a server table. */
    static JsonObject add(JsonObject u, String table, String fields) {
        JsonObject row = JsonParser.parseString(fields).getAsJsonObject();
        row.addProperty("SysNo", s.nextSysNo());
        row.add("CustomerSysNo", u.get("SysNo"));
        synchronized (s) {
            s.table(table).add(row);
        }
        return row;
    }

    /** The main screen with the given tab clicked. */
    static ActivityController<MainActivity> main(int tab) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get().findViewById(tab));
        return c;
    }

    /** A tap, then what it made due on the main looper (answers, the debounce's re-enabling). */
    static void click(View v) {
        v.performClick();
        TestSupport.idle();
    }

    /** A view of the main screen's fragment of that class (the pager's fragments share ids). */
    static <T extends View> T in(MainActivity m, Class<? extends Fragment> f, int id) {
        for (Fragment x : m.getSupportFragmentManager().getFragments()) {
            if (f.isInstance(x)) return x.getView().findViewById(id);
        }
        throw new AssertionError(f.getSimpleName() + " not shown");
    }

    /** The screen the activity started, checked to be of that class, created from the app's intent. */
    static <T extends Activity> T open(Activity from, Class<T> c) {
        Intent next = TestSupport.started(from);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(c, next).setup().get();
    }

    /** Row i of a list, laid out tall enough to hold every row. */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
