/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): collects what to share and, on
 * show, shares it to the chosen platform. There are no share platforms here, so the share reports
 * to the callback that it could not be done (onError), unless a run or test called
 * ShareSDK.setShareSucceeds(true), when it reports onComplete. No panel is shown; the result
 * arrives on the main thread, after show returns.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class OnekeyShare {

	private String text;
	private String title;
	private String url;
	private String titleUrl;
	private String imagePath;
	private String platform;
	private boolean silent;
	private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;
	private PlatformActionListener callback;
	private ShareContentCustomizeCallback customizeCallback;

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setTheme(OnekeyShareTheme theme) {
		this.theme = theme;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	public void show(Context context) {
		final Platform target = ShareSDK.getPlatform(context, platform);
		final boolean succeeds = target.isClientValid();
		if (succeeds && customizeCallback != null) {
			// The callback gets an empty ShareParams here, holding none of the text, title, urls
			// or image set above; OnekeyShare hands it the params built from that content, for the
			// callback to change.
			customizeCallback.onShare(target, new Platform.ShareParams());
		}
		final PlatformActionListener listener = callback;
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (succeeds) {
					listener.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
				} else {
					listener.onError(target, Platform.ACTION_SHARE,
							new Throwable("share to " + target.getName() + " is not available"));
				}
			}
		});
	}
}
