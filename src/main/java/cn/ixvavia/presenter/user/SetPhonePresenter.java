/*
 * Supplies UserModel with the setUserPhone request, turning the first three varargs into strings.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class SetPhonePresenter extends UserModel {
    public SetPhonePresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        // String.valueOf accepts any type: 123 becomes "123" and null becomes "null". Fewer than
        // three arguments throws ArrayIndexOutOfBoundsException.
        return service.setUserPhone(String.valueOf(obj[0]), String.valueOf(obj[1]), String.valueOf(obj[2]));
    }
}
