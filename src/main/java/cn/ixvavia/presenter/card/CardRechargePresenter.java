/*
 * Builds the card recharge call from args[0] and args[1], both cast to Integer; other types throw
 * ClassCastException and fewer arguments throw ArrayIndexOutOfBoundsException.
 */
package cn.ixvavia.presenter.card;

import cn.ixvavia.api.CardApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.CardModel;

import io.reactivex.Observable;

/**
 * 优早点卡充值
 */
public class CardRechargePresenter extends CardModel {

    public CardRechargePresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(CardApiService cardApiService, Object... args) {
        return cardApiService.cardRecharge((Integer) args[0], (Integer) args[1]);
    }
}
