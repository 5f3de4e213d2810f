/*
 * Holds one order: customer, shop, state, price, payment, address and time fields, plus a list of
 * nested product-detail beans. Dates and times are kept as Strings without parsing, so their
 * format is whatever the setter received. OutTradeNo, AreaSysNo and Details, and the nested Qty,
 * are typed Object, so their runtime type depends on what was set. Accessors only store and return
 * values; nothing computes totals, checks State, or relates PayPrice to Price.
 */
package cn.ixvavia.entity.order;

import java.util.List;

public class SingleOrderEntity {

    private String CreateDate;
    private int CreateUserSysNo;
    private int CustomerSysNo;
    private String CustomerName;
    private int State;
    private String Code;
    /**
     * Typed Object, so it may hold a String, a Number or anything else. Check the runtime type
     * with instanceof before casting, or a ClassCastException results.
     */
    private Object OutTradeNo;
    /**
     * Price and PayPrice are separate doubles, and neither is derived from the other or from the
     * product details. As binary doubles they are inexact for decimals; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double Price;
    private String PayTime;
    private String PayCode;
    private int OrderType;
    private String Address;
    private Object AreaSysNo;
    private int ShopSysNo;
    private String ReserveTime;
    /**
     * Details is an untyped Object held beside the typed ProductDetails list. The two are set
     * independently, and setting one leaves the other as it was.
     */
    private Object Details;
    private int SysNo;
    private String ShopName;
    /**
     * E_Status and E_PayType are Strings stored beside the int State. setState does not touch
     * E_Status, and no setter fills E_PayType from another field.
     */
    private String E_Status;
    private double PayPrice;
    private String E_PayType;
    private List<ProductDetailsBean> ProductDetails;

    public String getE_PayType() {
        return E_PayType;
    }

    /**
     * The parameter e_PayType differs from the field E_PayType only in case, so the bare
     * assignment writes the field. The other setters with lowercase parameters rely on the same
     * rule.
     */
    public void setE_PayType(String e_PayType) {
        E_PayType = e_PayType;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public String getE_Status() {
        return E_Status;
    }

    public void setE_Status(String e_Status) {
        E_Status = e_Status;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getCreateUserSysNo() {
        return CreateUserSysNo;
    }

    public void setCreateUserSysNo(int CreateUserSysNo) {
        this.CreateUserSysNo = CreateUserSysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int CustomerSysNo) {
        this.CustomerSysNo = CustomerSysNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(Object OutTradeNo) {
        this.OutTradeNo = OutTradeNo;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String PayTime) {
        this.PayTime = PayTime;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String PayCode) {
        this.PayCode = PayCode;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public Object getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(Object AreaSysNo) {
        this.AreaSysNo = AreaSysNo;
    }

    public int getShopSysNo() {
        return ShopSysNo;
    }

    public void setShopSysNo(int ShopSysNo) {
        this.ShopSysNo = ShopSysNo;
    }

    public String getReserveTime() {
        return ReserveTime;
    }

    public void setReserveTime(String ReserveTime) {
        this.ReserveTime = ReserveTime;
    }

    public Object getDetails() {
        return Details;
    }

    public void setDetails(Object Details) {
        this.Details = Details;
    }

    /**
     * Returns the stored list itself, null until set, so additions through the result change this
     * order's state.
     */
    public List<ProductDetailsBean> getProductDetails() {
        return ProductDetails;
    }

    public void setProductDetails(List<ProductDetailsBean> ProductDetails) {
        this.ProductDetails = ProductDetails;
    }

    /**
     * A static nested type for entries of ProductDetails. OrdersSysNo is stored as given and is
     * not checked against the enclosing order's SysNo.
     */
    public static class ProductDetailsBean {

        private String CreateDate;
        private int CreateUserSysNo;
        private int State;
        private int OrdersSysNo;
        private String ProductName;
        /**
         * CurrentPrice and BasicPrice are independent doubles. Nothing here compares them or
         * multiplies either by a quantity.
         */
        private double CurrentPrice;
        private double BasicPrice;
        private int ProductSysNo;
        /**
         * Qty is typed Object while Extqty is an int, so reading Qty as a number needs an
         * instanceof check. Qty is null when never set, whereas Extqty defaults to 0.
         */
        private Object Qty;
        private int Extqty;
        private int SysNo;
        /**
         * pic is the only lowercase field, so its accessors are getPic and setPic for bean
         * property pic. getProductName, by contrast, maps to property productName.
         */
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int sysNo) {
            SysNo = sysNo;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getCreateUserSysNo() {
            return CreateUserSysNo;
        }

        public void setCreateUserSysNo(int CreateUserSysNo) {
            this.CreateUserSysNo = CreateUserSysNo;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getOrdersSysNo() {
            return OrdersSysNo;
        }

        public void setOrdersSysNo(int OrdersSysNo) {
            this.OrdersSysNo = OrdersSysNo;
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

        public int getProductSysNo() {
            return ProductSysNo;
        }

        public void setProductSysNo(int ProductSysNo) {
            this.ProductSysNo = ProductSysNo;
        }

        public Object getQty() {
            return Qty;
        }

        public void setQty(Object Qty) {
            this.Qty = Qty;
        }

        public int getExtqty() {
            return Extqty;
        }

        public void setExtqty(int Extqty) {
            this.Extqty = Extqty;
        }
    }
}
