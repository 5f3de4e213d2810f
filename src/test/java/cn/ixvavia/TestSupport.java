package cn.ixvavia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.ui.MainActivity;
import cn.ixvavia.util.ButtonUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the stub server the app talks to, synchronous Rx, logging in, screens, taps and lists. */
public final class TestSupport {
    public static final String PHONE = "13800138000";
    private static ShopServer server;

    /**
     * Starts the stub server once and points the app at it. Each request runs on the calling thread, and its answer
     * reaches the screen on the main looper, as on a device: call idle() after a click (started() and toast() do).
     * utilcode keeps the first test's Application and preferences: it gets this test's, and each test starts logged out.
     */
    public static synchronized ShopServer server() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        // The app's double-tap guard remembers the last tap across tests.
        ButtonUtil.isFastDoubleClick(View.NO_ID);
        try {
            // ButterKnife re-enables clicks by a post that a test ending right after a click never runs.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps the first test's storage folders.
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = ShopServer.start();
            System.setProperty("ixvavia.baseUrl", server.url());
        }
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        return server;
    }

    /** A fresh server on the same port, for tests that stopped it. */
    public static synchronized void restart() throws IOException {
        server = ShopServer.start(new URL(server.url()).getPort());
    }

    /** Logs in as the app does: SMS code, Login, then the SP keys YzzLoginActivity stores. */
    public static void login() throws IOException {
        ShopServer s = server();
        call(s.url() + "api/Account/GetCode?Phone=" + PHONE, null);
        JsonObject data = call(s.url() + "Api/Login", "Phone=" + PHONE + "&Code=" + s.lastCode(PHONE)).getAsJsonObject("Data");
        SPUtils.getInstance().put("cookie", data.get("CookieName").getAsString() + "=" + data.get("Value").getAsString());
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("isFirstLogin", data.get("isFirstLogin").getAsInt());
    }

    /** Leaves SP as a login of the customer with that session token does. */
    public static void loginAs(String token) {
        SPUtils.getInstance().put("cookie", "YZZ_AUTH=" + token);
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("isFirstLogin", 0);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The activity that the given one started last, or null. */
    public static Intent started(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the APK download that the update popup started, then checks the install screen it opens and the file. */
    public static void assertApkInstalled(Activity a) throws InterruptedException {
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            install = started(a);
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.ixvavia.provider", install.getData().getAuthority());
        assertEquals(22, new File(a.getFilesDir(), install.getData().getLastPathSegment()).length());
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The main screen as the app starts it, then a tap on each view given (a tab, then an item on it). */
    public static MainActivity main(int... taps) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : taps) click(main.findViewById(id));
        return main;
    }

    /** The screen the activity started, checked to be of that class, created from the app's intent. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A tap by a user who waits longer than the app's double-tap guard (500 ms, by id), then what it made due. */
    public static void click(View v) {
        ButtonUtil.isFastDoubleClick(View.NO_ID);
        v.performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Lays the list out tall enough to hold every row, then returns the row at that adapter position. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pulling the list down from its top, as for pull to refresh (a row under it takes the first move). */
    public static void pull(RecyclerView rv) {
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 100; y <= 500; y += 100) rv.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
        idle();
    }

    /** Scrolls the list, at a screen's size, to its end, as for load more. */
    public static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 700);
        rv.scrollBy(0, 30000);
        idle();
    }

    private static JsonObject call(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(sc.next()).getAsJsonObject();
        }
    }
}
