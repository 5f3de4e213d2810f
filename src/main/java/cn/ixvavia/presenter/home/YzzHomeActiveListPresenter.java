/*
 * Requests pages of yzzHomeActiveList and remembers the page number: args[0] true resets to page
 * 1, false moves to the next page, and args[1] is an Integer sent with it.
 */
package cn.ixvavia.presenter.home;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzHomeActiveListPresenter extends ApiModel {

    private int page;

    public int getPage(){
        return page;
    }

    public YzzHomeActiveListPresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... args) {
        // With page starting at 0, calls with true, false, false request pages 1, 2, 3, and
        // getPage returns 3.
        if ((boolean) args[0]) {
            page = 1;
        } else {
            ++page;
        }
        return apiService.yzzHomeActiveList(page, (Integer) args[1]);
    }
}
