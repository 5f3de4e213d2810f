/*
 * Holds one reserved room record as strings and an int, plus a public selection flag that list
 * code can flip directly or through accessors.
 */
package cn.ixvavia.entity.cart;

/**
 * 已预订的包间实体
 */
public class YzzAlreadyReserveRoomEntity {

    private int EatPart;
    /**
     * Kept separate from EatPart; no code here keeps the number and this text consistent with each
     * other.
     */
    private  String EatPatStr;
    private String BoxCode;
    private String OrderCode;
    private String BoxName;
    private String DinerDate;
    private String HotelName;
    /**
     * Public and also wrapped by isChecked and setChecked, so both paths read and write this one
     * field; it starts false for every new instance.
     */
    public boolean isChecked=false;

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

    public String getBoxCode() {
        return BoxCode;
    }

    public void setBoxCode(String BoxCode) {
        this.BoxCode = BoxCode;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public String getBoxName() {
        return BoxName;
    }

    public void setBoxName(String BoxName) {
        this.BoxName = BoxName;
    }

    public String getDinerDate() {
        return DinerDate;
    }

    public void setDinerDate(String DinerDate) {
        this.DinerDate = DinerDate;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
