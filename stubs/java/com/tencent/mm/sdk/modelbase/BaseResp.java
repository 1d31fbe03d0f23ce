/*
 * Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk): WeChat's answer to a request,
 * handed to IWXAPIEventHandler.onResp by IWXAPI.handleIntent.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

	/** Result codes of a response. */
	public interface ErrCode {
		/**
		 * This stub leaves out the SDK's other codes, such as ERR_AUTH_DENIED and ERR_UNSUPPORT.
		 */
		int ERR_OK = 0;
		int ERR_COMM = -1;
		int ERR_USER_CANCEL = -2;
		int ERR_SENT_FAILED = -3;
	}

	public int errCode;
	public String errStr;
	public String transaction;
}
