/*
 * Stand-in for the Weibo SDK's UsersAPI (com.sina.weibo.sdk), and for Weibo's users/show service:
 * show answers the profile JSON of the signed-in account (the one a run or test set with
 * SsoHandler.setAccount) when the uid and a valid token match it, else a WeiboException. The answer
 * arrives on the main thread.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.User;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

	private final Oauth2AccessToken token;

	/**
	 * The context and app key are ignored here; the SDK's API sends the app key with each request.
	 */
	public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
		this.token = token;
	}

	public void show(long uid, final RequestListener listener) {
		User user = SsoHandler.getAccount();
		String json = null;
		if (user != null && token != null && token.isSessionValid() && String.valueOf(uid).equals(user.id)) {
			try {
				// The answer carries only these fields, far fewer than Weibo's users/show answer.
				JSONObject o = new JSONObject();
				o.put("id", user.id);
				o.put("idstr", user.id);
				o.put("screen_name", user.screen_name);
				o.put("name", user.name);
				o.put("gender", user.gender);
				o.put("location", user.location);
				o.put("profile_image_url", user.profile_image_url);
				json = o.toString();
			} catch (JSONException e) {
				json = null;
			}
		}
		final String answer = json;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (answer != null) {
					listener.onComplete(answer);
				} else {
					listener.onWeiboException(new WeiboException("user not found or token invalid"));
				}
			}
		});
	}
}
