/*
 * Confirms and pays a charge described by intent extras, using the account balance and a six-digit
 * payment password. The confirm button compares the balance string keYongJinE with money. Enough
 * balance leads through a confirmation dialog to the password dialog. Too little balance leads to
 * the top-up screen, and a successful return refreshes the balance and opens the password dialog.
 * The sixth digit sends the payment request, whose reply shows a success dialog and finishes after
 * two seconds, offers retry, shows a lockout notice, or toasts the server message. Dialogs are
 * kept in fields so that their own click listeners can dismiss them.
 */
package com.talretix.preparationtools.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.view.PasswordInputView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SurePayActivity extends BaseToolBarActivity implements OnClickListener {
	private TextView tv_goods_name, tv_pay_money;
	private Button btn_sure;

	/**
	 * These are read once from the intent in onCreate. keYongJinE is also overwritten by a
	 * successful balance request.
	 */
	private String studentId, money, subject, sign, chargeType, keYongJinE, schoolId, guardAccount, corpCode;
	private String zhiFuMiMa;
	private AlertDialog surePayAlertDialog, pswErrorAlertDialog, inputPsWAlertDialog, chongZhiOk;
	/**
	 * Only message 1 is handled: it closes the success dialog and finishes. It is posted 2000 ms
	 * after a successful payment.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 1) {
				if (chongZhiOk != null) {
					chongZhiOk.dismiss();
				}

				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sure_pay);
		tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
		tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
		btn_sure = (Button) findViewById(R.id.btn_sure);
		btn_sure.setOnClickListener(this);

		studentId = getIntent().getStringExtra("studentId");
		money = getIntent().getStringExtra("money");
		subject = getIntent().getStringExtra("subject");
		sign = getIntent().getStringExtra("sign");
		chargeType = getIntent().getStringExtra("chargeType");
		keYongJinE = getIntent().getStringExtra("keYongJinE");
		schoolId = getIntent().getStringExtra("schoolId");
		guardAccount = getIntent().getStringExtra("guardAccount");
		corpCode = getIntent().getStringExtra("corpCode");

		tv_goods_name.setText(subject);
		// Shown as ￥ plus money plus 元, e.g. money 12.5 gives ￥12.5元.
		tv_pay_money.setText("￥" + money + "元");
	}

	@Override
	protected int getTitleText() {
		return R.string.surePay;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pending delayed messages are removed so the delayed finish does not run after
		// destruction. The field is then nulled, so a payment reply that arrives later skips the
		// success dialog in onOk.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request 88 is the top-up screen. On return the balance is refreshed and the payment
			// password is asked for.
			case 88:
				// The balance request runs asynchronously, so the password dialog opens before the
				// new balance arrives, and the payment is sent without checking the balance again.
				getDataForNet();
				inputPswDialog("请输入支付密码", "充值", "￥" + money);
				break;
			}
		}

	}

	/**
	 * 获取我的余额数据
	 */
	private void getDataForNet() {
		RequestParams params = new RequestParams();

		params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2().getYongHuId());
		params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
		params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);

		showProgressDialog("");
		SysooLin.i("我的余额>>>  " + APPFINAL.URL_WODEYUE + "?" + params.toString());
		NetUtils.doPost(this, APPFINAL.URL_WODEYUE, params, new HttpCallBack() {

			@Override
			public void onOk(String json) {
				try {
					JSONObject obj = new JSONObject(json);
					String code = obj.optString("code");
					String message = obj.optString("message");

					// Only code "1" updates the balance. Other codes toast the server message and
					// keep the old value. A JSON error is printed, and the progress dialog is
					// still dismissed.
					if (code.equalsIgnoreCase("1")) {
						keYongJinE = obj.optString("keYongJinE");
					} else {
						showToast(message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				dismissProgressDialog();
			}

			@Override
			public void onFail(String json, Throwable error) {
				dismissProgressDialog();
			}

			@Override
			public void onProgress(int bytesWritten, int totalSize) {

			}
		});
	}

	/**
	 * 扫一扫支付
	 */

	private void saoYiSaoZhiFu() {
		RequestParams params = new RequestParams();

		params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2().getYongHuId());
		params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
		params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);
		// zhiFuMiMa was stored by the password dialog just before this request.
		params.put("zhiFuMiMa", zhiFuMiMa);
		params.put("studentId", studentId);
		params.put("schoolId", schoolId);
		params.put("guardAccount", guardAccount);
		params.put("money", money);
		params.put("subject", subject);
		params.put("sign", sign);
		params.put("chargeType", chargeType);
		params.put("corpCode", corpCode);

		showProgressDialog("");
		// 参数中含支付密码，不写入日志
		SysooLin.i("扫一扫支付>>>  " + APPFINAL.URL_ZHIFUSAOYISAOERP);
		NetUtils.doPost(this, APPFINAL.URL_ZHIFUSAOYISAOERP, params, new HttpCallBack() {

			@Override
			public void onOk(String json) {
				SysooLin.i("result>>>  " + json);
				try {
					JSONObject obj = new JSONObject(json);
					String code = obj.optString("code");
					String message = obj.optString("message");

					// Code 1 shows success and schedules the finish. -60 opens the retry dialog,
					// and -50 opens the lockout dialog. Any other code toasts the server message.
					if (code.equalsIgnoreCase("1")) {
						if (mHandler != null) {
							showChongZhiOkDialog();
							// A fresh Message is obtained each time because a Message already sent
							// to a Handler cannot be sent again.
							msg = Message.obtain();
							msg.what = 1;
							mHandler.sendMessageDelayed(msg, 2000);
						}
					} else if ("-60".equals(code)) {
						pswErrorPswDialog(0);
					} else if ("-50".equals(code)) {
						pswErrorPswDialog(1);
					} else {
						showToast(message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				dismissProgressDialog();
			}

			@Override
			public void onFail(String json, Throwable error) {
				dismissProgressDialog();
			}

			@Override
			public void onProgress(int bytesWritten, int totalSize) {

			}
		});
	}

	/**
	 * Holds the last success message sent to mHandler; it is written only in the payment reply.
	 */
	private Message msg;

	/**
	 * 支付确认
	 * type==0 是正常支付
	 */
	private void surePayDialog(final int type) {
		Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_sure_pay, null);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		ImageView img_exit = (ImageView) view.findViewById(R.id.img_exit);
		LinearLayout ll_much_money = (LinearLayout) view.findViewById(R.id.ll_much_money);
		TextView tv_pay_money = (TextView) view.findViewById(R.id.tv_pay_money);
		TextView tv_lack_money = (TextView) view.findViewById(R.id.tv_lack_money);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

		// Type 0 shows the amount to pay. Type 1 hides it and shows the shortfall notice. Other
		// types leave the layout as inflated.
		if (type == 0) {// 正常支付
			tv_title.setText("付款确认");
			ll_much_money.setVisibility(View.VISIBLE);
			tv_lack_money.setVisibility(View.GONE);
			tv_pay_money.setText("￥" + money);
		} else if (type == 1) {// 金额不足，需要充值
			tv_title.setText("付款提示");
			ll_much_money.setVisibility(View.GONE);
			tv_lack_money.setVisibility(View.VISIBLE);
		}

		img_exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				surePayAlertDialog.dismiss();
			}
		});

		tv_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				surePayAlertDialog.dismiss();
			}
		});

		tv_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type 0 goes on to the password dialog. Type 1 opens the top-up screen with
				// request code 88, which onActivityResult handles.
				if (type == 0) {
					// 输入密码
					surePayAlertDialog.dismiss();
					inputPswDialog("请输入支付密码", "充值", "￥" + money);
				} else if (type == 1) {
					surePayAlertDialog.dismiss();
					// 跳转到充值界面
					Intent intent = new Intent(SurePayActivity.this, ChongZhiActivity.class);
					startActivityForResult(intent, 88);
				}
			}
		});

		builder.setView(view);
		builder.setCancelable(true);

		// The listeners above read surePayAlertDialog, which is assigned here before any click can
		// reach them.
		surePayAlertDialog = builder.show();
	}

	/**
	 * 支付密码错误
	 * type==1 连续3次支付输入错误，锁定24小时
	 */
	private void pswErrorPswDialog(final int type) {
		Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_zhifu_error, null);
		ImageView img_icon_error = (ImageView) view.findViewById(R.id.img_icon_error);
		TextView tv_retry = (TextView) view.findViewById(R.id.tv_retry);
		TextView tv_forget_psw = (TextView) view.findViewById(R.id.tv_forget_psw);
		TextView tv_note = (TextView) view.findViewById(R.id.tv_note);

		// Type 0 keeps the layout's retry and forgot-password options. Type 1 hides the icon and
		// the forgot option and turns retry into a plain confirm.
		if (type == 1) {
			img_icon_error.setVisibility(View.GONE);
			tv_forget_psw.setVisibility(View.GONE);
			tv_retry.setText("确定");
			tv_note.setText("您连续输入3次错误密码，为了保障您的账户安全，现已锁定支付，请24小时后重试，或者联系示例客服400-000-0000。");
		}

		tv_retry.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// For type 0, retry reopens the password dialog with the same amount.
				if (type == 1) {
					pswErrorAlertDialog.dismiss();
				} else {
					pswErrorAlertDialog.dismiss();
					inputPswDialog("请输入支付密码", "充值", "￥" + money);
				}
			}
		});

		tv_forget_psw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SurePayActivity.this, TestPhoneActivity.class));
				pswErrorAlertDialog.dismiss();
			}
		});

		builder.setView(view);
		builder.setCancelable(true);

		pswErrorAlertDialog = builder.show();
	}

	/**
	 * 支付成功
	 */
	private void showChongZhiOkDialog() {
		// Built once and cached; later calls show the same dialog again.
		if (chongZhiOk == null) {
			chongZhiOk = new AlertDialog.Builder(this).create();
			View view = LayoutInflater.from(this).inflate(R.layout.dialog_yiyuding, null);
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			ImageView img_icon = (ImageView) view.findViewById(R.id.img_icon);

			tv_content.setText("支付成功");
			img_icon.setBackgroundResource(R.drawable.icon_ok_green);

			// Not cancelable, so only the delayed handler message closes it.
			chongZhiOk.setCancelable(false);
			// The dialog is shown before the custom view is installed, because the window content
			// is replaced only after the dialog is showing.
			chongZhiOk.show();

			chongZhiOk.getWindow().setContentView(view);
		}
		chongZhiOk.show();
	}

	/**
	 * 输入密码
	 * 
	 * @param first_title
	 *            标题-第一行文字
	 * @param second_title
	 *            标题-第二行文字
	 * @param change_text
	 *            金额文字
	 */
	private void inputPswDialog(String first_title, String second_title, String change_text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_sim_zhifu, null);

		TextView tv_first_title = (TextView) view.findViewById(R.id.tv_first_title);
		TextView tv_second_title = (TextView) view.findViewById(R.id.tv_second_title);
		TextView tv_change_text = (TextView) view.findViewById(R.id.tv_change_text);
		ImageView imgExit = (ImageView) view.findViewById(R.id.img_exit);
		PasswordInputView psw_input = (PasswordInputView) view.findViewById(R.id.psw_input);

		tv_first_title.setText(first_title);
		tv_second_title.setText(second_title);
		tv_change_text.setText(change_text);

		imgExit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inputPsWAlertDialog.dismiss();
			}
		});

		psw_input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reaching six characters closes the keyboard and the dialog, stores the password
				// and sends the payment.
				if (s.length() == 6) {

					closekey();
					inputPsWAlertDialog.dismiss();

					zhiFuMiMa = s.toString();

					// 请求网络，走相应操作
					saoYiSaoZhiFu();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		builder.setView(view);
		builder.setCancelable(true);

		inputPsWAlertDialog = builder.show();

		Window window = inputPsWAlertDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Keeps the soft keyboard visible so the password can be typed at once.
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		window.setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:// 确定支付按钮
			// An empty balance is treated as insufficient without opening any dialog.
			if (TextUtils.isEmpty(keYongJinE)) {
				showToast("余额不足");
			} else {
				// Both strings must parse as numbers, or parseDouble throws NumberFormatException.
				// For example, balance 50 with money 80.5 gives the top-up prompt (type 1).
				// Balance 80.5 equal to money gives normal payment (type 0).
				if ((Double.parseDouble(keYongJinE)) < (Double.parseDouble(money))) {
					surePayDialog(1);
				} else {
					surePayDialog(0);
				}
			}
			break;
		}
	}

}
