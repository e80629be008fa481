/*
 * Callbacks fired when a download starts, completes or fails.
 */
package bczp.activity.ui.im.impl;

public interface IDownloadListener {

    /**
     * 准备下载
     */
    void onStart();

    /**
     * 下载完成
     */
    void success();

    /**
     * 下载失败
     */
    void onError();
}
