/*
 * Mutable holder for one site's details: identifying strings, contact text, an int type and
 * status, latitude, longitude and a distance as doubles, notices, an image path, a URL and a list
 * of banner images. Each value is read and written through its own getter and setter with no
 * validation. The banner list is kept as the same reference the setter received. Coordinates and
 * distance are only stored; nothing here computes a distance from them.
 */
package cn.ixvavia.entity.hotel;

import java.util.List;

public class YzzHotelDetailEntity {

    private String SiteNo;
    private String SiteName;
    private String Tel;
    private String Address;
    private int SysNo;
    private int SiteType;
    private String Notice;
    private String Description;
    private int Status;
    /**
     * Unset coordinates and distance read 0.0, which is also a valid coordinate, so 0.0 alone does
     * not show whether a value was ever set.
     */
    private double latitude;
    private double longitude;
    private double Distence;
    private String StoreNotice;
    private String FullViewImagePath;

    public String getStoreNotice() {
        return StoreNotice;
    }

    public void setStoreNotice(String storeNotice) {
        StoreNotice = storeNotice;
    }

    public String getFullViewImagePath() {
        return FullViewImagePath;
    }

    public void setFullViewImagePath(String fullViewImagePath) {
        FullViewImagePath = fullViewImagePath;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String notice) {
        Notice = notice;
    }

    public int getSiteType() {
        return SiteType;
    }

    public void setSiteType(int siteType) {
        SiteType = siteType;
    }

    /**
     * Holds instances of the nested image type below and is null until setBannerImage is called.
     */
    private List<BannerImageBean> BannerImage;

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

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

    public List<BannerImageBean> getBannerImage() {
        return BannerImage;
    }

    public void setBannerImage(List<BannerImageBean> bannerImage) {
        BannerImage = bannerImage;
    }

    /**
     * Static nested, so it can be created without an enclosing detail instance; it carries a
     * single image path string.
     */
    public static class BannerImageBean {

        private String ImagePath;

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }
    }
}
