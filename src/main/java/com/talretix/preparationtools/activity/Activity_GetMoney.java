/*
 * Runs the withdrawal screen. initView binds the views, reads and decrypts the stored login
 * password, limits the amount input to two decimals, shows the cached available balance, disables
 * the submit button and asks the server for a fresh balance. Each onResume fetches the user's bank
 * cards and rebuilds the picker. Picking a real card fills CART_TYPE, CART_NUM and CART_USER and
 * enables submit. Submit checks the amount, asks for the password in a dialog, and on a match
 * calls tiXian, which checks the card and the balance, posts the request and, when the server
 * accepts, sets result 13 and finishes.
 */
package com.talretix.preparationtools.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.HuoQuYongHuYingHangKa;
import com.talretix.preparationtools.entity.HuoQuYongHuYingHangKaInfo;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.popview.OptionsPickerView2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.AESEncryptor;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_GetMoney extends BaseActivity {
	/**
	 * Passed to setResult only after the server accepts a withdrawal, so a caller can tell success
	 * from a plain back press.
	 */
	public static final int RESULT_GET_MONEK_SUCCEED = 13;

	@InjectView(R.id.rl_back_getmoney)
	RelativeLayout rl_back_getmoney;
	@InjectView(R.id.rl_ok)
	RelativeLayout rl_ok;

	@InjectView(R.id.tv_bank_cart_type)
	TextView tv_bank_cart_type;
	@InjectView(R.id.tv_bank_cart_account)
	TextView tv_bank_cart_account;

	// 添加银行卡
	@InjectView(R.id.ll_add_bank_cart)
	LinearLayout ll_add_bank_cart;

	@InjectView(R.id.ll_exist_bankcart)
	LinearLayout ll_exist_bankcart;
	@InjectView(R.id.ll_empty_bankcard)
	LinearLayout ll_empty_bankcard;

	@InjectView(R.id.et_money)
	EditText et_money;

	/**
	 * CART_TYPE, CART_NUM and CART_USER stay null until a real card is picked in the picker, and
	 * tiXian refuses to submit while any of them is null.
	 */
	private String CART_TYPE = null;
	private ArrayList<String> bankCartList;
	private List<HuoQuYongHuYingHangKaInfo> huoQuYongHuYingHangKaInfos; // 银行卡列表
	String CART_NUM = null;
	String CART_USER = null;
	// 选择弹出框
	private OptionsPickerView2<String> pvOptions;
	private DialogHelper dialogHelper = new DialogHelper(this);
	PreparationModel2 model = new PreparationModel2(1);
	// 可用余额
	float keyongyue = 0;
	/**
	 * Passed to the input filter on et_money in initView, so the amount allows at most two digits
	 * after the point.
	 */
	private static final int DECIMAL_DIGITS = 2;

	@OnClick(R.id.rl_back_getmoney)
	public void back() {
		finish();
	}

	@OnClick(R.id.ll_add_bank_cart)
	public void showBankCardList() {
		closekey();
		// pvOptions is filled by initPickerData once the card list arrives; before that it holds
		// no items.
		pvOptions.show();
	}

	@OnClick(R.id.rl_ok)
	public void rl_ok() { // 提交
		// Reached only after a card is picked, since initView disables rl_ok and only
		// onOptionsSelect enables it.
		String money = et_money.getText().toString().trim();
		if (TextUtil.isEmpty(money)) {
			SuperToastManager.makeText(this, getResources().getString(R.string.pleacewriteoney), Toast.LENGTH_LONG).show();
		} else if (et_money.getText().toString().trim().startsWith(".")) {
			SuperToastManager.makeText(this, getResources().getString(R.string.error_charge_money), Toast.LENGTH_LONG).show();
		} else {
			// 输入密码
			dialogHelper.putPwd(Activity_GetMoney.this, "", new DialogHelper.TextChangedListener() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count, Dialog dialog) {
					// The listener fires on every keystroke, but the password is compared only
					// once the typed length equals the stored one, and the dialog closes at that
					// point whether or not it matched.
					if (s.length() == loginPsw.length()) {
						if (s.toString().equals(loginPsw.toString())) {
							tiXian();
						} else {
							SuperToastManager
									.makeText(Activity_GetMoney.this,
											Activity_GetMoney.this.getResources().getString(R.string.pwderror), 0)
									.show();
						}
						dialog.dismiss();
					}
				}
			});

		}

	}

	/**
	 * Holds the decrypted login password from initParams; it is compared in plain text inside the
	 * password dialog.
	 */
	private String loginPsw;

	@Override
	public void initView() {
		// Must come before anything below touches the injected fields.
		ButterKnife.inject(this);
		initParams();

		et_money.setFilters(new InputFilter[] { FilterUtil.createDecimalDigitsFilter(DECIMAL_DIGITS) });

		if (MyApplication.getInstance().getUser_2() != null
				&& MyApplication.getInstance().getUser_2().getKeYongYuE() != null) {
			// The cached balance on the user object is used first, so the hint shows something
			// before the server replies.
			keyongyue = Float.parseFloat(MyApplication.getInstance().getUser_2().getKeYongYuE());// 可用余额
			et_money.setHint(getResources().getString(R.string.can_convert_money)
					+ DecimalFormatUtil.format(keyongyue) + "元");
		}
		pvOptions = new OptionsPickerView2<String>(this);
		// Kept disabled until a real card is picked.
		rl_ok.setEnabled(false);

		huoQuYongHuYingHangKaInfos = new ArrayList<HuoQuYongHuYingHangKaInfo>(); // 银行卡列表
		// 从服务器获取余额
		model.woDeYuE(MyApplication.getInstance().getUser_2().getYongHuId(), new MCacheRequest<YuEResult>() {
			@Override
			public YuEResult processOriginDataFromServer(JsonData data) {
				return JSON.parseObject(data.toString(), YuEResult.class);
			}

			public void onRequestSuccess(YuEResult result) {
				if (result.getKeYongJinE() != null) {
					keyongyue = Float.parseFloat(result.getKeYongJinE());
				}
				et_money.setHint(getResources().getString(R.string.can_convert_money)
						+ DecimalFormatUtil.format(keyongyue) + "元");
				MyApplication.getInstance().getUser_2().setKeYongYuE(result.getKeYongJinE());
			};

			public void onRequestFail(FailData failData) {
				super.onRequestFail(failData);
			};

		});

	}

	private void initParams() {
		// Reads "pwd" from the private "loginstate" preferences; if decryption throws, the
		// exception is only printed and loginPsw keeps the stored string as read.
		SharedPreferences sharedPreferences = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
		loginPsw = sharedPreferences.getString("pwd", null);
		try {
			loginPsw = AESEncryptor.decrypt(MyApplication.seed, loginPsw);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching here rather than in initView means a card added in Activity_AddBankCart shows
		// up on return to this screen.
		getBankCartList();
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_getmoney);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void tiXian() {
		// Checks run in this order: a card must be chosen, the amount must be present, and then it
		// must not exceed the balance.
		if (CART_TYPE == null || CART_NUM == null || CART_USER == null) {
			SuperToastManager.makeText(Activity_GetMoney.this, "请添加银行卡", Toast.LENGTH_LONG).show();
		} else {
			if (TextUtils.isEmpty(et_money.getText().toString())) {
				SuperToastManager.makeText(this, "请输入提现金额", Toast.LENGTH_LONG).show();
			} else {
				// Compares as floats, so with keyongyue 100.00 an entry of 100.00 passes and
				// 100.01 is refused.
				float totalMoney = Float.parseFloat(et_money.getText().toString());
				if (totalMoney > keyongyue) {
					SuperToastManager.makeText(this, "你的账户余额不足", Toast.LENGTH_LONG).show();
				} else {
					model.tiXian(MyApplication.getInstance().getUser_2().getYongHuId(), CART_TYPE, CART_USER, CART_NUM,
							et_money.getText().toString(), new MCacheRequest<BaseEntity>() {

								@Override
								public void onRequestSuccess(BaseEntity data) {

									// Code "1" is success: the result is set at once and the
									// activity finishes 1000 ms later, after the toast has
									// appeared.
									if (data.getCode().equals("1")) {
										SuperToastManager.makeText(Activity_GetMoney.this,
												data.getMessage() + ",请耐心等待2小时", Toast.LENGTH_LONG).show();
										setResult(RESULT_GET_MONEK_SUCCEED);
										new Handler().postDelayed(new Runnable() {

											@Override
											public void run() {
												finish();
											}
										}, 1000);
									} else {
										SuperToastManager.makeText(Activity_GetMoney.this, "" + data.getMessage(),
												Toast.LENGTH_LONG).show();
									}
								}

								@Override
								public BaseEntity processOriginDataFromServer(JsonData rawData) {
									return JSON.parseObject(rawData.toString(), BaseEntity.class);
								}

								// After the base handling, a failed request shows a toast and
								// leaves the screen open.
								@Override
								public void onRequestFail(FailData failData) {
									super.onRequestFail(failData);
									SuperToastManager.makeText(Activity_GetMoney.this, "申请提现失败",
											Toast.LENGTH_LONG).show();
								}

							});
				}
			}

		}

	}

	/**
	 * Set to the first card of the latest list fetched by getBankCartList.
	 */
	HuoQuYongHuYingHangKaInfo huoQuYongHuYingHangKaInfo;
	private String mBankId;

	/**
	 * Posts yongHuId to the card-list URL and rebuilds the picker only when the reply's "code" is
	 * "1".
	 */
	private void getBankCartList() {
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		Log.i("url", APPFINAL.huoQuYongHuYingHangKa + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.huoQuYongHuYingHangKa, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					System.out.println("kankan yinhanha = " + response.toString());
					if (response.getString("code").equals("1")) {
						HuoQuYongHuYingHangKa huoQuYongHuYingHangKa = JSON.parseObject(response.toString(),
								HuoQuYongHuYingHangKa.class);
						// A non-empty list replaces the stored one and builds the picker from real
						// cards; an empty list builds a single add-card entry instead.
						if (!huoQuYongHuYingHangKa.getList().isEmpty()) {
							huoQuYongHuYingHangKaInfos.clear();
							huoQuYongHuYingHangKaInfos = huoQuYongHuYingHangKa.getList();
							huoQuYongHuYingHangKaInfo = huoQuYongHuYingHangKaInfos.get(0);
							mBankId = huoQuYongHuYingHangKaInfo.getId();
							initPickerData(true);
						} else {
							initPickerData(false);
						}
					} else {
						// Any other code shows a toast and leaves the picker as it was.
						SuperToastManager.makeText(Activity_GetMoney.this, "获取失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});
	}

	/**
	 * isBankCart is captured by the selection listener, so which branch a later pick takes is
	 * fixed at the moment the picker is built.
	 */
	private void initPickerData(boolean isBankCart) {
		// 选项1
		bankCartList = new ArrayList<String>();
		bankCartList.clear();

		if (isBankCart) {
			for (HuoQuYongHuYingHangKaInfo bankInfo : huoQuYongHuYingHangKaInfos) {
				String kaHao = bankInfo.getYingHangKaHao();
				// Each label is the card type followed by the last four digits in brackets, so a
				// number ending in 1234 gives a label ending in "(1234)".
				bankCartList.add(bankInfo.getYingHangKaLeiXing() + "("
						+ kaHao.substring(kaHao.length() - 4, kaHao.length()) + ")");
			}

		} else {
			bankCartList.add(getResources().getString(R.string.place_Add_BankCart));
		}

		// 设置选项
		pvOptions.setPicker(bankCartList);
		// 设置标题
		pvOptions.setTitle("");
		// 设置是否循环滚动
		pvOptions.setCyclic(false, true, true);
		// 设置默认选中的项目
		pvOptions.setSelectOptions(0);

		// 监听确定选择按钮
		pvOptions.setOnoptionsSelectListener(new OptionsPickerView2.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// 返回的分别是三个级别的选中位置
				// 判断有没有获取银行卡列表成功
				if (isBankCart) {
					// options1 indexes the same list the labels were built from, so the picked
					// position maps straight to a card.
					ll_exist_bankcart.setVisibility(View.VISIBLE);
					ll_empty_bankcard.setVisibility(View.GONE);
					tv_bank_cart_type.setText(huoQuYongHuYingHangKaInfos.get(options1).getYingHangKaLeiXing());
					CART_TYPE = huoQuYongHuYingHangKaInfos.get(options1).getYingHangKaLeiXing();
					CART_NUM = huoQuYongHuYingHangKaInfos.get(options1).getYingHangKaHao();
					CART_USER = huoQuYongHuYingHangKaInfos.get(options1).getHuMing();
					// Keeps length minus 11 leading digits, nine stars and the last two digits, so
					// the masked text has the card number's length: a 16-digit number shows its
					// first 5 and last 2 digits.
					int length = CART_NUM.length();
					String cartToast = CART_NUM.substring(0, length - 11) + "*********"
							+ CART_NUM.substring(length - 2);
					tv_bank_cart_account.setText(cartToast);
					rl_ok.setEnabled(true);
				} else {
					// With no cards the only entry leads to the add-card screen, and onResume
					// reloads the list when the user returns.
					startActivity(new Intent(Activity_GetMoney.this, Activity_AddBankCart.class));
				}
			}
		});
	}
}
