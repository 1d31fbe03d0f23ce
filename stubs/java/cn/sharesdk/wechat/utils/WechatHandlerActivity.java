/*
 * Stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils): the base of the app's
 * wxapi.WXEntryActivity, where WeChat's messages to the app arrive. The WeChat stand-in sends the
 * app no messages of its own (only answers to the app's requests, read with IWXAPI.handleIntent), so
 * these two are never called by it; a subclass overrides them.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

	/** WeChat asks the app for a message to send. */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/** WeChat shows a message that came from the app. */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
