/*
 * Shows the outcome of a finished wallet-to-account transfer from the intent extras: campus, note,
 * amount and the new account balance. The amount and the balance are shown with two decimals. On
 * open it posts the user id and amount to a notify endpoint, and it reads nothing from the reply
 * beyond closing the progress dialog. The confirm button returns RESULT_OK, which the transfer
 * screen uses to close itself too.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.RequestParams;

public class MoneyToErpDeTail extends BaseToolBarActivity implements View.OnClickListener {

	private TextView tv_agency_detail;
	private TextView tv_school_name;
	private TextView tv_erp_yue;
	private TextView tv_beizhu;
	private TextView tv_money;


	private String schoolName;
	private String beiZhu;
	private String erpYuE;
	private String balance;
	private Button btn_sure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_to_erp_detail);
		tv_agency_detail = (TextView) findViewById(R.id.tv_agency_detail);
		// The agency detail line is hidden for this kind of transfer.
		tv_agency_detail.setVisibility(View.GONE);
		tv_school_name = (TextView) findViewById(R.id.tv_school_name);
		tv_erp_yue = (TextView) findViewById(R.id.tv_erp_yue);
		tv_beizhu = (TextView) findViewById(R.id.tv_beizhu);
		tv_money = (TextView) findViewById(R.id.tv_money);
		btn_sure = (Button) findViewById(R.id.btn_sure);
		btn_sure.setOnClickListener(this);
		schoolName = getIntent().getStringExtra("schoolName");
		erpYuE = getIntent().getStringExtra("erpYuE");
		beiZhu = getIntent().getStringExtra("beiZhu");
		balance = getIntent().getStringExtra("balance");
		tv_school_name.setText("所在校区:  " + schoolName);
		tv_beizhu.setText("备注说明:  " + beiZhu);
		// The amount line is filled only when the balance extra is non-empty; otherwise it keeps
		// its layout text.
		if (!TextUtils.isEmpty(balance)) {
			tv_money.setText("￥" + String.format("%.2f", Double.parseDouble(balance)));
		}
		// The new balance is drawn in red through an HTML font tag, for example 112.5 is shown as
		// "¥112.50".
		Spanned text = Html.fromHtml("ERP余额:  <font color=#ff3c2d>" + "¥" + String.format("%.2f", Double.parseDouble(erpYuE))
				+ "</font>");
		tv_erp_yue.setText(text);
		successNotify();
	}
	/**
	 * Sent once for each onCreate, after the views are filled; the reply content is not used.
	 */
	private void successNotify(){
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		params.put("jinE", ""+balance);
		SysooLin.i("获取转出进度>>> "+APPFINAL.shenQingErpZhuanRuMsg+"?"+params.toString());
		showProgressDialog("");
		NetUtils.doPost(MoneyToErpDeTail.this, APPFINAL.shenQingErpZhuanRuMsg, params, new HttpCallBack() {

			@Override
			public void onProgress(int bytesWritten, int totalSize) {
			}
			@Override
			public void onOk(String json) {
				dismissProgressDialog();
			}
			@Override
			public void onFail(String json, Throwable error) {
				dismissProgressDialog();
			}
		});
	}
	@Override
	protected int getTitleText() {
		return R.string.trans_toerp;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			// RESULT_OK tells the transfer screen, which started this one with request code 1, to
			// finish as well.
			setResult(RESULT_OK);
			finish();
			break;
		}
	}
}
