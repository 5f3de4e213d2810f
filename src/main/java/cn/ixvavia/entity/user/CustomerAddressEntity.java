/*
 * Holds one customer address as plain mutable state: a record id, contact name, phone, free-text
 * address, an area id with its display name, a default flag and an update-time label. Each getter
 * returns its field as stored and each setter overwrites it with no checks, so any text field may
 * be null or empty. The field names match the keys in the sample record above, so a mapper that
 * binds by field name would stop filling a renamed field.
 */
package cn.ixvavia.entity.user;

public class CustomerAddressEntity {

    /**
     * SysNo : 17144
     * Name :
     * Phone :
     * Address :
     * AreaSysNo : 1472
     * AreaName :
     * IsDefault : 0
     * UpdateTime : 刚刚修改
     */

    private int SysNo;
    private String Name;
    private String Phone;
    private String Address;
    private int AreaSysNo;
    private String AreaName;
    /**
     * An int rather than a boolean; the sample holds 0, and nothing here limits it to 0 or 1.
     */
    private int IsDefault;
    /**
     * Kept as display text, not a parsed time, so nothing in this class can compare or sort
     * addresses by when they changed.
     */
    private String UpdateTime;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int areaSysNo) {
        AreaSysNo = areaSysNo;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
