/*
 * Stand-in for Tencent X5's WebChromeClient (com.tencent.smtt.sdk). X5 is not served here; the
 * X5 WebView stand-in is the platform's WebView, so this is the platform's
 * android.webkit.WebChromeClient, which does the work.
 */
package com.tencent.smtt.sdk;

/**
 * X5's own WebChromeClient does not extend the platform's, while this one does and adds nothing.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
