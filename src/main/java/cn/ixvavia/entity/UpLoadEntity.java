/*
 * Holds a single Url string, which stays null until setUrl runs.
 */
package cn.ixvavia.entity;

/**
 * 上传
 */
public class UpLoadEntity {
    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
