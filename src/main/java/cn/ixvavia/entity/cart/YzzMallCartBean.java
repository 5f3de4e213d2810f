/*
 * Pairs a product number with a quantity; Qty accepts any int, including zero or negative, with no
 * check.
 */
package cn.ixvavia.entity.cart;

import java.io.Serializable;

/**
 * 商城下单商品bean
 */
public class YzzMallCartBean implements Serializable {
    private int ProductSysNo;
    private int Qty;

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }
}
