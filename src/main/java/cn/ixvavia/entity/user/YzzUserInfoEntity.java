/*
 * Read-only holder of user-centre values. No constructor or setter in this class assigns the
 * fields, so whatever fills them must write the fields directly. Any field left unfilled stays
 * null for strings and 0 for numbers.
 */
package cn.ixvavia.entity.user;

/**
 * 用户中心信息（GetMine）
 */
public class YzzUserInfoEntity {

    private int SysNo;
    private String CardID;
    private String CustomerName;
    private String Phone;
    private String CellPhone;
    private String Url;
    private int CustomerRank;
    private String CustomerRankName;
    /**
     * Balance is kept as a double and returned unrounded.
     */
    private double LeftAmount;
    private int ValidScore;
    /**
     * Both scores are plain ints, and no relation between them is computed here.
     */
    private int NextScore;
    private int Status;
    private String Contact;
    private int CouponNum;
    private String Ill;
    private String Msn;
    /**
     * Kept as text. This class does no date parsing.
     */
    private String RegisterTime;

    public int getSysNo() {
        return SysNo;
    }

    public String getCardID() {
        return CardID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public String getUrl() {
        return Url;
    }

    public int getCustomerRank() {
        return CustomerRank;
    }

    public String getCustomerRankName() {
        return CustomerRankName;
    }

    public double getLeftAmount() {
        return LeftAmount;
    }

    public int getValidScore() {
        return ValidScore;
    }

    public int getNextScore() {
        return NextScore;
    }

    public int getStatus() {
        return Status;
    }

    public String getContact() {
        return Contact;
    }

    public int getCouponNum() {
        return CouponNum;
    }

    public String getIll() {
        return Ill;
    }

    public String getMsn() {
        return Msn;
    }

    public String getRegisterTime() {
        return RegisterTime;
    }
}
