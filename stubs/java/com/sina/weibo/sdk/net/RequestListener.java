/*
 * Stand-in for the Weibo SDK's RequestListener (com.sina.weibo.sdk): the answer of a Weibo open-API
 * request, as the JSON text Weibo gives.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

	void onComplete(String response);

	void onWeiboException(WeiboException e);
}
