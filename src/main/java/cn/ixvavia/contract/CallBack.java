/*
 * Single-method callback that hands its implementer one int flag.
 */
package cn.ixvavia.contract;

public interface CallBack {
    void event(int flag);
}
