/*
 * Ignores the varargs and always calls service.getIllList with a fixed empty string argument,
 * returning that Observable.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class GetInquiryPresenter extends UserModel {
    public GetInquiryPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        return service.getIllList("");
    }
}
