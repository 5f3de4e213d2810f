/*
 * Holds one submitted feedback record: an id, creation time as text, a status code with its
 * display text, an abnormal-type code, three review fields and a contact. The review fields are
 * typed as Object because the sample shows them as null, so callers must test for null and cast
 * before use. Every value is stored as given.
 */
package cn.ixvavia.entity.user;

public class SuggestEntity {

    /**
     * SysNo : 2297
     * CreateTime : 2018-11-23 20:29:32
     * Status : 0
     * StatusName : 待审核
     * AbnormalType : 0
     * ReviewBackNote : null
     * LastReviewBackUserSysNo : null
     * LastReviewTime : null
     * Contact :
     */

    private int SysNo;
    private String CreateTime;
    /**
     * Status and StatusName have separate setters; changing the code leaves the text unchanged, so
     * callers must set both together.
     */
    private int Status;
    private String StatusName;
    /**
     * An integer code whose meaning is not defined in this class.
     */
    private int AbnormalType;
    /**
     * These three are untyped: the review time is not held as text like CreateTime, and the
     * reviewer id is not an int like SysNo, so each read needs a null test and a cast.
     */
    private Object ReviewBackNote;
    private Object LastReviewBackUserSysNo;
    private Object LastReviewTime;
    /**
     * Plain text with no format check; the sample holds an empty value.
     */
    private String Contact;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public int getAbnormalType() {
        return AbnormalType;
    }

    public void setAbnormalType(int abnormalType) {
        AbnormalType = abnormalType;
    }

    public Object getReviewBackNote() {
        return ReviewBackNote;
    }

    public void setReviewBackNote(Object reviewBackNote) {
        ReviewBackNote = reviewBackNote;
    }

    public Object getLastReviewBackUserSysNo() {
        return LastReviewBackUserSysNo;
    }

    public void setLastReviewBackUserSysNo(Object lastReviewBackUserSysNo) {
        LastReviewBackUserSysNo = lastReviewBackUserSysNo;
    }

    public Object getLastReviewTime() {
        return LastReviewTime;
    }

    public void setLastReviewTime(Object lastReviewTime) {
        LastReviewTime = lastReviewTime;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }
}
