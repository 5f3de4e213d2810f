/*
 * Passes obj[0] as an Integer to service.deleteCustomerAddress and returns the resulting
 * Observable unchanged to UserModel.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class DeleteCustomerAddressPresenter extends UserModel {
    public DeleteCustomerAddressPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        return service.deleteCustomerAddress((Integer) obj[0]);
    }
}
