/*
 * Supplies an OrderModel with the Observable from wxPay, built from two int arguments.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.OrderApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.OrderModel;

import io.reactivex.Observable;

public class WxPayPresenter extends OrderModel {
    public WxPayPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(OrderApiService apiService, Object... values) {
        // Both values must be non-null Integers, in the order wxPay expects.
        return apiService.wxPay((int) values[0],(int) values[1]);
    }
}
