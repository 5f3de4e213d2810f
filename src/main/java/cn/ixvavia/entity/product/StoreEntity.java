/*
 * Holds one store's identifiers, name, status, Distence value and coordinates, plus a public
 * isChecked selection flag that starts false. Accessors store and return values unchanged.
 */
package cn.ixvavia.entity.product;

/**
 * 门店信息
 */
public class StoreEntity {

    /**
     * Distence is an int, so a fractional distance must be rounded or truncated by the caller
     * before it is set.
     */
    private int Distence;
    private int SysNo;
    private String SiteNo;
    private String SiteName;
    private int Status;
    /**
     * Latitude and longitude are Object and may hold a number or a string. They are null until
     * set, so check for null and the type before converting.
     */
    private Object latitude;
    private Object longitude;

    //是否选中
    public boolean isChecked = false;

    public int getDistence() {
        return Distence;
    }

    public void setDistence(int Distence) {
        this.Distence = Distence;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getSiteNo() {
        return SiteNo;
    }

    public void setSiteNo(String SiteNo) {
        this.SiteNo = SiteNo;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String SiteName) {
        this.SiteName = SiteName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }
}
