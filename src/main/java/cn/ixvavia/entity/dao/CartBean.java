/*
 * Cart row stored in CART_BEAN. The no-arg constructor with setters and the full constructor are
 * both used by CartBeanDao to rebuild rows. The getters and setters expose exactly the seven
 * values CartBeanDao reads and writes.
 */
package cn.ixvavia.entity.dao;

/**
 * 商城购物车条目,由CartBeanDao存入表CART_BEAN
 */
public class CartBean {
    private long sysNo;
    private String pic;
    private String productName;
    private String spec;
    private double price;

    public CartBean() {
    }

    /**
     * Arguments follow the column order in CartBeanDao: saleNum comes second here even though it
     * is declared near the end.
     */
    public CartBean(long sysNo, int saleNum, String pic, String productName, String spec, double price, boolean isChecked) {
        this.sysNo = sysNo;
        this.saleNum = saleNum;
        this.pic = pic;
        this.productName = productName;
        this.spec = spec;
        this.price = price;
        this.isChecked = isChecked;
    }

    public long getSysNo() {
        return sysNo;
    }

    public void setSysNo(long sysNo) {
        this.sysNo = sysNo;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Public and preset to 0, so code can change it directly without going through setSaleNum.
     */
    public int saleNum = 0;

    /**
     * Stored as INTEGER 1 or 0 and read back as true for any nonzero value.
     */
    public boolean isChecked;

}
