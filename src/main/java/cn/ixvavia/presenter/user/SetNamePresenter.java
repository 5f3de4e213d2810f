/*
 * Calls service.setUserName with String.valueOf(obj[0]), so any object type is accepted and
 * converted through toString.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class SetNamePresenter extends UserModel {
    public SetNamePresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        return service.setUserName(String.valueOf(obj[0]));
    }
}
