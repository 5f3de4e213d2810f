/*
 * Holds one member card: an id, card code and name, total and remaining amounts, print and status
 * codes with status text, creator and auditor ids, names and times, the bound customer id and bind
 * time, and a count named EggCardnum. CreateUserName and AuditUserName are absent from the sample
 * keys, so they stay null unless set. Amounts are doubles and all times are text; no method
 * derives one field from another.
 */
package cn.ixvavia.entity.user;

public class YzzMemberCardEntity {

    /**
     * SysNo : 19100338
     * CardID :
     * CardName : 惠友金卡
     * TotalAmount : 3388.0
     * LeftAmount : 3388.0
     * PrintStatus : 0
     * Status : 0
     * CreateUserSysNo : 2
     * CreateTime : 2017-09-04 16:09:37
     * BindCustomerSysNo : 15763
     * BindTime : 2017-09-04 16:09:46
     * AuditUserSysNo : 2
     * AuditTime : 2017-09-04 16:09:46
     * E_Status : 已使用
     * EggCardnum : 20
     */

    private int SysNo;
    private String CardID;
    private String CardName;
    /**
     * Spent amount, if a caller needs it, is TotalAmount minus LeftAmount: the sample's 3388.0
     * minus 3388.0 gives 0.0. Nothing here keeps LeftAmount between 0 and TotalAmount.
     */
    private double TotalAmount;
    private double LeftAmount;
    /**
     * PrintStatus and Status are separate integer codes with no meaning fixed in this class.
     */
    private int PrintStatus;
    private int Status;
    /**
     * Each id is stored apart from its name field further down, and nothing keeps the two in step.
     */
    private int CreateUserSysNo;
    private String CreateTime;
    private int BindCustomerSysNo;
    /**
     * Bind and audit times are text, so ordering or comparing them needs parsing by the caller.
     */
    private String BindTime;
    private int AuditUserSysNo;
    private String AuditTime;
    /**
     * Status and E_Status are set independently, so the text does not follow a change of the code.
     */
    private String E_Status;
    /**
     * An int count; the name must match the sample key's spelling exactly for a name-based mapper
     * to fill it.
     */
    private int EggCardnum;

    /**
     * Both names are null until set, since neither appears among the sample keys.
     */
    private String CreateUserName;
    private String AuditUserName;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        CardName = cardName;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getLeftAmount() {
        return LeftAmount;
    }

    public void setLeftAmount(double leftAmount) {
        LeftAmount = leftAmount;
    }

    public int getPrintStatus() {
        return PrintStatus;
    }

    public void setPrintStatus(int printStatus) {
        PrintStatus = printStatus;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getCreateUserSysNo() {
        return CreateUserSysNo;
    }

    public void setCreateUserSysNo(int createUserSysNo) {
        CreateUserSysNo = createUserSysNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getBindCustomerSysNo() {
        return BindCustomerSysNo;
    }

    public void setBindCustomerSysNo(int bindCustomerSysNo) {
        BindCustomerSysNo = bindCustomerSysNo;
    }

    public String getBindTime() {
        return BindTime;
    }

    public void setBindTime(String bindTime) {
        BindTime = bindTime;
    }

    public int getAuditUserSysNo() {
        return AuditUserSysNo;
    }

    public void setAuditUserSysNo(int auditUserSysNo) {
        AuditUserSysNo = auditUserSysNo;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    /**
     * The underscore is kept in the accessor names so they pair with the E_Status field.
     */
    public String getE_Status() {
        return E_Status;
    }

    public void setE_Status(String eStatus) {
        E_Status = eStatus;
    }

    public int getEggCardnum() {
        return EggCardnum;
    }

    public void setEggCardnum(int eggCardnum) {
        EggCardnum = eggCardnum;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public String getAuditUserName() {
        return AuditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        AuditUserName = auditUserName;
    }
}
