/*
 * Passes args[0], which must be an Integer, to the general API's yzzProtocol call; further
 * arguments are ignored.
 */
package cn.ixvavia.presenter.card;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

/**
 * 优早点卡会员卡二维码内容
 */
public class YzzProtocolPresenter extends ApiModel {

    public YzzProtocolPresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... args) {
        return apiService.yzzProtocol((Integer) args[0]);
    }
}
