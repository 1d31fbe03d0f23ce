/*
 * Stand-in for the QQ SDK's QQToken (com.tencent.connect.auth): the session of a QQ app id, set by
 * a sign-in through Tencent.login and cleared by Tencent.logout.
 */
package com.tencent.connect.auth;

public class QQToken {

	private String openId;
	private String accessToken;
	private long expiresAt;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	/** expiresIn is in seconds, as the QQ sign-in answer gives it. */
	public void setAccessToken(String accessToken, String expiresIn) {
		this.accessToken = accessToken;
		this.expiresAt = accessToken == null ? 0 : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
	}

	public boolean isSessionValid() {
		return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
	}
}
