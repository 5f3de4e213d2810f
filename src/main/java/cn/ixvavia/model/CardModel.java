/*
 * Runs server requests against CardApiService. getModel in a subclass supplies the Observable,
 * which requestData subscribes on a new thread and observes on the Android main thread. An
 * onErrorReturn step converts every failure into a Result with a message, so the view always hears
 * back through success, Error_401 or fail, chosen by respCode. unBind cancels every tracked
 * subscription and releases the view, and should be called when that view is destroyed.
 */
package cn.ixvavia.model;

import cn.ixvavia.api.CardApiService;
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
 *
 * ApiService被另一个服务 CardApiService替代
 */
public abstract class CardModel {

    /**
     * Same request flow as ApiModel but built on CardApiService; every subscription is kept for
     * unBind.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ImplView implView;

    /**
     * @param implView 请求结果回调
     */
    public CardModel(ImplView implView) {
        this.implView = implView;
    }

    /**
     * 请求数据
     * @param args 传递参数
     */
    public void requestData(Object... args) {
        // A CardApiService instance is created from the shared Retrofit on every call, then the
        // request runs off the UI thread while its results arrive on the main thread.
        disposable = getModel(RetrofitUtil.getHttpUtil().create(CardApiService.class), args).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Function<Throwable, Result>() {
            @Override
            public Result apply(Throwable throwable) throws Exception {
                Result result = new Result();
                // Transport errors (HTTP status, DNS, socket or general timeout, refused
                // connection) map to the same retry text shown to the user.
                if (throwable instanceof HttpException || throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException || throwable instanceof ConnectException) {
                    result.setMessage("网络异常, 请重试！");
                } else if (throwable instanceof JSONException) {
                    result.setMessage("YzzThrowable:数据解析异常, 请联系管理员！");
                } else {
                    // Other errors carry their own message after the prefix; a throwable without a
                    // message yields "YzzThrowable:null".
                    result.setMessage("YzzThrowable:" + throwable.getMessage());
                }
                throwable.printStackTrace();
                // Emitting a Result here completes the stream instead of failing it, so accept
                // handles errors through the usual respCode branches.
                return result;
            }
        }).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                // The original args go back with the result so the view can match it to its
                // request.
                if (200 == result.getRespCode()) {
                    //正常返回的数据
                    implView.success(result, args);
                } else if (401 == result.getRespCode()) {
                    // Only the signal is passed for 401, with no Result and no args.
                    implView.Error_401();
                } else {
                    // Any respCode other than 200 or 401 lands here together with the Result and
                    // args.
                    implView.fail(result, args);
                }
            }
        });
        // Each subscription is added here, so one overwritten in disposable can still be cancelled
        // by unBind.
        disposables.add(disposable);
    }

    /**
     * 返回请求的数据
     *
     * @param service
     * @param args
     * @return
     */
    public abstract Observable getModel(CardApiService service, Object... args);

    /**
     * 销毁不用的类
     */
    public void unBind() {

        // Disposes and removes every tracked request; the composite stays usable for later adds.
        disposables.clear();
        // This subscription is already disposed by clear, so the call has no further effect beyond
        // resetting the field.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (implView != null) {
            implView = null;
        }
    }

}
