/*
 * Stand-in for ShareSDK's WeChat WXAppExtendObject (cn.sharesdk.wechat.utils): app data a WeChat
 * message carries, extInfo being its text.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

	/**
	 * Only extInfo exists here; the WeChat class also has filePath and fileData.
	 */
	public String extInfo;
}
