/*
 * Provides service.getAllCustomerAddress() as the UserModel Observable. No arguments are read, so
 * getModel may be called with an empty array.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class GetAllCustomerAddressPresenter extends UserModel {
    public GetAllCustomerAddressPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        return service.getAllCustomerAddress();
    }
}
