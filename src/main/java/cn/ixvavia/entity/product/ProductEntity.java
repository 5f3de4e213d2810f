/*
 * Holds one product's data in mutable fields, each with a getter and setter, plus a public
 * productNum counter that callers read and write directly. No method computes or checks anything.
 * Every setter stores its argument unchanged and every getter returns the stored value. So unset
 * numbers read 0 or 0.0 and unset references read null. Category data comes in three levels, each
 * a number plus a name, and they are set independently, so this class does not keep them
 * consistent.
 */
package cn.ixvavia.entity.product;

/**
 * 商品基本信息
 */
public class ProductEntity {

    /**
     * Prices are doubles stored exactly as given, with no rounding, currency or range check, so a
     * negative or fractional value such as 19.99 is kept as is.
     */
    private double CurrentPrice;
    private double BasicPrice;
    private String Pic;
    /**
     * Several fields are typed Object and accept any value, such as a String or a List. Readers
     * must check the runtime type before casting, and null is the default.
     */
    private Object PicUrl;
    private Object ProductDescs;
    private Object VedioProductDescs;
    /**
     * SysNo is an int and ProductID is a String. They are separate fields, and nothing here ties
     * one to the other.
     */
    private int SysNo;
    private String ProductID;
    private Object ProductMode;
    private int ProductType;
    private String ProductName;
    private String PromotionWord;
    private String ProductDesc;
    private Object ProductDescLong;
    private Object Performance;
    private String Warranty;
    private int Weight;
    /**
     * Each numeric category key has a matching name field, and setting one does not update the
     * other. Callers changing a category should set both, for example setC3SysNo and
     * setC3SysNoName together.
     */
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
     * The creation time is kept as text and never parsed, so any format, including an empty
     * string, is accepted.
     */
    private String CreateTime;
    private Object BarCode;
    /**
     * No allowed set of status values is enforced here; any int is stored.
     */
    private int Status;
    private Object LastVendorSysNo;
    private Object LastVendorName;
    private int DefaultVendorSysNo;
    private double DefaultPurchasePrice;
    private String ProducingArea;
    private String SaleUnit;
    private Object SaleQty;
    /**
     * StorageMethods (int) and ProductStorageMethods (String) are independent, and setting one
     * leaves the other unchanged.
     */
    private int StorageMethods;
    private String ProductStorageMethods;
    private int ShelfLife;
    /**
     * 商品数量
     */
    public int productNum = 0;

    /**
     * Accessors follow the JavaBeans pattern over capitalized fields. The bean property for
     * getCurrentPrice is therefore currentPrice while the field is CurrentPrice, so mapping by
     * field name and mapping by property see different names.
     */
    public double getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        CurrentPrice = currentPrice;
    }

    public double getBasicPrice() {
        return BasicPrice;
    }

    public void setBasicPrice(double basicPrice) {
        BasicPrice = basicPrice;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public Object getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(Object picUrl) {
        PicUrl = picUrl;
    }

    public Object getProductDescs() {
        return ProductDescs;
    }

    public void setProductDescs(Object productDescs) {
        ProductDescs = productDescs;
    }

    public Object getVedioProductDescs() {
        return VedioProductDescs;
    }

    public void setVedioProductDescs(Object vedioProductDescs) {
        VedioProductDescs = vedioProductDescs;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public Object getProductMode() {
        return ProductMode;
    }

    public void setProductMode(Object productMode) {
        ProductMode = productMode;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getPromotionWord() {
        return PromotionWord;
    }

    public void setPromotionWord(String promotionWord) {
        PromotionWord = promotionWord;
    }

    public String getProductDesc() {
        return ProductDesc;
    }

    public void setProductDesc(String productDesc) {
        ProductDesc = productDesc;
    }

    public Object getProductDescLong() {
        return ProductDescLong;
    }

    public void setProductDescLong(Object productDescLong) {
        ProductDescLong = productDescLong;
    }

    public Object getPerformance() {
        return Performance;
    }

    public void setPerformance(Object performance) {
        Performance = performance;
    }

    public String getWarranty() {
        return Warranty;
    }

    public void setWarranty(String warranty) {
        Warranty = warranty;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public int getC3SysNo() {
        return C3SysNo;
    }

    public void setC3SysNo(int c3SysNo) {
        C3SysNo = c3SysNo;
    }

    public String getC3SysNoName() {
        return C3SysNoName;
    }

    public void setC3SysNoName(String c3SysNoName) {
        C3SysNoName = c3SysNoName;
    }

    public int getC2SysNo() {
        return C2SysNo;
    }

    public void setC2SysNo(int c2SysNo) {
        C2SysNo = c2SysNo;
    }

    public String getC2SysNoName() {
        return C2SysNoName;
    }

    public void setC2SysNoName(String c2SysNoName) {
        C2SysNoName = c2SysNoName;
    }

    public int getC1SysNo() {
        return C1SysNo;
    }

    public void setC1SysNo(int c1SysNo) {
        C1SysNo = c1SysNo;
    }

    public String getC1SysNoName() {
        return C1SysNoName;
    }

    public void setC1SysNoName(String c1SysNoName) {
        C1SysNoName = c1SysNoName;
    }

    public int getManufacturerSysNo() {
        return ManufacturerSysNo;
    }

    public void setManufacturerSysNo(int manufacturerSysNo) {
        ManufacturerSysNo = manufacturerSysNo;
    }

    /**
     * Because this name starts with two capitals, JavaBeans decapitalization keeps the property
     * name PMUserSysNo instead of lowering the first letter.
     */
    public int getPMUserSysNo() {
        return PMUserSysNo;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setPMUserSysNo(int PMUserSysNo) {
        this.PMUserSysNo = PMUserSysNo;
    }

    public int getCreateUserSysNo() {
        return CreateUserSysNo;
    }

    public void setCreateUserSysNo(int createUserSysNo) {
        CreateUserSysNo = createUserSysNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public Object getBarCode() {
        return BarCode;
    }

    public void setBarCode(Object barCode) {
        BarCode = barCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public Object getLastVendorSysNo() {
        return LastVendorSysNo;
    }

    public void setLastVendorSysNo(Object lastVendorSysNo) {
        LastVendorSysNo = lastVendorSysNo;
    }

    public Object getLastVendorName() {
        return LastVendorName;
    }

    public void setLastVendorName(Object lastVendorName) {
        LastVendorName = lastVendorName;
    }

    public int getDefaultVendorSysNo() {
        return DefaultVendorSysNo;
    }

    public void setDefaultVendorSysNo(int defaultVendorSysNo) {
        DefaultVendorSysNo = defaultVendorSysNo;
    }

    public double getDefaultPurchasePrice() {
        return DefaultPurchasePrice;
    }

    public void setDefaultPurchasePrice(double defaultPurchasePrice) {
        DefaultPurchasePrice = defaultPurchasePrice;
    }

    public String getProducingArea() {
        return ProducingArea;
    }

    public void setProducingArea(String producingArea) {
        ProducingArea = producingArea;
    }

    public String getSaleUnit() {
        return SaleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        SaleUnit = saleUnit;
    }

    /**
     * Unlike the numeric fields around it, SaleQty is an Object, so it can be null and can hold a
     * non-numeric value. Callers must check before treating it as a number.
     */
    public Object getSaleQty() {
        return SaleQty;
    }

    public void setSaleQty(Object saleQty) {
        SaleQty = saleQty;
    }

    public int getStorageMethods() {
        return StorageMethods;
    }

    public void setStorageMethods(int storageMethods) {
        StorageMethods = storageMethods;
    }

    public String getProductStorageMethods() {
        return ProductStorageMethods;
    }

    public void setProductStorageMethods(String productStorageMethods) {
        ProductStorageMethods = productStorageMethods;
    }

    /**
     * ShelfLife is a plain int with no unit or range stored alongside it; 0 is both the default
     * and a storable value.
     */
    public int getShelfLife() {
        return ShelfLife;
    }

    public void setShelfLife(int shelfLife) {
        ShelfLife = shelfLife;
    }

}
