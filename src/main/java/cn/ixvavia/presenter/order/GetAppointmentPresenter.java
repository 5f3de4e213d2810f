/*
 * Supplies an OrderModel with the Observable from getAppointmentProduct, which takes no arguments.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.OrderApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.OrderModel;

import io.reactivex.Observable;

public class GetAppointmentPresenter extends OrderModel {
    public GetAppointmentPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(OrderApiService apiService, Object... values) {
        // Any values passed in are ignored.
        return apiService.getAppointmentProduct();
    }
}
