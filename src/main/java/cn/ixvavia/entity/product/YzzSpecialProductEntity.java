/*
 * Holds one product from a special listing. It has all of ProductEntity's product fields except
 * productNum, plus IsOver and QGState. Where ProductEntity uses Object, it uses concrete String,
 * int or List<String> types. Each accessor stores or returns the value unchanged, so unset numbers
 * read 0, the boolean reads false, and strings and lists read null. Because the types differ,
 * copying between the two classes needs per-field conversion. For example, ProductEntity's Object
 * SaleQty must become an int here.
 */
package cn.ixvavia.entity.product;

import java.util.List;

/**
 * 专场详情里面获取到的商品
 */
public class YzzSpecialProductEntity {

    /**
     * The accessors are isOver and setOver, so the JavaBeans property is named over, not IsOver.
     * Tools mapping by property and tools mapping by field see different names.
     */
    private boolean IsOver;
    /**
     * Prices are doubles with no rounding or range check, so a value like 9.9 is held as its
     * nearest binary approximation.
     */
    private double CurrentPrice;
    private double BasicPrice;
    private String Pic;
    private int SysNo;
    private String ProductID;
    private String ProductMode;
    private int ProductType;
    private String ProductName;
    private String PromotionWord;
    private String ProductDesc;
    private String ProductDescLong;
    private String Performance;
    private String Warranty;
    private int Weight;
    private int C3SysNo;
    private String C3SysNoName;
    private int C2SysNo;
    private String C2SysNoName;
    private int C1SysNo;
    private String C1SysNoName;
    private int ManufacturerSysNo;
    private int PMUserSysNo;
    private int CreateUserSysNo;
    /**
     * CreateTime is plain text and is never parsed or validated here.
     */
    private String CreateTime;
    private String BarCode;
    private int Status;
    /**
     * LastVendorSysNo is an int here and reads 0 when absent, while ProductEntity holds an Object
     * that reads null. The same missing vendor therefore looks different in the two classes.
     */
    private int LastVendorSysNo;
    private String LastVendorName;
    private int DefaultVendorSysNo;
    private double DefaultPurchasePrice;
    private String ProducingArea;
    private String SaleUnit;
    /**
     * As an int, SaleQty cannot tell an unset quantity from a real quantity of zero, since both
     * read 0.
     */
    private int SaleQty;
    private int StorageMethods;
    private String ProductStorageMethods;
    private int ShelfLife;
    /**
     * QGState is a plain int with no allowed values enforced. Its getter and setter come first in
     * the class.
     */
    private int QGState;
    /**
     * The three lists are stored as given, not copied. Each getter returns that same list, so
     * changes made through either side are visible to the other, and each reads null until set.
     */
    private List<String> PicUrl;
    private List<String> ProductDescs;
    private List<String> VedioProductDescs;

    /**
     * The name starts with two capitals, so JavaBeans decapitalization keeps the property name
     * QGState.
     */
    public int getQGState() {
        return QGState;
    }

    public void setQGState(int QGState) {
        this.QGState = QGState;
    }

    public boolean isOver() {
        return IsOver;
    }

    public void setOver(boolean over) {
        IsOver = over;
    }

    public double getCurrentPrice() {
        return CurrentPrice;
    }

    /**
     * The parameter has the field's name, so this. is needed. Dropping it would assign the
     * parameter to itself and leave the price unchanged.
     */
    public void setCurrentPrice(double CurrentPrice) {
        this.CurrentPrice = CurrentPrice;
    }

    public double getBasicPrice() {
        return BasicPrice;
    }

    public void setBasicPrice(double BasicPrice) {
        this.BasicPrice = BasicPrice;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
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

    public String getProductMode() {
        return ProductMode;
    }

    public void setProductMode(String ProductMode) {
        this.ProductMode = ProductMode;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getPromotionWord() {
        return PromotionWord;
    }

    public void setPromotionWord(String PromotionWord) {
        this.PromotionWord = PromotionWord;
    }

    public String getProductDesc() {
        return ProductDesc;
    }

    public void setProductDesc(String ProductDesc) {
        this.ProductDesc = ProductDesc;
    }

    public String getProductDescLong() {
        return ProductDescLong;
    }

    public void setProductDescLong(String ProductDescLong) {
        this.ProductDescLong = ProductDescLong;
    }

    public String getPerformance() {
        return Performance;
    }

    public void setPerformance(String Performance) {
        this.Performance = Performance;
    }

    public String getWarranty() {
        return Warranty;
    }

    public void setWarranty(String Warranty) {
        this.Warranty = Warranty;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int Weight) {
        this.Weight = Weight;
    }

    public int getC3SysNo() {
        return C3SysNo;
    }

    public void setC3SysNo(int C3SysNo) {
        this.C3SysNo = C3SysNo;
    }

    public String getC3SysNoName() {
        return C3SysNoName;
    }

    public void setC3SysNoName(String C3SysNoName) {
        this.C3SysNoName = C3SysNoName;
    }

    public int getC2SysNo() {
        return C2SysNo;
    }

    public void setC2SysNo(int C2SysNo) {
        this.C2SysNo = C2SysNo;
    }

    public String getC2SysNoName() {
        return C2SysNoName;
    }

    public void setC2SysNoName(String C2SysNoName) {
        this.C2SysNoName = C2SysNoName;
    }

    public int getC1SysNo() {
        return C1SysNo;
    }

    public void setC1SysNo(int C1SysNo) {
        this.C1SysNo = C1SysNo;
    }

    public String getC1SysNoName() {
        return C1SysNoName;
    }

    public void setC1SysNoName(String C1SysNoName) {
        this.C1SysNoName = C1SysNoName;
    }

    public int getManufacturerSysNo() {
        return ManufacturerSysNo;
    }

    public void setManufacturerSysNo(int ManufacturerSysNo) {
        this.ManufacturerSysNo = ManufacturerSysNo;
    }

    public int getPMUserSysNo() {
        return PMUserSysNo;
    }

    public void setPMUserSysNo(int PMUserSysNo) {
        this.PMUserSysNo = PMUserSysNo;
    }

    public int getCreateUserSysNo() {
        return CreateUserSysNo;
    }

    public void setCreateUserSysNo(int CreateUserSysNo) {
        this.CreateUserSysNo = CreateUserSysNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getLastVendorSysNo() {
        return LastVendorSysNo;
    }

    public void setLastVendorSysNo(int LastVendorSysNo) {
        this.LastVendorSysNo = LastVendorSysNo;
    }

    public String getLastVendorName() {
        return LastVendorName;
    }

    public void setLastVendorName(String LastVendorName) {
        this.LastVendorName = LastVendorName;
    }

    public int getDefaultVendorSysNo() {
        return DefaultVendorSysNo;
    }

    public void setDefaultVendorSysNo(int DefaultVendorSysNo) {
        this.DefaultVendorSysNo = DefaultVendorSysNo;
    }

    public double getDefaultPurchasePrice() {
        return DefaultPurchasePrice;
    }

    public void setDefaultPurchasePrice(double DefaultPurchasePrice) {
        this.DefaultPurchasePrice = DefaultPurchasePrice;
    }

    public String getProducingArea() {
        return ProducingArea;
    }

    public void setProducingArea(String ProducingArea) {
        this.ProducingArea = ProducingArea;
    }

    public String getSaleUnit() {
        return SaleUnit;
    }

    public void setSaleUnit(String SaleUnit) {
        this.SaleUnit = SaleUnit;
    }

    public int getSaleQty() {
        return SaleQty;
    }

    public void setSaleQty(int SaleQty) {
        this.SaleQty = SaleQty;
    }

    public int getStorageMethods() {
        return StorageMethods;
    }

    public void setStorageMethods(int StorageMethods) {
        this.StorageMethods = StorageMethods;
    }

    public String getProductStorageMethods() {
        return ProductStorageMethods;
    }

    public void setProductStorageMethods(String ProductStorageMethods) {
        this.ProductStorageMethods = ProductStorageMethods;
    }

    public int getShelfLife() {
        return ShelfLife;
    }

    public void setShelfLife(int ShelfLife) {
        this.ShelfLife = ShelfLife;
    }

    /**
     * Callers should check for null before iterating, because nothing initializes this list.
     */
    public List<String> getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(List<String> PicUrl) {
        this.PicUrl = PicUrl;
    }

    public List<String> getProductDescs() {
        return ProductDescs;
    }

    public void setProductDescs(List<String> ProductDescs) {
        this.ProductDescs = ProductDescs;
    }

    public List<String> getVedioProductDescs() {
        return VedioProductDescs;
    }

    public void setVedioProductDescs(List<String> VedioProductDescs) {
        this.VedioProductDescs = VedioProductDescs;
    }
}
