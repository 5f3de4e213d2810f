/*
 * Pages through service.yzzRecommendShop on an ApiService. A true obj[0] resets page to 1, false
 * adds one, and obj[1] is passed along as an Integer.
 */
package cn.ixvavia.presenter.product;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzRecommendShopPresenter extends ApiModel {

    /**
     * Defaults to 0, so even a first call with false asks for page 1; getPage returns the last
     * page used.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public YzzRecommendShopPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(ApiService service, Object... obj) {
        if ((boolean) obj[0]) {
            page = 1;
        } else {
            page++;
        }
        return service.yzzRecommendShop(page, (Integer) obj[1]);
    }
}
