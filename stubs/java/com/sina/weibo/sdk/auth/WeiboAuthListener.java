/*
 * Stand-in for the Weibo SDK's WeiboAuthListener (com.sina.weibo.sdk): the answer of a Weibo
 * sign-in; onComplete gets the token values that Oauth2AccessToken.parseAccessToken reads.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

	void onComplete(Bundle values);

	void onCancel();

	void onWeiboException(WeiboException e);
}
