/*
 * Supplies a HotelModel with the Observable from getDishesType, which takes a single integer
 * argument.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.HotelApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.HotelModel;

import io.reactivex.Observable;

/**
 * 菜式列表
 */

public class GetDishesTypePresenter extends HotelModel {

    public GetDishesTypePresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(HotelApiService apiService, Object... values) {
        // The cast throws ClassCastException unless values[0] is an Integer; any later values are
        // ignored.
        return apiService.getDishesType((Integer) values[0]);
    }
}
