/*
 * Mutable holder for a detailed item record: three paired int and String numbers and names,
 * descriptive text fields, two double prices, int quantities and codes, and two string lists. Each
 * getter returns its field as stored and each setter overwrites it without checks, so nulls pass
 * through and unset numbers read 0. Fields are declared in scattered order between the methods.
 * This has no effect on behaviour, because every instance field is visible to every method
 * regardless of where it is declared.
 */
package cn.ixvavia.entity.hotel;

import java.util.List;

public class YzzDishesDetailEntity {

        /**
         * C1, C2 and C3 each pair an int with a String name. The two halves are set independently,
         * so nothing keeps a number and its name consistent.
         */
        private int C1SysNo;
        private String C1SysNoName;
        private int C2SysNo;
        private String C2SysNoName;
        private int C3SysNo;
        private String C3SysNoName;
        private String HotelCode;
        private int ManufacturerSysNo;


        public String getHotelCode() {
                return HotelCode;
        }

        /**
         * The parameter is lower-case and the field capitalised, so the bare assignment targets
         * the field. Setters further down instead use this.Field = Field, where the parameter
         * shadows the field and the this. prefix is what reaches it.
         */
        public void setHotelCode(String hotelCode) {
                HotelCode = hotelCode;
        }

        public int getSaleCount() {
                return SaleCount;
        }

        public void setSaleCount(int saleCount) {
                SaleCount = saleCount;
        }

        /**
         * Declared after the accessors that use it; Java resolves instance fields by name anywhere
         * in the class, so moving it changes nothing.
         */
        private int SaleCount;
        private String SaleUnit;
        private int SysNo;
        private String VideoUrl;
        private String VideoPic;
        private int Status;
        /**
         * StorageMethods is an int while ProductStorageMethods is a String; they are separate
         * fields, and setting one never updates the other.
         */
        private int StorageMethods;
        private String ProductDesc;

        /**
         * ProductDescLong is independent of ProductDesc; each has its own accessors, and neither
         * is derived from the other.
         */
        public String getProductDescLong() {
                return ProductDescLong;
        }

        public void setProductDescLong(String productDescLong) {
                ProductDescLong = productDescLong;
        }

        private String ProductDescLong;
        private String ProductID;
        private String ProductMode;
        private String ProductName;
        private String ProductStorageMethods;
        private String Performance;
        private String PromotionWord;
        private String Pic;
        /**
         * A plain int with no unit or range attached here; when unset it reads 0.
         */
        private int ShelfLife;
        /**
         * BasicPrice and CurrentPrice are doubles, so a value such as 0.1 is held in binary
         * floating point and sums may not come out exact. No rounding is done here.
         */
        private double BasicPrice;

        public String getPerformance() {
                return Performance;
        }

        public void setPerformance(String performance) {
                Performance = performance;
        }

        private double CurrentPrice;
        /**
         * Weight is an int, so a fractional amount must be converted by the caller before
         * setWeight can take it.
         */
        private int Weight;
        /**
         * Both lists are stored by reference: each getter returns the same List the setter
         * received, so edits made on either side show up on the other. An unset list reads null,
         * not empty.
         */
        private List<String> Material;
        private List<String> PicUrl;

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

        /**
         * Here the parameter has the same name as the field, so this.Pic is needed for the
         * assignment to reach the field rather than the parameter.
         */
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

        /**
         * Stored as an int here, unlike the Object-typed member of the same name in the lighter
         * item holder.
         */
        public void setManufacturerSysNo(int ManufacturerSysNo) {
                this.ManufacturerSysNo = ManufacturerSysNo;
        }

        public String getSaleUnit() {
                return SaleUnit;
        }

        public void setSaleUnit(String SaleUnit) {
                this.SaleUnit = SaleUnit;
        }

        public int getStatus() {
                return Status;
        }

        public void setStatus(int Status) {
                this.Status = Status;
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

        public List<String> getMaterial() {
                return Material;
        }

        public void setMaterial(List<String> Material) {
                this.Material = Material;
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

        /**
         * PicUrl is a list of strings, separate from the single Pic string; setting one leaves the
         * other as it was.
         */
        public List<String> getPicUrl() {
                return PicUrl;
        }

        public void setPicUrl(List<String> picUrl) {
                PicUrl = picUrl;
        }
}
