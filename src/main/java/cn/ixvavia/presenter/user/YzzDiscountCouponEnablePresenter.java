/*
 * Extends ApiModel and returns service.yzzDiscountCouponListEnable(), taking no values from the
 * varargs passed to getModel.
 */
package cn.ixvavia.presenter.user;

import cn.ixvavia.api.ApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ApiModel;

import io.reactivex.Observable;

public class YzzDiscountCouponEnablePresenter extends ApiModel {
    public YzzDiscountCouponEnablePresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(ApiService service, Object... obj) {
        return service.yzzDiscountCouponListEnable();
    }
}
