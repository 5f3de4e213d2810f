package cn.ixvavia.ui.card;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import cn.ixvavia.TestSupport;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;

/** Shared by the card tests: customers and rows of their own on the stub server (seed rows stay untouched), the main screen's fragments. */
final class CardTests {
    /**
     * Each test class assigns this in its setUp, and it must be set before customer or add runs.
     */
    static ShopServer s;

    /** A new customer (a copy of the seed user with its own SysNo, card and token, then the given fields), logged in as the app stores it. */
    static JsonObject customer(String fields) {
        // deepCopy leaves the seed customer untouched while the copy gets its own SysNo, card and
        // token.
        JsonObject u = s.table("Customers").get(0).getAsJsonObject().deepCopy();
        int no = s.nextSysNo();
        u.addProperty("SysNo", no);
        // For example, SysNo 42 gives CardID "YZZ880042".
        u.addProperty("CardID", "YZZ" + (880000 + no));
        u.addProperty("Token", "jobs13-" + no);
        // The given fields go in last, so they override copied values such as LeftAmount.
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(fields).getAsJsonObject().entrySet()) u.add(e.getKey(), e.getValue());
        synchronized (s) {
            s.table("Customers").add(u);
        }
        TestSupport.loginAs("jobs13-" + no);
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

    /** A view of the main screen's fragment of that class (the pager's fragments share ids). */
    static <T extends View> T in(MainActivity m, Class<? extends Fragment> f, int id) {
        for (Fragment x : m.getSupportFragmentManager().getFragments()) {
            // The first fragment of the class wins. The pager's fragments share ids, so searching
            // the activity could find the wrong view.
            if (f.isInstance(x)) return x.getView().findViewById(id);
        }
        // Thrown when the fragment has not been added yet, for example when its tab was never
        // opened.
        throw new AssertionError(f.getSimpleName() + " not shown");
    }
}
