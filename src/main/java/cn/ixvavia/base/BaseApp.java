/*
 * Application subclass that records process-wide state at startup and exposes it through static
 * getters: the context, the main thread and its id, a main-thread Handler and a shared two-decimal
 * formatter. It also builds the OkHttp disk cache and paints a TextView's text with a two-color
 * linear gradient.
 */
package cn.ixvavia.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import java.io.File;
import java.text.DecimalFormat;

import okhttp3.Cache;

public class BaseApp extends Application {

    private static Context context;
    private static int mMainThreadId = -1;
    private static Thread mMainThread;
    private static Handler mMainThreadHandler;
    private static Looper mMainLooper;
    private static DecimalFormat df;
    private static double d;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load during the rest of startup.
        MultiDex.install(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // onCreate runs on the main thread. The thread id, the Thread and a Handler built without
        // a Looper argument therefore all refer to the main thread.
        mMainThreadId = android.os.Process.myTid();
        mMainThread = Thread.currentThread();
        mMainThreadHandler = new Handler();
        df = new DecimalFormat("0.00");
        initCache();
    }

    /**
     * 初始化缓存
     */
    public static Cache initCache() {
        // Reads getContext(), so it needs context, which onCreate sets first. Each call creates a
        // new Cache object over the same okhttpCache directory.
        File cacheFile = new File(BaseApp.getContext().getCacheDir(), "okhttpCache");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        return new Cache(cacheFile, cacheSize);
    }

    /**
     * 格式化小数位数
     */
    public static String decimalFormat(double value){
        // The "0.00" pattern always gives two decimals and no grouping: 5 becomes "5.00", 0.5
        // becomes "0.50", 1234.567 becomes "1234.57". df exists only after onCreate.
        return df.format(value);
    }

    public static Context getContext() {
        return context;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    public static Thread getMainThread() {
        return mMainThread;
    }

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    public static Looper getMainThreadLooper() {
        return mMainLooper;
    }

    /**
     * textView 垂直渐变色
     *
     * @param start_color 渐变色起点位置
     * @param end_color   渐变色终点位置
     */
    public static void setTextViewStylesForVertical(TextView textView, String start_color, String end_color) {
        int height = SizeUtils.getMeasuredHeight(textView);
        // The gradient spans y from 0 to the measured height, so start_color sits at the top and
        // end_color at the bottom. CLAMP extends the end colors beyond that span. Color.parseColor
        // throws IllegalArgumentException for an unparseable string such as "FF0000" without '#'.
        Shader shader = new LinearGradient(0, 0, 0, height, Color.parseColor(start_color),
                Color.parseColor(end_color), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    /**
     * textView 水平渐变色
     *
     * @param start_color 渐变色起点位置
     * @param end_color   渐变色终点位置
     */
    public static void setTextViewStylesForHorizontal(TextView textView, String start_color, String end_color) {
        int width = SizeUtils.getMeasuredWidth(textView);
        // Same as the vertical version, but the gradient runs left to right, from x = 0 to the
        // measured width.
        Shader shader = new LinearGradient(0, 0, width, 0, Color.parseColor(start_color),
                Color.parseColor(end_color), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

}
