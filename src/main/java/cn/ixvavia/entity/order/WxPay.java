/*
 * Holds seven String values (AppId, TimeStamp, NonceStr, Package, PaySign, MchId and prepayid)
 * together with a nested ProductBean carrying an order id and name. Accessors store and return
 * exactly what they receive. TimeStamp is a String, so no numeric check or conversion happens
 * here.
 */
package cn.ixvavia.entity.order;

public class WxPay {

    private String AppId;
    private String TimeStamp;
    private String NonceStr;
    private String Package;
    private String PaySign;
    /**
     * Null until setProduct is called. getProduct returns the same ProductBean instance, so edits
     * through it change this object.
     */
    private ProductBean Product;
    private String MchId;
    private String prepayid;

    public ProductBean getProduct() {
        return Product;
    }

    public void setProduct(ProductBean product) {
        Product = product;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String TimeStamp) {
        this.TimeStamp = TimeStamp;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public void setNonceStr(String NonceStr) {
        this.NonceStr = NonceStr;
    }

    public String getPackage() {
        return Package;
    }

    /**
     * Package is a legal field name because Java keywords are lowercase. It does not clash with
     * the java.lang.Package type, since field and type names live in separate namespaces.
     */
    public void setPackage(String Package) {
        this.Package = Package;
    }

    public String getPaySign() {
        return PaySign;
    }

    public void setPaySign(String PaySign) {
        this.PaySign = PaySign;
    }

    public String getMchId() {
        return MchId;
    }

    public void setMchId(String MchId) {
        this.MchId = MchId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public static class ProductBean {

        private String OrderId;
        private String OrderName;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderName() {
            return OrderName;
        }

        public void setOrderName(String OrderName) {
            this.OrderName = OrderName;
        }
    }
}
