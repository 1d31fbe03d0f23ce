/*
 * Splash screen that decides where the app opens next. onCreate starts GPS location, asks the
 * server for a launch picture or uses the cached one, and checks the "splashed" flag. A returning
 * user is logged in by LoginService and then sent to MainActivity, and a new user is logged out
 * and sent to the guide after 3 s. Navigation goes through mHandler, whose message codes are
 * LOGIN_SUCCESS, 250 for the countdown label, and any other code for "show error and open login".
 * The flags isSplash and isGuide decide which of the racing timers, animations and clicks may
 * still navigate.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.LaoShiResult;
import com.talretix.preparationtools.entity.ShouYeEntity;
import com.talretix.preparationtools.event.ErrorMessageDataEvent;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.asyinterface.HuoQuQiDongYeListener;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.service.HuanxinService;
import com.talretix.preparationtools.service.LoadBaseDataService;
import com.talretix.preparationtools.service.LoadIndexPicService;
import com.talretix.preparationtools.service.LoginService;
import com.talretix.preparationtools.utils.AESEncryptor;
import com.talretix.preparationtools.utils.CommonUtils;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.ViewUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * @ClassName IndexActivity
 * @Description 启动页
 */

public class IndexActivity extends BaseActivity implements
		HuoQuQiDongYeListener, Animation.AnimationListener {

	/**
	 * Reads and writes the launch-picture path, its version number and the "isfirst" flag.
	 */
	private SharedPreUtils sharedPreUtils;// 工具类

	private Context context;

	private ImageView ivAnim;// 动画

	private TextView tv_tiaoguo;// 跳过

	private Animation anim;// 动画

	private Animation anim2;// 动画

	private AsyModel asyModel; // 异步请求

	private boolean isAutoLogin;// 是否自动登录

	/**
	 * The "splash" preferences; its "splashed" key tells a returning user from a first-time one.
	 */
	private SharedPreferences share;

	private static final int LOGIN_SUCCESS = 222;// 登录成功

	private static final String TAG = "SplashActivity";

	public LocationClient mLocationClient = null;// 百度地图定位

	public BDLocationListener myListener = new MyLocationListener();

	private LocationClientOption option;

	// 纬度
	private double Latitude;

	// 经度
	private double Longitude;

	/**
	 * Stores the first non-null fix into Latitude and Longitude and then stops the client, so the
	 * 5000 ms scan set in init() yields only one update.
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				Latitude = location.getLatitude();
				Longitude = location.getLongitude();
				mLocationClient.stop();// 关闭定位

				StringBuffer sb = new StringBuffer(256);
				sb.append("time : ");
				sb.append(location.getTime());
				sb.append("\nerror code : ");
				sb.append(location.getLocType());
				sb.append("\nlatitude : ");
				sb.append(location.getLatitude());
				sb.append("\nlontitude : ");
				sb.append(location.getLongitude());
				sb.append("\nradius : ");
				sb.append(location.getRadius());
				if (location.getLocType() == BDLocation.TypeGpsLocation) {
					sb.append("\nspeed : ");
					sb.append(location.getSpeed());
					sb.append("\nsatellite : ");
					sb.append(location.getSatelliteNumber());
				} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
					sb.append("\naddr : ");
					sb.append(location.getAddrStr());
				}
			}
		}
	}

	/**
	 * @Events
	 * @FunctionDescribe 点击事件
	 * @param v
	 *            点击的控件
	 */

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The skip label doubles as the countdown display, so this click is the only manual way
		// off the launch picture.
		case R.id.tv_tiaoguo:

			if (isSplash) {
				mHandler.sendEmptyMessage(LOGIN_SUCCESS);
			} else {
				// Setting isGuide first stops the pending 3-second task in onCreate from opening
				// the guide a second time.
				isGuide = true;
				// 跳转到引导界面
				startActivity(new Intent(this, SplashActivity.class));
				IndexActivity.this.finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void huoQuQiDongYeSuccess(JSONObject jsonObject) {
		// The picture is used only when code is "1" and the list is non-empty, and only the first
		// list item is read. Any exception from parsing or null fields falls back to the
		// no-picture path.
		ShouYeEntity shouYeEntity = JSON.parseObject(jsonObject.toString(),
				ShouYeEntity.class);

		try {
			if (shouYeEntity.getCode().equals("1")
					&& shouYeEntity.getList().size() != 0) {
				// A version differing from the stored one starts LoadIndexPicService with the new
				// picture URL and version. The current launch still uses whatever file is cached.
				if (shouYeEntity.getList().get(0).getBanBenHao() != sharedPreUtils
						.getSharedPreInt(Constant.QIDONGYEBANBENHAO)) {
					startService(new Intent(IndexActivity.this,
							LoadIndexPicService.class)
							.putExtra(
									"TUPIANUIRL",
									shouYeEntity.getList().get(0).getTuPianUrl())
							.putExtra("BANBENHAO",
									shouYeEntity.getList().get(0).getBanBenHao()));
				}
				loadShouYeTuPian(shouYeEntity.getList().get(0).getUrl(),
						shouYeEntity.getList().get(0).getBiaoTi());
			} else {
				loadShouYeTuPian("", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadShouYeTuPian("", "");
		}

	}

	@Override
	public void huoQuQiDongYeFail(JSONObject jsonObject) {
		loadShouYeTuPian("", "");
	}

	/**
	 * The BaseActivity hooks stay empty; all setup happens directly in onCreate.
	 */
	@Override
	public void initView() {

	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {

	}

	@Override
	public void setContentView() {

	}

	@Override
	protected int statusBackgroundColor() {
		// Alpha 00 makes the status-bar background fully transparent over the full-screen picture.
		return Color.parseColor("#00000000");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature and full-screen flag are set before super.onCreate and
		// setContentView, because Android rejects requestWindowFeature once content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);
		context = this;
		sharedPreUtils = new SharedPreUtils(this);


		ivAnim = (ImageView) findViewById(R.id.iv_splash_anim);// 初始化控件
		tv_tiaoguo = (TextView) findViewById(R.id.tv_tiaoguo);
		tv_tiaoguo.setOnClickListener(this);
		anim = AnimationUtils.loadAnimation(this, R.anim.alpha_first);// 初始化动画
		anim2 = AnimationUtils.loadAnimation(this, R.anim.alpha_first_);// 初始化动画
		asyModel = new AsyModel();
		share = getSharedPreferences("splash", MODE_PRIVATE);

		

		// Offline with a cached picture file, the request is skipped and the local path is taken.
		// Offline without one, the request is still made and its failure callback leads to the
		// same fallback.
		if (CommonUtils.isNetWorkConnected(context)) {
			asyModel.huoQuQiDongYe(this);
		} else {
			if (new File(sharedPreUtils.getSharedPreString(Constant.QIDONGYE))
					.exists()) {
					loadShouYeTuPian("", "");
			} else {
				asyModel.huoQuQiDongYe(this);
			}
		}

		anim.setAnimationListener(this);// 设置动画监听
		anim2.setAnimationListener(this);// 设置动画监听

		// 百度地图
		init();

		// isSplash must be set before any animation ends or skip is clicked, since both read it to
		// choose MainActivity over the guide.
		isSplash = share.getBoolean("splashed", false);
		if (share.getBoolean("splashed", false)) {
			isAutoLogin = true;// 非第一次登陆都是自动登陆

			// The coordinates are read as they are when this intent is built, turned into strings
			// by concatenation.
			startService(new Intent(this, LoginService.class).putExtra(
					"Latitude", "" + Latitude).putExtra("Longitude",
					"" + Longitude));

		} else {
			// 将登录状态保存起来
			logoutEaseamob();

			// Writes a logged-out state with login way 4 and no user data.
			saveLoginState(false, true, null, null, null, null, null, 4, 4);

			// 跳转到引导界面
			Timer timer = new Timer();
			TimerTask timertask = new TimerTask() {
				@Override
				public void run() {
					if (!isGuide) {
						startActivity(new Intent(IndexActivity.this,
								SplashActivity.class));
						finish();

					}
				}
			};
			// Fires after 3000 ms on a Timer thread unless the skip click has already set isGuide.
			timer.schedule(timertask, 1000 * 3);

		}
		Intent loadBaseDataService = new Intent(this, LoadBaseDataService.class);
		startService(loadBaseDataService);
	}

	/**
	 * These fields are written into the login preferences by saveLoginState.
	 */
	String pwd = null;
	String yongHuMing = null;

	/**
	 * Takes the jump URL and title of the server's first launch item; "" for both means no
	 * picture.
	 */
	private void loadShouYeTuPian(final String jumpUrl, final String biaoTi) {
		String path = sharedPreUtils.getSharedPreString(Constant.QIDONGYE);
		// 有跳转地址且本地启动图存在时才显示启动图
		if (TextUtil.isEmpty(jumpUrl) || (TextUtil.isEmpty(jumpUrl)&&TextUtil.isEmpty(path))||!(new File(sharedPreUtils.getSharedPreString(Constant.QIDONGYE)).exists())) {
			// When no picture is shown, the very first call only sets "isfirst" and stays here.
			// Every later call opens MainActivity after 1 s. For example, offline with a cached
			// file gives jumpUrl "", so this branch runs.
			if (!sharedPreUtils.getSharedPreBoolean("isfirst")) {
				sharedPreUtils.putSharedPreBoolean("isfirst", true);
			} else {
				startMainActivity();
			}
		} else {


			// Always loads the locally cached file, never the server URL. The index drawable
			// covers loading and errors.
			Glide.with(this)
					.load(new File(sharedPreUtils.getSharedPreString(Constant.QIDONGYE)))
					.centerCrop()
					.placeholder(R.drawable.index)
					.error(R.drawable.index)
					.into(new GlideDrawableImageViewTarget(ivAnim) {
						@Override
						public void onResourceReady(GlideDrawable
															glideDrawable, GlideAnimation anim) {
							super.onResourceReady(glideDrawable, anim);
							tv_tiaoguo.setVisibility(View.VISIBLE);
							// Tapping the picture opens the advert page with the URL and title,
							// but only when a jump URL exists.
							ivAnim.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (!TextUtil.isEmpty(jumpUrl)) {
										startActivity(new Intent(IndexActivity.this, Activity_ShowAdvertis.class).putExtra("url", jumpUrl).putExtra(Activity_ShowAdvertis.ISINDEXJUMP, true).putExtra("title", biaoTi));
										finish();
									}
								}
							});
							// JISHI starts at 6, so the label shows 5, 4, 3, 2, 1, 0 one second
							// apart, and the next tick cancels the task. The countdown itself
							// never navigates.
							new Timer().schedule(new TimerTask() {
								@Override
								public void run() {
									if (JISHI < 1) {
										cancel();
									} else {
										JISHI--;
										mHandler.obtainMessage(250, JISHI).sendToTarget();
									}
								}
							}, 0, 1000);
						}

						@Override
						public void onLoadFailed(Exception e, Drawable errorDrawable) {
							super.onLoadFailed(e, errorDrawable);
							// An unreadable cached file goes straight to MainActivity after the
							// 1-second delay.
							startMainActivity();

						}
					});
			// anim is used when a picture path is stored, anim2 otherwise. Their end triggers
			// onAnimationEnd.
			if (!TextUtil.isEmpty(sharedPreUtils.getSharedPreString(Constant.QIDONGYE))) {
				ivAnim.startAnimation(anim);
			} else {
				ivAnim.startAnimation(anim2);
			}

		}
	}

	private void startMainActivity() {
		// Uses a new Handler, not mHandler, so onDestroy's removeCallbacksAndMessages does not
		// clear this delayed start.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(IndexActivity.this, MainActivity.class).putExtra("isAutoLogin", isAutoLogin));
				finish();
			}
		}, 1000);
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * True when "splashed" was set, meaning this launch ends in MainActivity rather than the
	 * guide.
	 */
	private boolean isSplash = false;

	private boolean isGuide = false;

	@Override
	public void onAnimationEnd(Animation animation) {
		if (isSplash) {
			// A first-time user gets nothing here, because the guide timer or skip click handles
			// them.
			mHandler.sendEmptyMessage(LOGIN_SUCCESS);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Seconds left in the skip countdown, decremented from the Timer thread.
	 */
	int JISHI = 6;

	/**
	 * Timer threads post here so that views are touched and activities started on the main thread.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOGIN_SUCCESS: // 跳转主界面
				Intent intent = new Intent(IndexActivity.this,
						MainActivity.class);
				intent.putExtra("isAutoLogin", isAutoLogin);
				startActivity(intent);
				finish();
				break;

			case 250:
				// msg.obj is the remaining count from the countdown task, giving labels like "跳过
				// 5".
				tv_tiaoguo.setText("跳过 " + msg.obj);

				break;

			default:
				// Reached by -10 (network event), -9 (request failure) or any non-1 server code.
				// The user is logged out, the logged-out state is saved, and LoginActivity opens.
				SuperToastManager.makeText(IndexActivity.this, (String) msg.obj,
						Toast.LENGTH_SHORT).show();
				saveLoginState(false, true, null, null, null, null, null, 4, 4);
				MyApplication.getInstance().logout(null);
				MyApplication.getInstance().clearUserInfo();
				Intent intent2 = new Intent(IndexActivity.this,
						LoginActivity.class);
				startActivity(intent2);
				finish();
				break;
			}
		};
	};

	// The network-failure timer; onDestroy cancels it, so it can't open LoginActivity after this
	// screen has gone on to the main screen.
	private Timer errorTimer;

	// 接收网络连接失败的广播事件
	public void onEvent(ErrorMessageDataEvent event) {

		// One Timer is reused, so each event adds another task and a burst of events shows several
		// toasts.
		if (errorTimer == null) {
			errorTimer = new Timer();
		}
		TimerTask timertask = new TimerTask() {
			@Override
			public void run() {
				Message msg = mHandler.obtainMessage();
				msg.obj = "请检查网络连接";
				msg.what = -10;
				mHandler.sendMessage(msg);
			}
		};
		// 2999 ms later the task posts code -10, which the default case turns into the login
		// screen.
		errorTimer.schedule(timertask, 1000 * 3 - 1);

	}

	/**
	 * 退出环信登录
	 */
	private void logoutEaseamob() {

		MyApplication.getInstance().logout(null);

		MyApplication.getInstance().clearUserInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in init(); without it EventBus would keep delivering to a
		// destroyed activity.
		EventBus.getDefault().unregister(this);
		// Pending countdown and login messages are dropped so that none of them starts an activity
		// after destruction. Of the Timer threads, only the network-failure one is cancelled.
		if (errorTimer != null) {
			errorTimer.cancel();
		}
		mHandler.removeCallbacksAndMessages(null);
		// Releases the view tree's drawables, including the launch picture.
		ViewUtils.unbindDrawables(getRootView(IndexActivity.this));
		context = null;
	}

	/**
	 * 第三方登录
	 * 
	 * @param diSanFanLeiXing
	 */
	private void loginForThird(final Map<String, String> map,
			final int diSanFanLeiXing) {

		// The map must hold "id", "screen_name", "gender", "userImg". "gender" equal to "M" sends
		// 1, anything else 0. unionId and the access token are added only if present.
		RequestParams params = new RequestParams();
		params.put("yingSheId", map.get("id"));
		params.put("diSanFangLeiXing", diSanFanLeiXing);
		params.put("niCheng", map.get("screen_name"));
		params.put("xingBie", map.get("gender").equals("M") ? 1 : 0);
		params.put("touXiang", map.get("userImg"));
		params.put("jingDu", Longitude);
		params.put("weiDu", Latitude);

		if (map.containsKey("unionId")) {
			params.put("unionId", map.get("unionId"));
		}

		if (map.containsKey("access_token")) {
			params.put("accessToken", map.get("access_token"));
		}

		Log.i("test",
				"url = " + APPFINAL.NEWDISANFANGDENGLU_URL);

		MyApplication.ahc.post(APPFINAL.NEWDISANFANGDENGLU_URL, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						SysooLin.i("response = " + response.toString());

						final LaoShiResult laoShiResult = JSON.parseObject(
								response.toString(), LaoShiResult.class);

						// On code "1" the first returned user becomes the logged-in user, and
						// LOGIN_SUCCESS is sent about 3 s later with HuanxinService starting. Any
						// other code is parsed as the message code and shown through the handler's
						// default case.
						if (laoShiResult.getCode().equals("1")) {
							LaoShiInfo userInfo = laoShiResult.getList().get(0);
							SysooLin.i("第三方登录yonghuid检查 = "
									+ userInfo.getYongHuId());

							Constants.XIAO_ER_ID = userInfo.getBeiKeXiaoErId();

							// 将登录状态保存起来
							saveLoginState(true, true, userInfo.getYongHuId(), null,
									userInfo.getTouXiang(),
									userInfo.getNiCheng(), map,
									diSanFanLeiXing, diSanFanLeiXing);

							MyApplication.getInstance().setUser(userInfo);// 保存入库

							Timer timer = new Timer();
							TimerTask timertask = new TimerTask() {
								@Override
								public void run() {
									mHandler.obtainMessage(LOGIN_SUCCESS, "登陆成功")
											.sendToTarget();
									startService(new Intent(IndexActivity.this,
											HuanxinService.class));
								}
							};
							timer.schedule(timertask, 1000 * 3 - 1);

							MyApplication.getInstance().saveShouJiHaoMa(
									userInfo.getShouJiHaoMa());

						} else {
							Timer timer = new Timer();
							TimerTask timertask = new TimerTask() {
								@Override
								public void run() {

									Message msg = mHandler.obtainMessage();
									msg.obj = laoShiResult.getMessage();
									msg.what = Integer.parseInt(laoShiResult
											.getCode());
									mHandler.sendMessage(msg);

								}

							};
							timer.schedule(timertask, 1000 * 3 - 1);

						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						// Network failure sends code -9 after the same 2999 ms delay, which ends
						// on LoginActivity.
						dismissProgressDialog();
						Timer timer = new Timer();
						TimerTask timertask = new TimerTask() {
							@Override
							public void run() {
								Message msg = mHandler.obtainMessage();
								msg.what = -9;
								msg.obj = "请检查网络连接";
								mHandler.sendMessage(msg);
							}
						};
						timer.schedule(timertask, 1000 * 3 - 1);

					}
				});

	}

	/**
	 * @param islogin
	 *            是否登录
	 * @param isAutoLogin
	 *            是否自动登录
	 * @param userId
	 *            用户id
	 * @param pwd
	 *            密码
	 * @param myPhoto
	 *            用户头像
	 * @param username
	 *            昵称
	 * @param maps
	 *            用户信息
	 * @param loginway
	 *            登陆方式 4是非第三方登录 1 微信 2 QQ 3 新浪
	 * @param diSanFangLeiXing
	 *            第三方登录类型 1 微信 2 QQ 3 新浪
	 */
	private void saveLoginState(boolean islogin, boolean isAutoLogin,
			String userId, String pwd, String myPhoto, String username,
			Map<String, String> maps, int loginway, int diSanFangLeiXing) {

		Log.i("test", "photo url = " + myPhoto);

		// Every call rewrites the same "loginstate" keys, so a logged-out save replaces the
		// previous user.
		SharedPreferences share = getSharedPreferences("loginstate",
				Context.MODE_PRIVATE);

		SharedPreferences.Editor edit = share.edit();

		edit.putBoolean("islogin", islogin);

		edit.putBoolean("isAutoLogin", isAutoLogin);

		edit.putString("userId", userId);

		// Both "yongHuMing" and "phone" come from the yongHuMing field, not from a parameter.
		edit.putString("yongHuMing", yongHuMing);

		edit.putString("myPhoto", myPhoto);

		edit.putString("called", username);

		edit.putString("phone", yongHuMing);

		// Third-party keys are written only when a map is given, so logged-out saves leave earlier
		// third-party values in place.
		if (maps != null) {
			edit.putString("id", maps.get("id"));
			edit.putInt("diSanFangLeiXing", diSanFangLeiXing);
			edit.putString("niCheng", maps.get("screen_name"));
			edit.putInt("xingBie", maps.get("gender").equals("M") ? 1 : 0);
			edit.putString("touXiang", maps.get("userImg"));
			edit.putInt("loginway", loginway);
			edit.putString("unionId", maps.get("unionId"));
			edit.putString("access_token", maps.get("access_token"));
		}

		try {
			// The password is stored encrypted with MyApplication.seed. If encryption throws,
			// "pwd" is left unchanged while the other keys are still committed.
			edit.putString("pwd", AESEncryptor.encrypt(MyApplication.seed, pwd));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// commit writes synchronously, so the state is on disk before the caller goes on.
		edit.commit();

	}

	/**
	 * 百度地图
	 */
	public void init() {
		// Registering here enables onEvent; it must run only once per activity, as onDestroy
		// unregisters once.
		EventBus.getDefault().register(this);// 注册EventBus

		mLocationClient = new LocationClient(getApplicationContext());// 声明LocationClient类
		mLocationClient.registerLocationListener(myListener);// 注册监听函数

		option = new LocationClientOption();

		/*
		* Battery_Saving//低功耗 Device_Sensors//仅适用设备(仅GPS) Hight_Accuracy//高精度(既有GPS，也有网络)
		*/

		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度

		// 百度经纬度坐标
		option.setCoorType("bd09ll");

		option.setScanSpan(5000);// 设置发起定位请求的间隔，单位ms

		option.setIsNeedAddress(true);// 设置需要地址信息

		option.setNeedDeviceDirect(true);

		mLocationClient.setLocOption(option);

		mLocationClient.start();

	}

}
