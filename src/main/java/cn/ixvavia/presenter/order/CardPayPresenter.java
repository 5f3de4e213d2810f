/*
 * Supplies an OrderModel with the Observable from memberCardPay, built from two int arguments.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.OrderApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.OrderModel;

import io.reactivex.Observable;

public class CardPayPresenter extends OrderModel {
    public CardPayPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(OrderApiService apiService, Object... values) {
        // Both values must be non-null Integers; their order follows memberCardPay's parameters.
        return apiService.memberCardPay((int) values[0],(int) values[1]);
    }
}
