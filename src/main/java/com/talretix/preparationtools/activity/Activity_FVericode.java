/*
 * Second step of password recovery, where the user enters the code sent to the phone or email from
 * the previous screen. initView reads the mail flag and the phone or address from the intent,
 * starts a 60-second resend countdown and registers with EventBus; Control wires the three
 * buttons. Next checks the code on the server and, on success, opens Activity_SetPd and posts an
 * event asking the earlier screen to close. A CloseFvericodeActivity event closes this screen, and
 * onDestroy unregisters it.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.event.CloseFvericodeActivity;
import com.talretix.preparationtools.event.ClosePhoneFindActivity;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入验证码，下一步
 */
public class Activity_FVericode extends BaseActivity {

	private RelativeLayout rl_back_ver;
	private RelativeLayout rl_ver_next;
	private TextView tv_vresend,tv_vtitle;
	private EditText ed_vercode;
	/**
	 * Countdown that blocks the resend label; started in initView and again after each successful
	 * resend.
	 */
	private TimeCount mTimeCount;
	private DialogHelper dialogHelper;
	/**
	 * True for email recovery; it picks both the endpoints and the request key.
	 */
	private boolean ismail = false;
	/**
	 * Phone number or email address, depending on ismail.
	 */
	private String phone;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_ver:
			finish();
			break;
		case R.id.rl_ver_next:
			if (ismail) {
				yanzhengVercode(APPFINAL.wangJiMiMaYouXiangYanZhengYanZhengMa,
						ed_vercode.getText().toString());
			} else {
				yanzhengVercode(APPFINAL.phoneCheck,ed_vercode.getText().toString());
			}
			break;
		case R.id.tv_vresend:
			if (ismail) {
				sendVeriCode(APPFINAL.emailForgetPassWord, phone);
			} else {
				sendVeriCode(APPFINAL.phoneForgetPassWord, phone);
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Requests a new code, sending the address as youXiang for email or shouJiHaoMa for phone.
	 * Code "1" restarts the countdown and toasts success, "-2" toasts failure, and any other code
	 * gives no feedback; a missing code field is caught and only logged.
	 */
	private void sendVeriCode(String url, String s) {
		RequestParams params = new RequestParams();
		if (ismail) {
			params.put("youXiang", s);
		} else {
			params.put("shouJiHaoMa", s);
		}
		MyApplication.ahc.post(url, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						try
						{
							String code = response.getString("code");
							if (code.equals("1"))
							{
								mTimeCount.start();
								SuperToastManager.makeText(Activity_FVericode.this, " 验证获取成功", Toast.LENGTH_SHORT)
										.show();
							}
							else if (code.equals("-2"))
							{
								SuperToastManager.makeText(Activity_FVericode.this, " 验证码获取失败", Toast.LENGTH_SHORT)
										.show();
							}
						} catch (JSONException e)
						{
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * Sends the address with the typed code as yanZhengMa; the progress dialog shown here is
	 * dismissed on success and in both failure callbacks.
	 */
	private void yanzhengVercode(String url,String vcode) {
		dialogHelper.showProgress();
		RequestParams params = new RequestParams();
		if (ismail) {
			params.put("youXiang", phone);
		} else {
			params.put("shouJiHaoMa", phone);
		}
		params.put("yanZhengMa",vcode);
		System.out.println("zuo==phone="+phone+"  url="+url);
		Log.i("url","=="+url);
		MyApplication.ahc.post(url, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						dialogHelper.dismissProgressDialog();
						System.out.println("zuo----response-"+response.toString());
						try
						{
							if (response.getString("code").equals("1"))
							{

								Intent intent = new Intent(
										Activity_FVericode.this,
										Activity_SetPd.class);
								intent.putExtra("mail", ismail);
								intent.putExtra("phone", phone);
								// The trimmed code goes to the next screen, while the request sent
								// it untrimmed.
								intent.putExtra("yanzhengma",ed_vercode.getText().toString().trim());
								startActivity(intent);

								// 关闭之前的activity
								ClosePhoneFindActivity closeActivity = new ClosePhoneFindActivity();
								// Posting this event tells the phone-recovery screen to finish.
								closeActivity.isClose = true;
								EventBus.getDefault().post(closeActivity);

							} else
							{
								// Any code other than "1" shows the server's message field.
								SuperToastManager.makeText(Activity_FVericode.this,
										response.getString("message"),
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e)
						{
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dialogHelper.dismissProgressDialog();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						dialogHelper.dismissProgressDialog();
					}

				});
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// When the countdown ends, the label is restored and made clickable again.
			tv_vresend.setText("获取验证码");
			tv_vresend.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			tv_vresend.setClickable(false);
			// Integer seconds left, e.g. 59500 ms shows "59s".
			tv_vresend.setText(millisUntilFinished / 1000 + "s");
		}
	}

	@Override
	public void initView() {
		// initParams must run first because ismail decides the title below.
		initParams();
		rl_ver_next = (RelativeLayout) findViewById(R.id.rl_ver_next);
		rl_back_ver = (RelativeLayout) findViewById(R.id.rl_back_ver);
		tv_vresend = (TextView) findViewById(R.id.tv_vresend);
		ed_vercode = (EditText) findViewById(R.id.ed_vercode);
		tv_vtitle = (TextView) findViewById(R.id.tv_vtitle);
		if (ismail) {
			tv_vtitle.setText("邮箱找回");
		}

		/**
		 * 总时长60秒，每隔1秒执行一次
		 */
		mTimeCount = new TimeCount(60000, 1000);
		mTimeCount.start();
		// 注册一个订阅方
		EventBus.getDefault().register(this);
		dialogHelper = new DialogHelper(this);
		// The progress dialog is prepared here so yanzhengVercode can show it.
		dialogHelper.initProgressDialog("", false);
	}

	private void initParams() {
		ismail = getIntent().getBooleanExtra("mail", false);
		phone = getIntent().getStringExtra("phone");
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_ver.setOnClickListener(this);
		rl_ver_next.setOnClickListener(this);
		tv_vresend.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.acitivity_pfindvericode);
	}

	// event收到post来的消息
	public void onEvent(CloseFvericodeActivity closeActivity) {
		// Finishes only when the event's isClose flag is set.
		if (closeActivity.isClose) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
