package cn.ixvavia.listener;

/**
 * Lets other code move a pager to a given item index.
 */
public interface ViewPagerListener {

    /**
     * 设置当前的item
     * @param currentItem
     */
    void setCurrentItem(int currentItem);
}
