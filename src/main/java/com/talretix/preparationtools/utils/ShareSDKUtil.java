/*
 * Shares one stored item to Sina Weibo through OnekeyShare, to QQ and QZone through the Tencent
 * SDK, to WeChat through its own API, or through a general OnekeyShare dialog in showShare.
 * setShareContent fills the fields that every platform method reads. Each method builds its own
 * wording from those fields, and isNews decides whether promotional phrasing is added. Results
 * from the showShare path reach onComplete, onError or onCancel, which post a message through
 * UIHandler to handleMessage. handleMessage shows a short-lived notification and reports to
 * onShareResultListener, while QQ and QZone results appear as toasts from their own listeners.
 */
package com.talretix.preparationtools.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.talretix.preparationtools.R;
import com.mob.tools.utils.UIHandler;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 该类为ShareSDK第三方分享代码的封装类
 * 
 * 
 * 
 */
public class ShareSDKUtil implements PlatformActionListener, Handler.Callback {
	protected static final String TAG = "ShareUtil";

	/**
	 * 提示文本
	 */
	private static final int MSG_TOAST = 1;
	/**
	 * 操作完成后需要关闭通知的提示
	 */
	private static final int MSG_ACTION_CCALLBACK = 2;
	/**
	 * 取消提示通知
	 */
	private static final int MSG_CANCEL_NOTIFY = 3;

	/**
	 * 创建Context对象
	 */
	private Activity content;
	/**
	 * These hold the share content read by the share methods, and each keeps its last value
	 * because setShareContent skips null arguments.
	 */
	String mTitle ;
	String mUrl ;
	byte[] mImg;
	String mImgurl ;
	/**
	 * This default app name is sent to QQ and QZone until a non-null name is passed in.
	 */
	String mAppname = "备课神器";
	boolean showTitle;
	String mContent ;

	/**
	 * These failure codes go to onFailed. They are distinct powers of two (1, 2, 4, 8), and
	 * handleMessage passes one at a time.
	 */
	public static final int WECHAT_CLIENT_INAVAILABLE = 1;// 微信客户端不可用
	public static final int GOOGLE_PLUS_CLIENT_INAVAILABLE = 2;// Google+客户端不可用
	public static final int QQ_CLIENT_INAVAILABLE = 4;// QQ客户端不可用

	public static final int OTHER_INAVAILABLE = 8;
	/**
	 * Only handleMessage calls this listener, and every call is guarded, so the listener may stay
	 * null.
	 */
	public OnShareResultListener onShareResultListener;

	public interface OnShareResultListener {
		/**
		 * 分享成功
		 */
		void onSucceed();

		/**
		 * 取消
		 */
		void onCancle();

		/**
		 * 分享失败
		 */
		void onFailed(int error_key);
		
		void isShareing();
	}

	public OnShareResultListener getOnShareResultListener() {
		return onShareResultListener;
	}

	public void setOnShareResultListener(
			OnShareResultListener onShareResultListener) {
		this.onShareResultListener = onShareResultListener;
	}

	/**
	 * ShareSDK is initialised with the activity here. The same activity is the context for toasts,
	 * notifications and the Tencent and WeChat APIs.
	 */
	public ShareSDKUtil(Activity mContext) {
		this.content = mContext;
		ShareSDK.initSDK(content);
	}

	/**
	 * A null argument leaves the stored value unchanged, so a later call can replace only some
	 * fields. isNews is not touched and keeps its last value, which is false by default.
	 */
	public void setShareContent(String title, String content, String url,
			String img, String name) {
		if (title != null) {

			this.mTitle = title;
		}
		if (content != null) {

			this.mContent = content;
		}
		if (url != null) {

			this.mUrl = url;
		}
		if (img != null) {

			this.mImgurl = img;
		}
		if (name != null) {

			this.mAppname = name;
		}
	}
	/**
	 * When false, the share methods wrap the title in promotional phrasing. When true, the title
	 * and text are sent largely as given.
	 */
	boolean isNews = false ;
	/**
	 * Works like the five-argument form but also sets isNews, which then applies to later shares
	 * until it is set again.
	 */
	public void setShareContent(String title, String content, String url,
			String img, String name,boolean isNews) {
		this.isNews = isNews ;
		if (title != null) {

			this.mTitle = title;
		}
		if (content != null) {

			this.mContent = content;
		}
		if (url != null) {

			this.mUrl = url;
		}
		if (img != null) {

			this.mImgurl = img;
		}
		if (name != null) {

			this.mAppname = name;
		}
	}
	/**
	 * Stores the image as bytes in mImg instead of as a url, and mImgurl keeps whatever it held
	 * before.
	 */
	public void setShareContent(String title, String content, String url,
			byte[] img, String name) {
		if (title != null) {

			this.mTitle = title;
		}
		if (content != null) {

			this.mContent = content;
		}
		if (url != null) {

			this.mUrl = url;
		}
		if (img != null) {

			this.mImg = img;
		}
		if (name != null) {

			this.mAppname = name;
		}
	}
	
	/**
	 * 
	 *微博分享
	 */
	public void shareWeiBo(){

		String title = mTitle;
		// mTitle must be set first because its length is read. A 25-character title keeps its
		// first 20 characters and gains "...", giving 23 characters.
		if(title.length()>20){
			title =  title.substring(0, 20)+"..." ;
		}
		// The cut and the wrapping work on a copy, so mTitle stays as set and sharing the same
		// content again starts from it.
		if(!isNews){
			title = "我在【备课神器】发现了“"+title+"”，推荐给你哦！";
		}
		
		OnekeyShare oksOnekeyShare = new OnekeyShare();
		// Weibo gets a single line of text: the title, a space, then the url.
		String newTitle = title + " " + mUrl ;
		oksOnekeyShare.setText(newTitle);
		oksOnekeyShare.setPlatform(SinaWeibo.NAME);
		// Silent mode with a fixed platform shares directly without the edit page. No result
		// callback is set here, so onShareResultListener is not told.
		oksOnekeyShare.setSilent(true);
		oksOnekeyShare.show(content);
		oksOnekeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

			}
		});
		System.out.println("===================================");
	}

	/**
	 *空间分享
	 */
	public void shareToQZone(){

		System.out.println("Hello World");
		// Same 20-character cut as the Weibo share, again on a copy of mTitle.
		String title = mTitle;
		if(title.length()>20){
			title =  title.substring(0, 20)+"..." ;
		}
		if(!isNews){
			title = "我在【备课神器】发现了“ "+title+"”，推荐给你哦！";
		}
		
		// The keys below make up the Tencent SDK's QZone share bundle: title, summary, target url,
		// a list of image urls and the app name.
		Bundle paramszone = new Bundle();
		paramszone.putInt("req_type", 1);
		paramszone.putString("title", title);
		paramszone.putString("summary",
				mContent);
		paramszone.putString("targetUrl",
				mUrl);
		// QZone takes a list of image urls, and here the list holds only the fixed icon address.
		ArrayList<String> url = new ArrayList<String>();
		url.add("http://203.0.113.37:8880/marketGateway/beiKeIcon.png");
		paramszone.putStringArrayList("imageUrl", url);
		paramszone.putString("appName", mAppname);

		// A new Tencent instance is created for each share. Results are only toasted,
		// onShareResultListener is not called, and a cancel shows nothing.
		Tencent mTencent = Tencent.createInstance("YOUR_QZONE_APP_ID", content);
		mTencent.shareToQzone(content, paramszone, new IUiListener() {

			@Override
			public void onError(UiError error) {
				SuperToastManager.makeText(content, "分享失败",
						Toast.LENGTH_SHORT).show();
				
			}

			@Override
			public void onComplete(Object response) {
				SuperToastManager.makeText(content, "分享成功",
						Toast.LENGTH_SHORT).show();
				
			}

			@Override
			public void onCancel() {
				
			}
		});
	}

	public void shareToQQ(){
		
		
		// When isNews is false, the cut title moves to the summary and a fixed slogan becomes the
		// title; both are copies, so mTitle and mContent stay as set.
		String title = mTitle;
		String summary = mContent;
		if(title.length()>20){
			title =  title.substring(0, 20)+"..." ;
		}
		// With isNews false and the title "Lesson", the QQ card shows the fixed slogan as its
		// title and "Lesson”，推荐给你哦！" as its summary.
		if(!isNews){
			summary = title + "”，推荐给你哦！"	;
			title = "【海量资源 因材施教】";	
		}
		// This overwrites the stored image url with the fixed icon, so the network icon is sent
		// and later shares also see this value.
		mImgurl = "http://203.0.113.37:8880/marketGateway/beiKeIcon.png" ;
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", mUrl);
		
		// 网络图
		params.putString("imageUrl",mImgurl);
		if(mImgurl != null){
			// 网络图
			params.putString("imageUrl",mImgurl);
		}else{
			// 本地图
			params.putByteArray("imageLocalUrl", mImg);
		}
		
		
		
		params.putString("appName", mAppname);
		
		Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", content);
		
		// QQ results are toasted for error, success and cancel, without calling
		// onShareResultListener.
		mTencent.shareToQQ(content, params, new IUiListener() {
			
			@Override
			public void onError(UiError error) {
				SuperToastManager.makeText(content, "分享失败",Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onComplete(Object response) {
				SuperToastManager.makeText(content, "分享成功",Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onCancel() {
				SuperToastManager.makeText(content, "取消分享",Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 
	 * @param flag
	 * 0 好友
	 *1 朋友圈
	 */
	public void wechatShare(int flag){
		// Works on copies of mTitle and mContent, so a second call on the same content starts from
		// them as set.
		String title = mTitle;
		String summary = mContent;
		// Unlike the QQ and Weibo shares, there is no 20-character cut here. With isNews false,
		// flag 0 uses a fixed slogan as the title and flag 1 wraps the title in the recommendation
		// phrase.
		if(!isNews){
			summary =title;
	        if(flag == 0)
			{
				title = "【海量资源 因材施教】";	
				
			}else if(flag == 1)
			{
				title = "我在【备课神器】发现了“"+title+"”，推荐给你哦！";				
			}		
		}
		try {
			
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl=mUrl;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title=title;
			// With isNews false, flag 1 and the title "Lesson", the description is
			// "Lesson”，推荐给你哦！". With isNews true, flag 0 sends mContent as the description and
			// flag 1 repeats the title.
			if(!isNews){
				if(flag==0)
				{
					msg.description=summary + "”，推荐给你哦！";	
				}else if(flag==1)
				{				
					msg.description=summary + "”，推荐给你哦！";	
				}
			}else{
				if(flag==0){
					msg.description = summary;
				}else if(flag == 1){
					msg.description = title ;
				}
			}
			
			
			// The thumbnail is the app logo resource, not the stored image.
			Bitmap thumb = BitmapFactory.decodeResource(content.getResources(),R.drawable.ic_logo);
			msg.setThumbImage(thumb);
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds serves as the transaction id for this request.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message=msg;
			// Any flag other than 0, not only 1, selects the timeline scene.
			req.scene=flag==0?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
			IWXAPI mApi = WXAPIFactory.createWXAPI(content,"YOUR_WECHAT_APP_ID");
			mApi.sendReq(req);
			
		} catch (Exception e) {
			// Failures are only printed, and the listener hears nothing from this method.
			e.printStackTrace();
		}
		
	}
	/**
	 * 
	 * @param silent  是否直接分享
	 * @param platform   指定的平台，可为null
	 * @param shares   分享内容
	 */
	public void showShare(boolean silent, String platform,
			Map<String, String> shares) {
		// The empty defaults remain only when shares is null. A map without a key yields null for
		// that field.
		String aurl = "";
		String atitle = "";
		String atext = "";
		String atitleUrl = "";
		String aimagePath = "";
		if (shares != null) {
				aurl = shares.get("url");
				atitle = shares.get("title");
				atext = shares.get("text");
				atitleUrl = shares.get("titleUrl");
				aimagePath = shares.get("imagePath");		
		}
		OnekeyShare oks = new OnekeyShare();
		oks.setUrl(aurl);
		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle(atitle);
		// text是分享文本，所有平台都需要这个字段	否	String	我是分享文本
		oks.setText(atext);
		// titleurl是标题的网络链接，QQ和QQ空间等使用	否	String（http://sharesdk.cn）
		oks.setTitleUrl(atitleUrl);
		// imagePath是本地的图片路径，除Linked-In外的所有平台都支持这个字段 否	String	/mnt/sdcard/test.jpg
		oks.setImagePath(aimagePath);
		// 是否直接分享
		oks.setSilent(silent);
		// Only a non-null name fixes the target platform.
		if (platform != null) {
			oks.setPlatform(platform);
		}
		// Registering this object routes the result through onComplete, onError or onCancel and
		// then on to handleMessage.
		oks.setCallback(this);
		// 执行分享
		oks.show(content);

		// 使用经典主题
		oks.setTheme(OnekeyShareTheme.CLASSIC);
	}

	/**
	 * 是否显示标题
	 * 
	 * @param show
	 */
	public void showTitle(boolean show) {
		this.showTitle = show;
	}

	/**
	 * Shows a notification with the given text. When cancelTime is above zero, a delayed
	 * MSG_CANCEL_NOTIFY message removes the notification after that many milliseconds.
	 */
	@SuppressWarnings("deprecation")
	private void showNotification(long cancelTime, String text) {
		try {
			Context app = content;
			int icon = R.drawable.ic_logo;
			long when = System.currentTimeMillis();
			PendingIntent contentIntent = PendingIntent.getActivity(app, 0,
					new Intent(), 0);
			NotificationCompat.Builder b = new NotificationCompat.Builder(app);
			// The second setDefaults replaces DEFAULT_ALL, which leaves only the sound and lights
			// defaults.
			b.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setWhen(when)
					.setSmallIcon(icon).setTicker("Hearty365")
					.setContentTitle("备课神器教师端").setContentText(text)
					.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
					.setContentIntent(contentIntent).setContentInfo("Info");
			NotificationManager nm = (NotificationManager) app
					.getSystemService(Context.NOTIFICATION_SERVICE);
			final int id = 165191050;
			// Cancelling the fixed id first means a new result replaces any notification still
			// showing from the previous share.
			nm.cancel(id);

			nm.notify(id, b.build());
			if (cancelTime > 0) {
				Message msg = new Message();
				msg.what = MSG_CANCEL_NOTIFY;
				// The message carries the manager and the id so handleMessage can cancel this
				// exact notification.
				msg.obj = nm;
				msg.arg1 = id;
				UIHandler.sendMessageDelayed(msg, cancelTime, this);
			}
		} catch (Exception e) {
			// Errors while building or posting are printed and ignored, so a share result never
			// throws from here.
			e.printStackTrace();
		}
	}

	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		// 失败的通知
		Message msg = new Message();
		// A failure is packed with arg1 set to 2, the action in arg2 and the Throwable in obj,
		// which handleMessage inspects by class name.
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

	public boolean handleMessage(Message msg) {
		// For MSG_ACTION_CCALLBACK, arg1 selects the outcome: 1 is success, 2 is failure and 3 is
		// cancel. Each outcome shows a notification that is removed after 2000 ms.
		switch (msg.what) {
		case MSG_TOAST: {
			String text = String.valueOf(msg.obj);
			SuperToastManager.makeText(content, text, Toast.LENGTH_SHORT).show();
		}
			break;
		case MSG_ACTION_CCALLBACK: {
			switch (msg.arg1) {
			case 1: {
				// 成功
				showNotification(2000, " 分享成功");
				
				if(onShareResultListener != null)
				{
					onShareResultListener.onSucceed();
				}
			}
				break;
			case 2: {
				// 失败
				String expName = msg.obj.getClass().getSimpleName();
				// Exceptions are matched by simple class name, so an exception with any other
				// name, even a subclass, falls into the generic branch with OTHER_INAVAILABLE.
				// Both WeChat exceptions report WECHAT_CLIENT_INAVAILABLE.
				if ("WechatClientNotExistException".equals(expName)
						|| "WechatTimelineNotSupportedException".equals(expName)) {
					showNotification(2000, content.getResources()
							.getString(R.string.wechat_client_inavailable));
					if(onShareResultListener != null)
					{
						onShareResultListener.onFailed(WECHAT_CLIENT_INAVAILABLE);
					}
				} else if ("GooglePlusClientNotExistException".equals(expName)) {
					showNotification(2000, content.getResources()
							.getString(R.string.google_plus_client_inavailable));
					if(onShareResultListener != null)
					{
						onShareResultListener.onFailed(GOOGLE_PLUS_CLIENT_INAVAILABLE);
					}
				} else if ("QQClientNotExistException".equals(expName)) {
					showNotification(2000, content.getResources()
							.getString(R.string.qq_client_inavailable));
					if(onShareResultListener != null)
					{
						onShareResultListener.onFailed(QQ_CLIENT_INAVAILABLE);
					}
				} else {
					showNotification(2000, "分享失败");
					if(onShareResultListener != null)
					{
						onShareResultListener.onFailed(OTHER_INAVAILABLE);
					}
				}
			}
				break;
			// A cancel only shows a notification.
			case 3: {
				// 取消
				showNotification(2000, "分享取消");
			}
				break;
			}
		}
			break;
		// showNotification posts this message after its delay, and it removes that notification by
		// id.
		case MSG_CANCEL_NOTIFY: {
			NotificationManager nm = (NotificationManager) msg.obj;
			if (nm != null) {
				nm.cancel(msg.arg1);
			}
		}
			break;
		}
		return false;
	}

	public void onCancel(Platform platform, int action) {
		// 取消分享的提示
		Message msg = new Message();
		// The platform goes in obj, but for a cancel handleMessage reads only arg1.
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// 显示成功分享的提示
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		// Success is packed with arg1 set to 1, and the response map is not passed on.
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	private static final String BASE_URL = "http://203.0.113.37:8880/marketGateway/beiKeIcon.png";

}
