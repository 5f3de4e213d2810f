/*
 * Models an order as a mutable bean with two static nested bean types for its line items, one list
 * of each. The string codes documented in the comments are not enforced anywhere in this class:
 * fields hold whatever was set, and no total, status or link between the two lists is computed or
 * checked. Callers fill it through setters and read it back through getters.
 */
package cn.ixvavia.entity.product;

import java.util.List;

/**
 * EStatus = “N”,//逻辑删
 * EStatus = “C,//业务完成
 */
public class OrderDetailEntity {

    /**待付款,已付款,申请退单,取货码领取成功,退单完成（关闭）, 配送中，开始配货 */
    /**
     * SO_Status_WaitPayMent = “0000”,//待付款
     * SO_Status_Paid = “0010”,//订单成功
     * SO_Status_PassedAudit = “0020”,//发货
     * SO_Status_Printed = “0030”,//flag:打单 status:发货中
     * SO_Status_Delivered = “0040”,//发货
     * SO_Status_Sign = “0090”,//业务完成
     * SO_Status_RefundApply = “0100”,//退货申请
     * SO_Status_RefundFinished = “0110”,//退货完成（关闭）
     * SO_Status_Archive = “9999”//业务关闭
     */


    /**
     * E_Type_Alipay = "0",
     * E_Type_WxPay = "1",
     * E_Type_BankPay = "2",
     * E_Type_Balance = "3"
     * E_Type_up = "4"
     */

    private int SysNo;
    /**
     * E_Status accepts any string, including null; the status letters in the class comment are not
     * checked here.
     */
    private String E_Status;//EStatus
    private String CreateDate;
    private int CreateUserSysNo;
    private int CustomerSysNo;
    private String CustomerName;
    /**
     * State is an int, and nothing here ties it to the four-character status codes listed in the
     * comment above.
     */
    private int State;
    private String Code;
    /**
     * Price and PayPrice are stored separately, and neither is derived from the other or from the
     * line items; for example, a Price of 30.0 with lines summing to 28.0 is kept as given.
     */
    private double Price;//总价格
    private String PayTime;
    private String PayCode;
    private double PayPrice;
    private int OrderType;
    private String Address;
    /**
     * ReserveTime, like CreateDate and PayTime, is a raw string with no date parsing or format
     * check.
     */
    private String ReserveTime;
    private int AreaSysNo;
    private int ShopSysNo;
    private String ShopName;
    /**
     * E_PayType is typed Object, so it returns exactly the object that was set; a caller comparing
     * it with the payment codes listed above must check its runtime type, since the String "1" and
     * the Integer 1 are not equal under equals.
     */
    private Object E_PayType;//EPayType
    /**
     * Both lists are stored and returned by reference and stay null until set; nothing keeps
     * ProductDetails and Details in step, so they can differ in length or content.
     */
    private List<ProductDetailsBean> ProductDetails;
    private List<DetailsBean> Details;


    public Object getE_PayType() {
        return E_PayType;
    }

    public void setE_PayType(Object e_PayType) {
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

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getCreateUserSysNo() {
        return CreateUserSysNo;
    }

    public void setCreateUserSysNo(int createUserSysNo) {
        CreateUserSysNo = createUserSysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int customerSysNo) {
        CustomerSysNo = customerSysNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String payCode) {
        PayCode = payCode;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int areaSysNo) {
        AreaSysNo = areaSysNo;
    }

    public int getShopSysNo() {
        return ShopSysNo;
    }

    public void setShopSysNo(int shopSysNo) {
        ShopSysNo = shopSysNo;
    }

    public String getReserveTime() {
        return ReserveTime;
    }

    public void setReserveTime(String reserveTime) {
        ReserveTime = reserveTime;
    }

    public List<ProductDetailsBean> getProductDetails() {
        return ProductDetails;
    }

    public void setProductDetails(List<ProductDetailsBean> productDetails) {
        ProductDetails = productDetails;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> details) {
        Details = details;
    }


    /**
     * Because it is static, it is created as new OrderDetailEntity.ProductDetailsBean() with no
     * outer instance; OrdersSysNo is a plain int and is not checked against the outer SysNo.
     */
    public static class ProductDetailsBean {
        private int SysNo;
        private String CreateDate;
        private int CreateUserSysNo;
        private int State;
        private int OrdersSysNo;
        private String ProductName;
        /**
         * CurrentPrice and BasicPrice are per-line values and no line total is computed; a Qty of
         * 3 at a CurrentPrice of 9.5 becomes 28.5 only if a caller multiplies them.
         */
        private double CurrentPrice;
        private double BasicPrice;
        private int ProductSysNo;
        private int Qty;
        /**
         * Extqty is an int here but a double in DetailsBean, so copying from DetailsBean needs an
         * explicit cast that truncates, turning 2.7 into 2, while copying the other way widens
         * without loss.
         */
        private int Extqty;
        private String pic;//商品图片



        /**
         * The field pic is lowercase, so the JavaBeans property from getPic matches the field
         * name, unlike capitalized fields such as SysNo, whose property is sysNo.
         */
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

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public int getCreateUserSysNo() {
            return CreateUserSysNo;
        }

        public void setCreateUserSysNo(int createUserSysNo) {
            CreateUserSysNo = createUserSysNo;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public int getOrdersSysNo() {
            return OrdersSysNo;
        }

        public void setOrdersSysNo(int ordersSysNo) {
            OrdersSysNo = ordersSysNo;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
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

        public int getProductSysNo() {
            return ProductSysNo;
        }

        public void setProductSysNo(int productSysNo) {
            ProductSysNo = productSysNo;
        }

        public int getQty() {
            return Qty;
        }

        public void setQty(int qty) {
            Qty = qty;
        }

        public int getExtqty() {
            return Extqty;
        }

        public void setExtqty(int extqty) {
            Extqty = extqty;
        }
    }

    /**
     * A lighter line-item bean holding only a product number and quantities; like
     * ProductDetailsBean it is static, needs no outer instance, and no value in it is checked.
     */
    public static class DetailsBean {
        private int ProductSysNo;
        private int Qty;
        private double Extqty;

        public int getProductSysNo() {
            return ProductSysNo;
        }

        public void setProductSysNo(int productSysNo) {
            ProductSysNo = productSysNo;
        }

        public int getQty() {
            return Qty;
        }

        public void setQty(int qty) {
            Qty = qty;
        }

        public double getExtqty() {
            return Extqty;
        }

        public void setExtqty(double extqty) {
            Extqty = extqty;
        }
    }
}
