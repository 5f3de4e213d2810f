/*
 * Passes obj[0], cast to Integer, to service.getProductDetail and returns that Observable. A
 * missing or non-Integer first argument throws before the service is called.
 */
package cn.ixvavia.presenter.product;

import cn.ixvavia.api.ProductApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ProductModel;

import io.reactivex.Observable;

public class GetProductsDetailPresenter extends ProductModel {
    public GetProductsDetailPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(ProductApiService service, Object... obj) {
        return service.getProductDetail((Integer) obj[0]);
    }
}
