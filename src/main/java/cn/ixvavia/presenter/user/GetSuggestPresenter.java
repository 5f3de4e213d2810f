/*
 * Pages through service.getSuggest: a true obj[0] sets page to 1, false adds one, and obj[1] is
 * passed as an Integer.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.UserApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.UserModel;

import io.reactivex.Observable;

public class GetSuggestPresenter extends UserModel {

    /**
     * Exposed by getPage; it starts at 0 and is changed before each service call is built.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public GetSuggestPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(UserApiService service, Object... obj) {
        if ((boolean) obj[0]) {
            page = 1;
        } else {
            page++;
        }
        return service.getSuggest(page, (Integer) obj[1]);
    }
}
