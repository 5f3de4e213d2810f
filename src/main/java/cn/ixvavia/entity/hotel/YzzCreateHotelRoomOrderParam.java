/*
 * Holds a code string, a java.util.Date and an int, and implements Serializable; every field is a
 * primitive or a serializable type, so Java object serialization can write it.
 */
package cn.ixvavia.entity.hotel;

import java.io.Serializable;
import java.util.Date;

public class YzzCreateHotelRoomOrderParam  implements Serializable {

    private String BoxCode;
    private Date DinerDate;
    private int EatPart;

    public String getBoxCode() {
        return BoxCode;
    }

    public void setBoxCode(String BoxCode) {
        this.BoxCode = BoxCode;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this object's value;
     * setDinerDate likewise keeps the caller's instance rather than a copy.
     */
    public Date getDinerDate() {
        return DinerDate;
    }

    public void setDinerDate(Date DinerDate) {
        this.DinerDate = DinerDate;
    }

    public int getEatPart() {
        return EatPart;
    }

    public void setEatPart(int EatPart) {
        this.EatPart = EatPart;
    }
}
