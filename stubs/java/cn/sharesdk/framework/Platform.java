/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a share platform by name. Its client
 * counts as there only when a run or test called ShareSDK.setShareSucceeds(true).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class Platform {

	/** The action code a share reports to PlatformActionListener. */
	public static final int ACTION_SHARE = 9;

	/** What a share sends; OnekeyShare hands it to a ShareContentCustomizeCallback to adjust. */
	public static class ShareParams {
	}

	private final String name;

	public Platform(Context context, String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isClientValid() {
		return ShareSDK.shareSucceeds();
	}
}
