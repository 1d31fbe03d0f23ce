/*
 * Logs the account into a resource-market server, registering it there when login fails.
 * onStartCommand copies the intent extras into fields and either logs in or registers. A failed
 * first login triggers registration. A successful registration that began from a login posts
 * reLogin to mHandler, so the main thread logs in once more. isFirst is cleared at that point,
 * which stops login and registration from looping. A successful login stores the returned id and
 * token in MyApplication and in the "FIVE_DEPARTMENT" preferences, and most endings call stopSelf.
 */
package com.talretix.preparationtools.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.google.gson.Gson;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.RegisterVo;
import com.talretix.preparationtools.utils.DeviceUtil;
import com.talretix.preparationtools.utils.HttpClientUtil;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.SharePreferenceUtil;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 登录和注册资源市场
 * */
public class MarketResLoginService extends Service{
	
	private String account;//用户账号
	private String password;	//密码
	String userName="";
	String userId="";
	/**
	 * Copied from the "login" extra. It decides the first step and, after a registration, whether
	 * a second login follows.
	 */
	private boolean isLogin=false;//是否是登录
	/**
	 * True until a registration that followed a login succeeds. After that, a failed login stops
	 * the service instead of registering again.
	 */
	private boolean isFirst=true;//是否第一次登录
	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}
	@Override
	public void onCreate() {
		super.onCreate();
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SysooLin.i("loginformarkres----------");
		account = intent.getStringExtra("account");
		password = intent.getStringExtra("password");
		userName = intent.getStringExtra("userName");
		userId = intent.getStringExtra("userId");
		isLogin = intent.getBooleanExtra("login", false);
		
		if(isLogin){
			loginForMarkRes();
		
		}else{
			registerMarkeRes();
		
		}
		// START_NOT_STICKY keeps the system from restarting the service with a null intent, which
		// would otherwise reach getStringExtra.
		return START_NOT_STICKY;
	}
	/**
	 * 注册资源市场
	 * */
	private void  registerMarkeRes(){
		// 参数
		final Map<String, String> createMap = new HashMap<String, String>();
		RegisterVo userVo = new RegisterVo();
		userVo.setIdentity("1");
		userVo.setUserName(userName);
		userVo.setRealName(userName);
		userVo.setRuanKoId(userId);
		userVo.setPassword(password);
		//判断用户名是联系方式还是邮箱
		if (!RegularUtil.isEmail(account)) {
			userVo.setPhone(account);
			userVo.setEmail("");
		} else {
			userVo.setEmail(account);
			userVo.setPhone("");
		}
		// The whole RegisterVo is serialized by Gson into one form field, "registerJson".
		createMap.put("registerJson", new Gson().toJson(userVo));
		SysooLin.i("======" + userVo.toString());
		SysooLin.i("====== createMap" + createMap.toString());
		// 注册请求
		final String Url = APPFINAL.REGISTER_URL;
		// The blocking post runs on its own thread. The request to log in again goes back to the
		// main thread through mHandler.
		new Thread() {
			@Override
			public void run() {
				super.run();
				String result = HttpClientUtil.submitPostData(Url,
						createMap, "utf-8");
				SysooLin.i("======" + result);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(result);
					if (jsonObject.has("state")) {
						SysooLin.i("====== state = "
								+ jsonObject.optString("state"));
						// "0" is registration success. A response without "state" falls through
						// without stopping the service.
						if (jsonObject.optString("state").equals("0")) {
							// 注册成功
							if(isLogin && isFirst){//从登录进入注册，以便后续再度登录
								isFirst=false;//不再走注册
								mHandler.obtainMessage(reLogin).sendToTarget();
							}else{
								stopSelf();//结束后台服务
							}
						}else{
							stopSelf();//结束后台服务
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	/**
	 * 注册后再登录资源市场
	 */
	private int reLogin=123;
	/**
	 * Created during construction on the main thread, so handleMessage, and with it
	 * loginForMarkRes, runs on the main looper.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(msg.what==reLogin){
				loginForMarkRes();
			}
		};
	};
	/**
	 * 登录资源市场
	 */
	private synchronized void  loginForMarkRes(){
		RequestParams params = new RequestParams();
	    params.put("username", account);
		params.put("password", password);
		params.put("deviceCode", DeviceUtil.getDeviceId2(MarketResLoginService.this));
		SysooLin.i(APPFINAL.LOGIN_URL);
		MyApplication.ahc.post(APPFINAL.LOGIN_URL, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				SysooLin.i(response + "");
				String result;
				try {
					result = response.getString("result");
					// "0" is login success. The id is stored only when "userAccount" contains one,
					// and a missing token is stored as an empty string.
					if ("0".equals(result)) {//登录成功
						JSONObject job = response.getJSONObject("userAccount");
						SharePreferenceUtil sp = new SharePreferenceUtil(MarketResLoginService.this.getApplicationContext(), "FIVE_DEPARTMENT");
						if (job.has("id")) {
							MyApplication.UserId_Myfloder = job.getString("id");
							sp.setFiveDepartMnetId(job.getString("id"));
						}
						MyApplication.UrlToken_Myfloder = response.optString("token");
						sp.setString("MYTOKEN", response.optString("token"));
						stopSelf();//结束后台服务	
				    }else{
				    	// Example: a login fails with isFirst true, so registration runs and
				    	// clears isFirst. The second login then fails again and reaches stopSelf.
				    	if(isFirst){//第一次登录
				    		registerMarkeRes();//注册资源市场
				    	}else{
				    		stopSelf();//结束后台服务	
				    	}
				    	SysooLin.i("资源市场登录失败");
				    }
				} catch (JSONException e) {
					e.printStackTrace();
					stopSelf();//结束后台服务	
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				SysooLin.i("状态:" + statusCode);
				stopSelf();//结束后台服务	
			}
		});
	}
}
