/*
 * Supplies an OrderModel with the Observable from delOrder, given a single int.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.OrderApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.OrderModel;

import io.reactivex.Observable;

/**
 * 删除订单
 */

public class DelOrderPresenter extends OrderModel {

    public DelOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(OrderApiService apiService, Object... values) {
        // values[0] must be a non-null Integer for the cast and unboxing.
        return apiService.delOrder((int) values[0]);
    }
}
