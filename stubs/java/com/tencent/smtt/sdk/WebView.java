/*
 * Stand-in for Tencent X5's WebView (com.tencent.smtt.sdk). X5 is a browser engine that is not
 * served here; the platform's android.webkit.WebView does that work, so this is that WebView, with
 * getSettings answering the X5 WebSettings type (which hands on to the platform's settings). X5's
 * WebViewClient and WebChromeClient extend the platform's, so the inherited setWebViewClient and
 * setWebChromeClient take them.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * X5's own WebView extends FrameLayout, not the platform WebView, while this stub is the platform
 * WebView, so all of its methods are inherited.
 */
public class WebView extends android.webkit.WebView {

	private WebSettings settings;

	public WebView(Context context) {
		super(context);
	}

	public WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public WebSettings getSettings() {
		if (settings == null) {
			settings = new WebSettings(super.getSettings());
		}
		return settings;
	}
}
