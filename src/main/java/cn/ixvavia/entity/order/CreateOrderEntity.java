/*
 * Pairs a product number with a quantity, both stored as given, so zero or negative quantities
 * pass through unchecked.
 */
package cn.ixvavia.entity.order;

public class CreateOrderEntity {

    private int ProductSysNo;
    private int Qty;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs
     * both values.
     */
    public CreateOrderEntity(int ProductSysNo, int Qty) {
        this.ProductSysNo = ProductSysNo;
        this.Qty = Qty;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }
}
