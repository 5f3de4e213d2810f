/*
 * Supplies an ApiModel with the Observable from yzzCancelDeskOrder, taking one value as a string.
 */
package cn.ixvavia.presenter.hotel;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzCancelDeskOrderPresenter extends ApiModel {
    public YzzCancelDeskOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // Any object is accepted here, because its String.valueOf form is what gets passed on.
        return apiService.yzzCancelDeskOrder(String.valueOf(values[0]));
    }
}
