/*
 * Pairs a privilege description with an Android string resource id; both are passed to the single
 * constructor, so no instance exists without them, and each can be overwritten later through its
 * setter.
 */
package cn.ixvavia.entity.user;

import android.support.annotation.StringRes;

public class YzzPrivilegeListEntity {

    /**
     * privilege : 礼品优先：新品上线、节日热销、可分享赚现金。
     */

    /**
     * 权益名称
     */
    private String privilege;
    /**
     * 权益资源id
     */
    @StringRes
    private int resId;

    public YzzPrivilegeListEntity(String privilege, int resId) {
        this.privilege = privilege;
        this.resId = resId;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
