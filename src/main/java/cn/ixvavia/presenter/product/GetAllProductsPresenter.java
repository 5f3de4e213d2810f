/*
 * Adapts the ProductModel getModel hook to service.getAllProducts by casting the first two varargs
 * to Integer. Fewer than two arguments, or values of another type, throw at the cast.
 */
package cn.ixvavia.presenter.product;

import cn.ixvavia.api.ProductApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ProductModel;

import io.reactivex.Observable;

public class GetAllProductsPresenter extends ProductModel {
    public GetAllProductsPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(ProductApiService service, Object... obj) {
        return service.getAllProducts((Integer) obj[0], (Integer) obj[1]);
    }
}
