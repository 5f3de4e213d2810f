/*
 * Supplies an OrderModel with the paged Observable from getAllOrder and keeps the page number on
 * this instance.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.OrderApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.OrderModel;

import io.reactivex.Observable;

public class GetAllOrderPresenter extends OrderModel {

    /**
     * Starts at 0, so the first call asks for page 1 either way.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public GetAllOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(OrderApiService apiService, Object... values) {
        // If values[0] is true, paging restarts at 1; if false, it advances, so true, false asks
        // for pages 1, 2.
        if ((boolean) values[0]) {
            page = 1;
        } else {
            page++;
        }
        return apiService.getAllOrder(page, (int) values[1], (int) values[2]);
    }
}
