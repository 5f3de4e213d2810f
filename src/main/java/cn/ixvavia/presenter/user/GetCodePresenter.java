/*
 * Calls service.getCode with String.valueOf(obj[0]). A number or other object is converted through
 * its toString, and null becomes "null".
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class GetCodePresenter extends UserModel {
    public GetCodePresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        return service.getCode(String.valueOf(obj[0]));
    }
}
