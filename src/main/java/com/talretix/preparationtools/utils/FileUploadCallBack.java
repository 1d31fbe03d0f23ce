/*
 * Receives the outcome of a FileUpload GET on the main thread. Exactly one method fires per
 * request, and the cookie-aware onSucceed passes on to the plain one, so overriding either works.
 */
package com.talretix.preparationtools.utils;

import org.apache.http.client.CookieStore;

/**
 * FileUpload 请求的结果, 在主线程回调。各方法默认什么也不做, 按需覆盖。
 */
public class FileUploadCallBack {

    /** 服务器答 200: cookies 是这次会话的 cookie(含服务器新设的), result 是响应体。默认转给 onSucceed(String)。 */
    public void onSucceed(CookieStore cookies, String result) {
        onSucceed(result);
    }

    /** 不关心 cookie 时覆盖这个 */
    public void onSucceed(String result) {
    }

    /** 请求没有完成(网络异常等), what 为 -1 */
    public void onError(int what, Exception e) {
    }

    /** 服务器答了 200 以外的状态码 what */
    public void onFailed(int what) {
    }
}
