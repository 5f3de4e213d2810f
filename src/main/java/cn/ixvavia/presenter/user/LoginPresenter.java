/*
 * Passes obj[0] and obj[1] to service.login, each turned into a string by String.valueOf. Null
 * entries become "null" rather than throwing.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class LoginPresenter extends UserModel {
    public LoginPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        return service.login(String.valueOf(obj[0]), String.valueOf(obj[1]));
    }
}
