/*
 * Runs user-service requests for subclasses: the user API built through RetrofitUtil goes to
 * getModel, the returned Observable runs on a new thread, and each Result reaches the ImplView on
 * the main thread, with errors turned into a Result first. Only the newest subscription is kept,
 * so unBind cancels that one request and clears the view. Results of earlier, still-running
 * requests can arrive later and are dropped by the null check on the view.
 */
package cn.ixvavia.model;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.entity.Result;
import cn.ixvavia.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
 * 用户服务模型
 */

public abstract class UserModel {

    private ImplView implView;
    /**
     * Overwritten by each requestData call, so it refers only to the newest request.
     */
    private Disposable disposable;

    /***
     * 创建模型时说明了其需要实现view动作
     * ********************** **********************
     */
    public UserModel(ImplView IView) {
        this.implView = IView;
    }

    /**
     * 请求模型数据
     * ********************** **********************
     */
    public void requestData(final Object... args) {
        // subscribeOn puts each network call on a fresh thread; observeOn moves the Result, and
        // the error mapping after it, onto the Android main thread where the view is updated.
        disposable = getModel(RetrofitUtil.getHttpUtil()
                        .create(UserApiService.class)
                        , args)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, Result>() {
                    // Without this mapping an error would reach a subscriber that has no error
                    // handler; instead the stream ends with one Result whose message depends on
                    // the type: network failure, JSON parse failure, or any other error with its
                    // own message appended.
                    @Override
                    public Result apply(Throwable t) throws Exception {
                        Result result = new Result();

                        if (t instanceof HttpException ||
                                t instanceof UnknownHostException ||
                                t instanceof SocketTimeoutException ||
                                t instanceof TimeoutException ||
                                t instanceof ConnectException) {
                            result.setMessage("网络异常, 请重试！");
                        } else if (t instanceof JSONException) {
                            result.setMessage("YzzThrowable:数据解析异常, 请联系管理员！");
                        } else {
                            result.setMessage("YzzThrowable:" + t.getMessage());
                        }
                        // The trace is printed because the returned Result keeps only a message.
                        t.printStackTrace();

                        return result;
                    }
                }).subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        // After unBind the view is null, so a Result from an earlier request that
                        // was never disposed is ignored here rather than dispatched.
                        if (implView == null) {
                            return;
                        }
                        // 200 calls success and 401 calls Error_401; any other code, including
                        // that of an error-built Result, calls fail, and success and fail get the
                        // original args back.
                        if (200 == result.getRespCode()) {
                            implView.success(result,args);
                        } else if (401 == result.getRespCode()) {
                            implView.Error_401();
                        } else {
                            implView.fail(result, args);
                        }
                    }
                });
    }

    /**
     * 设置返回的模型
     * ********************** **********************
     */
    abstract public Observable getModel(UserApiService productApiService, Object... args);

    public void unBind() {
        // Disposing stops the newest request before its Result reaches the consumer.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        // Clearing the view both releases it and turns on the early return in the consumer.
        if (implView != null) {
            implView = null;
        }
    }
}
