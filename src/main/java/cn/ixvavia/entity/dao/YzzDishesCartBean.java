/*
 * Mutable holder for eight values: a long id, two separate int counts, a material string, a
 * picture string, a name, a double price and a site string. They are filled by the eight-argument
 * constructor or by setters and read back unchanged. Nothing is checked, so nulls, negatives and
 * zeros are stored as given.
 */
package cn.ixvavia.entity.dao;

public class YzzDishesCartBean {
    private long sysNo;
    private int SaleCount;
    private String Material;
    private String pic;
    private String productName;
    private double price;
    private String siteNo;

    public YzzDishesCartBean() {
    }

    /**
     * Arguments are positional and both saleNum and saleCount are int, so swapping them still
     * compiles and stores each count in the other's field.
     */
    public YzzDishesCartBean(long sysNo, int saleNum, int saleCount, String material, String pic, String productName, double price, String siteNo) {
        this.sysNo = sysNo;
        this.saleNum = saleNum;
        // The parameter differs from the capitalised field only in case, so this bare assignment
        // reaches the field; renaming the parameter to the field's spelling would turn it into a
        // self-assignment.
        SaleCount = saleCount;
        Material = material;
        this.pic = pic;
        this.productName = productName;
        this.price = price;
        this.siteNo = siteNo;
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

    public int getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(int saleCount) {
        SaleCount = saleCount;
    }

    public String getMaterial() {
        return Material;
    }

    public void setMaterial(String material) {
        Material = material;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    /**
     * Public and set to 0 before any constructor body runs. The no-argument constructor leaves it
     * at 0 and the full constructor overwrites it. Code can also write it directly, bypassing
     * setSaleNum.
     */
    public int saleNum=0;

}
