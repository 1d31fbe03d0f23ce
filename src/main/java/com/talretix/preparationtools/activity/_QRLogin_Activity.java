/*
 * Runs the phone side of a QR-code login: onCreate parses the scan result JSON into qrcodeInfo,
 * then either shows the expired state at once or reports the scan to the server with the saved
 * account or third-party profile. The login button sends an agree decision and the cancel button
 * sends a refuse decision through shouJiTongYiDengLuHuoQuXiao. That method stores the choice in
 * mShiFouTongYi first, so the response callback knows which choice it is answering. Two static
 * request callbacks hold the activity and turn server codes into a call to showErrorDialog,
 * expire() or finish(). The single mDialog is shared by every error path.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alexvasilkov.android.commons.utils.Views;
import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.QRCodeEntity;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.datamodel.EasemobModel;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.DeviceUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.ViewFreezUtil;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 二维码登录
 */
public class _QRLogin_Activity extends BaseToolBarActivity implements View.OnClickListener {
	ViewHolder mViews;
	private QRCodeEntity qrcodeInfo;
	Dialog mDialog;
	/**
	 * Holds the ordinal of the last decision sent; the response does not carry the choice, so the
	 * decision callback reads it from here.
	 */
	int mShiFouTongYi;// 是否同意登录

	/** 是否同意 */
	private enum ArgeenOrNot {
		/**
		 * The ordinals are sent to the server as is (NOACTION 0, AGREEN 1, REFUSE 2), so
		 * reordering these constants changes the values sent.
		 */
		NOACTION, AGREEN, REFUSE
	}

	EasemobModel model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrlogin);
		mViews = new ViewHolder(this);

		model = new EasemobModel(1);
		mViews.login.setOnClickListener(this);
		mViews.cancle.setOnClickListener(this);

		// The extra is the scanned JSON text; if it parses to null, no scan report is sent.
		String result = getIntent().getStringExtra("result");
		qrcodeInfo = JSON.parseObject(result, QRCodeEntity.class);
		if (qrcodeInfo != null) {
			// A code already marked expired is never reported to the server; the screen switches
			// straight to the back-only state.
			if (qrcodeInfo.isExpire()) {// 二维码过期
				expire();
			} else {
				shouJiSaoMiaoErWeiMa();
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a showing dialog from outliving the activity's window.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
			mDialog = null;
		}
	}

	/**
	 * Marks the code expired so that a later login() finishes instead of agreeing, hides cancel
	 * and relabels login as back; it is reached both locally and from server code -7.
	 */
	private void expire() {
		qrcodeInfo.setExpire(true);
		mViews.login_notice.setText(getResources().getString(R.string.qrcode_expire));
		mViews.cancle.setVisibility(View.GONE);
		mViews.login.setText(getResources().getString(R.string.back));
	}

	@Override
	protected int statusBackgroundColor() {
		return getResources().getColor(R.color.gray_F5F4F4);
	}

	@Override
	protected int getLeftIcon() {
		return 0;
	}

	@Override
	protected int getLeftText() {
		return R.string.close;
	}

	@Override
	protected int getRLTextColor() {
		return R.color.green;
	}

	@Override
	public void onClick(View v) {
		ViewFreezUtil.freez(v);
		switch (v.getId()) {
		case R.id.cancle:// 取消
			cancle();
			break;
		case R.id.login:// 登录
			login();
			break;
		default:
			break;
		}
	}

	// 提示对话框
	private void showErrorDialog(String message) {
		// The dialog is built only once, so later calls just show it again; its text and the
		// message check in its listener stay those of the first call.
		if (mDialog == null) {
			mDialog = DialogHelper.showComfirm(_QRLogin_Activity.this, "", message, "取消", "确定",
					new DialogHelper.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (v.getId() == R.id.btn_2) {// 确定按钮
								// Only the local pleace_login text, which the -5 response passes,
								// makes confirm run the login check instead of finishing.
								if (message.equals(getResources().getString(R.string.pleace_login))) {// 需要先登录
									if (CheckLogin.checkLogin(_QRLogin_Activity.this)) {

									}
								} else {
									finish();
								}
							}
						}
					});
		}
		mDialog.show();
	}

	private void login() {

		// An expired code has its login button relabelled as back, so it just closes the screen.
		if (qrcodeInfo != null && qrcodeInfo.isExpire()) {
			finish();
		} else {
			shouJiTongYiDengLuHuoQuXiao(ArgeenOrNot.AGREEN.ordinal());
		}

	}

	private void cancle() {
		// refuse
		shouJiTongYiDengLuHuoQuXiao(ArgeenOrNot.REFUSE.ordinal());
	}

	/**
	 * 收集扫描二维码的信息
	 */
	ShouJiSaoMiaoErWeiMaMCacheRequest mShouJiSaoMiaoErWeiMaMCacheRequest;

	private void shouJiSaoMiaoErWeiMa() {
		if (mShouJiSaoMiaoErWeiMaMCacheRequest == null) {
			mShouJiSaoMiaoErWeiMaMCacheRequest = new ShouJiSaoMiaoErWeiMaMCacheRequest(this);
		}

		// The loginstate preferences hold the saved login; a missing loginway defaults to 4, which
		// matches no branch, so username and password are sent and extra stays null.
		SharedPreferences share = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
		// 电视Id
		String dianShiId = qrcodeInfo.getUuid();
		// 手机Id
		String shouJiId = DeviceUtil.getUUID(this);
		// 手机类型 2表示android
		int shouJiLeiXing = 2;
		// 手机时间
		long shouJiShiJian = new Date().getTime();
		// 用户名
		String yongHuMing = share.getString("yongHuMing", null);
		// 密码
		String miMa = share.getString("pwd", null);
		// 扫描二维码的类型
		int leiXing = Constants.ROLE_JIAZHANG;

		String extra = null;

		int loginway = share.getInt("loginway", 4);
		Map<String, String> map = new HashMap<>();
		// For third-party logins 1 to 3, the username and password are cleared and the profile
		// goes in the map instead; only way 1 adds unionId and accessToken.
		if (loginway == 1) {

			yongHuMing = null;
			miMa = null;
			map.put("id", share.getString("id", null));
			map.put("screen_name", share.getString("niCheng", null));
			// Gender is "M" only when xingBie is 1; any other value, including the missing-value
			// default -1, gives "F".
			map.put("gender", share.getInt("xingBie", -1) == 1 ? "M" : "F");
			map.put("userImg", share.getString("touXiang", null));
			map.put("unionId", share.getString("unionId", null));
			map.put("accessToken", share.getString("access_token", null));
			map.put("diSanFangLeiXing", "1");
		} else if (loginway == 2) {
			yongHuMing = null;
			miMa = null;
			map.put("id", share.getString("id", null));
			map.put("screen_name", share.getString("niCheng", null));
			map.put("gender", share.getInt("xingBie", -1) == 1 ? "M" : "F");
			map.put("userImg", share.getString("touXiang", null));
			map.put("diSanFangLeiXing", "2");
		} else if (loginway == 3) {
			yongHuMing = null;
			miMa = null;
			map.put("id", share.getString("id", null));
			map.put("screen_name", share.getString("niCheng", null));
			map.put("gender", share.getInt("xingBie", -1) == 1 ? "M" : "F");
			map.put("userImg", share.getString("touXiang", null));
			map.put("diSanFangLeiXing", "3");
		}

		if (!map.isEmpty()) {
			// The map becomes a JSON object, then Base64 with DEFAULT flags, which adds line
			// breaks; an account login leaves the map empty and extra null.
			extra = Base64.encodeToString(new JSONObject(map).toString().getBytes(), Base64.DEFAULT);
		}

		// 手机扫描二维码数据收集
		model.shouJiSaoMiaoErWeiMa(dianShiId, shouJiId, shouJiLeiXing, shouJiShiJian, yongHuMing, miMa, leiXing, extra,
				mShouJiSaoMiaoErWeiMaMCacheRequest);

	}

	private static final class ShouJiSaoMiaoErWeiMaMCacheRequest extends MCacheRequest<BaseInfo> {
		private _QRLogin_Activity activity;

		public ShouJiSaoMiaoErWeiMaMCacheRequest(_QRLogin_Activity activity) {
			this.activity = activity;
		}

		@Override
		public BaseInfo processOriginDataFromServer(JsonData rawData) {
			return JSON.parseObject(rawData.toString(), BaseInfo.class);
		}

		@Override
		public void onRequestFail(FailData failData) {
			super.onRequestFail(failData);
			// The toast shows only the numeric error type.
			SuperToastManager.makeText(activity, failData.getErrorType() + "", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onRequestSuccess(final BaseInfo data) {
			// Skips all UI work once the activity is finishing, so no dialog is shown on a closing
			// screen.
			if (activity.isFinishing()) {
				return;
			}

			// Code "1" means the scan was accepted and nothing changes; -5 shows the local
			// please-login text, -7 switches to the expired state, and every other code shows the
			// server's message.
			if (data.getCode().equals("1")) {
			} else if (data.getCode().equals("-1")) {
				activity.showErrorDialog(data.getMessage());
			} else if (data.getCode().equals("-2")) {
				activity.showErrorDialog(data.getMessage());
			} else if (data.getCode().equals("-3")) {
				activity.showErrorDialog(data.getMessage());
			} else if (data.getCode().equals("-4")) {
				activity.showErrorDialog(data.getMessage());
			} else if (data.getCode().equals("-5")) {
				// 请先登录
				activity.showErrorDialog(activity.getResources().getString(R.string.pleace_login));
			} else if (data.getCode().equals("-6")) {
				activity.showErrorDialog(data.getMessage());
			} else if (data.getCode().equals("-7")) {
				// 二维码已经过期
				activity.expire();
			} else if (data.getCode().equals("-8")) {
				activity.showErrorDialog(data.getMessage());
			} else if (data.getCode().equals("-9")) {
				activity.showErrorDialog(data.getMessage());
			} else {
				activity.showErrorDialog(data.getMessage());
			}

		}

	}

	/** 是否同意登录 */
	ShouJiTongYiDengLuHuoQuXiaoMaMCacheRequest mShouJiTongYiDengLuHuoQuXiaoMaMCacheRequest;

	private void shouJiTongYiDengLuHuoQuXiao(int shiFouTongYi) {
		// Set before the request so the callback sees the choice belonging to this call.
		this.mShiFouTongYi = shiFouTongYi;
		if (mShouJiTongYiDengLuHuoQuXiaoMaMCacheRequest == null) {
			mShouJiTongYiDengLuHuoQuXiaoMaMCacheRequest = new ShouJiTongYiDengLuHuoQuXiaoMaMCacheRequest(this);
		}

		// 电视的ID
		String dianShiId = qrcodeInfo.getUuid();
		// 手机Id
		String shouJiId = DeviceUtil.getUUID(this);

		// shiFouTongYi 为 ArgeenOrNot 的序号
		model.shouJiTongYiDengLuHuoQuXiao(dianShiId, shouJiId, shiFouTongYi, mShouJiTongYiDengLuHuoQuXiaoMaMCacheRequest);
	}

	private static final class ShouJiTongYiDengLuHuoQuXiaoMaMCacheRequest extends MCacheRequest<BaseInfo> {
		private _QRLogin_Activity activity;

		public ShouJiTongYiDengLuHuoQuXiaoMaMCacheRequest(_QRLogin_Activity activity) {
			this.activity = activity;
		}

		@Override
		public BaseInfo processOriginDataFromServer(JsonData rawData) {
			return JSON.parseObject(rawData.toString(), BaseInfo.class);
		}

		@Override
		public void onRequestFail(FailData failData) {
			super.onRequestFail(failData);
			// On failure a fixed error dialog is shown; since the text is not the login prompt,
			// its confirm button finishes the activity.
			activity.showErrorDialog("出现错误");
		}

		@Override
		public void onRequestSuccess(final BaseInfo data) {
			// Success closes the screen for both agree and refuse; on failure, agree shows the
			// server message while refuse still closes.
			if (data.getCode().equals("1")) {
				if (activity.mShiFouTongYi == ArgeenOrNot.AGREEN.ordinal()) {
					activity.finish();
				} else if (activity.mShiFouTongYi == ArgeenOrNot.REFUSE.ordinal()) {
					activity.finish();
				} else if (activity.mShiFouTongYi == ArgeenOrNot.NOACTION.ordinal()) {
				}
			} else {
				if (activity.mShiFouTongYi == ArgeenOrNot.AGREEN.ordinal()) {
					activity.showErrorDialog(data.getMessage());
				} else if (activity.mShiFouTongYi == ArgeenOrNot.REFUSE.ordinal()) {
					activity.finish();
				} else if (activity.mShiFouTongYi == ArgeenOrNot.NOACTION.ordinal()) {
				}
			}

		}

	}

	/**
	 * Must be built after setContentView, because it looks the views up on the activity once.
	 */
	private class ViewHolder {
		Button login;
		TextView cancle, login_notice;

		public ViewHolder(Activity activity) {
			login = Views.find(activity, R.id.login);
			cancle = Views.find(activity, R.id.cancle);
			login_notice = Views.find(activity, R.id.login_notice);

		}

	}

}
