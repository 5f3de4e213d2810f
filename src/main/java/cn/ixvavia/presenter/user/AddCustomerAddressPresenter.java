/*
 * Forwards an okhttp3 RequestBody, supplied by the caller in obj[0], to
 * service.addCustomerAddress. Any other type in obj[0] throws ClassCastException.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AddCustomerAddressPresenter extends UserModel {
    public AddCustomerAddressPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        return service.addCustomerAddress((RequestBody) obj[0]);
    }
}
