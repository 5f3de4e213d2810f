/*
 * Supplies a HotelModel with the Observable from getDishesDetail for the Integer in values[0].
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.HotelApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.HotelModel;

import io.reactivex.Observable;

/**
 * 菜品详情
 */

public class YzzDishesDetailPresenter extends HotelModel {

    public YzzDishesDetailPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(HotelApiService apiService, Object... values) {
        // Throws ClassCastException unless values[0] is an Integer.
        return apiService.getDishesDetail((Integer) values[0]);
    }
}
