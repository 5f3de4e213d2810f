/*
 * Supplies service.getHotKey() as the Observable for ProductModel. The varargs passed to getModel
 * are ignored, so callers may pass none.
 */
package cn.ixvavia.presenter.product;

import cn.ixvavia.api.ProductApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ProductModel;

import io.reactivex.Observable;

public class GetHotKeyPresenter extends ProductModel {
    public GetHotKeyPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(ProductApiService service, Object... obj) {
        return service.getHotKey();
    }
}
