/*
 * Supplies an ApiModel with the Observable from yzzAllDishesList, built from two ints and a third
 * value converted to a string.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzAllDishesListPresenter extends ApiModel {

    private int page;

    public int getPage() {
        return page;
    }

    public YzzAllDishesListPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // The order is fixed: int, int, then anything, because String.valueOf accepts any object
        // and turns null into "null".
        return apiService.yzzAllDishesList((int) values[0], (int) values[1], String.valueOf(values[2]));
    }
}
