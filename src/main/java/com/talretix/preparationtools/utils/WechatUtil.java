/*
 * Reports whether WeChat is both installed and supports the SDK API, checked through an IWXAPI
 * created for the given context; both conditions must hold.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatUtil {
	/**
	 * 判断微信是否可用
	 */
	public static boolean isWXAppInstalledAndSupported(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context,
				"YOUR_WECHAT_APP_ID");

		Boolean installedAndSupported = api.isWXAppInstalled()
				&& api.isWXAppSupportAPI();
		if (!installedAndSupported) {
		}
		return installedAndSupported;
	}

}
