/*
 * Returns the card service's getProtocolOrder call; no arguments are read, so requestData can be
 * called with an empty list.
 */
package cn.ixvavia.presenter.card;

import cn.ixvavia.api.CardApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.CardModel;

import io.reactivex.Observable;

/**
 * 查询当前用户是否存在订单未签订
 */
public class GetProtocolOrderPresenter extends CardModel {

    public GetProtocolOrderPresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(CardApiService cardApiService, Object... args) {
        return cardApiService.getProtocolOrder();
    }
}
