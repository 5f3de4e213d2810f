/*
 * Holds one coupon with the same fields as YzzDiscountCouponListEnableEntity but no selection
 * flag: codes and names, a month label, coupon and sale amounts, a type code with text, a validity
 * window as text, use counts, a use time, a batch number, a status code with text, and the
 * customer id and user name. Every getter returns the stored value and every setter overwrites it
 * without checks. Nothing in the class derives one field from another.
 */
package cn.ixvavia.entity.user;

public class YzzDiscountCouponListEntity {

    /**
     * SysNo : 262053
     * CouponID : 010050
     * CouponName : 6零售券
     * Month :
     * CouponAmt : 50.0
     * SaleAmt : 5000.0
     * CouponType : 2
     * ECouponType : 2017下半年
     * ValidTimeFrom : 2017-07-25 00:00:00
     * ValidTimeTo : 2017-12-31 00:00:00
     * MaxUseDegree : 1
     * UsedDegree : 0
     * UsedTime :
     * BatchNo : 20171016
     * Status : 1
     * EStatus : 启用
     * UseCustomerSysNo : 15763
     * UserName :
     */

    private int SysNo;
    /**
     * Text rather than a number, so a code with a leading zero, as in the sample, is kept whole.
     */
    private String CouponID;
    private String CouponName;
    /**
     * Text and empty in the sample; no method here parses it.
     */
    private String Month;
    /**
     * Doubles, so money values such as 0.1 are approximate; the class enforces no relation between
     * the two amounts.
     */
    private double CouponAmt;
    private double SaleAmt;
    private int CouponType;
    private String ECouponType;
    /**
     * Both ends are text; comparing them as strings orders them correctly only while every value
     * keeps the same zero-padded date-time layout as the sample.
     */
    private String ValidTimeFrom;
    private String ValidTimeTo;
    /**
     * Nothing keeps UsedDegree at or below MaxUseDegree; a caller wanting uses left takes
     * MaxUseDegree minus UsedDegree, 1 minus 0 equals 1 for the sample.
     */
    private int MaxUseDegree;
    private int UsedDegree;
    private String UsedTime;
    /**
     * An int, so values above 2147483647 cannot be held and any leading zero is lost.
     */
    private int BatchNo;
    /**
     * The numeric status and its text EStatus are stored independently and can disagree if only
     * one is set.
     */
    private int Status;
    private String EStatus;
    /**
     * An int id only; nothing here links it to a customer object or to UserName.
     */
    private int UseCustomerSysNo;
    private String UserName;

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
