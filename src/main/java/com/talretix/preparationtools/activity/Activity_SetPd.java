/*
 * Lets the user enter a new password twice, checks the two entries, and posts the new password
 * together with the account identifier and the yanzhengma value from the launching Intent.
 * initView calls initParams first to read those extras, then looks up the views and builds the
 * progress dialog. Control attaches the click listener, and onClick hands the two field values to
 * com. The reply's "code" field decides what happens next: "1" opens LoginActivity, posts a
 * CloseFvericodeActivity event and finishes; any other value shows the server's "message". The
 * ismail flag picks the endpoint and the parameter name used for the identifier.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_SetPd extends BaseActivity {

	private RelativeLayout rl_back_pd;
	private RelativeLayout rl_pd_com;
	private EditText ed_pd1;
	private EditText ed_pd2;
	private String phone;
	private String yanzhengma;
	private String url;
	private DialogHelper dialogHelper;
	private TextView tv_setptitle;
	/**
	 * Read from the "mail" extra, defaulting to false; it chooses both the email-style title and
	 * the request endpoint and parameter name.
	 */
	private boolean ismail = false;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_back_pd:
			finish();
			break;
		case R.id.rl_pd_com:
			com(ed_pd1.getText().toString(), ed_pd2.getText().toString());
			break;
		}
	}

	/**
	 * The checks run in order (empty password, empty confirmation, mismatch), and each one shows a
	 * toast and returns before any dialog or request starts. The comparison is exact, so "abc" and
	 * "abc " count as different.
	 */
	private void com(String password, String repassword) {
		if (TextUtils.isEmpty(password)) {
			SuperToastManager.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(repassword)) {
			SuperToastManager.makeText(this, "请输入确认密码", Toast.LENGTH_LONG).show();
			return;
		}
		if (!password.equals(repassword)) {
			SuperToastManager.makeText(this, "两次密码不一样", Toast.LENGTH_LONG).show();
			return;
		}
		// The dialog is shown here and dismissed in every response callback below, so it stays up
		// while the request is in flight.
		dialogHelper.showProgress();
		RequestParams params = new RequestParams();
		// In mail mode the value read from the "phone" extra is sent as youXiang instead of
		// shiJiHaoMa.
		if (ismail) {
			params.put("youXiang", phone);
			url = APPFINAL.youXiangZhaoHuiMiMaChongZhiMiMa;
		} else {
			url = APPFINAL.changePassWord;
			params.put("shouJiHaoMa", phone);
		}
		params.put("yanZhengMa", yanzhengma);
		params.put("xinMiMa", password);
		System.out.println("zuo--phone-"+ phone);
		Log.i("url", "url = " + url);
		// The post is asynchronous, so com returns at once and the outcome is handled only in the
		// callbacks.
		MyApplication.ahc.post(	url, params,
			new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);

					dialogHelper.dismissProgressDialog();

					try {
						// If "code" is missing, getString throws a JSONException. It is caught and
						// printed, so the dialog has already closed but no toast appears.
						String code = response.getString("code");
						System.out.println("zuo=response="+response.toString());
						if (code.equals("1")) {
							SuperToastManager.makeText(Activity_SetPd.this, "修改成功", Toast.LENGTH_SHORT).show();
							Intent intent = new Intent(Activity_SetPd.this, LoginActivity.class);
							startActivity(intent);
							// Posted so that subscribers to this event type can close themselves
							// once the password has been changed.
							CloseFvericodeActivity closeActivity = new CloseFvericodeActivity();
							closeActivity.isClose = true;
							EventBus.getDefault().post(closeActivity);
							finish();
						} else {
							SuperToastManager.makeText(Activity_SetPd.this, response.getString("message"), Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);

					dialogHelper.dismissProgressDialog();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					super.onFailure(statusCode, headers, responseString, throwable);
					dialogHelper.dismissProgressDialog();
				}
			});

	}

	@Override
	public void initView() {
		// Must run before the title check below, because ismail is only set from the Intent here.
		initParams();
		rl_back_pd = (RelativeLayout) findViewById(R.id.rl_back_pd);
		rl_pd_com = (RelativeLayout) findViewById(R.id.rl_pd_com);
		tv_setptitle = (TextView) findViewById(R.id.tv_setptitle);
		ed_pd1 = (EditText) findViewById(R.id.ed_pd1);
		ed_pd2 = (EditText) findViewById(R.id.ed_pd2);
		if (ismail) {
			tv_setptitle.setText("邮箱找回");
		}
		// dialogHelper is created only here, and com depends on it, so no click may reach com
		// before initView has run.
		dialogHelper = new DialogHelper(this);
		dialogHelper.initProgressDialog("", false);
	}

	private void initParams() {
		ismail = getIntent().getBooleanExtra("mail", false);
		phone = getIntent().getStringExtra("phone");
		yanzhengma = getIntent().getStringExtra("yanzhengma");
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_pd.setOnClickListener(this);
		rl_pd_com.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_phonefindinputpassword);
	}

}
