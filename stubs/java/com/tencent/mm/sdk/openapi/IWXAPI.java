/*
 * Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk): the app's handle on WeChat, made by
 * WXAPIFactory, which also says how the stand-in answers.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean isWXAppSupportAPI();

	/** Sends a request to WeChat; the answer arrives later at the app's wxapi entry activity. */
	boolean sendReq(BaseReq req);

	/** Hands what WeChat put in the intent to the handler; false when the intent holds nothing from WeChat. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
