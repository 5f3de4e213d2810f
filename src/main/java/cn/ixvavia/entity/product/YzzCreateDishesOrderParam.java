/*
 * Pairs a product number with a quantity for one order line. Being Serializable lets instances
 * pass through Java serialization.
 */
package cn.ixvavia.entity.product;

import java.io.Serializable;

/**
 * 下单参数：商品编号与数量
 */
public class YzzCreateDishesOrderParam implements Serializable{

    private long ProductID;
    private int Qty;

    /**
     * The only constructor takes both values, as in new YzzCreateDishesOrderParam(1001L, 2). A
     * zero or negative quantity is stored without complaint.
     */
    public YzzCreateDishesOrderParam(long productID, int qty) {
        ProductID = productID;
        Qty = qty;
    }

    public long getProductID() {
        return ProductID;
    }

    public void setProductID(long productID) {
        ProductID = productID;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }
}
