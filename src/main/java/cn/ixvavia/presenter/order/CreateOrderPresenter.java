/*
 * Supplies an OrderModel with the Observable from createOrder, forwarding an okhttp3 RequestBody
 * that the caller has already built.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.OrderApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.OrderModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class CreateOrderPresenter extends OrderModel {
    public CreateOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(OrderApiService apiService, Object... values) {
        // Throws ClassCastException unless values[0] is a RequestBody.
        return apiService.createOrder((RequestBody) values[0]);
    }
}
