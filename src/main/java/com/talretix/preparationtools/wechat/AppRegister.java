/*
 * Broadcast receiver that, on each broadcast it gets, creates a WeChat API client and registers
 * the app id with WeChat, then writes a log line.
 */
package com.talretix.preparationtools.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import in.srain.cube.util.CLog;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context,  "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        CLog.i("com.talretix.preparationtools.wechat.AppRegister","-----------------------");
	}
	
}
