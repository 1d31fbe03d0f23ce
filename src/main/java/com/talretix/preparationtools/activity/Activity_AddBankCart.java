/*
 * Adds a bank card for the logged-in user. The user enters bank type, card number and holder, asks
 * for an SMS verification code for the bound phone, and submits everything to the server. On each
 * resume the activity asks the server whether a phone is bound, then either fills tv_mobil_phone
 * or shows the bind-phone banner. That text then feeds both the code request and the submission. A
 * 60-second TimeCount keeps the code button disabled between requests, and a successful submission
 * closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.ViewFreezUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_AddBankCart extends BaseActivity{

	/**
	 * Filled from the "loginstate" preferences in initParams and sent as yongHuId when adding the
	 * card; it is an empty string if the preference is missing.
	 */
	private String userid;
	@InjectView(R.id.btn_add_bank_cart)
	Button btn_add_bank_cart;
	@InjectView(R.id.tv_center)
	TextView tv_center;
	@InjectView(R.id.iv_cancle)
	ImageView iv_cancle;
	@InjectView(R.id.tv_mobil_phone)
	TextView tv_mobil_phone;
	@InjectView(R.id.et_accout)
	EditText et_accout;	

	@InjectView(R.id.ed_verification)
	EditText ed_verification;
	@InjectView(R.id.et_bankcart_user)
	EditText et_bankcart_user;
	@InjectView(R.id.btn_getverification)
	TextView btn_getverification;
	@InjectView(R.id.tv_next)
	TextView tv_next;
	
	@InjectView(R.id.et_type_bank_card)    //银行卡类型
	TextView et_type_bank_card;
	
	/**
	 * Created in initView and started by both callbacks of getVerificationCode. Its onFinish is
	 * the only place that makes btn_getverification clickable again.
	 */
	TimeCount timeCount;
	
	@InjectView(R.id.rl_goto_bindphone)    //绑定手机提示栏
	RelativeLayout rl_goto_bindphone;
	@InjectView(R.id.tv_bind_phone)
	TextView tv_bind_phone;
	
	
	
	@OnClick(R.id.btn_getverification)     //获取验证码
	public void getVerification(){
		// Only initMobilPhone fills the phone field, so it stays empty until the binding check
		// succeeds. The button is disabled before the request is sent.
		if(TextUtil.isEmpty(tv_mobil_phone.getText().toString())){
			SuperToastManager.makeText(this, getResources().getString(R.string.pleace_bind_mobile_phone)).show();
		}else{
			btn_getverification.setClickable(false);
			getVerificationCode();
		}
	}
	
	@OnClick(R.id.tv_bind_phone)     //去绑定手机
	public void  goTo_BindPhone(){
		// Coming back from this screen triggers onResume, which runs the binding check again and
		// refreshes the number.
		startActivity(new Intent(this,Activity_Change_Phone.class));
		
	}
	
	
	@OnClick(R.id.tv_next)     //下一步
	public void next(){
		// The checks run in order and stop at the first one that fails, each showing its own
		// toast: empty bank type, card number, holder, phone, code, and last the card number
		// format from RegularUtil.isBankCard.
		if(et_type_bank_card.getText().toString().trim().isEmpty()){
			SuperToastManager.makeText(this,"请输入所属银行",Toast.LENGTH_SHORT).show();
		}else if(et_accout.getText().toString().trim().isEmpty()){
			SuperToastManager.makeText(this,"请输入银行卡号",Toast.LENGTH_SHORT).show();
		}else if(et_bankcart_user.getText().toString().trim().isEmpty()){
			SuperToastManager.makeText(this,"请输入持卡人",Toast.LENGTH_SHORT).show();
		}else if(tv_mobil_phone.getText().toString().trim().isEmpty()){
			SuperToastManager.makeText(this,getResources().getString(R.string.pleace_bind_mobile_phone),Toast.LENGTH_SHORT).show();
		}else if(ed_verification.getText().toString().trim().isEmpty()){
			SuperToastManager.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
		}else if(!RegularUtil.isBankCard(et_accout.getText().toString().trim())){
			SuperToastManager.makeText(this, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
		}else{
			// Only a form that passes every check gets here; tv_next is handed to ViewFreezUtil
			// with 5000 ms before the request goes out.
			ViewFreezUtil.freez(tv_next, 5000);
			addBankCart();
			
		}
		
	}
	
	
	private void addBankCart(){
		if(tv_mobil_phone.getText().toString().trim().isEmpty()||et_accout.getText().toString().trim().isEmpty()){
			SuperToastManager.makeText(Activity_AddBankCart.this,"用户或者账户为空",Toast.LENGTH_SHORT).show();
		}else{
			com.loopj.android.http.RequestParams params=new com.loopj.android.http.RequestParams();
			params.put("yongHuId", userid);
			params.put("yingHangKaHao", et_accout.getText().toString().trim());
			params.put("shouJiHaoMa", tv_mobil_phone.getText().toString().trim());
			params.put("yingHangKaLeiXing", et_type_bank_card.getText().toString().trim());
			params.put("shouJiHaoMa", tv_mobil_phone.getText().toString().trim());
			params.put("yanZhengMa", ed_verification.getText().toString().trim());
			params.put("huMing", et_bankcart_user.getText().toString().trim());
			
			Log.i("url", "tee  "+APPFINAL.tianJiaYingHangKaNew);
			// A reply with code "1" means the card was added: the server message is shown and the
			// activity finishes. Any other code shows the message and leaves the form open. The
			// failure path only calls the superclass and shows no toast.
			MyApplication.ahc.post(APPFINAL.tianJiaYingHangKaNew, params,new JsonHttpResponseHandler(){

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					try {
						if(response.getString("code").equals("1")){
							SuperToastManager.makeText(Activity_AddBankCart.this,response.getString("message"),Toast.LENGTH_LONG).show();
							finish();
						}else{
							SuperToastManager.makeText(Activity_AddBankCart.this,response.getString("message"),Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						Throwable throwable, JSONObject errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);
				}
			});
			
		}
		
	}

	@OnClick(R.id.iv_cancle)
	public void cancle(){
		finish();
	}
	
	
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_add_bank_cart);
		ButterKnife.inject(this);
		tv_center.setText("添加银行卡");
	}
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void initUtils() {
		
	}
	@Override
	public void initView() {
		initParams();
		// 60000 ms with a 1000 ms interval gives a one-minute countdown that ticks once a second.
		// initView uses btn_add_bank_cart, so the injection in setContentView must already have
		// run.
		timeCount = new TimeCount(60000, 1000);
		btn_add_bank_cart.setVisibility(View.INVISIBLE);
	}
	
	
	

	
	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, not only at creation, so the number and the banner show any
		// binding made in the meantime.
		initMobilPhone();
	}
	

	private void initMobilPhone() {
		com.loopj.android.http.RequestParams params=new com.loopj.android.http.RequestParams();
		// The user id here comes from the application's user object, not from the userid field
		// read from preferences.
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		SysooLin.i(APPFINAL.yongHuShiFouBangDingShouJi+"?"+params.toString());
		MyApplication.ahc.post(APPFINAL.yongHuShiFouBangDingShouJi, params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
				super.onSuccess(statusCode, headers, response);
					// A reply without a code key changes nothing. Code "1" fills the phone and
					// hides the bind banner; any other code shows the banner and the server
					// message.
					if(response.has("code")){
						try {
							if(response.getString("code").equals("1")){
							tv_mobil_phone.setText(response.getString("shouJiHaoMa"));
							rl_goto_bindphone.setVisibility(View.INVISIBLE);
							}else{
								rl_goto_bindphone.setVisibility(View.VISIBLE);
								SuperToastManager.makeText(Activity_AddBankCart.this, response.getString("message"), Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
					}
				
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});
	}
	
	
	private void getVerificationCode() {
		com.loopj.android.http.RequestParams params=new com.loopj.android.http.RequestParams();
		params.put("shouJiHaoMa", tv_mobil_phone.getText().toString());
		SysooLin.i(APPFINAL.tianJiaYinHangKaShouJiHaoMaYanZhengMa+"?"+params.toString());
		MyApplication.ahc.post(APPFINAL.tianJiaYinHangKaShouJiHaoMaYanZhengMa, params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
				super.onSuccess(statusCode, headers, response);
					// The countdown starts whatever the reply contains, and onFailure starts it
					// too, so the button is enabled again after the countdown either way.
					timeCount.start();
					if(response.has("message")){
						try {
							SuperToastManager.makeText(Activity_AddBankCart.this,response.getString("message"), Toast.LENGTH_SHORT).show();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				timeCount.start();
			}
		});	
		
	}
	
	
	
	private void initParams() {
		SharedPreferences sharedPreferences = getSharedPreferences("loginstate", MODE_PRIVATE);
		userid = sharedPreferences.getString("userId", "");
	}
	/**
	 * Controls the label and clickability of btn_getverification: each tick shows the whole
	 * seconds left, and onFinish puts back a clickable retry label.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			btn_getverification.setText("重新验证");
			btn_getverification.setClickable(true);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			btn_getverification.setClickable(false);
			// Integer division drops the fraction, so 45300 ms remaining shows as 45.
			btn_getverification.setText(millisUntilFinished / 1000 + "秒");
		}
	}
	
	
	@Override
	public void Control() {

	}
}
