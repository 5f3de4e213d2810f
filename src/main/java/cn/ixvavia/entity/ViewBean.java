/*
 * Banner item whose getXBannerUrl returns an Android View object instead of an address string.
 */
package cn.ixvavia.entity;

import android.view.View;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * 视图轮播实体
 */
public class ViewBean extends SimpleBannerInfo {
    public View view;

    @Override
    public Object getXBannerUrl() {
        return view;
    }
}
