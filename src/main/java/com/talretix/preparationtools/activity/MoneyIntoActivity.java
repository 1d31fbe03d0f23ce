/*
 * Moves money from a student's ERP balance into the user's payment wallet. The student list
 * arrives as a JSON string in the launching intent. When the window first gains focus, a dropdown
 * popup sized to the student info row is built and the list is parsed into it, with the first
 * entry preselected. Choosing a student, by default or from the popup, fills the shared student,
 * school and corp fields and the ERP balance, which later become request parameters. Confirming
 * checks the amount against that balance, opens a six-digit password dialog, and a complete
 * password sends a POST whose response code picks the result screen, a retry dialog or a
 * locked-payment dialog.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ListViewAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.HuoQuErpXueShengXinXiLieBiaoBean;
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
 * ERP余额转入支付钱包
 */
public class MoneyIntoActivity extends BaseToolBarActivity implements View.OnClickListener {

	private Message msg;
	private LinearLayout ll_studentinfo;
	private ImageView img_point;
	private TextView tv_student_accout;
	private TextView tv_erp_money;
	private EditText et_into_money;

	private android.app.AlertDialog inputPsWAlertDialog;
	/**
	 * Payment password captured when six characters are typed; erpToWallet reads it, so it must be
	 * set before that call.
	 */
	private String zhiFuMiMa;
	/**
	 * Amount as typed; after validation it is reformatted to two decimals and then reused as the
	 * "money" parameter, in the retry dialog, and as the result screen's "jinQian" extra.
	 */
	private String balance;
	private PopupWindow popupWindow;
	/**
	 * Set together with the fields below, either from the first list entry or from a popup click;
	 * erpToWallet sends them as they stand at that moment.
	 */
	private String studentId;
	private String studentName;
	private String schoolName;
	private String schoolId;
	private String corpCode;
	private String corpPhoneNum;
	/**
	 * Selected student's ERP balance as a string; sureMoneyInto treats empty or non-positive
	 * values as insufficient and compares the amount against it numerically.
	 */
	private String erpYuE;
	private EditText et_note;

	private SelectStudentAdapter mSelectStudentAdapter;
	private HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean xueShengXinXiBean;
	/**
	 * Kept from onCreate until the first focus gain, when the popup exists to receive the parsed
	 * list.
	 */
	private String json;
	/**
	 * Measured from ll_studentinfo at first focus, because views have no size yet in onCreate; the
	 * popup takes this width.
	 */
	int popUpWindowWidth;
	private ListView popList;
	private android.app.AlertDialog chongZhiOk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_into);
		findViewById(R.id.btn_sure).setOnClickListener(this);
		findViewById(R.id.rl_choice_account).setOnClickListener(this);
		img_point = (ImageView) findViewById(R.id.img_point);
		tv_student_accout = (TextView) findViewById(R.id.tv_student_accout);
		tv_erp_money = (TextView) findViewById(R.id.tv_erp_money);
		et_into_money = (EditText) findViewById(R.id.et_into_money);
		ll_studentinfo = (LinearLayout) findViewById(R.id.ll_studentinfo);

		// Keeps the amount from starting with a dot and limits it to two decimals, for example
		// ".5" becomes "0.5" and "12.345" becomes "12.34"; each setText calls this watcher again,
		// but the rewritten text matches no branch, so the loop ends.
		et_into_money.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().startsWith(".")) {
					et_into_money.setText("0"+s);
					// setText puts the cursor back at the start, so it is moved to the end to keep
					// typing natural.
					et_into_money.setSelection(et_into_money.getText().length());
				}else if(s.toString().contains(".")) {
					String[] str = s.toString().split("\\.");
					// Text such as "12." splits into a single piece because split drops trailing
					// empty strings, so this guard skips it.
					if(str.length>1) {
						if(str[1].length()>2) {
							et_into_money.setText(str[0]+"."+str[1].substring(0, 2));
							et_into_money.setSelection(et_into_money.getText().length());
						}
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		et_note = (EditText) findViewById(R.id.et_note);
		// Emoji are filtered out and the remark is capped at 20 characters; its text is sent as
		// the "remark" parameter.
		et_note.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(20) });
		
		//获取学生信息
		json = getIntent().getStringExtra("json");
	}

	@Override
	protected int getTitleText() {
		return R.string.erp_transinto;
	}
	/**
	 * 当前Window被隐藏或显示时调用的方法,
	 * 当按下Home键时这个方法就会调用，因为整个Window隐藏了。屏幕被锁住时Lock Screen也会调用
	 * 当从Home返回程序时该方法也会被调用
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus && popupWindow == null) {
		
			SysooLin.i("onWindowFocusChanged width="+ll_studentinfo.getWidth()+" height="+ll_studentinfo.getHeight());
			// Width is read here because the layout has been measured by the time the window has
			// focus.
			popUpWindowWidth = ll_studentinfo.getWidth();
			
			
			initPwJiGou();
			// This runs only on the first focus gain, so a student chosen later is kept when the
			// window regains focus.
			getDataForNet(json);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed here so the popup does not outlive the activity's window.
		if (popupWindow!=null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			sureMoneyInto();
			break;
		case R.id.rl_choice_account:
			// Clicks before the popup exists do nothing; otherwise each click toggles the list and
			// swaps the arrow drawable between go_xia when closed and go_shang when open.
			if (popupWindow != null) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					img_point.setBackgroundResource(R.drawable.go_xia);
				} else {
					popupWindow.showAsDropDown(ll_studentinfo, 0, 0);
					img_point.setBackgroundResource(R.drawable.go_shang);
				}
			}
			break;
		}
	}
	
	/**
	 * 选择学生弹出框
	 */
	private void initPwJiGou() {
		popupWindow = new PopupWindow(MoneyIntoActivity.this);
		
		View mMenuView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.select_student, null);
		popList = (ListView) mMenuView.findViewById(R.id.select_student_listview);
		popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item comes from the adapter, so every field copied below matches the row
				// shown, including the balance that sureMoneyInto checks.
				HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean bean=(HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean) parent.getAdapter().getItem(position);
				tv_student_accout.setText(bean.getSchoolName() + "-" + bean.getStudentName());

				studentId = bean.getStudentId();
				studentName = bean.getStudentName();
				schoolName = bean.getSchoolName();
				schoolId = bean.getSchoolId();
				corpCode = bean.getCorpCode();
				erpYuE = bean.getBalance();
				corpPhoneNum = bean.getCorpPhoneNum();
				tv_erp_money.setText("￥" + erpYuE);
				popupWindow.dismiss();
				img_point.setBackgroundResource(R.drawable.go_xia);
			}
		});
		mSelectStudentAdapter = new SelectStudentAdapter(this);
		popList.setAdapter(mSelectStudentAdapter);
		
		// The popup holds the inflated list and takes the measured row width, with height wrapping
		// its rows.
		popupWindow = new PopupWindow(mMenuView, popUpWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(false);
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		// Not focusable, so the activity's views keep input focus while the list is open.
		popupWindow.setFocusable(false);
	}

	/**
	 * Checks run in order: empty, zero, more than two decimals, missing or non-positive ERP
	 * balance, amount above balance; only when all pass is the password dialog opened.
	 */
	private void sureMoneyInto() {
		balance = et_into_money.getText().toString();
		if (TextUtils.isEmpty(balance)) {
			showToast("请输入转入金额", Toast.LENGTH_SHORT);
		} else {
			
			if(balance.endsWith(".")) {
				balance = balance+"0";
			}
			
			// Rejects values such as "0", "0.0" or "0.00"; a trailing dot was padded just above so
			// "0." also lands here.
			if (Double.parseDouble(balance)==0) {
				showToast("金额不能为0");
			} else {
				
			if(balance.contains(".")) {
				String[] str = balance.split("\\.");
				if(str[1].length()>2) {
					showToast("请输入正确的金额");
					return;
				}
			}
			
			// The empty check comes first so parseDouble is never called on an empty erpYuE, for
			// example when the student list was empty.
			if (TextUtils.isEmpty(erpYuE) || Double.parseDouble(erpYuE) <= 0) {
				showToast("ERP余额不足");
			} else if (Double.parseDouble(balance) > Double.parseDouble(erpYuE)) {
				showToast("转入金额不能大于账户余额");
			} else {
				// Locale.US keeps a dot as decimal separator, so "5.0" becomes "5.00", which is
				// both shown and sent.
				balance = String.format(Locale.US, "%.2f", Double.parseDouble(balance));
				inputPswDialog("请输入支付密码","ERP转入支付钱包","￥" + balance);
			}
			}
		}
	}
	
	/**
	 * 充值成功后显示的dialog
	 */
	private void showChongZhiOkDialog() {
		// Built once and reused; the first show comes before setContentView so the custom view
		// replaces the dialog window's content, and later calls only reshow it.
		if (chongZhiOk == null) {
			chongZhiOk = new android.app.AlertDialog.Builder(MoneyIntoActivity.this).create();
			View view = LayoutInflater.from(MoneyIntoActivity.this).inflate(R.layout.dialog_yiyuding, null);
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			ImageView img_icon = (ImageView) view.findViewById(R.id.img_icon);
			tv_content.setText("充值成功");
			img_icon.setBackgroundResource(R.drawable.icon_ok_green);
			chongZhiOk.setCancelable(false);
			chongZhiOk.show();
			chongZhiOk.getWindow().setContentView(view);
		}
		chongZhiOk.show();
	}
	
	/**
	 * 输入密码dialog
	 */
	private void inputPswDialog(String first_title,String second_title,String change_text) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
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
				// At six characters the keyboard is closed, the dialog dismissed and the password
				// stored before erpToWallet reads it.
				if (s.length() == 6) {
					closekey();
					inputPsWAlertDialog.dismiss();
					zhiFuMiMa = s.toString();
					erpToWallet();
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
		// 弹出时直接显示软键盘
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		window.setAttributes(params);
	}
	private android.app.AlertDialog pswErrorAlertDialog;
	/**
	 * 密码错误dialog
	 * type为1时表示已锁定支付
	 */
	private void pswErrorPswDialog(final int type) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_zhifu_error, null);
		ImageView img_icon_error = (ImageView) view.findViewById(R.id.img_icon_error);
		TextView tv_retry = (TextView) view.findViewById(R.id.tv_retry);
		TextView tv_forget_psw = (TextView) view.findViewById(R.id.tv_forget_psw);
		TextView tv_note = (TextView) view.findViewById(R.id.tv_note);
		
		if (type==1) {
			img_icon_error.setVisibility(View.GONE);
			tv_forget_psw.setVisibility(View.GONE);
			tv_retry.setText("确定");
			tv_note.setText("您连续输入3次错误密码，为了保障您的账户安全，现已锁定支付，请24小时后重试，或者联系示例客服400-555-0123。");
		}
		
		tv_retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry reopens the password dialog with the already formatted balance, so the
				// amount need not be entered again.
				if (type==1) {
					pswErrorAlertDialog.dismiss();
				}else {
					inputPswDialog("请输入支付密码","ERP转入支付钱包","￥" + balance);
					pswErrorAlertDialog.dismiss();
				}	
			}
		});
		tv_forget_psw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The forgotten-password option opens TestPhoneActivity.
				Intent intent = new Intent(MoneyIntoActivity.this,TestPhoneActivity.class);
				startActivity(intent);
				pswErrorAlertDialog.dismiss();
			}
		});

		builder.setView(view);
		builder.setCancelable(true);
		pswErrorAlertDialog = builder.show();
	}	
	
	/**
	 * ERP转入支付钱包
	 */
	private void erpToWallet() {
		// User id, user name and source come from the logged-in user in MyApplication; the rest
		// are the selected student's fields, the formatted amount and the remark.
		RequestParams params = new RequestParams();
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
		params.put("corpPhoneNum", corpPhoneNum);
		params.put("mingCheng", MyApplication.getInstance().getUser_2().getNiCheng());
		params.put("dianHua", MyApplication.getInstance().getUser_2().getShouJiHaoMa());

		// The progress dialog is dismissed in both onOk and onFail.
		showProgressDialog("");
		SysooLin.i("申请erp转出   " + APPFINAL.URL_SHENQINGERPZHUANCHU);

		NetUtils.doPost(this, APPFINAL.URL_SHENQINGERPZHUANCHU, params, new HttpCallBack() {
			
			@Override
			public void onProgress(int bytesWritten, int totalSize) {
				
			}
			
			@Override
			public void onOk(String json) {
				
				JSONObject object;
				try {
					object = new JSONObject(json);			
					String code = object.optString("code");
					String message = object.optString("message");
					
					// On code "1" the "msg" value is itself a JSON string and is parsed again for
					// the transaction id; the activity then finishes so back does not return to
					// the filled form.
					if ("1".equals(code)) {
						showToast(message);
						JSONObject objectMsg = new JSONObject(object.optString("msg"));
						String jiaoYiLiuShuiId=objectMsg.optString("jiaoYiLiuShuiId");
						// The expected completion time and application time are read from the
						// top-level object, not from "msg".
						String yuJiWanChengShiJian = object.optString("yuJiWanChengShiJian");
						startActivity(new Intent(MoneyIntoActivity.this,ZhuanRuJieGuoDetailsActivity.class)
								.putExtra("step", 1)
								.putExtra("yuJiWanChengShiJian", yuJiWanChengShiJian)
								.putExtra("shenQingShiJian", object.optString("shenQingShiJian"))
								.putExtra("jiaoYiLiuShuiId",jiaoYiLiuShuiId)
								.putExtra("jinQian", balance));
						finish();
						
					}else if("-60".equals(code)) {
						pswErrorPswDialog(0);//密码错误
					}else if("-50".equals(code)) {
						pswErrorPswDialog(1);//锁定
					}else {
						showToast(message);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Placed after the catch so the progress dialog closes even when the response is
				// not valid JSON.
				dismissProgressDialog();
			}
			
			@Override
			public void onFail(String json, Throwable error) {
				dismissProgressDialog();
			}
		});
}
	
	/**
	 * Holds a row's views so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView img_duihao;
		TextView studentName;
	}
	/**
	 * Rows show "school-student" with the check icon hidden; context and myList come from
	 * ListViewAdapter.
	 */
	class SelectStudentAdapter extends ListViewAdapter<HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean> {

		public SelectStudentAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ViewHolder holder;
			// A null convertView means no row to recycle, so one is inflated and tagged with its
			// holder; otherwise the tagged holder is reused.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context, R.layout.item_paixu_list, null);

				holder.studentName = (TextView) convertView.findViewById(R.id.text_pxixu);
				holder.img_duihao = (ImageView) convertView.findViewById(R.id.img_duihao);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean bean=myList.get(position);
			holder.img_duihao.setVisibility(View.GONE);
			holder.studentName.setText(bean.getSchoolName() + "-" + bean.getStudentName());
			
			return convertView;
		}

	}
	/**
	 * Parses the intent JSON with fastjson; a null or empty list leaves every student field unset,
	 * so sureMoneyInto then reports insufficient ERP balance.
	 */
	private void getDataForNet(String json) {	
		HuoQuErpXueShengXinXiLieBiaoBean huoQuErpXueShengXinXiLieBiaoBean=JSON.parseObject(json, HuoQuErpXueShengXinXiLieBiaoBean.class);
		if (huoQuErpXueShengXinXiLieBiaoBean.getList() != null) {
			if (huoQuErpXueShengXinXiLieBiaoBean.getList().size() > 0) {
				{
				//选择的默认值
				xueShengXinXiBean = huoQuErpXueShengXinXiLieBiaoBean.getList().get(0);
				tv_student_accout.setText(xueShengXinXiBean.getSchoolName() + "-" + xueShengXinXiBean.getStudentName());
				
				studentId = xueShengXinXiBean.getStudentId();
				studentName = xueShengXinXiBean.getStudentName();
				schoolName = xueShengXinXiBean.getSchoolName();
				schoolId = xueShengXinXiBean.getSchoolId();
				corpCode = xueShengXinXiBean.getCorpCode();
				corpPhoneNum = xueShengXinXiBean.getCorpPhoneNum();
				erpYuE = xueShengXinXiBean.getBalance();
				}
				
				// The adapter gets the whole list, so the default first entry also appears in the
				// popup.
				mSelectStudentAdapter.setList(huoQuErpXueShengXinXiLieBiaoBean.getList());
				
				// The balance text is set only when the entry has a balance; otherwise
				// tv_erp_money keeps its layout text.
				if (xueShengXinXiBean.getBalance() != null) {
					tv_erp_money.setText("￥" + erpYuE);
				}
			}
		}
	}

}
