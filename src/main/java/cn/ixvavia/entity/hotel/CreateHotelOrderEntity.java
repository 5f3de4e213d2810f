/*
 * Holds a code string, a date kept as text and an int count, all mutable and unchecked.
 */
package cn.ixvavia.entity.hotel;

public class CreateHotelOrderEntity {

    private String BoxCode;
    /**
     * Held as a String, so its format is whatever the caller writes; nothing here parses or
     * validates it.
     */
    private String DinerDate;
    /**
     * Defaults to 0 when unset; negative values are accepted.
     */
    private int NumPeople;

    public String getBoxCode() {
        return BoxCode;
    }

    public void setBoxCode(String BoxCode) {
        this.BoxCode = BoxCode;
    }

    public String getDinerDate() {
        return DinerDate;
    }

    public void setDinerDate(String DinerDate) {
        this.DinerDate = DinerDate;
    }

    public int getNumPeople() {
        return NumPeople;
    }

    public void setNumPeople(int NumPeople) {
        this.NumPeople = NumPeople;
    }
}
