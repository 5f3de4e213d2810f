/*
 * Supplies an ApiModel with the paged Observable from yzzHotelOrder and keeps the page number on
 * this instance.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzHotelOrderPresenter extends ApiModel {
    /**
     * Starts at 0, so the first call asks for page 1 whether or not it resets.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public YzzHotelOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // If values[0] is true, the page resets to 1; if false, it advances, so true, false asks
        // for pages 1, 2.
        if ((Boolean) values[0]) {
            page = 1;
        } else {
            page++;
        }
        return apiService.yzzHotelOrder(page, (Integer) values[1], (Integer) values[2]);
    }
}
