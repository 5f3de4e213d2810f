/*
 * Passes obj[0] cast to Integer and obj[1] converted by String.valueOf to service.setUserSite.
 * Callers must keep the Integer first and the text second.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class SetSitePresenter extends UserModel {
    public SetSitePresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        return service.setUserSite((Integer) obj[0], String.valueOf(obj[1]));
    }
}
