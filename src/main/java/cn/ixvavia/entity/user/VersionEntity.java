/*
 * Holds the result of an app update check: a record id, creation date, newest and minimum version
 * strings, download address, change notes, update and force-update flags, package size and a
 * checksum typed as Object. The class only stores these values; deciding whether to prompt or
 * force an update is left to the caller.
 */
package cn.ixvavia.entity.user;

public class VersionEntity {
    /**
     * ApkMd5 : null
     * SysNo : 29
     * CreateDate : 2018-05-10 17:02:35
     * NewVersion : 2.7
     * MinVersion : 1.6
     * ApkUrl :
     * UpdateDescription : 更新说明1.1
     * IsUpdate : 1
     * ForceUpdate : 0
     * ApkSize : 13.12
     * IsUpdate=1标识有新版本
     * ForceUpdate=0表示可以忽略更新
     */
    private Object ApkMd5;
    private int SysNo;
    private String CreateDate;
    /**
     * Versions are strings, not numbers; compared as plain text, "2.10" sorts before "2.7", so a
     * caller comparing versions has to split them into numeric parts.
     */
    private String NewVersion;
    private String MinVersion;
    private String ApkUrl;
    private String UpdateDescription;
    /**
     * Both flags are plain ints with no check, so values other than 0 and 1 are kept as given.
     */
    private int IsUpdate;
    private int ForceUpdate;
    /**
     * A double, so the size can carry a fraction as in the sample 13.12; the unit is not set by
     * this class.
     */
    private double ApkSize;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getNewVersion() {
        return NewVersion;
    }

    public void setNewVersion(String newVersion) {
        NewVersion = newVersion;
    }

    public String getMinVersion() {
        return MinVersion;
    }

    public void setMinVersion(String minVersion) {
        MinVersion = minVersion;
    }

    public String getApkUrl() {
        return ApkUrl;
    }

    public void setApkUrl(String apkUrl) {
        ApkUrl = apkUrl;
    }

    public String getUpdateDescription() {
        return UpdateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        UpdateDescription = updateDescription;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public int getForceUpdate() {
        return ForceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        ForceUpdate = forceUpdate;
    }

    public double getApkSize() {
        return ApkSize;
    }

    public void setApkSize(double apkSize) {
        ApkSize = apkSize;
    }

    /**
     * Returns Object, so a caller checking a downloaded file against it must first test for null
     * and convert the value to text.
     */
    public Object getApkMd5() {
        return ApkMd5;
    }

    public void setApkMd5(Object apkMd5) {
        ApkMd5 = apkMd5;
    }
}
