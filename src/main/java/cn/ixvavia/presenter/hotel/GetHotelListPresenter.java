/*
 * Supplies a HotelModel with the Observable from getHotelList, passing through its one integer
 * argument.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.HotelApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.HotelModel;

import io.reactivex.Observable;

public class GetHotelListPresenter extends HotelModel {
    public GetHotelListPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(HotelApiService apiService, Object... values) {
        // Only values[0] is read, and it must be an Integer or the cast throws.
        return apiService.getHotelList((Integer) values[0]);
    }
}
