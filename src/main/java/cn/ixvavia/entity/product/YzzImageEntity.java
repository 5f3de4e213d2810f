/*
 * Holds one image entry: its name, numeric id, type, picture URL, link URL and sort value, each
 * with a plain getter and setter.
 */
package cn.ixvavia.entity.product;

/**
 * 广告图片
 */

public class YzzImageEntity {

    private String Name;
    private int SysNo;
    private int Type;
    private String PicUrl;
    private String LinkUrl;
    /**
     * This class does no ordering itself, so callers that need images in order must compare this
     * value, for example with Comparator.comparingInt(YzzImageEntity::getSort).
     */
    private int Sort;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }
}
