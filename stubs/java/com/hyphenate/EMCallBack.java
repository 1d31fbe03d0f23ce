/*
 * Stand-in for the Hyphenate chat SDK's EMCallBack: the callback that the SDK's asynchronous
 * calls (login, logout, sending a message) answer through. No registry serves the SDK.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
