/*
 * Plain holder for one protocol record: a number, a type code, a content string and a creation
 * date kept as text.
 */
package cn.ixvavia.entity.card;

/**
 * 协议条款实体
 */
public class YzzProtocolEntity {

    private int SysNo;
    private String Content;
    private int Type;
    /**
     * Stored as an unparsed string; any date handling happens outside this class.
     */
    private String CreateDate;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }
}
