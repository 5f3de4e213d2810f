/*
 * Base class for server requests. A subclass builds the Observable in getModel, and requestData
 * runs it on a new background thread, turns any error into a Result with a user-facing message,
 * and on the main thread sends every Result to the ImplView according to its respCode. Each
 * subscription is tracked, so unBind cancels outstanding requests and then drops the view. Call
 * unBind when the view goes away, so that no callback reaches it afterwards.
 */
package cn.ixvavia.model;

import cn.ixvavia.api.ApiService;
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

public abstract class ApiModel {

    /**
     * Holds only the latest subscription; every subscription is also kept in disposables, so unBind
     * can dispose all of them.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Receives the success, fail and Error_401 callbacks; unBind sets it to null.
     */
    private ImplView implView;

    /**
     * @param implView 请求结果回调
     */
    public ApiModel(ImplView implView) {
        this.implView = implView;
    }

    /**
     * 请求数据
     * @param args 传递参数
     */
    public void requestData(Object... args) {
        // A fresh Retrofit service is created on each call. subscribeOn(newThread) keeps the
        // request off the UI thread, and observeOn(mainThread) delivers results where views can be
        // touched.
        disposable = getModel(RetrofitUtil.getHttpUtil().create(ApiService.class), args).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Function<Throwable, Result>() {
            @Override
            public Result apply(Throwable throwable) throws Exception {
                Result result = new Result();
                // Network-level failures (HTTP error status, unknown host, timeouts, refused
                // connection) all share one retry message; for example, a dropped connection
                // raises ConnectException and gets that message.
                if (throwable instanceof HttpException || throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException || throwable instanceof ConnectException) {
                    result.setMessage("网络异常, 请重试！");
                } else if (throwable instanceof JSONException) {
                    result.setMessage("YzzThrowable:数据解析异常, 请联系管理员！");
                } else {
                    // Any other error keeps its own message after the prefix; a null message gives
                    // "YzzThrowable:null".
                    result.setMessage("YzzThrowable:" + throwable.getMessage());
                }
                throwable.printStackTrace();
                // Returning a Result instead of rethrowing ends the stream normally, so the error
                // reaches accept and goes through the same respCode checks as a server reply.
                return result;
            }
        }).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                // args is passed back unchanged so the view can tell which request a result
                // belongs to.
                if (200 == result.getRespCode()) {
                    //正常返回的数据
                    implView.success(result, args);
                } else if (401 == result.getRespCode()) {
                    // A 401 reaches the view as a bare signal, with neither the Result nor args.
                    implView.Error_401();
                } else {
                    implView.fail(result, args);
                }
            }
        });
        // The composite keeps earlier requests cancellable even after a later call overwrites
        // disposable.
        disposables.add(disposable);
    }

    /**
     * 返回请求的数据
     *
     * @param service
     * @param args
     * @return
     */
    public abstract Observable getModel(ApiService service, Object... args);


    /**
     * 销毁不用的类
     */
    public void unBind() {

        // Disposes the pending requests so no callback reaches a view that is gone, then drops the
        // view reference.
        disposables.clear();
        // clear has already disposed this subscription, so this dispose repeats on a disposed
        // object, which RxJava ignores; the step also resets the field.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (implView != null) {
            implView = null;
        }
    }

}
