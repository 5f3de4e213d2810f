/*
 * Describes one search keyword entry as plain fields with accessors; nothing is validated, so the
 * int fields read 0 and Keyword reads null until set.
 */
package cn.ixvavia.entity.product;

/**
 * 热门搜索-关键词
 * */
public class HotKey {
    private int SysNo;
    private String Keyword;
    /**
     * KeyType and ProductSaleType are bare ints with no constants or range checks here, so callers
     * must agree on what each number means.
     */
    private int KeyType;
    private int UserID;
    private int ProductSaleType;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public int getKeyType() {
        return KeyType;
    }

    public void setKeyType(int keyType) {
        KeyType = keyType;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getProductSaleType() {
        return ProductSaleType;
    }

    public void setProductSaleType(int productSaleType) {
        ProductSaleType = productSaleType;
    }
}
