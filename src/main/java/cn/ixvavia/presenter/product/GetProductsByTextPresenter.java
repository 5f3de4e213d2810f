/*
 * Keeps a page counter across calls and passes it to service.getProducts with two Integers and a
 * text value. A true obj[0] restarts at page 1 and false moves on one page.
 */
package cn.ixvavia.presenter.product;

import cn.ixvavia.api.ProductApiService;
import cn.ixvavia.contract.ImplView;
import cn.ixvavia.model.ProductModel;

import io.reactivex.Observable;

public class GetProductsByTextPresenter extends ProductModel {

    /**
     * Starts at 0, so a first call with false also asks for page 1; true, false, false gives pages
     * 1, 2, 3.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public GetProductsByTextPresenter(ImplView view) {
        super(view);
    }

    @Override
    public Observable getModel(ProductApiService service, Object... obj) {
        if ((boolean) obj[0]) {
            page = 1;
        } else {
            page++;
        }
        // String.valueOf makes the fourth argument a String, so a null obj[3] becomes the text
        // "null".
        return service.getProducts(page, (Integer) obj[1], (Integer) obj[2], String.valueOf(obj[3]));
    }
}
