/*
 * Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk): the base of a request the app sends
 * to WeChat through IWXAPI.sendReq. The WeChat stand-in answers it itself (see WXAPIFactory).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	/** Marks the request; WeChat hands it back in the response. */
	public String transaction;
}
