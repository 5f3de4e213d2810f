/*
 * Banner item whose getXBannerUrl returns the PicUrl string, which is null when never set.
 */
package cn.ixvavia.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * 图片轮播实体
 */
public class ImageBean extends SimpleBannerInfo  {
    public String PicUrl;

    @Override
    public Object getXBannerUrl() {
        return PicUrl;
    }
}
