/*
 * Generic in the success type; a failure arrives only as a message string.
 */
package com.talretix.preparationtools.interface_;

/** Result of a request made through OkhttpRequestManager. */
public interface ReqCallBack<T> {
    void onReqSuccess(T result);

    void onReqFailed(String errorMsg);
}
