/*
 * Lets the user start a password reset by phone number or, when the launching intent carries a
 * true "mail" extra, by email. The flag read in initParams picks the screen texts, the server
 * address sendVeriCode posts to and the form field that holds the account. When the reply's code
 * is "1" it opens Activity_FVericode with the mode and the account, and posts a ClosePdActivity
 * event. It stays registered with EventBus from initView to onDestroy, so a ClosePhoneFindActivity
 * event with isClose set can finish it.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.event.ClosePdActivity;
import com.talretix.preparationtools.event.ClosePhoneFindActivity;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_PhoneFind extends BaseActivity {

	private TextView tv_bangd;
	private RelativeLayout rl_back_pf;
	private RelativeLayout rl_phone_next;
	/**
	 * Set once from the intent in initParams; false keeps the phone texts that come from the
	 * layout.
	 */
	private boolean isEmail=false;
	private TextView tv_findtitle;
	private EditText ed_findhint;
	private DialogHelper dialogHelper;
	@Override
	public void initView() {
		// Must run before the if below, which reads isEmail to swap the title, prompt and hint for
		// the email versions.
		initParams();
		rl_back_pf=(RelativeLayout) findViewById(R.id.rl_back_pf);
		rl_phone_next=(RelativeLayout) findViewById(R.id.rl_phone_next);
		tv_findtitle=(TextView) findViewById(R.id.tv_findtitle);
		tv_bangd=(TextView) findViewById(R.id.tv_bangd);
		ed_findhint=(EditText) findViewById(R.id.ed_findhint);
		if(isEmail){
			tv_findtitle.setText("邮箱找回");
			tv_bangd.setText("请输入你绑定的Email");
			ed_findhint.setHint("请输入Email");
		}
		dialogHelper=new DialogHelper(this);
		dialogHelper.initProgressDialog("",false);
		// Pairs with unregister in onDestroy; while registered, onEvent receives posted
		// ClosePhoneFindActivity events.
		EventBus.getDefault().register(this);
	}

	private void initParams() {
		isEmail =getIntent().getBooleanExtra("mail", false);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_pf:
			finish();
			break;

		case R.id.rl_phone_next:
			// Blank input stops here with a message that matches the mode, so no request is sent.
			if(TextUtil.isEmpty(ed_findhint.getText().toString())){
				String emptStr="手机号码不能为空";
				if(isEmail){
					emptStr="邮箱不能为空";
				}
				SuperToastManager.makeText(this, emptStr, Toast.LENGTH_SHORT).show();
				return;
			}
			// Email addresses are sent without a format check; phone numbers must pass isMobileNO
			// first.
			if(isEmail){
				sendVeriCode(APPFINAL.emailForgetPassWord,ed_findhint.getText().toString());
			}else if(isMobileNO(ed_findhint.getText().toString())){
				sendVeriCode(APPFINAL.phoneForgetPassWord,ed_findhint.getText().toString());
			}else{
				SuperToastManager.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Checks only for a leading "1" and exactly 11 characters: "13800138000" passes, while
	 * "2380013800" fails both tests; a null argument throws NullPointerException.
	 */
	public static boolean isMobileNO(String mobiles) {
		if(mobiles.startsWith("1")&&mobiles.length()==11){
			return true;
		}else{
			return false;
		}
	}
	private void sendVeriCode(String url, final String account) {
		// The dialog shown here is dismissed in onSuccess and in both onFailure overloads.
		dialogHelper.showProgress();
		RequestParams params = new RequestParams();
		// The field name follows the same mode flag as the url chosen in onClick.
		if(isEmail){
			params.put("youXiang", account);
		}else{
			params.put("shouJiHaoMa", account);
		}
		Log.i("test","url = "+url+"?"+params.toString());
		 MyApplication.ahc.post(url, params, new JsonHttpResponseHandler(){
			 @Override
			 public void onSuccess(int statusCode, Header[] headers,
			 		JSONObject response) {
			 	super.onSuccess(statusCode, headers, response);
			 	dialogHelper.dismissProgressDialog();
			 	Log.i("test","url = "+response.toString());
			 	BaseInfo baseInfo = JSON.parseObject(response.toString(), BaseInfo.class);
			 	// Only code "1" moves on; any other code shows the server's message and leaves
			 	// this screen open.
			 	if (baseInfo.getCode().equals("1")) {
			 		Intent intent = new Intent(
			 				Activity_PhoneFind.this,
			 				Activity_FVericode.class);
			 		// The next screen gets the mode and the account under the "mail" and "phone"
			 		// keys, so it continues with the same account.
			 		intent.putExtra("mail", isEmail);
			 		intent.putExtra("phone", account);
			 		startActivity(intent);
			 		ClosePdActivity closePdActivity=new ClosePdActivity();
			 		closePdActivity.isClose=true;
			 		EventBus.getDefault().post(closePdActivity);
			 	} else {
			 		if(isEmail) {
			 			SuperToastManager.makeText(Activity_PhoneFind.this,
			 					baseInfo.getMessage(), Toast.LENGTH_SHORT).show();
			 		} else {
			 			SuperToastManager.makeText(Activity_PhoneFind.this,
			 					baseInfo.getMessage(), Toast.LENGTH_SHORT).show();		
			 		}
			 	}
			 }
			 @Override
			 public void onFailure(int statusCode, Header[] headers,
			 		Throwable throwable, JSONObject errorResponse) {
			 	super.onFailure(statusCode, headers, throwable, errorResponse);
			 	dialogHelper.dismissProgressDialog();
			 }
			 @Override
			 public void onFailure(int statusCode, Header[] headers,
			 		String responseString, Throwable throwable) {
			 	super.onFailure(statusCode, headers, responseString, throwable);
			 	dialogHelper.dismissProgressDialog();
			 }
		 });
	}
	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_phone_next.setOnClickListener(this);
		rl_back_pf.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.acitvity_phonefind);
	}
	
	/**
	 * EventBus calls this for a posted ClosePhoneFindActivity, such as the one
	 * Activity_PhoneFindV2 posts after a successful check; an event with isClose false is ignored.
	 */
	public void onEvent(ClosePhoneFindActivity closePhoneFindActivity) {
		if (closePhoneFindActivity.isClose) {
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
