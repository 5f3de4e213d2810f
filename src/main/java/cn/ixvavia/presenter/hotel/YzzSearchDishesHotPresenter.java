/*
 * Supplies an ApiModel with the Observable from yzzSearchDishesHot, taking one value as a string.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzSearchDishesHotPresenter extends ApiModel {
    public YzzSearchDishesHotPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // String.valueOf turns a null values[0] into "null" instead of throwing.
        return apiService.yzzSearchDishesHot(String.valueOf(values[0]));
    }
}
