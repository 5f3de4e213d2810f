// Stand-in for MZBannerView's MZHolderCreator (com.zhouwei.mzbanner): hands the banner a holder for each page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
