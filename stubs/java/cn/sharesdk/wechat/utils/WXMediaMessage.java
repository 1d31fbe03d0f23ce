/*
 * Stand-in for ShareSDK's WeChat WXMediaMessage (cn.sharesdk.wechat.utils): a message WeChat sends
 * to the app, with its media object.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

	/** What a message carries. */
	public interface IMediaObject {
	}

	/**
	 * Only mediaObject exists here; the WeChat message also has title, description and thumbData.
	 */
	public IMediaObject mediaObject;
}
