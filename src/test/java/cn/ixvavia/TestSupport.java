package cn.ixvavia;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import cn.ixvavia.server.ShopServer;
import cn.ixvavia.util.ButtonUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the stub server the app talks to, synchronous Rx, logging in. */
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
