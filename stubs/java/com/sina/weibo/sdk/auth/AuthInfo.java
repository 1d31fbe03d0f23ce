/*
 * Stand-in for the Weibo SDK's AuthInfo (com.sina.weibo.sdk): the app key, redirect URL and scope
 * a Weibo sign-in asks with.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

	private final String appKey;
	private final String redirectUrl;
	private final String scope;

	/**
	 * The context is ignored here; the SDK reads the app's package name from it.
	 */
	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}
}
