/*
 * Payment-settings screen with a change-password row and a forgot-password row. Both read the
 * static TalreTixWalletActivity.mimaOk at click time. When it is set, they open SetPayPswActivity
 * or TestPhoneActivity. Otherwise they show a first-use prompt whose confirm opens
 * SetPayPswActivity with "first" set to true.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.interface_.ICallBack;
import com.talretix.preparationtools.utils.DialogHelper;

public class PayManagerActivity extends BaseToolBarActivity implements View.OnClickListener{
	private ToggleButton tog_zidongxufei;
	/**
	 * Reused across clicks; each path assigns a fresh Intent before starting it.
	 */
	private Intent mIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paymanager);
		tog_zidongxufei = (ToggleButton) findViewById(R.id.tog_zidongxufei);
		findViewById(R.id.ll_xiugaimima).setOnClickListener(this);
		findViewById(R.id.ll_wangjimima).setOnClickListener(this);
	}

	@Override
	protected int getTitleText() {
		return R.string.pay_manager;
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_xiugaimima:
			// mimaOk is static state owned by TalreTixWalletActivity, read here on every click.
			if(TalreTixWalletActivity.mimaOk){
				mIntent = new Intent(PayManagerActivity.this, SetPayPswActivity.class);
				startActivity(mIntent);
			}else{
				DialogHelper.creatDialog(PayManagerActivity.this, "首次使用考拉钱包,请设置支付密码!", new ICallBack() {

					@Override
					public void confirm() {
						mIntent = new Intent(PayManagerActivity.this, SetPayPswActivity.class);
						// "first" marks first-time password setup for SetPayPswActivity.
						mIntent.putExtra("first", true);
						startActivity(mIntent);
					}

					@Override
					public void cancel() {
					}
				});
			}
			break;
		case R.id.ll_wangjimima:
			// Forgot-password also requires an existing password; without one it falls back to the
			// same first-use setup prompt.
			if(TalreTixWalletActivity.mimaOk){
				startActivity(new Intent(PayManagerActivity.this, TestPhoneActivity.class));
			}else{
				DialogHelper.creatDialog(PayManagerActivity.this, "首次使用考拉钱包,请设置支付密码!", new ICallBack() {

					@Override
					public void confirm() {
						mIntent = new Intent(PayManagerActivity.this, SetPayPswActivity.class);
						mIntent.putExtra("first", true);
						startActivity(mIntent);
					}

					@Override
					public void cancel() {
					}
				});
			}
			break;
		default:
			break;
		}
	}
}
