/*
 * Mutable holder for one site's summary: a number, a code and a name, a status, coordinates and a
 * distance, a single picture string, an int count and a list of picture strings. The single Picurl
 * and the listPic list are independent fields, so setting one never fills the other. Each setter
 * overwrites its field without checks.
 */
package cn.ixvavia.entity.hotel;

import java.util.List;

public class YzzHotelListEntity  {

    private int SysNo;
    private String SiteNo;
    private String SiteName;
    private int Status;
    private double latitude;
    private double longitude;
    /**
     * Only stored; the class never derives it from latitude and longitude, and when unset it reads
     * 0.0.
     */
    private double Distence;

    public String getPicurl() {
        return Picurl;
    }

    public void setPicurl(String picurl) {
        Picurl = picurl;
    }

    private String Picurl;
    /**
     * A plain int count that reads 0 until set; negatives are accepted.
     */
    private int PassengerFlow;

    public int getPassengerFlow() {
        return PassengerFlow;
    }

    public void setPassengerFlow(int passengerFlow) {
        PassengerFlow = passengerFlow;
    }

    /**
     * Stored by reference and null until set; getListPic hands back the same list, so a caller's
     * edits change what this object holds.
     */
    private List<String> listPic;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getSiteNo() {
        return SiteNo;
    }

    public void setSiteNo(String siteNo) {
        SiteNo = siteNo;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistence() {
        return Distence;
    }

    public void setDistence(double distence) {
        Distence = distence;
    }

    public List<String> getListPic() {
        return listPic;
    }

    public void setListPic(List<String> listPic) {
        this.listPic = listPic;
    }


}
