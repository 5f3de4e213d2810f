/*
 * Supplies an ApiModel with the Observable from yzzGetDishesOrder, taking one value as a string.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzDishesOrderPresenter extends ApiModel {
    public YzzDishesOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // String.valueOf accepts any object and turns null into "null".
        return apiService.yzzGetDishesOrder(String.valueOf(values[0]));
    }
}
