/*
 * Lets the user pick one of two clear options, confirms, and asks the presenter to clear the paper
 * woDeZiYuanId using the chosen flag. Row and checkbox taps keep the two boxes exclusive and set
 * qingKongBiaoZhi to 0 for the first or 1 for the second. The presenter answers through
 * clearSuccess or clearFail. On code "1", success posts RefreshShijuan, returns result code 12
 * with the flag and finishes.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.event.RefreshShijuan;
import com.talretix.preparationtools.mvp.presenters.IClearPaperImpl;
import com.talretix.preparationtools.mvp.view.IClearPaperView;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class Activity_Clear_Answers extends BaseActivity implements
		IClearPaperView {

	RelativeLayout rl_1, rl_2, rl_back;
	CheckBox ck_1, ck_2;
	TextView btn_center, btn_right;
	DialogHelper dialogHelper;
	IClearPaperImpl iClearPaperImpld;
	String woDeZiYuanId;
	/**
	 * Stays -1 until a row or checkbox is tapped.
	 */
	int qingKongBiaoZhi = -1;
	public interface NotiClearSuccess {
		public void clearSuccess_();
	}
	private NotiClearSuccess notiClearSuccess;

	private final int Result = 12;

	@Override
	public void initView() {
		rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
		rl_2 = (RelativeLayout) findViewById(R.id.rl_2);
		rl_back = (RelativeLayout) findViewById(R.id.rl_back);
		ck_1 = (CheckBox) findViewById(R.id.ck_1);
		ck_2 = (CheckBox) findViewById(R.id.ck_2);
		btn_center = (TextView) findViewById(R.id.btn_center);
		btn_right = (TextView) findViewById(R.id.btn_right);
		initData();
	}

	private void initData() {
		btn_center.setText(getResources().getString(R.string.clear_select));
		btn_right.setText(getResources().getString(R.string.sure));
		dialogHelper = new DialogHelper(Activity_Clear_Answers.this);
		iClearPaperImpld=new IClearPaperImpl(this);
		woDeZiYuanId = getIntent().getStringExtra("woDeZiYuanId");
		// The "fragment" extra is cast to ActivityShiTi_Fragment4_YiPiGai, so any other
		// serializable there throws ClassCastException.
		notiClearSuccess = (ActivityShiTi_Fragment4_YiPiGai) getIntent().getSerializableExtra("fragment");
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_1.setOnClickListener(this);
		rl_2.setOnClickListener(this);
		rl_back.setOnClickListener(this);
		btn_right.setOnClickListener(this);

		ck_1.setOnClickListener(this);
		ck_2.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_clear_answers);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.btn_right:
			// With neither box checked only a toast is shown and no dialog opens.
			if (!ck_2.isChecked() && !ck_1.isChecked()) {
				SuperToastManager.makeText(Activity_Clear_Answers.this,
						getResources().getString(R.string.pleace_select_clear_flag),
						Toast.LENGTH_SHORT).show();
				return;
			}
			dialogHelper.showComfirm(Activity_Clear_Answers.this, "", getResources()
					.getString(R.string.sure_clear), getResources().getString(R.string.cancel), getResources().getString(R.string.sure),
					new DialogHelper.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Only btn_2 in the dialog runs the clear; any other button does
							// nothing here.
							if (v.getId() == R.id.btn_2) {
								// 清空试卷
								qingKongShiJuan();
							}
						}
					});
			break;
		case R.id.rl_1:
			// Tapping an already checked row changes no box but still sets the flag.
			if (!ck_1.isChecked()) {
				ck_1.setChecked(true);
				ck_2.setChecked(false);
			}

			qingKongBiaoZhi = 0;
			break;
		case R.id.ck_1:
			// The checkbox has already toggled itself; forcing it to true keeps it checked even if
			// the tap unchecked it.
			setCkSelect(true, false);
			break;
		case R.id.rl_2:
			if (!ck_2.isChecked()) {
				ck_2.setChecked(true);
				ck_1.setChecked(false);

			}
			qingKongBiaoZhi = 1;
			break;
		case R.id.ck_2:
			setCkSelect(false, true);
			break;
		default:
			break;
		}
	}

	/**
	 * (true, false) sets the flag to 0 and (false, true) sets it to 1; (false, false) would leave
	 * it unchanged.
	 */
	private void setCkSelect(boolean flag1, boolean flag2) {
		ck_1.setChecked(flag1);
		ck_2.setChecked(flag2);
		if (flag1) {
			qingKongBiaoZhi = 0;
		} else if (flag2) {
			qingKongBiaoZhi = 1;
		}
	}

	/**
	 * 清空试卷
	 */
	private void qingKongShiJuan() {
		iClearPaperImpld.qingKongZuoDaYuPiGai(woDeZiYuanId, qingKongBiaoZhi);
	}

	@Override
	public void clearSuccess(JSONObject response) {
		
		SysooLin.i("------->>" + response.toString());
		SuperToastManager.makeText(Activity_Clear_Answers.this,
				response.optString("message"), Toast.LENGTH_SHORT).show();
		// For any other code the message is shown and the screen stays open.
		if (response.optString("code").equals("1")) {
			EventBus.getDefault().post(new RefreshShijuan(true));
			Intent intent = new Intent();
			// The server's shiJuanDaTiZhuangTai overrides the local flag; non-integer text there
			// makes parseInt throw NumberFormatException.
			if (response.has("shiJuanDaTiZhuangTai")) {
				intent.putExtra("qingKongBiaoZhi",
						Integer.parseInt(response.optString("shiJuanDaTiZhuangTai")));
			} else {
				intent.putExtra("qingKongBiaoZhi", qingKongBiaoZhi);
			}
			setResult(Result, intent);
			finish();
		}
	}

	@Override
	public void clearFail(JSONObject errorResponse) {
		// A null error response gives no toast.
		if (errorResponse != null) {
			SysooLin.i("------->>" + errorResponse.toString());
			SuperToastManager.makeText(Activity_Clear_Answers.this,
					errorResponse.optString("message"), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
