/*
 * Keeps one static click callback for the whole app. clickItem replaces it, and click passes its
 * varargs to it, which fails if none is set.
 */
package cn.ixvavia.base;

/**
 * @class describe 基类监听类
 */
public class BaseInterface {

    private static ClickItem clickItem;//点击事件接口引用

    public void clickItem(ClickItem clickItem) {
        BaseInterface.clickItem = clickItem;
    }

    public static void click(Object... values){
        clickItem.handlerItem(values);
    }

    public interface ClickItem {
        void handlerItem(Object... item);
    }

}
