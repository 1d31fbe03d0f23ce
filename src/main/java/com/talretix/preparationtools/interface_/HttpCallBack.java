/*
 * onFail receives the response text as well as the error, so a server message can still be read.
 */
package com.talretix.preparationtools.interface_;

/** Result of a request made through NetUtils: the raw response text, progress, or the failure. */
public interface HttpCallBack {
    void onOk(String json);

    void onProgress(int bytesWritten, int totalSize);

    void onFail(String json, Throwable error);
}
