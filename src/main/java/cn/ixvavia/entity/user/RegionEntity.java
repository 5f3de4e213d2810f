/*
 * Holds one region row: its id, province and city ids, province, city and district names, an order
 * number, a local flag and a status. A public isChecked flag keeps selection state on the object,
 * and localcode is an extra code absent from the sample keys, so it stays 0 unless set through
 * setLocalcode. Values are stored as given.
 */
package cn.ixvavia.entity.user;

public class RegionEntity {
    /**
     * Public, so it is read and written directly rather than through accessors; it starts false
     * for each new instance.
     */
    public boolean isChecked=false;
    /**
     * SysNo : 311
     * ProvinceSysNo : 12
     * CitySysNo : 204
     * ProvinceName : 湖南省
     * CityName : 邵阳市
     * DistrictName : 北塔区
     * OrderNumber :
     * IsLocal : 0
     * Status : 1
     */

    private int SysNo;
    /**
     * The two parent ids are stored apart from the names, and nothing keeps an id in step with its
     * name.
     */
    private int ProvinceSysNo;
    private int CitySysNo;
    private String ProvinceName;
    private String CityName;
    private String DistrictName;
    /**
     * An int, while the sample shows an empty value; an int field holds 0 until it is set.
     */
    private int OrderNumber;
    /**
     * An integer flag, 0 in the sample; nothing restricts it to 0 or 1.
     */
    private int IsLocal;
    private int Status;

    // 本地返回行政区域的code
    private int localcode;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getProvinceSysNo() {
        return ProvinceSysNo;
    }

    public void setProvinceSysNo(int provinceSysNo) {
        ProvinceSysNo = provinceSysNo;
    }

    public int getCitySysNo() {
        return CitySysNo;
    }

    public void setCitySysNo(int citySysNo) {
        CitySysNo = citySysNo;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public int getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getIsLocal() {
        return IsLocal;
    }

    public void setIsLocal(int isLocal) {
        IsLocal = isLocal;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Lower-case, unlike the other accessors, because the field is named localcode.
     */
    public int getLocalcode() {
        return localcode;
    }

    public void setLocalcode(int localcode) {
        this.localcode = localcode;
    }
}
