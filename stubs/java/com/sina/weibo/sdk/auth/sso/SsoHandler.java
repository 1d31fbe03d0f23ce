/*
 * Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk), and for the Weibo client behind it.
 * There is no Weibo client here: authorizeClientSso signs in the account that a run or test set with
 * setAccount (UsersAPI.show then answers its profile), and reports cancelled when none is
 * set. The answer arrives on the main thread, after the call returns.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.openapi.models.User;

import java.util.UUID;

public class SsoHandler {

	private static final String EXPIRES_IN = "157679999";

	private static User account;

	private final Handler main = new Handler(Looper.getMainLooper());

	/**
	 * Both arguments are ignored here. The SDK's handler keeps the activity to open the Weibo
	 * client and the auth info to ask with.
	 */
	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	/** The account that signs in (its id must be a number, as Weibo uids are); null cancels sign-in (the default). */
	public static synchronized void setAccount(User user) {
		account = user;
	}

	/** The signed-in account, or null: what UsersAPI answers. */
	public static synchronized User getAccount() {
		return account;
	}

	public void authorizeClientSso(final WeiboAuthListener listener) {
		final User user = getAccount();
		main.post(new Runnable() {
			@Override
			public void run() {
				if (user == null) {
					listener.onCancel();
					return;
				}
				Bundle values = new Bundle();
				values.putString("uid", user.id);
				// Each sign-in gets a fresh random token with a fixed lifetime, not one that Weibo
				// issues.
				values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
				values.putString("expires_in", EXPIRES_IN);
				listener.onComplete(values);
			}
		});
	}

	/**
	 * Hands on an activity result of the Weibo client's sign-in screen. The stand-in answers
	 * authorizeClientSso itself, so no such result is ever pending and nothing is done here.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
