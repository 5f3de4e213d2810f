/*
 * Requests account details page by page through the card service, keeping the page number between
 * calls; args[0] chooses restart or next page and args[1] is an Integer passed along.
 */
package cn.ixvavia.presenter.card;

import cn.ixvavia.api.CardApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.CardModel;

import io.reactivex.Observable;

/**
 * 查询当前用户账户详情
 */
public class GetAccountDetailPresenter extends CardModel {

    private int page;

    public int getPage(){
        return page;
    }

    public GetAccountDetailPresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(CardApiService cardApiService, Object... args) {
        // page starts at 0, so a first call with false also fetches page 1; true, false, false
        // fetch pages 1, 2, 3, and getPage reports the last one.
        if ((boolean) args[0]) {
            page = 1;
        } else {
            ++page;
        }
        return cardApiService.getAccountDetail(page, (Integer) args[1]);
    }
}
