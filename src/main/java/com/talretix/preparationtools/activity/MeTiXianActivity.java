/*
 * Runs a withdrawal screen that moves money from the user's available balance to a bound debit
 * card. onCreate reads the total and available amounts from the intent, keeps the amount field to
 * two decimals and loads the user's card through getNetData; the card row opens a bind or select
 * screen whose result comes back in onActivityResult. The next button runs tiXian, which checks
 * the amount and opens a six-digit password dialog; heDuiPayPsw checks the password with the
 * server and, on success, tiXianToNet submits the withdrawal. The card fields and jinQian are
 * shared state linking these steps, so the amount must be formatted in tiXian before the password
 * can be checked.
 */
package com.talretix.preparationtools.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.TiXianChuXuKa;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.view.PasswordInputView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Locale;

public class MeTiXianActivity extends BaseToolBarActivity implements View.OnClickListener {

	/**
	 * Card details for the withdrawal; an empty string means no card is chosen, and tiXian refuses
	 * to go on while the name, number or id is empty. getNetData or a type 2 selection result
	 * fills them, and a type 0 result clears them.
	 */
	private String yinHangKaMingCheng = "";
	private String yinHangKaHuMing = "";
	private String yinHangKaHao = "";
	private String yongHuYinHangKaId = "";
	private String kaiHuZhiHangMingCheng = "";
	private String shenFenZhengHaoMa = "";


	private TiXianChuXuKa tiXianChuXuKa;
	private TextView tv_yinhang;
	private EditText et_tixianjine;
	private Intent intent;
	private String zongJinE;
	/**
	 * Available balance as passed in the intent; it is the hint text, the upper limit checked in
	 * tiXian and the base for the balance handed to the next screen after a withdrawal.
	 */
	private String keYongYuE;
	private ProgressDialog mProgressDialog;
	private AlertDialog inputPsWAlertDialog;
	/**
	 * Amount with exactly two decimals, set by tiXian before the password dialog opens and read
	 * later by the password check and the retry dialog.
	 */
	private String jinQian;
	private AlertDialog pswErrorAlertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_metixian);
		tv_yinhang = (TextView) findViewById(R.id.tv_yinhang);
		et_tixianjine = (EditText) findViewById(R.id.et_tixianjine);
		findViewById(R.id.ll_chuxuka).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
		zongJinE = getIntent().getStringExtra("zongJinE");
		keYongYuE = getIntent().getStringExtra("keYongYuE");
		// With no extra the hint shows 0.
		et_tixianjine.setHint("当前金额" + (keYongYuE == null? "0": keYongYuE));

		et_tixianjine.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A leading dot is completed to a number, e.g. ".5" becomes "0.5". setText calls
				// this listener again, but the new text no longer starts with a dot, so the change
				// stops there; the cursor is moved back to the end.
				if (s.toString().startsWith(".")) {
					et_tixianjine.setText("0" + s);
					et_tixianjine.setSelection(et_tixianjine.getText().length());
				} else if (s.toString().contains(".")) {
					//先按.分割字符串获取.前面的字符串
					String str[] = s.toString().split("\\.");
					// Cuts extra decimals, e.g. "12.345" becomes "12.34". The length check is
					// needed because split drops trailing empty parts, so "12." gives only one
					// part.
					if (str.length>1 && str[1].length() > 2) {
						et_tixianjine.setText(str[0]+"."+str[1].substring(0, 2));
						et_tixianjine.setSelection(et_tixianjine.getText().length());
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		//获取网络数据
		getNetData();
	}

	@Override
	protected int getTitleText() {
		return R.string.getmoney;
	}


	/**
	 * Builds the payment password dialog from a title, a subtitle and an amount line, and keeps it
	 * in inputPsWAlertDialog so the listeners below can close it.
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

		imgExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inputPsWAlertDialog.dismiss();
			}
		});

		psw_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// There is no confirm button: as soon as the sixth character arrives, closekey
				// runs, the dialog closes and the password goes to heDuiPayPsw.
				if (s.length() == 6) {
					closekey();
					inputPsWAlertDialog.dismiss();
					heDuiPayPsw(s.toString());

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
		// The window exists only after show, so the soft input mode is set afterwards to keep the
		// keyboard visible for the password field.
		Window window = inputPsWAlertDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		window.setAttributes(params);
	}


	/**
	 * Type 1 is the locked state, with a single confirm button and no forgot-password link; any
	 * other type offers retry and forgot password. jinE is only used to reopen the password dialog
	 * with the same amount.
	 */
	private void pswErrorPswDialog(final int type, final String jinE) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_zhifu_error, null);
		ImageView img_icon_error = (ImageView) view.findViewById(R.id.img_icon_error);
		TextView tv_retry = (TextView) view.findViewById(R.id.tv_retry);
		TextView tv_forget_psw = (TextView) view.findViewById(R.id.tv_forget_psw);
		TextView tv_note = (TextView) view.findViewById(R.id.tv_note);
		if (type == 1) {  // 已锁定,不能重试密码
			img_icon_error.setVisibility(View.GONE);
			tv_forget_psw.setVisibility(View.GONE);
			tv_retry.setText("确定");
			tv_note.setText("您连续输入3次错误密码，为了保障您的账户安全，现已锁定支付，请24小时后重试，或者联系云桥客服400-000-0000。");
		}

		tv_retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type == 1) { // 已锁定,不能重试密码
					pswErrorAlertDialog.dismiss();
				} else {
					// Retry opens a fresh password dialog before closing this one.
					inputPswDialog("请输入支付密码", "提现", "￥" + jinE);  // 密码错误，可以重试
					pswErrorAlertDialog.dismiss();
				}
			}
		});
		tv_forget_psw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MeTiXianActivity.this, TestPhoneActivity.class));
				pswErrorAlertDialog.dismiss();
			}
		});

		builder.setView(view);
		builder.setCancelable(true);
		pswErrorAlertDialog = builder.show();
	}


	/**
	 * 获取网络数据
	 */
	private void getNetData() {
		// Posts the user id to the card endpoint and parses the reply into TiXianChuXuKa. With
		// code "1", a null card id shows the add-card label, and a non-empty card number copies
		// the card into the screen fields and shows the bank type with the last four digits, e.g.
		// "12345678" shows "(5678)".
		showProgressDialog("");
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		SysooLin.i(APPFINAL.getCard + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.getCard, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				dismissProgressDialog();
				String result = response.toString();
				if (result != null && !TextUtils.isEmpty(result)) {
					tiXianChuXuKa = JSON.parseObject(result, TiXianChuXuKa.class);
					if (tiXianChuXuKa.code.equals("1")) {
						if (tiXianChuXuKa.yongHuYinHangKaId == null) {
							tv_yinhang.setText("添加储蓄卡");
						}else {
							if (tiXianChuXuKa.yinHangKaHao != null &&!TextUtils.isEmpty(tiXianChuXuKa.yinHangKaHao)) {
								yongHuYinHangKaId = tiXianChuXuKa.yongHuYinHangKaId;
								// The bank name field takes the card type value from the reply.
								yinHangKaMingCheng = tiXianChuXuKa.yinHangKaLeiXing;
								yinHangKaHuMing = tiXianChuXuKa.yinHangKaHuMing;
								yinHangKaHao = tiXianChuXuKa.yinHangKaHao;
								kaiHuZhiHangMingCheng = tiXianChuXuKa.kaiHuZhiHangMingCheng;
								shenFenZhengHaoMa = tiXianChuXuKa.shenFenZhengHaoMa;
								int yinHangKaHaoNum = tiXianChuXuKa.yinHangKaHao.length();
								String yinHangKaHaoWeiShu = tiXianChuXuKa.yinHangKaHao.substring(yinHangKaHaoNum - 4, yinHangKaHaoNum);
								tv_yinhang.setText(tiXianChuXuKa.yinHangKaLeiXing+"("+yinHangKaHaoWeiShu+")");
							}
						}
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				// On failure only the progress dialog closes; the label and card fields stay as
				// they were.
				dismissProgressDialog();
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.btn_next:
				tiXian();
				break;
			case R.id.ll_chuxuka:
				// With no card id the bind screen opens (request 65); otherwise the select screen
				// opens (request 64) with the current id.
				if (TextUtils.isEmpty(yongHuYinHangKaId)) {
					intent = new Intent(this,BangDingYinHangActivity.class);
					intent.putExtra("yongHuYinHangKaId", yongHuYinHangKaId);
					startActivityForResult(intent, 65);
				}else {
					intent = new Intent(this, SelectChuXuKaActivity.class);

					intent.putExtra("yongHuYinHangKaId", yongHuYinHangKaId);
					startActivityForResult(intent, 64);
				}

				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// After binding, the card is reloaded from the server. After selecting, the type extra
		// decides: 0 (also the default when missing) clears the card and shows the add-card label,
		// 1 reloads, and 2 takes the chosen card straight from the result extras.
		if (resultCode == RESULT_OK && requestCode == 65) {
			getNetData();
		}else if (resultCode == RESULT_OK && requestCode == 64) {
			if (data.getIntExtra("type", 0) == 0) {
				tv_yinhang.setText("添加储蓄卡");
				yinHangKaHao = "";
				yinHangKaHuMing = "";
				yinHangKaMingCheng = "";
				yongHuYinHangKaId = "";
				kaiHuZhiHangMingCheng = "";
				shenFenZhengHaoMa = "";
			}else if (data.getIntExtra("type", 0) == 1) {
				getNetData();
			}else if (data.getIntExtra("type", 0) == 2) {
				yinHangKaHao = data.getStringExtra("yinHangKaHao");
				yinHangKaMingCheng = data.getStringExtra("yinHangKaMingCheng");
				yinHangKaHuMing = data.getStringExtra("yinHangKaHuMing");
				yongHuYinHangKaId = data.getStringExtra("yongHuYinHangKaId");
				kaiHuZhiHangMingCheng = data.getStringExtra("kaiHuZhiHangMingCheng");
				shenFenZhengHaoMa = data.getStringExtra("shenFenZhengHaoMa");
				// Label is the bank name plus the last four digits of the returned card number.
				tv_yinhang.setText(data.getStringExtra("yinHangKaMingCheng")+"("+yinHangKaHao.substring(yinHangKaHao.length() - 4, yinHangKaHao.length())+")");
			}
		}
	}

	/**
	 * 提现
	 */
	private void tiXian() {
		// Checks run in order: empty, trailing dot ("12." becomes "12.0"), zero, more than two
		// decimals, a chosen card, not above the available balance; only then is the amount
		// formatted and the password asked for.
		String jinE = et_tixianjine.getText().toString();
		if (TextUtils.isEmpty(jinE)) {
			showToast("请输入提现金额", 0);
		}else {
			if (jinE.endsWith(".")) {
				jinE += "0";
			}
			// Any zero value, such as "0.00", is refused here.
			if (Double.parseDouble(jinE) == 0) {
				showToast("金额不能为0", 0);
			} else {
				if (jinE.contains(".")) {
					String str[] = jinE.split("\\.");
					if (str[1].length()>2) {
						showToast("请输入正确的金额", 0);
						return;
					}
				}
				if (TextUtils.isEmpty(yinHangKaMingCheng)||TextUtils.isEmpty(yinHangKaHao)||TextUtils.isEmpty(yongHuYinHangKaId)) {
					showToast("请选择储蓄卡", 0);
				}else {
					// The limit is compared as floats, while the balance left after a withdrawal
					// is later worked out with BigDecimal.
					Float ZjinE = Float.parseFloat(keYongYuE);
					Float TxJinE = Float.parseFloat(jinE);
					if (TxJinE > ZjinE) {

						showToast("提现金额不能超过可提现金额", 0);
					}else {
						// Formats to two decimals, e.g. "12.5" becomes "12.50"; Locale.US keeps a
						// dot as separator whatever the device locale.
						jinQian = String.format(Locale.US, "%.2f", Double.parseDouble(jinE));
						inputPswDialog("请输入支付密码", "提现", "￥" + jinQian);
					}
				}
			}
		}
	}


	/**
	 * 核对支付密码
	 */
	private void heDuiPayPsw(String zhiFuMiMa) {
		// Sends the user id, user name, system source value and the typed password to the verify
		// endpoint. Code "1" submits jinQian, "-60" (wrong password) shows the retry dialog with
		// the amount, "-50" shows the locked dialog, and any other code shows the server message.
		// onFail is empty, so a network error shows nothing.
		RequestParams params = new RequestParams();
		params.put(Constant.ruankoId,MyApplication.getInstance().getUser_2().getYongHuId());
		params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
		params.put(Constant.xiTongLaiYuan,Constant.xiTongLaiYuanValue);
		params.put("zhiFuMiMa",zhiFuMiMa);
		SysooLin.i("核对支付密码>>>  " + APPFINAL.URL_HEDUIZHIFUMIMA);

		NetUtils.doPost(this, APPFINAL.URL_HEDUIZHIFUMIMA, params, new HttpCallBack() {
			@Override
			public void onOk(String json) {
				try {
					JSONObject object = new JSONObject(json);
					String code = object.optString("code");
					String message = object.optString("message");
					if ("1".equals(code)) {
						tiXianToNet(jinQian);

					} else if ("-60".equals(code)) {
						pswErrorPswDialog(0, jinQian);

					} else if ("-50".equals(code)) {
						pswErrorPswDialog(1, "");

					} else {
						showToast(message, 0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(String json, Throwable throwable) {

			}

			@Override
			public void onProgress(int bytesWritten, int totalSize) {

			}
		});
	}

	/**
	 * 提交数据
	 */
	private void tiXianToNet(String jinQian) {
		// Shows a progress dialog that cannot be cancelled, then posts the user id, card id and
		// amount to the withdraw endpoint.
		showDialog_tixian();
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		params.put("yongHuYinHangKaId", yongHuYinHangKaId);
		params.put("jinQian", jinQian);
		SysooLin.i("提现>>>   "+APPFINAL.withDraw + "?" + params.toString());
		// The parameter is not final, so a final copy is made for use inside the handler.
		final String finalJinE = jinQian;
		MyApplication.ahc.post(APPFINAL.withDraw, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				SysooLin.i("提现返回:"+response.toString());
				try {
					JSONObject object = new JSONObject(response.toString());
					String message = object.optString("message");
					String code = object.optString("code");
					// On success this screen closes and a new instance starts with the balance that
					// is left (the available amount less the amount sent) as its total and available.
					if ("1".equals(code)) {
						showToast(message,0);
						finish();
						intent = new Intent(MeTiXianActivity.this, MeTiXianActivity.class);
						// E.g. available "100.00" less sent "30.50" gives "69.50"; BigDecimal
						// keeps the larger scale and avoids float rounding.
						String yuE = new BigDecimal(keYongYuE).subtract(new BigDecimal(finalJinE)).toString();
						intent.putExtra("zongJinE", yuE);
						intent.putExtra("keYongYuE", yuE);
						startActivity(intent);
					}else {
						showToast(message,0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs after both branches, so the progress dialog also closes when the code is
				// not "1" or the JSON fails to parse.
				dismissDialog_tixian();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissDialog_tixian();
			}
		});
	}

	/**
	 * 显示进度条
	 */
	private void showDialog_tixian() {
		// Created lazily; dismissDialog_tixian sets the field to null, so each submit builds a new
		// dialog.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("提交中...请稍后");
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
		}
		mProgressDialog.show();
	}

	/**
	 * 进度条消失
	 */
	private void dismissDialog_tixian() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}
}
