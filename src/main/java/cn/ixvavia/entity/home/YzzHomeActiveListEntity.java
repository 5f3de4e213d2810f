/*
 * Mutable holder for an int number and two strings. With no constructor declared, Java supplies a
 * no-argument one, which leaves the number 0 and both strings null until they are set.
 */
package cn.ixvavia.entity.home;

public class YzzHomeActiveListEntity {
    private int SysNo;
    private String Title;
    private String Url;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
