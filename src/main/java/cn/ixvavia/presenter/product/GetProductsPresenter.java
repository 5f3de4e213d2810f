/*
 * Tracks a page number between calls and passes it, with three Integer arguments, to
 * service.getProducts. A true obj[0] resets to page 1 and false advances one page.
 */
package cn.ixvavia.presenter.product;

import cn.ixvavia.api.ProductApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ProductModel;

import io.reactivex.Observable;

public class GetProductsPresenter extends ProductModel {

    private int page;

    public int getPage() {
        return page;
    }

    public GetProductsPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(ProductApiService service, Object... obj) {
        // page changes before the service call, so getPage reports the page just asked for. A null
        // obj[0] throws NullPointerException on unboxing.
        if ((boolean) obj[0]) {
            page = 1;
        } else {
            page++;
        }
        return service.getProducts(page, (Integer) obj[1], (Integer) obj[2], (Integer) obj[3]);
    }
}
