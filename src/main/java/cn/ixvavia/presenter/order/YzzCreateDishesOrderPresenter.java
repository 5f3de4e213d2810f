/*
 * Supplies an ApiModel with the Observable from yzzCreateDishesOrder, forwarding a RequestBody
 * that the caller has already built.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class YzzCreateDishesOrderPresenter extends ApiModel {
    public YzzCreateDishesOrderPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // Throws ClassCastException unless values[0] is an okhttp3 RequestBody.
        return apiService.yzzCreateDishesOrder((RequestBody) values[0]);
    }
}
