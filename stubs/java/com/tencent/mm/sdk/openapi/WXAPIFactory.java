/*
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk), and for the WeChat app behind it.
 * There is no WeChat here, so the stand-in plays its part: a request sent with sendReq is answered
 * the way WeChat answers, by starting the app's <package>.wxapi.WXEntryActivity with the
 * response in the intent, which that activity reads back with handleIntent.
 * - Sign-in (SendAuth.Req) answers with a new one-time code for the account that a run or test set
 * with setAccount; with none set it answers ERR_USER_CANCEL. WeChat's servers (api.weixin.qq.com,
 * answered by the backend stand-in) learn the account behind a code from accountFor.
 * - A share (SendMessageToWX.Req) answers ERR_SENT_FAILED unless a run or test called
 * setShareSucceeds(true).
 * - Pay is billing: a PayReq is answered by starting the app's <package>.wxapi.WXPayEntryActivity,
 * which WeChat opens only with a pay result, so handleIntent there hands over the stand-in's pay
 * result, which is ERR_COMM (unpaid) unless a test's own call to setPayResult says otherwise.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WXAPIFactory {

	private static final String EXTRA_TYPE = "_wxapi_command_type";
	private static final String EXTRA_ERRCODE = "_wxapi_baseresp_errcode";
	private static final String EXTRA_ERRSTR = "_wxapi_baseresp_errstr";
	private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
	private static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";
	private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";

	private static final int TYPE_SENDAUTH = 1;
	private static final int TYPE_SENDMESSAGE = 2;

	private static Map<String, String> account;
	private static final Map<String, Map<String, String>> codes = new HashMap<String, Map<String, String>>();
	private static boolean shareSucceeds;
	private static int payResult = BaseResp.ErrCode.ERR_COMM;

	private WXAPIFactory() {
	}

	/**
	 * The account that signs in, as WeChat knows it: open id, union id, nickname, sex (1 male, 2
	 * female) and head image URL.
	 */
	public static synchronized void setAccount(String openId, String unionId, String nickname, int sex, String headImgUrl) {
		Map<String, String> a = new HashMap<String, String>();
		a.put("openid", openId);
		a.put("unionid", unionId);
		a.put("nickname", nickname);
		a.put("sex", String.valueOf(sex));
		a.put("headimgurl", headImgUrl);
		account = a;
	}

	/** No account: a sign-in reports cancelled (the default). */
	public static synchronized void clearAccount() {
		account = null;
	}

	/** The account that a one-time code was given for (openid, unionid, nickname, sex, headimgurl), or null. */
	public static synchronized Map<String, String> accountFor(String code) {
		return code == null ? null : codes.get(code);
	}

	private static synchronized String newCode() {
		if (account == null) {
			return null;
		}
		String code = UUID.randomUUID().toString().replace("-", "");
		codes.put(code, account);
		return code;
	}

	/** Whether a share gets through; false (the default) reports it could not be done. */
	public static void setShareSucceeds(boolean succeeds) {
		shareSucceeds = succeeds;
	}

	/** The pay result WeChat hands to the pay entry activity: ERR_COMM (unpaid) unless a test sets it. */
	public static void setPayResult(int errCode) {
		payResult = errCode;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, true);
	}

	/**
	 * The checkSignature flag is ignored here, while the SDK uses it to check the installed
	 * WeChat's signing certificate before talking to it.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInApi(context, appId);
	}

	private static class StandInApi implements IWXAPI {
		private final Context context;
		private String appId;

		StandInApi(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		/**
		 * This always answers true and only stores the id, while the SDK's call registers the app
		 * with the installed WeChat and can fail.
		 */
		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			return true;
		}

		/**
		 * This always answers true, unlike the SDK, which checks whether WeChat is installed on
		 * the device.
		 */
		@Override
		public boolean isWXAppInstalled() {
			return true;
		}

		/**
		 * This always answers true, while the SDK compares the installed WeChat's API level with
		 * the one it needs.
		 */
		@Override
		public boolean isWXAppSupportAPI() {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			Intent answer = new Intent();
			answer.putExtra(EXTRA_TRANSACTION, req.transaction);
			if (req instanceof SendAuth.Req) {
				answer.putExtra(EXTRA_TYPE, TYPE_SENDAUTH);
				answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
				String code = newCode();
				if (code != null) {
					answer.putExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_OK);
					answer.putExtra(EXTRA_CODE, code);
				} else {
					answer.putExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_USER_CANCEL);
				}
			} else if (req instanceof SendMessageToWX.Req) {
				answer.putExtra(EXTRA_TYPE, TYPE_SENDMESSAGE);
				if (shareSucceeds) {
					answer.putExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_OK);
				} else {
					answer.putExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_SENT_FAILED);
					answer.putExtra(EXTRA_ERRSTR, "WeChat is not available");
				}
			} else if (req instanceof PayReq) {
				// WeChat answers a payment at the pay entry activity, which reads the pay result
				// through handleIntent.
				String pkg = context.getPackageName();
				Intent pay = new Intent();
				pay.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
				if (!(context instanceof Activity)) {
					pay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(pay);
				return true;
			} else {
				return false;
			}
			String pkg = context.getPackageName();
			answer.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"));
			if (!(context instanceof Activity)) {
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(answer);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || handler == null) {
				return false;
			}
			if (intent.hasExtra(EXTRA_TYPE)) {
				BaseResp resp;
				if (intent.getIntExtra(EXTRA_TYPE, 0) == TYPE_SENDAUTH) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = intent.getStringExtra(EXTRA_CODE);
					auth.state = intent.getStringExtra(EXTRA_STATE);
					resp = auth;
				} else if (intent.getIntExtra(EXTRA_TYPE, 0) == TYPE_SENDMESSAGE) {
					resp = new SendMessageToWX.Resp();
				} else {
					resp = new BaseResp();
				}
				resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_COMM);
				resp.errStr = intent.getStringExtra(EXTRA_ERRSTR);
				resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
				handler.onResp(resp);
				return true;
			}
			ComponentName target = intent.getComponent();
			String name = target != null ? target.getClassName() : handler.getClass().getName();
			if (name.endsWith(".wxapi.WXPayEntryActivity")) {
				BaseResp pay = new BaseResp();
				pay.errCode = payResult;
				if (payResult != BaseResp.ErrCode.ERR_OK) {
					pay.errStr = "not paid";
				}
				handler.onResp(pay);
				return true;
			}
			return false;
		}
	}
}
