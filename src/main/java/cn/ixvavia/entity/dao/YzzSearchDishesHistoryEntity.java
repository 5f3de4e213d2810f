/*
 * Wraps a single text value in the same shape as the other one-field text holder: it is set
 * through the constructor or the setter and returned unchanged.
 */
package cn.ixvavia.entity.dao;

public class YzzSearchDishesHistoryEntity {
    private String textInfo;

    public YzzSearchDishesHistoryEntity(String textInfo) {
        this.textInfo = textInfo;
    }
    public YzzSearchDishesHistoryEntity() {
    }

    public String getTextInfo() {
        return textInfo;
    }

    public void setTextInfo(String textInfo) {
        this.textInfo = textInfo;
    }


}
