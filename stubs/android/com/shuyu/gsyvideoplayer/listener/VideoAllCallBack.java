// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer): the app only ever clears it with null.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Declares no methods here, while the library's interface declares the playback callbacks.
 */
public interface VideoAllCallBack {
}
