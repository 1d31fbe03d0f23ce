/*
 * Stand-in for the QQ SDK's Tencent (com.tencent.tauth), and for QQ behind it. There is no QQ here:
 * - login signs in the account that a run or test set with setAccount (its session then
 * shows in QQAuth of the same app id, and UserInfo answers its profile); with none set it reports
 * cancelled.
 * - shareToQQ and shareToQzone report that the share could not be done (onError) unless a run or
 * test called setShareSucceeds(true).
 * Answers arrive on the main thread, after the call returns, as QQ's do.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQAuth;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	private static final String EXPIRES_IN = "7776000";

	private static String accountOpenId;
	private static JSONObject accountInfo;
	private static boolean shareSucceeds;

	private final QQAuth auth;
	private final Handler main = new Handler(Looper.getMainLooper());

	private Tencent(QQAuth auth) {
		this.auth = auth;
	}

	/** The account that signs in: its open id and the profile QQ gives for it. */
	public static synchronized void setAccount(String openId, String nickname, String gender, String figureUrl) {
		try {
			JSONObject info = new JSONObject();
			info.put("ret", 0);
			info.put("msg", "");
			info.put("nickname", nickname);
			info.put("gender", gender);
			info.put("figureurl_qq_1", figureUrl);
			info.put("figureurl_qq_2", figureUrl);
			accountOpenId = openId;
			accountInfo = info;
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** No account: a sign-in reports cancelled (the default). */
	public static synchronized void clearAccount() {
		accountOpenId = null;
		accountInfo = null;
	}

	/** Whether a share gets through; false (the default) reports it could not be done. */
	public static synchronized void setShareSucceeds(boolean succeeds) {
		shareSucceeds = succeeds;
	}

	/** The profile of the signed-in account with this open id, or null: what UserInfo answers. */
	public static synchronized JSONObject getAccountInfo(String openId) {
		return openId != null && openId.equals(accountOpenId) ? accountInfo : null;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(QQAuth.createInstance(appId, context));
	}

	/**
	 * The activity and scope are ignored here, while the SDK uses them to open QQ's sign-in and
	 * ask for those permissions.
	 */
	public int login(Activity activity, String scope, final IUiListener listener) {
		final String openId;
		synchronized (Tencent.class) {
			openId = accountOpenId;
		}
		if (openId == null) {
			main.post(new Runnable() {
				@Override
				public void run() {
					listener.onCancel();
				}
			});
			return 0;
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		auth.getQQToken().setOpenId(openId);
		auth.getQQToken().setAccessToken(token, EXPIRES_IN);
		final JSONObject answer = new JSONObject();
		try {
			answer.put("ret", 0);
			answer.put("openid", openId);
			answer.put("access_token", token);
			answer.put("expires_in", EXPIRES_IN);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(answer);
			}
		});
		return 0;
	}

	public void logout(Context context) {
		auth.getQQToken().setOpenId(null);
		auth.getQQToken().setAccessToken(null, null);
	}

	/**
	 * The activity and params are ignored and nothing is shared, only the result set by
	 * setShareSucceeds is reported, while the SDK hands params to QQ as the share's content.
	 */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share(listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share(listener);
	}

	private void share(final IUiListener listener) {
		final boolean succeeds;
		synchronized (Tencent.class) {
			succeeds = shareSucceeds;
		}
		main.post(new Runnable() {
			@Override
			public void run() {
				if (succeeds) {
					JSONObject answer = new JSONObject();
					try {
						answer.put("ret", 0);
					} catch (JSONException e) {
						throw new IllegalStateException(e);
					}
					listener.onComplete(answer);
				} else {
					listener.onError(new UiError(-6, "QQ is not available", null));
				}
			}
		});
	}
}
