/*
 * Restores a saved login when the service is started. It reads the "loginstate" preferences,
 * decrypts the saved password, and picks a path from the stored isAutoLogin flag and loginway. For
 * loginway 4 it posts the account and password. On success it saves the state and sets the
 * application user, then starts MarketResLoginService and posts an AutoLoginEvent. It also chains
 * the koclalogin request and LoginYiJiaJiao, which in turn schedules HuanxinService and calls
 * LoginTalretixWeiShi. Loginways 1 to 3 rebuild a profile map for loginForThird. Other cases, and
 * a rejected loginway-4 response code, clear the user and reset the state through saveLoginState.
 */
package com.talretix.preparationtools.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.TalretixBaseEntitiy;
import com.talretix.preparationtools.entity.TalretixWeiShiEntity;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.LaoShiResult;
import com.talretix.preparationtools.entity.LoginBean;
import com.talretix.preparationtools.entity.LoginResultInfo;
import com.talretix.preparationtools.event.AutoLoginEvent;
import com.talretix.preparationtools.event.TalretixThirdLoginEvnet;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.AESEncryptor;
import com.talretix.preparationtools.utils.FileUpload;
import com.talretix.preparationtools.utils.FileUploadCallBack;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.json.JSONObject;

public class LoginService extends Service {
	/**
	 * Holds the "SaveInfo" preferences. The field is opened only in beiKeToLogin, so
	 * LoginYiJiaJiao's read of it depends on beiKeToLogin having run first.
	 */
	private SharedPreferences sharePreUtils;// 用户信息
	private SharedPreUtils sharePreUtilsTwo;

	/**
	 * Holds the "loginstate" preferences, the same file that saveLoginState rewrites, so each auto
	 * login reads what the previous run saved.
	 */
	private SharedPreferences share;// 登录状态------------------
	private String Longitude = "";// 经度
	private String Latitude = "";// 纬度
	/**
	 * Holds the plain password decrypted in beiKeToLogin. It stays null if nothing was saved or
	 * decryption throws on the first start. The asynchronous callbacks and LoginTalretixWeiShi
	 * read it when they run.
	 */
	private String pwd;
	/**
	 * Read from "loginstate". saveLoginState writes this field, not its own username argument,
	 * back under both "yongHuMing" and "phone".
	 */
	private String yongHuMing;
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is refused, so the service can only be used through startService.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		/*
		 * 获得经纬度
		 */
		try {
			// If the intent is null, the resulting exception is caught and both coordinates keep
			// their previous values, which are "" on the first start.
			Longitude = intent.getStringExtra("Longitude");
			Latitude = intent.getStringExtra("Latitude");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every start command repeats the whole login flow, including all the network requests it
		// triggers.
		beiKeToLogin();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 北科登录操作
	 */
	private void beiKeToLogin() {
		// 用户信息
		sharePreUtils = getSharedPreferences("SaveInfo", LoginService.this.MODE_PRIVATE);
		// This wrapper stores the tokenId and user name taken from the koclalogin and
		// thirdPartyLogin responses.
		sharePreUtilsTwo = new SharedPreUtils(LoginService.this);

		share = getSharedPreferences("loginstate", MODE_PRIVATE);
		share.getBoolean("islogin", false);
		yongHuMing = share.getString("yongHuMing", null);
		share.getString("myPhoto", null);
		share.getString("called", null);
		
		// saveLoginState stores the password encrypted with MyApplication.seed. It is decrypted
		// here so it can be sent in plain form.
		String password = share.getString("pwd", null);
		boolean isAutoLogin = share.getBoolean("isAutoLogin", false);
		int loginway = share.getInt("loginway", -1);
		if (password != null) {
			try {
				pwd = AESEncryptor.decrypt(MyApplication.seed, password);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		SysooLin.i("is auto login" + loginway);
		if (isAutoLogin) {// 已自动登录-------------------------------------
			SysooLin.i("is autologin------->>" + isAutoLogin);
			// The own-account path needs both a username and a successfully decrypted password.
			// Without them it takes the reset branch below.
			if (loginway == 4) {// 自有账号方式登录
				if (yongHuMing != null && pwd != null) {
					RequestParams params = new RequestParams();
					params.put("yongHuMing", yongHuMing);
					params.put("miMa", pwd);
					params.put("Latitude", Latitude);
					params.put("Longitude", Longitude);

					Log.i("test", APPFINAL.userLogin);
					// The request is asynchronous. The callbacks read the fields yongHuMing and
					// pwd at the moment the response arrives.
					MyApplication.ahc.post(APPFINAL.userLogin, params, new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
							super.onSuccess(statusCode, headers, response);
				        	LoginResultInfo data= com.alibaba.fastjson.JSONObject.parseObject(response.toString(), LoginResultInfo.class);
							SysooLin.i("检查yonghuid是否存在 = " + response.toString());
							// Only code "1" is treated as success. The first entry of the returned
							// list is taken as the logged-in user.
							if(data.getCode().equals("1")){
								LaoShiInfo userInfo = data.getList().get(0);
								SysooLin.i("对象的yonghuid是否存在userInfo.getYongHuId() = "+userInfo.getYongHuId());
								Constants.XIAO_ER_ID = userInfo.getBeiKeXiaoErId();
								// maps is null here, so the loginway and third-party keys are not
								// rewritten and keep their stored values. Only the base keys and
								// the encrypted pwd change.
								saveLoginState(true, true, userInfo.getYongHuId(), pwd, userInfo.getTouXiang(), userInfo.getNiCheng(), null, 4, 4);
								MyApplication.getInstance().setUser(userInfo);
								
								// login=true makes MarketResLoginService try to log in first and
								// register only if that first login fails.
								startService(new Intent(LoginService.this,MarketResLoginService.class)
								.putExtra("account",yongHuMing)
								.putExtra("password",pwd)
								.putExtra("userName",userInfo.getUserName())
								.putExtra("userId", userInfo.getUserId())
								.putExtra("login",true)
										);
								
								// Subscribers are told that the automatic login succeeded. This
								// happens before the follow-up logins finish.
								AutoLoginEvent event = new AutoLoginEvent();
								event.setAutoLogin(true);
								EventBus.getDefault().post(event);

								// 北课登陆成功 默认登陆魏士
							 	HashMap<String, Object> koclaparams = new HashMap<String, Object>();
								koclaparams.put("phone", yongHuMing);
								koclaparams.put("pwd", pwd);
								koclaparams.put("from", "1");
								koclaparams.put("product", "beiApp");
								koclaparams.put("terminus", "Android");
									
								
								// Runs in parallel with LoginYiJiaJiao below. Neither request
								// waits for the other.
								OkhttpRequestManager.getInstance(LoginService.this).requestAsyn
								(APPFINAL.koclalogin, 1, koclaparams, new ReqCallBack<String>() {
									
									@Override
									public void onReqSuccess(String result) {
										com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject
												.parseObject(result);
										// Success is code "1". The result is parsed a second time
										// into the entity so the data block can be read.
										if (jsonObject.getString("code").equals("1")) {

											TalretixBaseEntitiy data = com.alibaba.fastjson.JSONObject
													.parseObject(result,
															TalretixBaseEntitiy.class);
											
											// Each value is stored only when present, so a
											// response without it leaves the previously saved
											// value in place.
											if(data.getData()!=null && data.getData().getTokenId()!=null){
												sharePreUtilsTwo.putSharedPreString("talretix_login_tokenId",
														data.getData().getTokenId());
											}
											if (data.getData()!=null && data.getData().getRuankoUserName()!=null) {
												sharePreUtilsTwo.putSharedPreString("talretix_ruanko_user_name"
														, data.getData().getRuankoUserName());
											}
											
										} else {
											// A failure only shows a toast. The main login state
											// already saved above is not reverted.
											SuperToastManager.makeText(
													LoginService.this, "登录失败", Toast.LENGTH_LONG)
													.show();
										}
									}

									@Override
									public void onReqFailed(String errorMsg) {
										SysooLin.i("LoginService?"+errorMsg);
										SuperToastManager
												.makeText(LoginService.this, "登录失败", Toast.LENGTH_LONG).show();
									}
								});



							// 北科登陆成功 默认登陆一甲教在线
							LoginYiJiaJiao(userInfo.getYongHuMing());


							}else{
								//自动登录的USERNAME和PASSWORD错误
								
								logoutEaseamob();
								// The server rejected the stored credentials. The user is cleared
								// and islogin becomes false, while isAutoLogin stays true.
								saveLoginState(false, true, null, null, null, null, null, 4, 4);
							}
						
						}

						@Override
						public void onFailure(int statusCode, Header[] headers, Throwable throwable,
								JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable, errorResponse);
							// A network failure leaves the stored state untouched. There is no
							// retry until the next start command.
							SysooLin.i(")))))))))))))))))))");
						}
					});

				} else {//本地打的是错误的是登录标识
					logoutEaseamob();
					// The -1 type is never written, because saveLoginState stores diSanFangLeiXing
					// only when maps is non-null.
					saveLoginState(false, true, null, null, null, null, null, 4, -1);
				}

			} else if (loginway == 1) {
				// For loginway 1 the map also carries unionId and access_token. loginForThird
				// forwards them because containsKey is true even when the stored value is null.
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", share.getString("id", null));
				map.put("screen_name", share.getString("niCheng", null));
				// A stored xingBie of 1 maps to "M". Any other value, including the missing-key
				// default of -1, maps to "F".
				map.put("gender", share.getInt("xingBie", -1) == 1 ? "M" : "F");
				map.put("userImg", share.getString("touXiang", null));
				map.put("unionId", share.getString("unionId", null));
				map.put("access_token", share.getString("access_token", null));
				loginForThird(map, 1);
			} else if (loginway == 2) {
				// Loginways 2 and 3 leave out unionId and access_token. The request then omits
				// them, and a successful save writes null for both keys.
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", share.getString("id", null));
				map.put("screen_name", share.getString("niCheng", null));
				map.put("gender", share.getInt("xingBie", -1) == 1 ? "M" : "F");
				map.put("userImg", share.getString("touXiang", null));

				loginForThird(map, 2);
			} else if (loginway == 3) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", share.getString("id", null));
				map.put("screen_name", share.getString("niCheng", null));
				map.put("gender", share.getInt("xingBie", -1) == 1 ? "M" : "F");
				map.put("userImg", share.getString("touXiang", null));

				loginForThird(map, 3);
			} else {

				SysooLin.i("is auto login-----------------------");
				// 退出环信和功能相关账号
				logoutEaseamob();
				// An unknown loginway is treated like a failed login: the user is cleared and auto
				// login stays enabled.
				saveLoginState(false, true, null, null, null, null, null, 4, 4);

				Timer timer = new Timer();
				TimerTask timertask= new TimerTask() {
					@Override
					public void run() {

					}
				}; 
				timer.schedule(timertask, 2999);

			}
		} else {
			SysooLin.i("is auto login-----------------------");
			/*
			 * 退出环信和功能相关账号
			 */
			logoutEaseamob();
			// Auto login is off, so the state is reset with both islogin and isAutoLogin false.
			saveLoginState(false, false, null, null, null, null, null, 4, 4);
			Timer timer = new Timer();
			TimerTask timertask= new TimerTask() {
				@Override
				public void run() {
				}
			};   
			timer.schedule(timertask, 2999);
		}
	}


	/**
	 * Sends the stored phone and pwd with a cookie-aware request and keeps the returned cookie
	 * store for later use. The other callbacks only defer to their super methods.
	 */
	private void LoginTalretixWeiShi(){
		Map<String, String> kocladata = new HashMap<String, String>();
		kocladata.put("phone", yongHuMing);
		kocladata.put("pwd", pwd);
		kocladata.put("from", "1");
		FileUpload.doGetWithCookie(kocladata,
				APPFINAL.TALRETIX_URL_DENGLU, new FileUploadCallBack() {
			@Override
			public void onSucceed(CookieStore cookieStore,
					String response) {
				super.onSucceed(cookieStore, response);

				TalretixWeiShiEntity result = JSON
						.parseObject(
								response,
								TalretixWeiShiEntity.class);
				// This endpoint signals success with code 0, unlike the "1" used by the other
				// login responses. The cookies are kept only on success.
				if (result.getCode() == 0) {
					MyApplication.cookieStore = cookieStore;
				}
			}

			@Override
			public void onSucceed(String response) {
				super.onSucceed(response);
			}

			@Override
			public void onError(int errorCode,
					Exception exception) {
				super.onError(errorCode, exception);
			}

			@Override
			public void onFailed(int errorCode) {
				super.onFailed(errorCode);
			}
		});
	}

	/**
	 * The argument is the user's yongHuMing. It is sent as runkuUsername.
	 */
	private void LoginYiJiaJiao(String ruanKuId){
		RequestParams yijiajiaoparams = new RequestParams();
		yijiajiaoparams.put("runkuUsername", ruanKuId);
		SysooLin.i(APPFINAL.URL_THIRD_LOGIN + "?" + yijiajiaoparams.toString());
		MyApplication.ahc.post(APPFINAL.URL_THIRD_LOGIN, yijiajiaoparams, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				LoginBean loginBean = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), LoginBean.class);
				// Success requires a "code" of "1". The LoginBean is parsed before this check but
				// stored only on success.
				if (response.has("code") && "1".equals(response.optString("code"))) {
					MyApplication.getInstance().setLoginBean(loginBean);
					
					MyApplication.getInstance().setLoginBeanStr(loginBean.toString());
					// The follow-up steps need a non-empty yonghuId. HuanxinService is started on
					// the Timer thread 2999 ms later, the id is saved, and then
					// LoginTalretixWeiShi runs.
					if (response.has("yonghuId") && !TextUtil.isEmpty(response.optString("yonghuId"))) {
						Timer timer = new Timer();
						TimerTask timertask= new TimerTask() {
							@Override
							public void run() {
								startService(new Intent(LoginService.this, HuanxinService.class));
							}
						}; 
						try {
							timer.schedule(timertask, 2999);
						} catch (Exception e) {
							e.printStackTrace(); 
						}

						sharePreUtilsTwo.putSharedPreString("yiJiaJiaoYongHuID", response.optString("yonghuId"));
						sharePreUtils.getString("yiJiaJiaoYongHuID", response.optString("yonghuId"));

						//登录成功解析成功 则默认再次登录魏士
						LoginTalretixWeiShi();
					}

				}else{
					// On failure the server's message text is shown, and no state is changed.
					SuperToastManager.makeText(LoginService.this, response.optString("message"), Toast.LENGTH_LONG).show();

				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);

			}
		});


	}

	/**
	 * islogin 表示是否正在登录
	 * 
	 * isAutoLogin 表示用自动登录
	 * 
	 * loginway 表示当前登录方式
	 * 
	 */
	private void saveLoginState(boolean islogin, boolean isAutoLogin, String userId, String pwd, String myPhoto,
			String username, Map<String, String> maps, int loginway, int diSanFangLeiXing) {
		// Writes one login state into "loginstate". The username argument goes to "called", while
		// "yongHuMing" and "phone" both come from the yongHuMing field.
		Log.i("test", "photo url = " + myPhoto);
		SharedPreferences share = getSharedPreferences("loginstate", MODE_PRIVATE);
		// 获取编辑器对象
		SharedPreferences.Editor edit = share.edit();
		edit.putBoolean("islogin", islogin);
		edit.putBoolean("isAutoLogin", isAutoLogin);
		edit.putString("userId", userId);
		edit.putString("yongHuMing", yongHuMing);
		edit.putString("myPhoto", myPhoto);
		edit.putString("called", username);
		edit.putString("phone", yongHuMing);

		// The third-party keys, loginway and diSanFangLeiXing are written only when a profile map
		// is given. Own-account saves leave those keys as they were.
		if (maps != null) {
			edit.putString("id", maps.get("id"));
			edit.putInt("diSanFangLeiXing", diSanFangLeiXing);
			edit.putString("niCheng", maps.get("screen_name"));
			// Every caller builds the gender value with a ternary, so it is always "M" (stored as
			// 1) or "F" (stored as 0).
			edit.putInt("xingBie", maps.get("gender").equals("M") ? 1 : 0);
			edit.putString("touXiang", maps.get("userImg"));
			edit.putInt("loginway", loginway);
			edit.putString("unionId", maps.get("unionId"));
			edit.putString("access_token", maps.get("access_token"));

		}
		
		try {
			// The key is MyApplication.seed, the same one beiKeToLogin uses to decrypt. If
			// encryption throws, "pwd" keeps its previously committed value.
			edit.putString("pwd", AESEncryptor.encrypt(MyApplication.seed, pwd));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 提交
		edit.commit();
	}

	/**
	 * Logs the user out through the application and clears the held user info. Callers then
	 * rewrite the saved state.
	 */
	private void logoutEaseamob() {
		MyApplication.getInstance().logout(null);
		// 退出登录后清空用户信息
		MyApplication.getInstance().clearUserInfo();
	}
	
	/**
	 * 第三方登录
	 * 
	 * @param map
	 */
	private void loginForThird(final Map<String, String> map, final int diSanFanLeiXing) {

		// Fires two independent requests: this one and thirdPartyLogin below. Either may complete
		// first.
		RequestParams params = new RequestParams();
		params.put("yingSheId", map.get("id"));
		params.put("diSanFangLeiXing", diSanFanLeiXing);
		params.put("leiXing", Constants.ROLE_LAOSHI);
		params.put("niCheng", map.get("screen_name"));
		params.put("xingBie", map.get("gender").equals("M") ? 1 : 0);
		params.put("touXiang", map.get("userImg"));
		params.put("jingDu", Longitude);
		params.put("weiDu", Latitude);
		// containsKey is used, so a key present with a null value is still sent.
		if (map.containsKey("unionId")) {
			params.put("unionId", map.get("unionId"));
		}
		if (map.containsKey("access_token")) {
			params.put("accessToken", map.get("access_token"));
		}
		Log.i("test", "url = " + APPFINAL.diSanFangDengLu);
		MyApplication.ahc.post(APPFINAL.diSanFangDengLu, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				SysooLin.i("response = " + response.toString());
				LaoShiResult laoShiResult = JSON.parseObject(response.toString(), LaoShiResult.class);
				// Code "1" is success. The state is saved with the map, the type is used as both
				// loginway and diSanFangLeiXing, and pwd is null.
				if (laoShiResult.getCode().equals("1")) {
					LaoShiInfo userInfo = laoShiResult.getList().get(0);
					SysooLin.i("第三方登录yonghuid检查 = "+userInfo.getYongHuId());
					Constants.XIAO_ER_ID = userInfo.getBeiKeXiaoErId();
					// 存储登录状态
					saveLoginState(true, true, userInfo.getYongHuId(), null, userInfo.getTouXiang(), userInfo.getNiCheng(), map,
							diSanFanLeiXing, diSanFanLeiXing);

					// 保存当前用户
					MyApplication.getInstance().setUser(userInfo);
					
					
					// HuanxinService is started 2999 ms later from the Timer thread, after the
					// user has been set.
					Timer timer = new Timer();
					TimerTask timertask= new TimerTask() {
						@Override
						public void run() {
							startService(new Intent(LoginService.this, HuanxinService.class));
						}
					}; 
					timer.schedule(timertask, 2999);
			
					
					MyApplication.getInstance().saveShouJiHaoMa(userInfo.getShouJiHaoMa());

				} else {

					Timer timer = new Timer();
					TimerTask timertask= new TimerTask() {
						@Override
						public void run() {
						}
					}; 
					timer.schedule(timertask, 2999);

				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);

				Timer timer = new Timer();
				TimerTask timertask= new TimerTask() {
					@Override
					public void run() {
					}
				}; 
				timer.schedule(timertask, 2999);

			}
		});
		
		
		// This parallel request only stores a tokenId and user name. Its outcome does not affect
		// the saved login state.
		HashMap<String, Object> thirdParams = new HashMap<String, Object>();
		thirdParams.put("loginFrom", "bkan");
		thirdParams.put("appCode", map.get("id"));
		thirdParams.put("appNameType", diSanFanLeiXing);
		thirdParams.put("nickName",map.get("screen_name"));
		thirdParams.put("userImg", map.get("userImg"));
		OkhttpRequestManager.getInstance(LoginService.this).requestAsyn
		(APPFINAL.thirdPartyLogin, 1, thirdParams, new ReqCallBack<String>() {
			
			@Override
			public void onReqSuccess(String result) {
				TalretixThirdLoginEvnet data = JSON.parseObject(result, TalretixThirdLoginEvnet.class);
				// The code is compared as a number here, and the data block must be non-null
				// before its fields are read.
				if (data.getCode() == 1 && data.getData() != null) {
					
					if(data.getData().getTokenId()!=null){
						sharePreUtilsTwo.putSharedPreString("talretix_login_tokenId",
								data.getData().getTokenId());
					}
					
					if (data.getData().getRuankoUserName()!=null) {
						sharePreUtilsTwo.putSharedPreString("talretix_ruanko_user_name",
								data.getData().getRuankoUserName());
					}
				}
			}
			
			@Override
			public void onReqFailed(String errorMsg) {
				
			}
		});
	}
}
