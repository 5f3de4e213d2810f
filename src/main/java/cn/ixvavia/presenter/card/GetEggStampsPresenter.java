/*
 * Returns the card service's getEggStamps call and reads no arguments, so requestData may be
 * called with none.
 */
package cn.ixvavia.presenter.card;

import cn.ixvavia.api.CardApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.CardModel;

import io.reactivex.Observable;

/**
 * 查询当前用户福利区
 */
public class GetEggStampsPresenter extends CardModel {

    public GetEggStampsPresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(CardApiService cardApiService, Object... args) {
        return cardApiService.getEggStamps();
    }
}
