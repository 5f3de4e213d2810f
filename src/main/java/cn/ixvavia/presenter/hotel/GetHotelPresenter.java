/*
 * Supplies a HotelModel with the Observable from getHotel, which takes no arguments.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.HotelApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.HotelModel;

import io.reactivex.Observable;

public class GetHotelPresenter extends HotelModel {
    public GetHotelPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(HotelApiService apiService, Object... values) {
        // The values array is never read, so callers may pass nothing.
        return apiService.getHotel();
    }
}
