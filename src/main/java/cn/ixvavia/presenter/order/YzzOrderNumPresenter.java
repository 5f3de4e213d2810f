/*
 * Supplies an ApiModel with the Observable from yzzOrderNum, which takes no arguments.
 */
package cn.ixvavia.presenter.order;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzOrderNumPresenter extends ApiModel {
    public YzzOrderNumPresenter(ImplView implView) {
        super(implView);
    }

    @Override
    public Observable getModel(ApiService apiService, Object... values) {
        // The values array is not read.
        return apiService.yzzOrderNum();
    }
}
