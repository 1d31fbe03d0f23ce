/*
 * Stand-in for the QQ SDK's QQAuth (com.tencent.connect.auth): holds the QQ session of an app id.
 * createInstance gives one QQAuth per app id, the same one Tencent.createInstance signs in through,
 * so a sign-in made with Tencent shows here.
 */
package com.tencent.connect.auth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QQAuth {

	private static final Map<String, QQAuth> INSTANCES = new HashMap<String, QQAuth>();

	private final QQToken token = new QQToken();

	private QQAuth() {
	}

	public static synchronized QQAuth createInstance(String appId, Context context) {
		QQAuth auth = INSTANCES.get(appId);
		if (auth == null) {
			auth = new QQAuth();
			INSTANCES.put(appId, auth);
		}
		return auth;
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public QQToken getQQToken() {
		return token;
	}
}
