/*
 * Passes args[0] to yzzAlreadyReserveRoom as text via String.valueOf, so any object is accepted
 * and a null argument is sent as the string null.
 */
package cn.ixvavia.presenter.cart;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzAlreadyReserveRoomPresenter extends ApiModel {

    public YzzAlreadyReserveRoomPresenter(ImplView IView) {
        super(IView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... args) {
        return apiService.yzzAlreadyReserveRoom(String.valueOf(args[0]));
    }
}
