/*
 * Supplies an ApiModel with the Observable from yzzHotelRoomDetail, given a single int.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzHotelRoomDetailPresenter extends ApiModel {
    public YzzHotelRoomDetailPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // The cast and unboxing need values[0] to be a non-null Integer.
        return apiService.yzzHotelRoomDetail((int) values[0]);
    }
}
