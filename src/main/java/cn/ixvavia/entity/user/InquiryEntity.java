/*
 * Holds one selectable entry of a list: an id, a number and name pair, a parent reference and a
 * status code, plus a public selection flag. Values are stored as given.
 */
package cn.ixvavia.entity.user;

public class InquiryEntity {

    /**
     * SysNo : 1
     * IllNo : 23
     * IllName : 牛皮疥癣
     * ParentNo : null
     * Status : 1
     */

    private int SysNo;
    private String IllNo;
    private String IllName;
    /**
     * Typed as Object, so callers must test for null and cast whatever is stored; the sample shows
     * null.
     */
    private Object ParentNo;
    private int Status;

    /**
     * Public and absent from the sample keys, so it carries selection state kept on the object
     * rather than data from the record; each new instance starts false.
     */
    public boolean isChecked=false;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getIllNo() {
        return IllNo;
    }

    public void setIllNo(String illNo) {
        IllNo = illNo;
    }

    public String getIllName() {
        return IllName;
    }

    public void setIllName(String illName) {
        IllName = illName;
    }

    public Object getParentNo() {
        return ParentNo;
    }

    public void setParentNo(Object parentNo) {
        ParentNo = parentNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
