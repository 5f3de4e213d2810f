/*
 * Holds one coupon: id, coupon code and name, a month label, coupon and sale amounts, a type code
 * with its text, a validity window, maximum and used counts, a use time, a batch number, a status
 * code with its text, and the customer id and user name. It has the same fields as
 * YzzDiscountCouponListEntity plus a public isChecked flag for selection state. No method reads
 * one field to derive another, so every rule between fields, such as uses left or whether the
 * window is open, is left to callers.
 */
package cn.ixvavia.entity.user;

public class YzzDiscountCouponListEnableEntity {

    /**
     * SysNo : 4584621
     * CouponID : Y0327
     * CouponName : 5元惠友卡
     * Month :
     * CouponAmt : 5.0
     * SaleAmt : 500.0
     * CouponType : 2
     * ECouponType : 夏秋冬三季：2000元
     * ValidTimeFrom : 2018-03-27 00:00:00
     * ValidTimeTo : 2018-06-07 00:00:00
     * MaxUseDegree : 1
     * UsedDegree : 0
     * UsedTime :
     * BatchNo : 20180327
     * Status : 1
     * EStatus : 启用
     * UseCustomerSysNo : 16470
     * UserName :
     */

    private int SysNo;
    /**
     * A String, so a code with leading zeros keeps them.
     */
    private String CouponID;
    private String CouponName;
    private String Month;
    /**
     * Both amounts are doubles, so values like 0.1 are held only approximately; nothing here
     * relates CouponAmt to SaleAmt.
     */
    private double CouponAmt;
    private double SaleAmt;
    /**
     * CouponType and ECouponType are set apart; the text is not derived from the code.
     */
    private int CouponType;
    private String ECouponType;
    /**
     * The window is text in the sample's date-time form; a validity test must parse both ends, and
     * nothing here checks that From comes before To.
     */
    private String ValidTimeFrom;
    private String ValidTimeTo;
    /**
     * Uses left, if a caller needs them, are MaxUseDegree minus UsedDegree: the sample's 1 minus 0
     * gives 1. Neither count is bounded here, so UsedDegree can exceed MaxUseDegree if set that
     * way.
     */
    private int MaxUseDegree;
    private int UsedDegree;
    private String UsedTime;
    /**
     * Held as an int, which tops out at 2147483647; the sample's eight-digit value fits, but a
     * leading zero would be dropped.
     */
    private int BatchNo;
    /**
     * Status and EStatus have separate setters, so the display text does not follow a change of
     * code.
     */
    private int Status;
    private String EStatus;
    private int UseCustomerSysNo;
    private String UserName;

    /**
     * Public and absent from the sample keys, so it holds selection state rather than coupon data;
     * it starts false for each new instance.
     */
    public boolean isChecked=false;
    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getCouponID() {
        return CouponID;
    }

    public void setCouponID(String couponID) {
        CouponID = couponID;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public double getCouponAmt() {
        return CouponAmt;
    }

    public void setCouponAmt(double couponAmt) {
        CouponAmt = couponAmt;
    }

    public double getSaleAmt() {
        return SaleAmt;
    }

    public void setSaleAmt(double saleAmt) {
        SaleAmt = saleAmt;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int couponType) {
        CouponType = couponType;
    }

    public String getECouponType() {
        return ECouponType;
    }

    public void setECouponType(String eCouponType) {
        ECouponType = eCouponType;
    }

    public String getValidTimeFrom() {
        return ValidTimeFrom;
    }

    public void setValidTimeFrom(String validTimeFrom) {
        ValidTimeFrom = validTimeFrom;
    }

    public String getValidTimeTo() {
        return ValidTimeTo;
    }

    public void setValidTimeTo(String validTimeTo) {
        ValidTimeTo = validTimeTo;
    }

    public int getMaxUseDegree() {
        return MaxUseDegree;
    }

    public void setMaxUseDegree(int maxUseDegree) {
        MaxUseDegree = maxUseDegree;
    }

    public int getUsedDegree() {
        return UsedDegree;
    }

    public void setUsedDegree(int usedDegree) {
        UsedDegree = usedDegree;
    }

    public String getUsedTime() {
        return UsedTime;
    }

    public void setUsedTime(String usedTime) {
        UsedTime = usedTime;
    }

    public int getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(int batchNo) {
        BatchNo = batchNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getEStatus() {
        return EStatus;
    }

    public void setEStatus(String eStatus) {
        EStatus = eStatus;
    }

    public int getUseCustomerSysNo() {
        return UseCustomerSysNo;
    }

    public void setUseCustomerSysNo(int useCustomerSysNo) {
        UseCustomerSysNo = useCustomerSysNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
