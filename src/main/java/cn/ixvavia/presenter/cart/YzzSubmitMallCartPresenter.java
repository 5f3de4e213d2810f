/*
 * Sends a RequestBody taken from args[0] to yzzSubmitMallCart; the caller builds the body, and any
 * other argument type throws ClassCastException.
 */
package cn.ixvavia.presenter.cart;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class YzzSubmitMallCartPresenter extends ApiModel {

    public YzzSubmitMallCartPresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... args) {
        return apiService.yzzSubmitMallCart((RequestBody) args[0]);
    }
}
