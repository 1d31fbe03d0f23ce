/*
 * Handles WeChat callbacks and finishes the WeChat login. A successful auth response, when
 * MyApplication's login flag is set, sends the returned code to WechatLoginRunnable on a new
 * thread pool. The handler then takes two steps: message 0 parses the token JSON and submits
 * LoadWechatUserInfoRunnable, and message 1 turns the user bean into a login map posted as
 * LoginEven on EventBus. map, token and wechatService are shared between these steps, so message 0
 * relies on onResp having created wechatService.
 */
package com.talretix.preparationtools.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.WechatUserInfo;
import com.talretix.preparationtools.event.LoginEven;
import com.talretix.preparationtools.runnable.LoadWechatUserInfoRunnable;
import com.talretix.preparationtools.runnable.WechatLoginRunnable;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import in.srain.cube.util.CLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理微信回调
 */
public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

	private static final String TAG = "WXEntryActivity";
	private IWXAPI api;
	/**
	 * Reused by both handler steps; clearing it first keeps the keys from the token step out of
	 * the login map.
	 */
	Map<String, String> map = new HashMap<String, String>();
	private ExecutorService wechatService;
	private WechatUserInfo userInfo;
	/**
	 * Saved in step 0 so step 1 can put it in the login map.
	 */
	private String token = "";

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 请求token之后msg.obj为json
				String token_json = (String) msg.obj;
				try {
					JSONObject json = new JSONObject(token_json);
					// A missing access_token or openid throws JSONException, and then no user-info
					// request is submitted.
					token = json.getString("access_token");
					String openId = json.getString("openid");

					map.clear();
					map.put("access_token", token);
					map.put("openid", openId);
					wechatService.submit(new LoadWechatUserInfoRunnable(map, WXEntryActivity.this, this));
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			case 1:// msg.obj为用户信息bean
				userInfo = (WechatUserInfo) msg.obj;
				map.clear();
				Log.i("WXeNTRYaCTIVITY", "msg.obj = " + userInfo.getUnionid());
				try {
					// Encodes the nickname as ISO-8859-1 bytes and decodes them as UTF-8; any
					// exception, including a null nickname, skips posting the event.
					String nicname = new String(userInfo.getNickname().getBytes("ISO-8859-1"), "utf-8");
					map.put("unionId", userInfo.getUnionid());
					map.put("access_token", token);
					map.put("id", userInfo.getOpenid());
					map.put("screen_name", nicname);
					// A sex value of 2 maps to F and any other value to M.
					map.put("gender", userInfo.getSex() == 2 ? "F" : "M");// 性别 M-男，F-女
					map.put("Address", userInfo.getCity());
					map.put("socialAccount", userInfo.getOpenid());
					map.put("socialType", "Weichart");// QQ,Weichart或者Sina
					map.put("userImg", userInfo.getHeadimgurl());
					LoginEven even = new LoginEven();
					// The map goes in through a static setter, not onto the event instance.
					LoginEven.setMap(map);
					EventBus.getDefault().post(even);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		};

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advice);

		// The false argument turns off signature checking.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// Dispatches the launching intent to this activity's onReq or onResp.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest intent before it is handled again.
		setIntent(intent);
		api.handleIntent(intent, this);

	}

	@Override
	public void onResp(BaseResp resp) {
		CLog.e(TAG, "resp.errCode:" + resp.errCode + ",resp.errStr:" + resp.errStr, 1);
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// The flag is cleared at once, so a later ERR_OK is not taken as a login unless the
			// flag is set again.
			if (MyApplication.getInstance().isWxLogind()) {
				MyApplication.getInstance().setIsWxLogin(false);

				wechatService = Executors.newFixedThreadPool(5);
				String code = ((SendAuth.Resp) resp).code;
				// This local map shadows the field, so the token-request parameters stay separate
				// from the handler's map.
				Map<String, String> map = new HashMap<String, String>();
				map.put("appid", "YOUR_WECHAT_APP_ID");
				map.put("secret", "YOUR_WECHAT_APP_SECRET");
				map.put("code", code);
				map.put("grant_type", "authorization_code");
				wechatService.submit(new WechatLoginRunnable(map, handler, this));
			}
			break;
		default:
			break;
		}
		// Runs for every response, including errors, right after any work is submitted.
		finish();
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// Brings the app forward with its own package's launch intent.
		Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Shows extInfo only when the media object is a WXAppExtendObject.
		if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			SuperToastManager.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

}
