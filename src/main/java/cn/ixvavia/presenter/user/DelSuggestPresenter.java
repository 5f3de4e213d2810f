/*
 * Returns service.delSuggest for obj[0] cast to Integer; the cast throws if the argument is absent
 * or of another type.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class DelSuggestPresenter extends UserModel {
    public DelSuggestPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        return service.delSuggest((Integer) obj[0]);
    }
}
