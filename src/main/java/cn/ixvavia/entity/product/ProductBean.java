/*
 * Holds a product number and name. There are no setters, so both values stay fixed once
 * constructed.
 */
package cn.ixvavia.entity.product;

/**
 * 搜索结果中的商品:编号与名称
 */
public class ProductBean {

    private int sysNo;
    private String productName;

    public ProductBean(int sysNo, String productName) {
        this.sysNo = sysNo;
        this.productName = productName;
    }

    public int getSysNo() {
        return sysNo;
    }

    public String getProductName() {
        return productName;
    }
}
