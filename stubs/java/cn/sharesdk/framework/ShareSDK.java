/*
 * Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework). There are no share platforms here: a
 * platform's client counts as missing and a share reports that it could not be done, unless a run
 * or test called setShareSucceeds(true).
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;

public class ShareSDK {

	private static Context context;
	private static boolean shareSucceeds;

	private ShareSDK() {
	}

	public static void initSDK(Context c) {
		context = c.getApplicationContext();
	}

	/** Whether the platforms' clients are there and a share gets through; false by default. */
	public static synchronized void setShareSucceeds(boolean succeeds) {
		shareSucceeds = succeeds;
	}

	static synchronized boolean shareSucceeds() {
		return shareSucceeds;
	}

	public static Platform getPlatform(Context c, String name) {
		Context ctx = c != null ? c : context;
		if (SinaWeibo.NAME.equals(name)) {
			return new SinaWeibo(ctx);
		}
		return new Platform(ctx, name);
	}
}
