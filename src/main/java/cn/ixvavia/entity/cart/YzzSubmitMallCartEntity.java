/*
 * Carries an order summary: address and area, several amount fields, an optional default coupon,
 * card data and a list of product lines, each reached through plain accessors. No amount is
 * computed here, so totals and discounts arrive already worked out and nothing checks that they
 * add up. The class and its nested bean are Serializable, so the whole object, list included, can
 * be serialized when the list implementation is serializable.
 */
package cn.ixvavia.entity.cart;

import java.io.Serializable;
import java.util.List;

public class YzzSubmitMallCartEntity implements Serializable{

    private double LeftAmount;
    private int AreaSysNo;
    private String AreaStr;
    private String Address;
    /**
     * Reached through two accessor pairs, isVip/setVip and isIsVip/setIsVip, which all read or
     * write this single field.
     */
    private boolean IsVip;
    private double DiscountAmt;//活动优惠
    private double VipDiscountAmt;//会员折扣金额
    private double DeliveryAmt;
    /**
     * All amounts are doubles, so sums such as 0.1 plus 0.2 give 0.30000000000000004; round before
     * showing or comparing money.
     */
    private double TotalAmt;//商品总金额
    private double NoDisCountAmt;//不折扣金额
    private double WXTotalAmt;
    /**
     * Boxed Integer, so it can hold null, which stays distinct from 0; unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer DefaultCouponSysNo;
    /**
     * Null until set; the getter returns the stored list reference itself.
     */
    private List<ProductDetailsBean> productDetails;
    private  int CardSysNo;

    public int getCardSysNo() {return CardSysNo;    }

    public void setCardSysNo(int cardSysNo) {CardSysNo = cardSysNo; }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    /**
     * Declared after its accessors, which Java allows; it is null until setCardNo runs, while
     * CardSysNo reads 0.
     */
    private  String CardNo;
    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    public double getNoDisCountAmt() {
        return NoDisCountAmt;
    }

    public void setNoDisCountAmt(double noDisCountAmt) {
        NoDisCountAmt = noDisCountAmt;
    }

    public double getLeftAmount() {
        return LeftAmount;
    }

    public void setLeftAmount(double LeftAmount) {
        this.LeftAmount = LeftAmount;
    }

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int AreaSysNo) {
        this.AreaSysNo = AreaSysNo;
    }

    public String getAreaStr() {
        return AreaStr;
    }

    public void setAreaStr(String AreaStr) {
        this.AreaStr = AreaStr;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public boolean isIsVip() {
        return IsVip;
    }

    public void setIsVip(boolean IsVip) {
        this.IsVip = IsVip;
    }

    public double getDiscountAmt() {
        return DiscountAmt;
    }

    public void setDiscountAmt(double DiscountAmt) {
        this.DiscountAmt = DiscountAmt;
    }

    public double getVipDiscountAmt() {
        return VipDiscountAmt;
    }

    public void setVipDiscountAmt(double VipDiscountAmt) {
        this.VipDiscountAmt = VipDiscountAmt;
    }

    public double getDeliveryAmt() {
        return DeliveryAmt;
    }

    public void setDeliveryAmt(double DeliveryAmt) {
        this.DeliveryAmt = DeliveryAmt;
    }

    public double getTotalAmt() {
        return TotalAmt;
    }

    public void setTotalAmt(double TotalAmt) {
        this.TotalAmt = TotalAmt;
    }

    public double getWXTotalAmt() {
        return WXTotalAmt;
    }

    public void setWXTotalAmt(double WXTotalAmt) {
        this.WXTotalAmt = WXTotalAmt;
    }

    public Integer getDefaultCouponSysNo() {
        return DefaultCouponSysNo;
    }

    public void setDefaultCouponSysNo(Integer DefaultCouponSysNo) {
        this.DefaultCouponSysNo = DefaultCouponSysNo;
    }

    public List<ProductDetailsBean> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<ProductDetailsBean> productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * Static nested class, so instances need no enclosing summary object; it is Serializable so
     * product lines serialize alongside their parent.
     */
    public static class ProductDetailsBean implements Serializable {

        private int ProductSysNo;
        private int Qty;
        private String ProductName;
        /**
         * CurrentPrice and BasicPrice are independent; nothing here compares them or multiplies
         * either by Qty.
         */
        private double CurrentPrice;
        private double BasicPrice;
        /**
         * The only field here named in lower case; code that matches keys to field names must use
         * pic, not Pic.
         */
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public double getCurrentPrice() {
            return CurrentPrice;
        }

        public void setCurrentPrice(double CurrentPrice) {
            this.CurrentPrice = CurrentPrice;
        }

        public double getBasicPrice() {
            return BasicPrice;
        }

        public void setBasicPrice(double BasicPrice) {
            this.BasicPrice = BasicPrice;
        }
    }
}
