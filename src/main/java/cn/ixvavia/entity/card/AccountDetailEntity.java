/*
 * Holds one flow record of payment data as fields with plain getters and setters and no logic, so
 * values are kept exactly as set. Each setter parameter shares its field's name, which is why the
 * assignments go through this.
 */
package cn.ixvavia.entity.card;

/**
 * E卡流水
 */
public class AccountDetailEntity {

    private String PayUserName;
    private String PayType;
    private String FlowType;
    /**
     * Int fields default to 0, so a record never given a value cannot be told apart from one
     * explicitly set to 0.
     */
    private int SysNo;
    private int SOSysNo;
    private int PayTypeSysNo;
    /**
     * Stored as binary floating point, so amounts such as 0.1 and 0.2 summed give
     * 0.30000000000000004; round before display or comparison.
     */
    private double PayAmount;
    private int Source;
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String InputTime;
    private int InputUserSysNo;
    /**
     * Typed Object, as are ApproveTime, Note, GSSysNo and GCSysNo, so any value, including null, a
     * number or a string, can be held; callers must test the runtime type before casting.
     */
    private Object ApproveUserSysNo;
    private Object ApproveTime;
    private Object Note;
    /**
     * Accepts any int; this class attaches no meaning to particular Status values.
     */
    private int Status;
    private Object GSSysNo;
    private Object GCSysNo;
    /**
     * Like Source, holds any int without a range check.
     */
    private int NetPayOrderType;

    public String getPayUserName() {
        return PayUserName;
    }

    public void setPayUserName(String PayUserName) {
        this.PayUserName = PayUserName;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public String getFlowType() {
        return FlowType;
    }

    public void setFlowType(String FlowType) {
        this.FlowType = FlowType;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public int getSOSysNo() {
        return SOSysNo;
    }

    public void setSOSysNo(int SOSysNo) {
        this.SOSysNo = SOSysNo;
    }

    public int getPayTypeSysNo() {
        return PayTypeSysNo;
    }

    public void setPayTypeSysNo(int PayTypeSysNo) {
        this.PayTypeSysNo = PayTypeSysNo;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(double PayAmount) {
        this.PayAmount = PayAmount;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int Source) {
        this.Source = Source;
    }

    public String getInputTime() {
        return InputTime;
    }

    public void setInputTime(String InputTime) {
        this.InputTime = InputTime;
    }

    public int getInputUserSysNo() {
        return InputUserSysNo;
    }

    public void setInputUserSysNo(int InputUserSysNo) {
        this.InputUserSysNo = InputUserSysNo;
    }

    public Object getApproveUserSysNo() {
        return ApproveUserSysNo;
    }

    public void setApproveUserSysNo(Object ApproveUserSysNo) {
        this.ApproveUserSysNo = ApproveUserSysNo;
    }

    public Object getApproveTime() {
        return ApproveTime;
    }

    public void setApproveTime(Object ApproveTime) {
        this.ApproveTime = ApproveTime;
    }

    public Object getNote() {
        return Note;
    }

    public void setNote(Object Note) {
        this.Note = Note;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getGSSysNo() {
        return GSSysNo;
    }

    public void setGSSysNo(Object GSSysNo) {
        this.GSSysNo = GSSysNo;
    }

    public Object getGCSysNo() {
        return GCSysNo;
    }

    public void setGCSysNo(Object GCSysNo) {
        this.GCSysNo = GCSysNo;
    }

    public int getNetPayOrderType() {
        return NetPayOrderType;
    }

    public void setNetPayOrderType(int NetPayOrderType) {
        this.NetPayOrderType = NetPayOrderType;
    }
}
