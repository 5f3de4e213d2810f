/*
 * Holds one order record as mutable fields, each with a plain getter and setter; nothing is
 * computed, validated or linked between fields, so every value is exactly what was last set, or
 * the Java default (0, 0.0 or null) when never set.
 */
package cn.ixvavia.entity.order;

import java.util.List;

/**
 * 返回结果
 */
public class YzzHotelOrderEntity {
    private int ID;
    private String Code;
    private String CustomerCode;//买家用户Code
    private String HotelName;
    private double PayAmt;
    /**
     * setImagePath keeps the caller's list reference and getImagePath hands the same reference
     * back, so changing the returned list changes this entity's list; it reads null until set.
     */
    private List<String> imagePath ;//餐品代表图片
    private String HotelCode;
    private String BoxCode;

    private String RoomName;
    private int OrderStatus;
    private double TotailAmt;
    /**
     * OrderDate and DinerDate are raw strings with no parsing or format check, so ordering or
     * comparing them as dates needs parsing elsewhere.
     */
    private String OrderDate;
    private String DinerDate;//用餐日期
    /**
     * EatPart and EatPatStr are independent: setting one never updates the other, so code that
     * fills one must fill the matching one itself.
     */
    private int EatPart;//哪一餐
    private String EatPatStr;


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        // The parameter ID shadows the field, so this.ID is required here; a bare ID = ID would
        // assign the parameter to itself and leave the field at 0.
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    /**
     * Under the JavaBeans naming rule the property seen through getCode/setCode is code while the
     * field is Code, so mapping by field and mapping by accessor give different names; the same
     * holds for the other capitalized fields.
     */
    public void setCode(String code) {
        Code = code;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public double getPayAmt() {
        return PayAmt;
    }

    public void setPayAmt(double payAmt) {
        PayAmt = payAmt;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public void setHotelCode(String hotelCode) {
        HotelCode = hotelCode;
    }

    public String getBoxCode() {
        return BoxCode;
    }

    public void setBoxCode(String boxCode) {
        BoxCode = boxCode;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public double getTotailAmt() {
        return TotailAmt;
    }

    public void setTotailAmt(double totailAmt) {
        TotailAmt = totailAmt;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getDinerDate() {
        return DinerDate;
    }

    public void setDinerDate(String dinerDate) {
        DinerDate = dinerDate;
    }

    public int getEatPart() {
        return EatPart;
    }

    public void setEatPart(int eatPart) {
        EatPart = eatPart;
    }

    public String getEatPatStr() {
        return EatPatStr;
    }

    public void setEatPatStr(String eatPatStr) {
        EatPatStr = eatPatStr;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }
}
