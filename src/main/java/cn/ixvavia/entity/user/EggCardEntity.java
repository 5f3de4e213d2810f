/*
 * Holds one card record: an id, a validity window as two text stamps, a code, a state number, a
 * reserve flag with shop and reserve time, a product name and a count. All values are stored as
 * given with no validation, and no method reads one field to derive another.
 */
package cn.ixvavia.entity.user;

public class EggCardEntity {

    /**
     * SysNo : 165
     * Start : 2018-09-20 00:00:00
     * End : 2018-10-24 23:59:59
     * Code :
     * State : 0
     * IsReserve : false
     * Shop :
     * ReserveTime :
     * ProductName :
     * num : 0
     */

    private int SysNo;
    /**
     * Start and End are text in the sample's date-time form, so any test of whether a moment falls
     * inside the window has to parse both first.
     */
    private String Start;
    private String End;
    private String Code;
    private int State;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean IsReserve;
    private String Shop;
    private String ReserveTime;
    private String ProductName;
    /**
     * Lower-case unlike the other fields, matching the lower-case key in the sample record.
     */
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getStart() {
        return Start;
    }

    public void setStart(String start) {
        Start = start;
    }

    public String getEnd() {
        return End;
    }

    public void setEnd(String end) {
        End = end;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * The getter adds an is- prefix to a field already named IsReserve, giving isIsReserve;
     * callers must use that exact name.
     */
    public boolean isIsReserve() {
        return IsReserve;
    }

    public void setIsReserve(boolean isReserve) {
        IsReserve = isReserve;
    }

    public String getShop() {
        return Shop;
    }

    public void setShop(String shop) {
        Shop = shop;
    }

    public String getReserveTime() {
        return ReserveTime;
    }

    public void setReserveTime(String reserveTime) {
        ReserveTime = reserveTime;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }
}
