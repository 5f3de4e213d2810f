/*
 * Returns the general API's yzzHomeRecommendDishes call; no arguments are read, so requestData can
 * be called with none.
 */
package cn.ixvavia.presenter.home;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzHomeRecommendDishesPresenter extends ApiModel {

    public YzzHomeRecommendDishesPresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... args) {
        return apiService.yzzHomeRecommendDishes();
    }

}
