/*
 * Mutable holder for a name, an id string, a picture URL, two ints and a store code string, with
 * only the implicit no-argument constructor. Every setter overwrites its field without checks.
 */
package cn.ixvavia.entity.home;

public class YzzHomeRecommendDishesEntity {

    private String ProductName;
    private int SysNo;
    private String ProductID;

    private String PicUrl;
    /**
     * A plain int with no ordering logic here; when unset it reads 0, the same as an explicit 0.
     */
    private int Sort;
    private String StoreCode;

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String ProductID) {
        this.ProductID = ProductID;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String StoreCode) {
        this.StoreCode = StoreCode;
    }
}
