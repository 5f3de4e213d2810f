/*
 * Returns the general API's yzzEggProtocolPay call; every argument given to requestData is
 * ignored.
 */
package cn.ixvavia.presenter.card;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

/**
 * 签约记录，支付金额
 */
public class YzzEggProtocolPayPresenter extends ApiModel {

    public YzzEggProtocolPayPresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... args) {
        return apiService.yzzEggProtocolPay();
    }
}
