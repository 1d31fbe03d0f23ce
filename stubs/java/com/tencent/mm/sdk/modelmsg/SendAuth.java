/*
 * Stand-in for the WeChat SDK's SendAuth (com.tencent.mm.sdk): the sign-in request and its answer.
 * The WeChat stand-in answers a Req with a Resp carrying the one-time code of the account that a
 * run or test set with WXAPIFactory.setAccount, or cancelled when none is set.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

	private SendAuth() {
	}

	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}

	public static class Resp extends BaseResp {
		/** The one-time code the app exchanges for an access token. */
		public String code;
		public String state;
	}
}
