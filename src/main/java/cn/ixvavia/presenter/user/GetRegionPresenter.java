/*
 * Converts obj[0] with String.valueOf and passes it to service.getRegion, so an Integer argument
 * works as well as a String.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class GetRegionPresenter extends UserModel {
    public GetRegionPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        return service.getRegion(String.valueOf(obj[0]));
    }
}
