/*
 * Stand-in for Tencent X5's WebViewClient (com.tencent.smtt.sdk). X5 is not served here; the X5
 * WebView stand-in is the platform's WebView, so this is the platform's android.webkit.WebViewClient
 * with X5's callbacks, which take the X5 WebView: the platform's callbacks hand on to them for an
 * X5 WebView, and their defaults hand back to the platform's.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;
import android.os.Message;

public class WebViewClient extends android.webkit.WebViewClient {

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		super.onFormResubmission(view, dontResend, resend);
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
		if (view instanceof WebView) {
			return shouldOverrideUrlLoading((WebView) view, url);
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
		if (view instanceof WebView) {
			onPageStarted((WebView) view, url, favicon);
		} else {
			super.onPageStarted(view, url, favicon);
		}
	}

	@Override
	public void onPageFinished(android.webkit.WebView view, String url) {
		if (view instanceof WebView) {
			onPageFinished((WebView) view, url);
		} else {
			super.onPageFinished(view, url);
		}
	}

	@Override
	public void onFormResubmission(android.webkit.WebView view, Message dontResend, Message resend) {
		if (view instanceof WebView) {
			onFormResubmission((WebView) view, dontResend, resend);
		} else {
			super.onFormResubmission(view, dontResend, resend);
		}
	}
}
