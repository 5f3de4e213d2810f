/*
 * Holds the login state for a customer: last-login IP and time, display name, a cookie name, value
 * and expiry text, avatar address, phone, a status code and a first-login marker. Every field is
 * stored as given; Expires and LastLoginTime are plain text, so any expiry or time check has to
 * parse them elsewhere.
 */
package cn.ixvavia.entity.user;

public class LoginStatus {
    private String LastLoginIP;
    private String LastLoginTime;
    private String CustomerName;
    /**
     * CookieName, Expires and Value each have their own setter; nothing here keeps the three
     * consistent with each other.
     */
    private String CookieName;
    private String Expires;
    private String Value;
    private String HeadImgUrl;
    private String Phone;
    /**
     * An integer code with no meaning fixed in this class.
     */
    private int Status;

    /**
     * An int, not a boolean, and written in lower camel case unlike the other fields, so a
     * name-based mapper looks for the key isFirstLogin.
     */
    private int isFirstLogin;

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }


    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getLastLoginIP() {
        return LastLoginIP;
    }

    public void setLastLoginIP(String lastLoginIP) {
        LastLoginIP = lastLoginIP;
    }

    public String getLastLoginTime() {
        return LastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        LastLoginTime = lastLoginTime;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCookieName() {
        return CookieName;
    }

    public void setCookieName(String cookieName) {
        CookieName = cookieName;
    }

    public String getExpires() {
        return Expires;
    }

    public void setExpires(String expires) {
        Expires = expires;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
