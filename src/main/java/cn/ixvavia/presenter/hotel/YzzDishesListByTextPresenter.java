/*
 * Supplies an ApiModel with the paged Observable from yzzDishesListByText and keeps the current
 * page number between calls.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzDishesListByTextPresenter extends ApiModel {

    /**
     * Starts at 0, so the first call asks for page 1 whether or not it resets.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public YzzDishesListByTextPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // If values[0] is true, paging restarts at 1; if false, it moves on one page, so true,
        // false, false asks for pages 1, 2, 3.
        if ((boolean) values[0]) {
            page = 1;
        } else {
            page++;
        }
        return apiService.yzzDishesListByText(page, (int) values[1], String.valueOf(values[2]), String.valueOf(values[3]));
    }
}
