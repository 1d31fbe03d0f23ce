/*
 * Collects a transfer amount, an optional note and a target student account, then moves wallet
 * money into that account after a six-digit payment password. The student list and the available
 * amount arrive as a JSON extra and are parsed into a bean. Its first entry preselects the
 * account, and the popup list lets the user switch, overwriting the same selection fields. Confirm
 * checks the amount against the available amount, formats it to two decimals and opens the
 * password dialog, whose sixth digit sends the POST. On success the detail screen is started for a
 * result, and its OK result closes this screen too; password error codes open a retry or lock
 * dialog.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ListViewAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.HuoQuErpXueShengXinXiLieBiaoBean;
import com.talretix.preparationtools.entity.HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.view.PasswordInputView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Holds the selected account as separate string fields, shared by the popup click handler, the
 * parser and the request builder.
 */
public class MoneyToErpActivity extends BaseToolBarActivity implements View.OnClickListener {

	private Button btn_sure;
	private EditText et_toerp_money;
	private ImageView img_point;
	private TextView tv_my_agency;
	private TextView tv_talretix_money;
	private EditText et_note;
	private LinearLayout ll_studentinfo;
	private android.app.AlertDialog inputPsWAlertDialog;
	private android.app.AlertDialog pswErrorAlertDialog;
	/** 用户输入的支付密码 */
	private String zhiFuMiMa;
	/**
	 * These selection fields are always written together, first from the list's first entry in
	 * getDataForNet and then by each popup row click, and are sent as request fields in
	 * walletToErp.
	 */
	private String studentId;
	private String schoolId;
	private String studentName;
	private String schoolName;
	/**
	 * Raw amount text from the input; once sureMoneyToErp accepts it, it holds the two-decimal
	 * form (for example "12." becomes "12.00"), reused by the request, the retry dialog and the
	 * detail screen.
	 */
	private String balance;
	/**
	 * Balance of the selected account, added to the transferred amount on success to give the new
	 * balance shown on the detail screen.
	 */
	private String erpYuE;
	private String corpCode;
	/**
	 * Kept so onWindowFocusChanged can parse it again into the rebuilt popup's adapter.
	 */
	private String json;
	private HuoQuErpXueShengXinXiLieBiaoBean huoQuErpXueShengXinXiLieBiaoBean;
	private HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean xueShengXinXiBean;
	private PopupWindow popupWindow;
	private ListView popList;
	private SelectStudentAdapter mSelectStudentAdapter;
	/** pop的宽度 */
	int popUpWindowWidth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_to_erp);
		btn_sure = (Button) findViewById(R.id.btn_sure);
		img_point = (ImageView) findViewById(R.id.img_point);
		tv_my_agency = (TextView) findViewById(R.id.tv_my_agency);
		tv_talretix_money = (TextView) findViewById(R.id.tv_talretix_money);
		et_toerp_money = (EditText) findViewById(R.id.et_toerp_money);
		ll_studentinfo = (LinearLayout) findViewById(R.id.ll_studentinfo);
		et_toerp_money.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A leading dot gets a zero in front, for example ".5" becomes "0.5". The cursor
				// is moved to the end because setText resets it, and setText runs this watcher
				// again with the corrected text.
				if (s.toString().startsWith(".")) {
					et_toerp_money.setText("0" + s);
					et_toerp_money.setSelection(et_toerp_money.getText().length());
				} else {
					if (s.toString().contains(".")) {
						String[] str = s.toString().split("\\.");
						if (str.length > 1) {
							// More than two decimals are cut to two, for example "3.456" becomes
							// "3.45", so extra decimal digits never stay in the field.
							if (str[1].length() > 2) {
								et_toerp_money.setText(str[0] + "." + str[1].substring(0, 2));
								et_toerp_money.setSelection(et_toerp_money.getText().length());
							}
						}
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

		et_note = (EditText) findViewById(R.id.et_note);
		// Emoji are filtered out as well; the note is sent as the remark and shown on the detail
		// screen.
		et_note.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(20) });// 添加字数限制
		btn_sure.setOnClickListener(this);
		findViewById(R.id.rl_choice_account).setOnClickListener(this);
		// Built here with width 0, because the int field is still at its default before layout;
		// the adapter must exist before getDataForNet fills it, so this call comes first.
		initPwJiGou();
		json = getIntent().getStringExtra("json");
		getDataForNet(json);
	}
	/**
	 * The popup needs the student row's width, and that width is only known after layout, so the
	 * popup and its list are rebuilt once the window gets focus. The rebuild and reparse only run
	 * when that width changes, so later focus changes keep the selected student.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (popUpWindowWidth != ll_studentinfo.getWidth()) {
			popUpWindowWidth = ll_studentinfo.getWidth();
			initPwJiGou();
			getDataForNet(json);
		}
	}
	@Override
	protected int getTitleText() {
		return R.string.trans_toerp;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				finish();
				break;
			}
		}

	}

	/**
	 * 选择学生账户popwindow
	 */
	private void initPwJiGou() {
		popupWindow = new PopupWindow(this);
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View mMenuView = mLayoutInflater.inflate(R.layout.select_student, null);
		popList = (ListView) mMenuView.findViewById(R.id.select_student_listview);
		popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A row pick replaces every selection field that getDataForNet fills from the
				// first entry, then closes the popup and resets the arrow to its down state.
				XueShengXinXiBean bean = (XueShengXinXiBean) parent.getAdapter().getItem(position);
				tv_my_agency.setText(bean.getSchoolName() + "-" + bean.getStudentName());
				studentId = bean.getStudentId();
				studentName = bean.getStudentName();
				schoolName = bean.getSchoolName();
				erpYuE = bean.getBalance();
				schoolId = bean.getSchoolId();
				corpCode = bean.getCorpCode();
				popupWindow.dismiss();
				img_point.setBackgroundResource(R.drawable.go_xia);
			}
		});
		mSelectStudentAdapter = new SelectStudentAdapter(this);
		popList.setAdapter(mSelectStudentAdapter);
		// Uses popUpWindowWidth, which is 0 until onWindowFocusChanged reads the student row's
		// width.
		popupWindow = new PopupWindow(mMenuView, popUpWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(false);
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWindow.setFocusable(false);// 设置PopupWindow不能获取焦点
	}

	/**
	 * 解析传入的子账户数据
	 */
	private void getDataForNet(String json) {
		huoQuErpXueShengXinXiLieBiaoBean = JSON.parseObject(json, HuoQuErpXueShengXinXiLieBiaoBean.class);
		// Only a non-empty list changes the screen; with no entries no account is selected and the
		// available amount label keeps its layout text.
		if (huoQuErpXueShengXinXiLieBiaoBean.getList() != null && huoQuErpXueShengXinXiLieBiaoBean.getList().size() > 0) {
			xueShengXinXiBean = huoQuErpXueShengXinXiLieBiaoBean.getList().get(0);
			tv_my_agency.setText(xueShengXinXiBean.getSchoolName() + "-" + xueShengXinXiBean.getStudentName());
			studentId = xueShengXinXiBean.getStudentId();
			studentName = xueShengXinXiBean.getStudentName();
			schoolName = xueShengXinXiBean.getSchoolName();
			erpYuE = xueShengXinXiBean.getBalance();
			schoolId = xueShengXinXiBean.getSchoolId();
			corpCode = xueShengXinXiBean.getCorpCode();
			mSelectStudentAdapter.setList(huoQuErpXueShengXinXiLieBiaoBean.getList());
			// The available amount is shown only when present; sureMoneyToErp treats a missing one
			// as an insufficient balance.
			if (!TextUtils.isEmpty(huoQuErpXueShengXinXiLieBiaoBean.getKeYongJinE())) {
				tv_talretix_money.setText("￥" + huoQuErpXueShengXinXiLieBiaoBean.getKeYongJinE());
			}
		}
	}

	/**
	 * 确认转入
	 */
	private void sureMoneyToErp() {
		balance = et_toerp_money.getText().toString();
		if (TextUtils.isEmpty(balance)) {
			showToast("请输入转入金额");
		} else {
			// A trailing dot such as "5." becomes "5.0", so the split below yields a second part
			// to measure.
			if (balance.endsWith(".")) {
				balance += "0";
			}
			// Zero in any written form, for example "0.00", is refused.
			if (Double.parseDouble(balance) == 0) {
				showToast("金额不能为0");
				return;
			} else if (balance.contains(".")) {
				String[] str = balance.split("\\.");
				if (str[1].length() > 2) {
					showToast("请输入正确的金额");
					return;
				}
			}
			// A missing or non-positive available amount blocks the transfer before the amount is
			// compared with it.
			if (!TextUtils.isEmpty(huoQuErpXueShengXinXiLieBiaoBean.getKeYongJinE())) {
				if (Double.parseDouble(huoQuErpXueShengXinXiLieBiaoBean.getKeYongJinE()) <= 0) {
					showToast("余额不足");
					return;
				}
			} else {
				showToast("余额不足");
				return;
			}
			if ((Double.parseDouble(balance) > Double.parseDouble(huoQuErpXueShengXinXiLieBiaoBean.getKeYongJinE()))) {
				showToast("转入金额不能大于账户余额");
				return;
			}
			// Locale.US keeps the dot as the decimal separator; for example 12.5 becomes "12.50",
			// the value that is sent and displayed.
			balance = String.format(Locale.US, "%.2f", Double.parseDouble(balance));
			inputPswDialog("请输入支付密码", "示例移动钱包转入ERP", "￥" + balance);
		}
	}

	/**
	 * 钱包转入到erp
	 */
	private void walletToErp() {
		// Without a selected student no request is made.
		if (!TextUtils.isEmpty(studentId)) {
			RequestParams params = new RequestParams();
			// Identity fields come from the logged-in user held by the application object.
			params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2().getYongHuId());
			params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
			params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);
			params.put("zhiFuMiMa", zhiFuMiMa);
			params.put("studentId", studentId);
			params.put("studentName", studentName);
			params.put("schoolId", schoolId);
			params.put("schoolName", schoolName);
			params.put("money", balance);
			params.put("remark", et_note.getText().toString());
			params.put("corpCode", corpCode);
			showProgressDialog("");
			SysooLin.i("钱包转入到erp   " + APPFINAL.URL_ZHUANRUERP);
			NetUtils.doPost(MoneyToErpActivity.this, APPFINAL.URL_ZHUANRUERP, params, new HttpCallBack() {

				@Override
				public void onProgress(int bytesWritten, int totalSize) {
				}
				@Override
				public void onOk(String json) {
					try {
						JSONObject object = new JSONObject(json);
						String code = object.optString("code");
						String message = object.optString("message");
						// Code "1" means success. The new balance is the old one plus the amount,
						// for example 100.00 + 12.50 gives 112.5, and the detail screen runs under
						// request code 1 so that its OK result finishes this screen.
						if ("1".equals(code)) {
							double yuE = Double.parseDouble(erpYuE) + Double.parseDouble(balance);
							Intent intent = new Intent(MoneyToErpActivity.this, MoneyToErpDeTail.class);
							intent.putExtra("schoolName", schoolName);
							intent.putExtra("erpYuE", yuE + "");
							intent.putExtra("beiZhu", et_note.getText().toString());
							intent.putExtra("balance", balance);
							startActivityForResult(intent, 1);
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
					// Runs after a success, an error code or an unparsable reply alike, so the
					// progress dialog always closes on a response.
					dismissProgressDialog();
				}

				@Override
				public void onFail(String json, Throwable error) {
					dismissProgressDialog();
				}
			});
		}
	}

	/**
	 * 输入支付密码dialog
	 */
	private void inputPswDialog(String first_title, String second_title, String change_text) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MoneyToErpActivity.this);
		LayoutInflater factory = LayoutInflater.from(MoneyToErpActivity.this);
		View view = factory.inflate(R.layout.dialog_sim_zhifu, null);
		TextView tv_first_title = (TextView) view.findViewById(R.id.tv_first_title);
		TextView tv_second_title = (TextView) view.findViewById(R.id.tv_second_title);
		TextView tv_change_text = (TextView) view.findViewById(R.id.tv_change_text);
		ImageView imgExit = (ImageView) view.findViewById(R.id.img_exit);
		final PasswordInputView psw_input = (PasswordInputView) view.findViewById(R.id.psw_input);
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
				// The sixth character closes the keyboard and the dialog, stores the password and
				// starts the request at once; there is no separate confirm step.
				if (s.length() == 6) {// 满6位数自动关闭键盘以及dialog
					closekey();
					inputPsWAlertDialog.dismiss();
					zhiFuMiMa = s.toString();
					walletToErp();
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
		// Kept in a field so the exit icon and the watcher can dismiss it.
		inputPsWAlertDialog = builder.show();
		Window window = inputPsWAlertDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Forces the keyboard open so digits can be typed without tapping the field first.
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		window.setAttributes(params);
	}
	/**
	 * 输入支付密码出错dialog
	 */
	private void pswErrorPswDialog(final int type) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MoneyToErpActivity.this);
		LayoutInflater factory = LayoutInflater.from(MoneyToErpActivity.this);
		View view = factory.inflate(R.layout.dialog_zhifu_error, null);
		ImageView img_icon_error = (ImageView) view.findViewById(R.id.img_icon_error);
		TextView tv_retry = (TextView) view.findViewById(R.id.tv_retry);
		TextView tv_forget_psw = (TextView) view.findViewById(R.id.tv_forget_psw);
		TextView tv_note = (TextView) view.findViewById(R.id.tv_note);

		// Type 1 (server code -50) turns the dialog into a lock notice: no icon, no
		// forgot-password link, and the button only closes it. Type 0 keeps the retry and
		// forgot-password choices.
		if (type == 1) {
			img_icon_error.setVisibility(View.GONE);
			tv_forget_psw.setVisibility(View.GONE);
			tv_retry.setText("确定");
			tv_note.setText("您连续输入3次错误密码，为了保障您的账户安全，现已锁定支付，请24小时后重试，或者联系示例客服400-000-0000。");
		}

		tv_retry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (type == 1) {
					pswErrorAlertDialog.dismiss();
				} else {
					// Retry reopens the password dialog with the same formatted amount, so the
					// user does not have to confirm the amount again.
					inputPswDialog("请输入支付密码", "示例移动钱包转入ERP", "￥" + balance);
					pswErrorAlertDialog.dismiss();
				}
			}
		});

		tv_forget_psw.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Forgot-password opens the phone verification screen and closes this dialog.
				startActivity(new Intent(MoneyToErpActivity.this, TestPhoneActivity.class));
				pswErrorAlertDialog.dismiss();
			}
		});

		builder.setView(view);
		builder.setCancelable(true);
		pswErrorAlertDialog = builder.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:// 确定转入
			sureMoneyToErp();
			break;
		case R.id.rl_choice_account:
			// The same row toggles the popup, and the arrow icon follows its state: up while
			// shown, down while hidden.
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				img_point.setBackgroundResource(R.drawable.go_xia);
			} else {
				popupWindow.showAsDropDown(tv_my_agency);
				img_point.setBackgroundResource(R.drawable.go_shang);
			}
			break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the popup so it is not left attached to a destroyed window.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Caches a row's views so recycled rows skip the findViewById lookups.
	 */
	class ViewHolder {
		TextView studentName;
		ImageView img_duihao;
	}

	// 选择学生的adapter
	class SelectStudentAdapter extends ListViewAdapter<XueShengXinXiBean> {

		public SelectStudentAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context, R.layout.item_paixu_list, null);
				holder.studentName = (TextView) convertView.findViewById(R.id.text_pxixu);
				holder.img_duihao = (ImageView) convertView.findViewById(R.id.img_duihao);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// myList is the list passed to setList from getDataForNet.
			XueShengXinXiBean bean = myList.get(position);
			// The check mark is hidden on every row, so the list does not mark the current
			// selection.
			holder.img_duihao.setVisibility(View.GONE);
			holder.studentName.setText(bean.getSchoolName() + "-" + bean.getStudentName());
			return convertView;
		}

	}

}
