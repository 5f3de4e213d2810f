/*
 * Extends ApiModel, whose getModel hook receives an ApiService, and returns
 * service.yzzImageResource called with obj[0] cast to Integer.
 */
package cn.ixvavia.presenter.product;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzImageResourcePresenter extends ApiModel {
    public YzzImageResourcePresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(ApiService service, Object... obj) {
        return service.yzzImageResource((Integer) obj[0]);
    }
}
