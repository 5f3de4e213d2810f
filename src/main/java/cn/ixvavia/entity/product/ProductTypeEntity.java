/*
 * Holds one category record with an id, a name, SEO text, three status ints, a nested Category2
 * list and a public isCheck selection flag. Accessors copy values in and out unchanged. isCheck
 * has no accessor and is read and set directly.
 */
package cn.ixvavia.entity.product;

import java.util.List;

/**
 * 商品分类实体类
 */
public class ProductTypeEntity {

    private String PicUrl;
    private int SysNo;
    private String C1ID;
    private String C1Name;
    /**
     * Status, BStatus and GStatus are three separate ints, and no code here relates or validates
     * them.
     */
    private int Status;
    private String SEOTitle;
    private String SEOKeyword;
    /**
     * SEODescription and SearchKeyWord are Object while the other SEO fields are String, so
     * callers must check their type before use.
     */
    private Object SEODescription;
    private int BOrderList;
    private int BStatus;
    private int GStatus;
    private Object SearchKeyWord;
    /**
     * Because Category2 is a wildcard list, callers can read elements only as Object and cannot
     * add typed elements through it. The setter stores the caller's list itself, so later changes
     * to that list show through getCategory2.
     */
    private List<?> Category2;

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getC1ID() {
        return C1ID;
    }

    public void setC1ID(String c1ID) {
        C1ID = c1ID;
    }

    public String getC1Name() {
        return C1Name;
    }

    public void setC1Name(String c1Name) {
        C1Name = c1Name;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getSEOTitle() {
        return SEOTitle;
    }

    /**
     * The parameter shares the field's name, so this. is needed for the assignment to reach the
     * field.
     */
    public void setSEOTitle(String SEOTitle) {
        this.SEOTitle = SEOTitle;
    }

    public String getSEOKeyword() {
        return SEOKeyword;
    }

    public void setSEOKeyword(String SEOKeyword) {
        this.SEOKeyword = SEOKeyword;
    }

    public Object getSEODescription() {
        return SEODescription;
    }

    public void setSEODescription(Object SEODescription) {
        this.SEODescription = SEODescription;
    }

    public int getBOrderList() {
        return BOrderList;
    }

    public void setBOrderList(int BOrderList) {
        this.BOrderList = BOrderList;
    }

    public int getBStatus() {
        return BStatus;
    }

    public void setBStatus(int BStatus) {
        this.BStatus = BStatus;
    }

    public int getGStatus() {
        return GStatus;
    }

    public void setGStatus(int GStatus) {
        this.GStatus = GStatus;
    }

    public Object getSearchKeyWord() {
        return SearchKeyWord;
    }

    public void setSearchKeyWord(Object searchKeyWord) {
        SearchKeyWord = searchKeyWord;
    }

    public List<?> getCategory2() {
        return Category2;
    }

    public void setCategory2(List<?> category2) {
        Category2 = category2;
    }

    //是否选中，默认false没有选中
    public boolean isCheck;
}
