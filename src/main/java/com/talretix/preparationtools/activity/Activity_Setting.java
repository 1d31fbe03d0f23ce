/*
 * Settings screen that links to sub-screens, clears the app's cache, shows the local version
 * alongside the server's new-version check, shows which third-party accounts are bound, and logs
 * out. initView looks up the views, shows the version and cache size, and starts two requests:
 * checkVision and getDataForNet. onResume calls getDataForNet again on each resume. Every binding
 * reply goes to the same ThirdInfoForBindHandler, which swaps the four binding icons. logout signs
 * out through EMClient. On success it clears the saved login state and the application's user
 * data, posts logout events and finishes; on error it shows a toast and keeps everything.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BindThridEntity;
import com.talretix.preparationtools.event.QqLogOutEvent;
import com.talretix.preparationtools.utils.DataCleanManager;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SharePreferenceUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.VserionNameUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置页面
 */
public class Activity_Setting extends BaseActivity {

	private RelativeLayout rl_back_setting, rl_nitifi, rl_advice,
			rl_aboutus, rl_changepd, rl_clear_cache, rl_third_bind;
	private TextView tv_vision, btn_logout, tv_version_number, tv_app_cache;
	/**
	 * Holds the "status" value from the version-check reply. It keeps its old value if a later
	 * reply's list entry has no "status" key.
	 */
	private String status;
	private ImageView iv_binding_phone, iv_binding_qq, iv_binding_wechat,
			iv_binding_weibo;
	/**
	 * One instance is created in initView and reused for every binding request, including those
	 * sent from onResume.
	 */
	private ThirdInfoForBindHandler thirdInfoForBindHandler;
	DialogHelper dialogHelper;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.rl_back_setting:
			finish();
			break;
		case R.id.rl_third_bind:
			Intent intent_thridbind = new Intent(this, Activity_Third_Bind.class);
			startActivity(intent_thridbind);
			break;
		case R.id.rl_changepd:
			Intent intent_changepd = new Intent(this, Activity_ChangePassWord.class);
			startActivity(intent_changepd);
			break;
		case R.id.rl_nitifi:
			Intent intent = new Intent(this, Activity_NotiSetting.class);
			startActivity(intent);
			break;
		case R.id.rl_clear_cache:
			//清空缓存
			 DataCleanManager.cleanInternalCache(this);
	            DataCleanManager.cleanExternalCache(this);
	            DataCleanManager.cleanFiles(this);
	         
	            try {
					tv_app_cache.setText(DataCleanManager.getTotalCacheSize(this));
				} catch (Exception e) {
					 
					e.printStackTrace();
				}        
			break;
		case R.id.rl_advice:
			Intent intent_advice = new Intent(this, Activity_Advice.class);
			startActivity(intent_advice);
			break;
		case R.id.rl_aboutus:
			Intent intent_aboutus = new Intent(this, Activity_AboutUs.class);
			startActivity(intent_aboutus);
			break;
		case R.id.btn_logout:
			logout();
			break;
		}
	}

	@Override
	public void initView() {
		rl_back_setting = (RelativeLayout) findViewById(R.id.rl_back_setting);
		rl_nitifi = (RelativeLayout) findViewById(R.id.rl_nitifi);
		
		rl_advice = (RelativeLayout) findViewById(R.id.rl_advice);
		rl_aboutus = (RelativeLayout) findViewById(R.id.rl_aboutus);
		tv_vision = (TextView) findViewById(R.id.tv_vision);

		rl_changepd = (RelativeLayout) findViewById(R.id.rl_changepd);
		rl_third_bind = (RelativeLayout) findViewById(R.id.rl_third_bind);
		btn_logout = (TextView) findViewById(R.id.btn_logout);

		iv_binding_phone = (ImageView) findViewById(R.id.iv_binding_phone);
		iv_binding_qq = (ImageView) findViewById(R.id.iv_binding_qq);
		iv_binding_wechat = (ImageView) findViewById(R.id.iv_binding_wechat);
		iv_binding_weibo = (ImageView) findViewById(R.id.iv_binding_weibo);

		tv_version_number = (TextView) findViewById(R.id.tv_version_number);
		rl_clear_cache = (RelativeLayout) findViewById(R.id.rl_clear_cache);
		tv_app_cache = (TextView) findViewById(R.id.tv_app_cache);
		thirdInfoForBindHandler = new ThirdInfoForBindHandler();
		// The version name gets a "V" prefix, so a version name of "2.1" is shown as "V2.1".
		tv_version_number.setText("V" + VserionNameUtil.getVersionName2(this));
		try {
			tv_app_cache.setText( DataCleanManager.getTotalCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both requests are asynchronous, so the labels and icons keep their layout defaults until
		// the replies arrive.
		checkVision();
		getDataForNet();

	}

	@Override
	protected void onResume() {
		// Refreshing on each resume means a change made in Activity_Third_Bind shows up once the
		// user comes back to this screen.
		getDataForNet();
		super.onResume();
	}

	/**
	 * Sends the current user's yongHuId taken from MyApplication, logs the request URL with its
	 * parameters, and lets the shared handler update the icons.
	 */
	private void getDataForNet() {
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2()
				.getYongHuId());
		SysooLin.i(APPFINAL.HUOQUYONGHUBINDXINGXIBYID_URL + "?"
				+ params.toString());
		MyApplication.ahc.post(APPFINAL.HUOQUYONGHUBINDXINGXIBYID_URL, params,
				thirdInfoForBindHandler);
	}

	/**
	 * Reads this package's versionName from PackageManager; the lookup is declared to throw
	 * NameNotFoundException.
	 */
	private String getVersionName() throws PackageManager.NameNotFoundException {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(
				getPackageName(), 0);
		return packInfo.versionName;
	}

	/**
	 * Posts the local version name, then reads "status" from the first element of the reply's
	 * "list" array. Any exception, including the version lookup, is caught and printed, which
	 * leaves tv_vision unchanged.
	 */
	private void checkVision() {
		String vision;

		 
		try {
			vision = getVersionName();
			RequestParams params = new RequestParams();
			params.put("version", vision);
			Log.v("test", APPFINAL.checkAppIsNew + "?" + params.toString());
			MyApplication.ahc.post(APPFINAL.checkAppIsNew, params,
					new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							
							System.out.println("zuo-----"+response.toString());
							
								// Replies without "list" are ignored. An empty list makes
								// getJSONObject(0) throw a JSONException, which is caught below.
								if (response.has("list")) {
								try {
									JSONObject j = response.getJSONArray("list").getJSONObject(0);
									if (j.has("status")) {
										status = j.getString(("status"));

									}
									// Only "1" turns the text green and labels it as a new
									// version; any other status gets the up-to-date label and
									// keeps the existing color.
									if (status.equals("1")) {
										tv_vision.setTextColor(getResources()
												.getColor(R.color.hgreen));
										tv_vision.setText("有新版本");
									} else {
										tv_vision.setText("已是最新版本");
									}

								} catch (JSONException e) {
									e.printStackTrace();
								}

							}

						}

						// A failed check changes nothing on screen.
						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable,
									errorResponse);
						}
					});
 		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {

		rl_back_setting.setOnClickListener(this);
		rl_nitifi.setOnClickListener(this);
		rl_advice.setOnClickListener(this);
		rl_aboutus.setOnClickListener(this);
		rl_changepd.setOnClickListener(this);
		rl_third_bind.setOnClickListener(this);
		rl_clear_cache.setOnClickListener(this);
		btn_logout.setOnClickListener(this);

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Parses the JSON reply with fastjson into BindThridEntity and walks its bind entries. For the
	 * types "qq", "wechat", "sina" and "phone", a result of "0" shows the unbound icon and any
	 * other result shows the bound one. Unknown types are skipped. An empty list leaves every icon
	 * as it was, and any exception is only printed.
	 */
	public class ThirdInfoForBindHandler extends JsonHttpResponseHandler {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			try {
				BindThridEntity bindThridEntity = JSON.parseObject(response.toString(), BindThridEntity.class);
				if (!ListUtil.isEmpty(bindThridEntity.getBindinfo())) {
					for (BindThridEntity.BindinfoEntity bindinfoEntity : bindThridEntity.getBindinfo()) {
						if (bindinfoEntity.getType().equals("qq")) {
							if (bindinfoEntity.getResult().equals("0")) {
								iv_binding_qq.setImageDrawable(getResources().getDrawable(R.drawable.unbinding_qq));
							} else {
								iv_binding_qq.setImageDrawable(getResources().getDrawable(R.drawable.binding_qq));
							}
						} else if (bindinfoEntity.getType().equals("wechat")) {
							if (bindinfoEntity.getResult().equals("0")) {
								iv_binding_wechat.setImageDrawable(getResources().getDrawable(R.drawable.unbinding_wechat));
							} else {
								iv_binding_wechat.setImageDrawable(getResources().getDrawable(R.drawable.binding_wechat));
							}
						} else if (bindinfoEntity.getType().equals("sina")) {
							if (bindinfoEntity.getResult().equals("0")) {
								iv_binding_weibo.setImageDrawable(getResources().getDrawable(R.drawable.unbinding_weibo));
							} else {
								iv_binding_weibo.setImageDrawable(getResources().getDrawable(R.drawable.binding_weibo));
							}
						} else if (bindinfoEntity.getType().equals("phone")) {
							if (bindinfoEntity.getResult().equals("0")) {
								iv_binding_phone.setImageDrawable(getResources().getDrawable(R.drawable.unbinding_phone));
							} else {
								iv_binding_phone.setImageDrawable(getResources().getDrawable(R.drawable.binding_phone));
							}
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
		}
	}

	/**
	 * 退出登录
	 */
	public void logout() {
		// A new DialogHelper is built on each call, with the logging-out message and true as the
		// second argument, and is shown before the sign-out starts.
		String st = getResources().getString(R.string.Are_logged_out);
		dialogHelper = new DialogHelper(this);
		dialogHelper.initProgressDialog(st, true);
		dialogHelper.showProgress();

		EMClient.getInstance().logout(true, new EMCallBack() {
			@Override
			public void onSuccess() {
				// The work is posted with runOnUiThread because it touches the dialog, toasts,
				// views and finish.
				runOnUiThread(new Runnable() {
					public void run() {

						// 登出成功后 移除用户数据
						saveLoginState();
						MyApplication.getInstance().UserId_Myfloder = null;
						new SharePreferenceUtil(getApplicationContext(),
								"FIVE_DEPARTMENT").setFiveDepartMnetId("");
						MyApplication.getInstance().clearUserInfo();
						QqLogOutEvent qqLogOutEvent = new QqLogOutEvent();
						qqLogOutEvent.qqLogOut = true;
						EventBus.getDefault().post(qqLogOutEvent);
						MyApplication.HuanXinLoginOk = false;
						if (dialogHelper.isShowing()) {
							dialogHelper.dismissProgressDialog();
						}

						SuperToastManager.makeText(	Activity_Setting.this,
								getResources().getString(
										R.string.exit_success), Toast.LENGTH_SHORT)
								.show();
						// A bare String event, so it reaches subscribers whose handlers take a
						// String.
						EventBus.getDefault().post("exit_success");
						finish();
					}
				});
			}

			@Override
			public void onError(int i, String s) {
				runOnUiThread(new Runnable() {
					public void run() {
						// On failure only the dialog and a toast are handled; the saved login
						// state and user data stay as they are.
						if (dialogHelper.isShowing()) {
							dialogHelper.dismissProgressDialog();
						}
						Toast.makeText(Activity_Setting.this, "退出失败",
								Toast.LENGTH_SHORT).show();

					}
				});

			}

			@Override
			public void onProgress(int i, String s) {

			}
		});

	}

	/**
	 * 把登录状态保存起来
	 */

	public void saveLoginState() {
		// Writes isAutoLogin=false, islogin=false and an empty pwd to the private "loginstate"
		// preferences. commit writes synchronously, and its boolean result is not checked.
		SharedPreferences share = getSharedPreferences("loginstate", MODE_PRIVATE);
		SharedPreferences.Editor edit = share.edit();
		edit.putBoolean("isAutoLogin", false);// 自动登录
		edit.putBoolean("islogin", false);

		edit.putString("pwd", "");

		edit.commit();

	}
}
