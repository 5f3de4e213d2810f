// Stand-in for XBanner's SimpleBannerInfo: a banner item hands the banner what to show.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
