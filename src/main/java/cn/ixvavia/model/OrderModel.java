/*
 * Performs requests over OrderApiService for a subclass that builds the Observable in getModel.
 * requestData runs it on a new thread, observes the result on the Android main thread and maps any
 * error to a Result with a readable message. Every Result then goes to the ImplView as success,
 * Error_401 or fail, depending on respCode. unBind cancels all outstanding requests and forgets
 * the view, so it should run when the view is torn down.
 */
package cn.ixvavia.model;

import cn.ixvavia.api.OrderApiService;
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
 * ApiService被另一个服务 OrderApiService替代
 */
public abstract class OrderModel {

    /**
     * Same flow as ApiModel over OrderApiService; every subscription is kept for unBind.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ImplView implView;

    /**
     * @param implView 请求结果回调
     */
    public OrderModel(ImplView implView) {
        this.implView = implView;
    }

    /**
     * 请求数据
     * @param args 传递参数
     */
    public void requestData(Object... args) {
        // Each call builds an OrderApiService from the shared Retrofit, runs the request on a new
        // thread and hands results to the main thread.
        disposable = getModel(RetrofitUtil.getHttpUtil().create(OrderApiService.class), args).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Function<Throwable, Result>() {
            @Override
            public Result apply(Throwable throwable) throws Exception {
                Result result = new Result();
                // Network failures of any of the listed kinds share one retry message; for
                // example, SocketTimeoutException produces that same text.
                if (throwable instanceof HttpException || throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException || throwable instanceof ConnectException) {
                    result.setMessage("网络异常, 请重试！");
                } else if (throwable instanceof JSONException) {
                    result.setMessage("YzzThrowable:数据解析异常, 请联系管理员！");
                } else {
                    // Other errors keep their message after the prefix; a missing message gives
                    // "YzzThrowable:null".
                    result.setMessage("YzzThrowable:" + throwable.getMessage());
                }
                throwable.printStackTrace();
                // Returning a Result turns the error into a normal emission, so accept still
                // receives it and routes it by respCode.
                return result;
            }
        }).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                // success gets both the Result and the original args, so the view can tell which
                // request finished.
                if (200 == result.getRespCode()) {
                    //正常返回的数据
                    implView.success(result, args);
                } else if (401 == result.getRespCode()) {
                    // The 401 callback receives no Result and no args.
                    implView.Error_401();
                } else {
                    implView.fail(result, args);
                }
            }
        });
        // Keeping every request in the composite lets unBind cancel even those no longer
        // referenced by disposable.
        disposables.add(disposable);
    }

    /**
     * 返回请求的数据
     *
     * @param service
     * @param args
     * @return
     */
    public abstract Observable getModel(OrderApiService service, Object... args);

    /**
     * 销毁不用的类
     */
    public void unBind() {

        // Cancels the latest request first; clear then disposes the rest, and a repeated dispose
        // is ignored by RxJava.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Disposes and empties all tracked requests.
        disposables.clear();
        if (implView != null) {
            implView = null;
        }
    }

}
