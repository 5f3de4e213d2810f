/*
 * Holds the full description of one product as a flat mutable bean: identifiers, category levels,
 * sale and storage settings, media references, vendor data and prices. Every field has a plain
 * getter and setter, and nothing is computed, validated or linked, so each value is what was last
 * set or the Java default (0, 0.0 or null). The three list fields are stored and returned by
 * reference as given.
 */
package cn.ixvavia.entity.product;

import java.util.List;

/**
 * 商品详情相关实体类
 */

public class ProductDetailEntity {

    private int SysNo;
    /**
     * ProductID is a string identifier kept separately from the int SysNo; nothing here checks
     * that the two refer to the same product.
     */
    private String ProductID;
    private String ProductMode;
    private String ProductName;
    private String PromotionWord;
    private String ProductDesc;
    /**
     * Weight is an Integer, unlike the other numeric fields, so it can be null; assigning
     * getWeight() to an int unboxes it and throws NullPointerException when it is null.
     */
    private Integer Weight;
    /**
     * Each category level pairs a number with a name, and the two are set separately; a name is
     * never looked up from its number, so a C3SysNo of 5 with a null C3SysNoName stays that way.
     */
    private int C3SysNo;
    private String C3SysNoName;
    private int C2SysNo;
    private String C2SysNoName;
    private int C1SysNo;
    private String C1SysNoName;
    private int ManufacturerSysNo;
    private String SaleUnit;
    private int Status;
    /**
     * StorageMethods (an int) and ProductStorageMethods (a string) are independent fields; setting
     * one does not update the other.
     */
    private int StorageMethods;
    private String ProductStorageMethods;
    /**
     * ShelfLife is a bare int, and no unit is stated or enforced in this class.
     */
    private int ShelfLife;
    /**
     * The three list fields are null until set; their setters keep the caller's reference and
     * their getters return it, so changes to a returned list show up in this entity.
     */
    private List<String> PicUrl;
    private List<String> ProductDescs;
    private List<String> VedioProductDescs;
    private String BaseName;
    /**
     * The video and BaseArea media fields are plain strings, each set on its own; a video string
     * can be present while its matching picture string is null.
     */
    private String VideoPic;
    private String VideoUrl;
    private String BaseAreaVideo;
    private String BaseAreaVideoPic;
    /**
     * BaseHtml and ProductDescLong are stored as given, with no escaping or length limit applied
     * here.
     */
    private String BaseHtml;
    private String ProductDescLong;
    private String Performance;
    private String Warranty;
    private int PMUserSysNo;
    private int CreateUserSysNo;
    private String CreateTime;
    /**
     * LastVendorSysNo and LastVendorName are set separately and never checked against each other
     * or against DefaultVendorSysNo.
     */
    private int LastVendorSysNo;
    private String LastVendorName;
    private int DefaultVendorSysNo;
    /**
     * DefaultPurchasePrice, CurrentPrice and BasicPrice are three separate doubles; nothing here
     * compares them, so CurrentPrice may sit above or below BasicPrice.
     */
    private double DefaultPurchasePrice;
    private String ProducingArea;
    private int SaleQty;
    private String BarCode;
    private double CurrentPrice;
    private double BasicPrice;
    /**
     * Pic is a single string kept apart from the PicUrl list; neither is filled from the other.
     */
    private String Pic;

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }


    public String getVideoPic() {
        return VideoPic;
    }

    public void setVideoPic(String videoPic) {
        VideoPic = videoPic;
    }

    public String getBaseAreaVideo() {
        return BaseAreaVideo;
    }

    public void setBaseAreaVideo(String baseAreaVideo) {
        BaseAreaVideo = baseAreaVideo;
    }

    public String getBaseAreaVideoPic() {
        return BaseAreaVideoPic;
    }

    public void setBaseAreaVideoPic(String baseAreaVideoPic) {
        BaseAreaVideoPic = baseAreaVideoPic;
    }

    public String getBaseHtml() {
        return BaseHtml;
    }

    public void setBaseHtml(String baseHtml) {
        BaseHtml = baseHtml;
    }

    public String getProductDescLong() {
        return ProductDescLong;
    }

    public void setProductDescLong(String productDescLong) {
        ProductDescLong = productDescLong;
    }

    public String getPerformance() {
        return Performance;
    }

    public void setPerformance(String performance) {
        Performance = performance;
    }

    public String getWarranty() {
        return Warranty;
    }

    public void setWarranty(String warranty) {
        Warranty = warranty;
    }

    public int getPMUserSysNo() {
        return PMUserSysNo;
    }

    /**
     * The parameter has the same name as the field, so this.PMUserSysNo is needed; without it the
     * assignment would hit the parameter and leave the field at 0.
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

    public int getLastVendorSysNo() {
        return LastVendorSysNo;
    }

    public void setLastVendorSysNo(int lastVendorSysNo) {
        LastVendorSysNo = lastVendorSysNo;
    }

    public String getLastVendorName() {
        return LastVendorName;
    }

    public void setLastVendorName(String lastVendorName) {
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

    public int getSaleQty() {
        return SaleQty;
    }

    public void setSaleQty(int saleQty) {
        SaleQty = saleQty;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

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

    public String getProductMode() {
        return ProductMode;
    }

    public void setProductMode(String productMode) {
        ProductMode = productMode;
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

    /**
     * Returns the boxed value, which may be null; unboxing a null here into an int throws.
     */
    public Integer getWeight() {
        return Weight;
    }

    public void setWeight(Integer weight) {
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

    public String getSaleUnit() {
        return SaleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        SaleUnit = saleUnit;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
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

    public int getShelfLife() {
        return ShelfLife;
    }

    public void setShelfLife(int shelfLife) {
        ShelfLife = shelfLife;
    }

    public List<String> getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(List<String> picUrl) {
        PicUrl = picUrl;
    }

    public List<String> getProductDescs() {
        return ProductDescs;
    }

    public void setProductDescs(List<String> productDescs) {
        ProductDescs = productDescs;
    }

    public List<String> getVedioProductDescs() {
        return VedioProductDescs;
    }

    /**
     * The accessor names keep the field's spelling VedioProductDescs, so callers and any
     * name-based mapping must use that same spelling.
     */
    public void setVedioProductDescs(List<String> vedioProductDescs) {
        VedioProductDescs = vedioProductDescs;
    }
}
