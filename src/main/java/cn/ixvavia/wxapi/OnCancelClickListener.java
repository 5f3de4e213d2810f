/*
 * Callback contract for a cancel action, taking a Void argument.
 */
package cn.ixvavia.wxapi;

public interface OnCancelClickListener<T> {
    void clickCancel(Void unused);
}
