/*
 * Supplies an ApiModel with the Observable from yzzCreateHotelRoomOrder, built from a string, a
 * java.util.Date and an int.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

import java.util.Date;

public class YzzCreateHotelRoomOrderPresenter extends ApiModel {
    public YzzCreateHotelRoomOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // The arguments are positional, so swapping values[1] and values[2] fails at the Date or
        // int cast.
        return apiService.yzzCreateHotelRoomOrder(String.valueOf(values[0]), (Date) values[1], (int) values[2]);
    }
}
