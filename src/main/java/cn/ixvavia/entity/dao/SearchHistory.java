/*
 * Holds one text value, which is set through the constructor or the setter and returned unchanged.
 */
package cn.ixvavia.entity.dao;

public class SearchHistory {
    private String textInfo;

    public SearchHistory(String textInfo) {
        this.textInfo = textInfo;
    }
    public SearchHistory() {
    }

    public String getTextInfo() {
        return textInfo;
    }

    public void setTextInfo(String textInfo) {
        this.textInfo = textInfo;
    }


}
