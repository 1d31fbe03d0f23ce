/*
 * Sets up process-wide services when the app starts and then acts as a shared holder for session
 * state. onCreate configures the AsyncHttpClient, DemoHelper, Cube logging, image loader and
 * request cache, the LaTeX renderer, gesture debugging, the OkHttp client and crash reporting.
 * Static fields and getInstance() let other code reach the context and this object, but both are
 * null until onCreate has run. User data is kept in SharedPreferences: the LaoShiInfo object as a
 * URL-encoded, Java-serialized string, and the login JSON, user ID and screen size through helper
 * utilities. Each of these is reloaded lazily into a field while that field is still null or zero.
 */
package com.talretix.preparationtools.application;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alexvasilkov.events.Events;
import com.alexvasilkov.gestures.internal.GestureDebug;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.talretix.database.Constant;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.LoginBean;
import com.talretix.preparationtools.image.ImageReSizer;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.request.MRequestProxy;
import com.talretix.preparationtools.utils.Env;
import com.talretix.preparationtools.utils.FileUtils;
import com.talretix.preparationtools.utils.SharePreferenceUtil;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.gestureview.FlickrApi;
import com.loopj.android.http.AsyncHttpClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import in.srain.cube.Cube;
import in.srain.cube.cache.CacheManagerFactory;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.image.impl.DefaultImageLoadHandler;
import in.srain.cube.request.RequestCacheManager;
import in.srain.cube.request.RequestManager;
import in.srain.cube.util.CLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.apache.http.client.CookieStore;
import org.scilab.forge.jlatexmath.core.AjLatexMath;

public class MyApplication extends MultiDexApplication {
	public static Context applicationContext;
	private static MyApplication instance;
	//用户信息
	private LaoShiInfo user;

	/**
	 * 当前用户nickname
	 */
	public static String currentUserNick = "";
	public static Stack<Activity> stack = new Stack<Activity>();
	public static CookieStore cookieStore;
	/**
	 * Created in the constructor and configured in onCreate, so it already exists when onCreate
	 * sets its timeout and proxy.
	 */
	public static AsyncHttpClient ahc = null;// 扩张的androidhttpclient。
	public static String seed = "SEED_PLACEHOLDER";// 加密的种子
	public static String UserId = null;
	public static String UserName = null;
	public static boolean isUpdata = true;// 是不是要更新我的文件夹

	public static String UserId_Myfloder=null;
	public static String UrlToken_Myfloder=null;

	// 是否为游客模式
	public static boolean isGuestMode = false;
	public static int CUSTOM_ROLE = 2;// 所扮演的角色
	public static boolean HuanXinLoginOk = false;

	private boolean isinit = false;

	public boolean isShowNear = true;
	public boolean isUpdate = true;
	public int isFirst = -1;

	public static final String EXTRA_DEVICE_ADDRESS = "MacAddress";

	private Drawable avatarPlaceHolder;
	private static float screenDensity;
	private static int screenW;
	private static int screenH;

	public LoginBean loginBean;
	public String loginBeanStr;

	public boolean ISFIRSTREGIST = false;

	public int caoZuoLeiXing = -1;
	public String yiJiaJiaoYongHuID;

	public MyApplication() {
		ahc = new AsyncHttpClient();

	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Both branches load R.drawable.icon_people, so the placeholder is the same on every SDK
		// level.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			avatarPlaceHolder = this.getResources().getDrawable(
					R.drawable.icon_people);
		} else {
			avatarPlaceHolder = this.getResources().getDrawable(
					R.drawable.icon_people);
		}

		// The timeout is 50000 ms. A proxy is set only when the http.proxyHost system property
		// exists. Its port is parsed from http.proxyPort, so a host with no port property makes
		// parseInt throw and aborts onCreate.
		ahc.setTimeout(50000);
		if (System.getProperty("http.proxyHost") != null) {
			ahc.setProxy(System.getProperty("http.proxyHost"), Integer.parseInt(System.getProperty("http.proxyPort")));
		}
		// instance and applicationContext are assigned here, before DemoHelper.init receives
		// applicationContext. Before this point getInstance() returns null.
		instance = this;
		isinit = true;
		applicationContext = this;

		mDemoHelper = DemoHelper.getInstance();
		mDemoHelper.init(applicationContext);
		// 设置环境
		Env.setIsProd(true);
		// The environment is forced to production just above, so Cube logging is limited to
		// errors.
		if (Env.isProd()) {
			CLog.setLogLevel(CLog.LEVEL_ERROR);
		} else {
			CLog.setLogLevel(CLog.LEVEL_VERBOSE);
		}

		Cube.onCreate(this);// Cube Initialization
		initCubeImageLoader();
		initRequestCache();
		RequestManager.getInstance().setRequestProxy(
				MRequestProxy.getInstance());

		CacheManagerFactory.initDefaultCache(this, null, -1, -1);


		// 初始化文件夹目录
		FileUtils.makeFolder(Constants.filePath);
		// 初始化公式
		AjLatexMath.init(getApplicationContext());

		// Registers FlickrApi with the Events bus so that its handlers receive the events posted
		// through Events.
		Events.register(FlickrApi.class);
		GestureDebug.setDebugFps(true);
		GestureDebug.setDebugAnimator(true);

		initOkGo();
		initBugly();
	}

	private void initBugly() {
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
	}

	private void initOkGo() {
		// The connect timeout of 1000000 ms is about 16.7 minutes, and the read timeout of 100000
		// ms is 100 seconds.
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.addInterceptor(new LoggerInterceptor("okhttp"))
				.connectTimeout(1000000L, TimeUnit.MILLISECONDS)
				.readTimeout(100000L, TimeUnit.MILLISECONDS);
		OkHttpClient okHttpClient = builder.build();

		// From here on, requests sent through OkHttpUtils share this client, including its logging
		// interceptor and timeouts.
		OkHttpUtils.initClient(okHttpClient);//这个就是用来设置cookieJar或者hostnameVerifier的,
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	private void initRequestCache() {
		String dir = "request-cache";
		// Sets up the Cube request cache in a directory named "request-cache", with both size
		// arguments set to 10240.
		RequestCacheManager.init(this, dir,
				10240,
				10240);
	}

	private void initCubeImageLoader() {
		// Set some default parameters
		Environment
				.getExternalStoragePublicDirectory("talretix/preparationtools/cache/image");
		// Override default cache policy
		ImageLoaderFactory.customizeCache(this,
				10240, null,
				ImageLoaderFactory.DEFAULT_FILE_CACHE_SIZE_IN_KB);

		// Set ImageLoadHandler
		DefaultImageLoadHandler defaultImageLoadHandler = new DefaultImageLoadHandler(
				this);
		ImageLoaderFactory.setDefaultImageLoadHandler(defaultImageLoadHandler);

		// Set ImageReSizer, limit the Bitmap size, save the memory cost
		ImageReSizer imageReSizer = ImageReSizer.getInstance();
		ImageLoaderFactory.setDefaultImageReSizer(imageReSizer);
	}



	private void enabledStrictMode() {
	}

	public void setRestoreInstanceState(boolean showMessage) {
		this.showMessage = showMessage;
	}

	public boolean getRestoreInstanceState() {
		return showMessage;
	}

	boolean showMessage;

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * If serialization fails, the stack trace is printed and nothing is stored, so any previously
	 * saved user stays in place.
	 */
	public void setUser(LaoShiInfo user) {
		try {
			saveObject(serialize(user));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when nothing has been saved, when the entry was cleared, or when reading or
	 * deserializing fails.
	 */
	public LaoShiInfo getUser_2() {
		LaoShiInfo u = null;
		try {
			u = deSerialization(getObject());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return u;
	}

	/**
	 * Passing null to putString removes the "user" key, so getObject then returns null and
	 * getUser_2 returns null.
	 */
	public void clearUserInfo() {
		saveObject(null);
	}

	/**
	 * Decoding the bytes as ISO-8859-1 maps each byte value 0–255 to one char, so the binary data
	 * survives as a String. URL encoding then turns that into ASCII, for example byte 0xE9 becomes
	 * char é, which is encoded as "%C3%A9".
	 */
	private String serialize(LaoShiInfo person) throws IOException {
		startTime = System.currentTimeMillis();
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(
				byteArrayOutputStream);
		objectOutputStream.writeObject(person);

		String serStr = byteArrayOutputStream.toString("ISO-8859-1");
		serStr = URLEncoder.encode(serStr, "UTF-8");

		objectOutputStream.close();
		byteArrayOutputStream.close();

		Log.d("serial", "serialize str =" + serStr);

		endTime = System.currentTimeMillis();
		Log.d("serial", "序列化耗时为:" + (endTime - startTime));

		return serStr;
	}

	/**
	 * Both serialize and deSerialization overwrite these fields; they are used only to compute the
	 * elapsed time written to the log.
	 */
	long startTime;
	long endTime;

	/**
	 * Reverses serialize: URL-decodes the text, turns each char back into one ISO-8859-1 byte to
	 * rebuild the original bytes, and reads the object from them.
	 */
	private LaoShiInfo deSerialization(String str) throws IOException,
			ClassNotFoundException {
		if (str == null) {
			return null;
		} else {
			startTime = System.currentTimeMillis();
			String redStr = URLDecoder.decode(str, "UTF-8");
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
					redStr.getBytes("ISO-8859-1"));
			ObjectInputStream objectInputStream = new ObjectInputStream(
					byteArrayInputStream);
			LaoShiInfo person = (LaoShiInfo) objectInputStream.readObject();
			objectInputStream.close();
			byteArrayInputStream.close();

			endTime = System.currentTimeMillis();
			Log.d("serial", "反序列化耗时为:" + (endTime - startTime));

			return person;
		}

	}

	private void saveObject(String strObject) {
		// Uses the preferences file "user" with the key "user". commit() writes synchronously and
		// its boolean result is ignored.
		SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("user", strObject);
		edit.commit();
	}

	private String getObject() {
		SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
		return sp.getString("user", null);
	}

	// 环信
	private DemoHelper mDemoHelper;
	private boolean logout;
	String toChatUsername;

	/**
	 * mDemoHelper is assigned only in onCreate, so this method and the other DemoHelper forwarders
	 * below throw NullPointerException if called before it.
	 */
	public Map<String, EaseUser> getContactList() {
		return mDemoHelper.getContactList();
	}

	public void setContactList(Map<String, EaseUser> contactList) {
		mDemoHelper.setContactList(contactList);

	}

	public String getUserName() {
		return mDemoHelper.getCurrentUsernName();
	}

	public void setUserName(String username) {
		mDemoHelper.setCurrentUserName(username);
	}

	public void logout(EMCallBack emCallBack) {
		mDemoHelper.logout(false, emCallBack);
	}

	public void setLogout(boolean logout) {
		this.logout = logout;
	}

	public boolean isLogout() {
		return logout;
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	public void setToChatUsername(String toChatUsername) {
		this.toChatUsername = toChatUsername;
	}

	String shengChengShangWuDingDan;

	public String getShengChengShangWuDingDan() {

		return shengChengShangWuDingDan;
	}

	public void setShengChengShangWuDingDan(String shengChengShangWuDingDan) {
		this.shengChengShangWuDingDan = shengChengShangWuDingDan;
	}

	public Drawable getAvatarPlaceHolder() {
		return avatarPlaceHolder;
	}

	public void setAvatarPlaceHolder(Drawable avatarPlaceHolder) {
		this.avatarPlaceHolder = avatarPlaceHolder;
	}

	public boolean isWxLogin = false;// 是否是微信登录

	public boolean isWxLogind() {
		return isWxLogin;
	}

	public void setIsWxLogin(boolean b) {
		isWxLogin = b;
	}

	/**
	 * Writes under the key Constant.ShoujiHaoMa through SharedPreUtils; nothing in this class
	 * reads that key back.
	 */
	public void saveShouJiHaoMa(String shouJIHaoMa) {
		SharedPreUtils sharedPreUtils = new SharedPreUtils(
				this.getApplicationContext());
		sharedPreUtils.putSharedPreString(Constant.ShoujiHaoMa, shouJIHaoMa);
	}

	/**
	 * Stores the width, height and density in static fields and saves only the width and height.
	 * This lets getScreenW and getScreenH recover the size after the static fields are reset to 0.
	 */
	public static void initScreen(Activity mActivity) {
		DisplayMetrics metric = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenW = metric.widthPixels; // 屏幕宽度（像素）
		screenH = metric.heightPixels; // 屏幕高度（像素）
		screenDensity = metric.density; // 屏幕密度（0.75/1.0/1.5）

		SharePreferenceUtil.putInt(mActivity, "screenW", screenW);
		SharePreferenceUtil.putInt(mActivity, "screenH", screenH);

	}

	/**
	 * A value of 0 means the width is not known yet. The saved value defaults to 0, so the result
	 * stays 0 until initScreen has run at least once.
	 */
	public int getScreenW() {
		if (screenW == 0) {
			screenW = SharePreferenceUtil.getInt(applicationContext, "screenW",
					0);

		}
		return screenW;
	}

	public int getScreenH() {
		if (screenH == 0) {
			screenH = SharePreferenceUtil.getInt(applicationContext, "screenH",
					0);
		}
		return screenH;
	}

	/**
	 * 设置登录后返回的用户数据
	 */
	public void setLoginBean(LoginBean bean) {
		loginBean = bean;
	}

	/**
	 * 获取登录后返回的用户数据
	 */
	public LoginBean getLoginBean() {

		// Parses the saved JSON with fastjson only when no bean is held in memory.
		// setLoginBean(null) therefore makes the next call parse it again, and if the string is
		// empty this method returns null.
		if (loginBean == null) {
			if (!TextUtil.isEmpty(getLoginBeanStr())) {
				loginBean = JSONObject.parseObject(getLoginBeanStr(),
						LoginBean.class);
			}

		}

		return loginBean;
	}

	public String getLoginBeanStr() {
		// Reads the "loginBeanStr" key once and keeps the result. setLoginBeanStr changes only
		// this field, so a new value is not written back to preferences here.
		if (loginBeanStr == null) {
			SharedPreUtils sharedPreUtils = new SharedPreUtils(this);

			loginBeanStr = sharedPreUtils
					.getSharedPreString("loginBeanStr");
		}

		return loginBeanStr;
	}

	public void setLoginBeanStr(String loginBeanStr) {
		this.loginBeanStr = loginBeanStr;
	}

	public void setYiJiaJiaoYongHuID(String yiJiaJiaoYongHuID) {
		this.yiJiaJiaoYongHuID = yiJiaJiaoYongHuID;
	}

	public String getYiJiaJiaoYongHuID() {

		// Loaded lazily from the "yiJiaJiaoYongHuID" key. If the stored value comes back null,
		// preferences are read again on every call until a value is set.
		if (yiJiaJiaoYongHuID == null) {
			SharedPreUtils sharedPreUtils = new SharedPreUtils(this);

			yiJiaJiaoYongHuID = sharedPreUtils
					.getSharedPreString("yiJiaJiaoYongHuID");

		}
		return yiJiaJiaoYongHuID;
	}
}
