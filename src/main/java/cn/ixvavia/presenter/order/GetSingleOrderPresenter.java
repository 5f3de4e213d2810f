/*
 * Supplies an OrderModel with the Observable from getSingleOrder, given a single int.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.OrderApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.OrderModel;

import io.reactivex.Observable;

public class GetSingleOrderPresenter extends OrderModel {
    public GetSingleOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(OrderApiService apiService, Object... values) {
        // values[0] must be a non-null Integer.
        return apiService.getSingleOrder((int) values[0]);
    }
}
