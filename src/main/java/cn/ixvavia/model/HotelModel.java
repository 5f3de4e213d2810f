/*
 * Sends requests through HotelApiService for a subclass that supplies the Observable in getModel.
 * requestData subscribes on a new thread, observes on the Android main thread and replaces any
 * error with a Result carrying a message, so the ImplView is always answered through success,
 * Error_401 or fail, chosen by respCode. unBind cancels all tracked subscriptions and drops the
 * view reference, and belongs in the view's teardown.
 */
package cn.ixvavia.model;

import cn.ixvavia.api.HotelApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * ApiService被另一个服务 HotelApiService替代
 */
public abstract class HotelModel {

    /**
     * Same flow as ApiModel with HotelApiService; every subscription is also kept in
     * disposables, so unBind disposes all of them.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ImplView implView;

    /**
     * @param implView 请求结果回调
     */
    public HotelModel(ImplView implView) {
        this.implView = implView;
    }

    /**
     * 请求数据
     * @param args 传递参数
     */
    public void requestData(Object... args) {
        // The service is created from the shared Retrofit per call, the work runs on a new thread,
        // and callbacks arrive on the main thread.
        disposable = getModel(RetrofitUtil.getHttpUtil().create(HotelApiService.class), args).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Function<Throwable, Result>() {
            @Override
            public Result apply(Throwable throwable) throws Exception {
                Result result = new Result();
                // HTTP error codes, DNS failure, timeouts and refused connections are reported
                // with one network retry message.
                if (throwable instanceof HttpException || throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException || throwable instanceof ConnectException) {
                    result.setMessage("网络异常, 请重试！");
                } else if (throwable instanceof JSONException) {
                    result.setMessage("YzzThrowable:数据解析异常, 请联系管理员！");
                } else {
                    // Unlisted errors show their own message after the prefix, or
                    // "YzzThrowable:null" when the throwable has none.
                    result.setMessage("YzzThrowable:" + throwable.getMessage());
                }
                throwable.printStackTrace();
                // The substitute Result lets the stream finish normally, so accept always runs,
                // even when the request fails.
                return result;
            }
        }).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                // Only 200 counts as success, and the caller's args travel with the result.
                if (200 == result.getRespCode()) {
                    //正常返回的数据
                    implView.success(result, args);
                } else if (401 == result.getRespCode()) {
                    // On 401 the view is told only that it happened, with no payload.
                    implView.Error_401();
                } else {
                    implView.fail(result, args);
                }
            }
        });
        // Tracking every request keeps it cancellable after a later call replaces disposable.
        disposables.add(disposable);
    }

    /**
     * 返回请求的数据
     *
     * @param service
     * @param args
     * @return
     */
    public abstract Observable getModel(HotelApiService service, Object... args);

    /**
     * 销毁不用的类
     */
    public void unBind() {

        // Disposes the newest request first, then clear below disposes the rest; disposing twice
        // has no effect in RxJava.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Disposes and empties every tracked request, including any replaced in disposable by
        // later calls.
        disposables.clear();
        if (implView != null) {
            implView = null;
        }
    }

}
