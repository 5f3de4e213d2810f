/*
 * Supplies an OrderModel with the paged Observable from getStatusOrder and keeps the page number
 * across calls.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.OrderApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.OrderModel;

import io.reactivex.Observable;

public class GetStatusOrderPresenter extends OrderModel {

    /**
     * Starts at 0, so the first call asks for page 1.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public GetStatusOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(OrderApiService apiService, Object... values) {
        // If values[0] is true, the page resets to 1; if false, it goes up by one, so true, false,
        // false asks for pages 1, 2, 3.
        if ((boolean) values[0]) {
            page = 1;
        } else {
            page++;
        }
        return apiService.getStatusOrder(page, (int) values[1], (int) values[2]);
    }
}
