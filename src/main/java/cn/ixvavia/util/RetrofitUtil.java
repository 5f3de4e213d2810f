/*
 * Builds one shared Retrofit on first use, with the app's HTTP cache, Gson conversion, RxJava 2
 * call adapters and BaseConstant.BASE_URL as the base address; every later call returns the same
 * instance.
 */
package cn.ixvavia.util;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import cn.ixvavia.base.BaseApp;
import cn.ixvavia.base.BaseConstant;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求工具：一个 Retrofit，带登录 cookie
 */
public class RetrofitUtil {

    private static Retrofit retrofit;

    /**
     * Synchronized so two threads calling at once can't each build a client.
     */
    public static synchronized Retrofit getHttpUtil() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(BaseApp.initCache())
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            // The cookie is read on each request, not when the client is built, so
                            // a login or logout takes effect on the next call without rebuilding
                            // Retrofit.
                            String cookie = SPUtils.getInstance().getString("cookie");
                            // An empty stored cookie sends no Cookie header.
                            if (!cookie.isEmpty()) {
                                builder.header("Cookie", cookie);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BaseConstant.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
