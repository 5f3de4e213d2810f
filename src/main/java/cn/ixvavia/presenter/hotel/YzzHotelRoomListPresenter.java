/*
 * Supplies an ApiModel with the paged Observable from yzzHotelRoomList and tracks the page across
 * calls.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzHotelRoomListPresenter extends ApiModel {

    /**
     * Starts at 0, so the first call asks for page 1 whether or not it resets.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public YzzHotelRoomListPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // If values[0] is true, the page resets to 1; if false, it advances, so true, false, false
        // asks for pages 1, 2, 3.
        if ((boolean) values[0]) {
            page = 1;
        } else {
            page++;
        }
        return apiService.yzzHotelRoomList(page, (int) values[1], (int) values[2]);
    }
}
