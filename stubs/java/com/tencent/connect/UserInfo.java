/*
 * Stand-in for the QQ SDK's UserInfo (com.tencent.connect): answers the profile of the account
 * signed in on the token, which is the account a run or test set with Tencent.setAccount; a token
 * with no valid session gets onError. The answer arrives on the main thread.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {

	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		// No request goes to QQ's server; the profile is looked up by the token's open id.
		final JSONObject info = token.isSessionValid() ? Tencent.getAccountInfo(token.getOpenId()) : null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (info != null) {
					listener.onComplete(info);
				} else {
					listener.onError(new UiError(100030, "token is invalid", null));
				}
			}
		});
	}
}
