/*
 * Supplies an ApiModel with the paged Observable from yzzDishesList and remembers the last page
 * requested on this instance.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzDishesListPresenter extends ApiModel {

    /**
     * Shared by every call on this instance, so each separate list needs its own presenter.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public YzzDishesListPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // If values[0] is true, the page resets to 1; otherwise it goes up by one, so true then
        // false asks for pages 1 then 2.
        if ((boolean) values[0]) {
            page = 1;
        } else {
            page++;
        }
        return apiService.yzzDishesList(page, (int) values[1], String.valueOf(values[2]), (int) values[3]);
    }
}
