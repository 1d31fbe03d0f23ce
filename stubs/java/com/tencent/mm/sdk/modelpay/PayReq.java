/*
 * Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk): a payment request for WeChat, made
 * from the prepaid order that the app's server placed. The WeChat stand-in (WXAPIFactory) answers
 * it at the app's wxapi.WXPayEntryActivity, unpaid unless a test sets otherwise.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;
	/** Handed back unchanged with the pay result. */
	public String extData;
}
