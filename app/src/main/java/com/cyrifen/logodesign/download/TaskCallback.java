/*
 * Listener for a download's start, integer progress, and final success or failure message.
 */
package com.cyrifen.logodesign.download;

public interface  TaskCallback {
    void onStart();//开始下载前
    void onProgress(int progress);//进度刷新
    void onSuccess(String s);
    void onFailure(String s);

}
