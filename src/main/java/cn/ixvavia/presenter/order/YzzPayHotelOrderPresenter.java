/*
 * Supplies an ApiModel with the Observable from yzzPayHotelOrder, taking one value as a string.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzPayHotelOrderPresenter extends ApiModel {
    public YzzPayHotelOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // Any object is accepted, because its String.valueOf form is what gets passed on.
        return apiService.yzzPayHotelOrder(String.valueOf(values[0]));
    }
}
