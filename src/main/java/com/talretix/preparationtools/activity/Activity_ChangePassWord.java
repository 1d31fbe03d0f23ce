/*
 * Changes the signed-in user's password. Clicking ok validates the three fields, then changePwd
 * posts the user id and the old and new passwords through the shared MyApplication.ahc client. On
 * code "1" the new password is stored AES-encrypted in the "loginstate" preferences, and the
 * screen closes after a delay. The user id comes from those same preferences in initView.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.utils.AESEncryptor;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.ViewFreezUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ChangePassWord extends BaseActivity {

	private RelativeLayout rl_back_changepd, rl_com_changepd;
	private EditText et_old_pwd, et_new_pwd, et_sure_pwd;
	private Button ok;

	/**
	 * These are filled from the inputs on each ok click and read later by changePwd and its
	 * callback, which encrypts newPwd.
	 */
	private String oldPwd, newPwd, surePwd, userid;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rl_back_changepd:

			finish();

			break;
		case R.id.ok:
			// Values are trimmed, so spaces around a password are not part of what is checked or
			// sent.
			newPwd = et_new_pwd.getText().toString().trim();
			oldPwd = et_old_pwd.getText().toString().trim();
			surePwd = et_sure_pwd.getText().toString().trim();

			// The checks stop at the first failure: empty fields, a new password shorter than 6, a
			// mismatch with the confirmation, then a new password equal to the old one. Example:
			// "abc12" as the new password stops at the length check even when the confirmation
			// matches.
			if (TextUtils.isEmpty(oldPwd)) {
				SuperToastManager.makeText(this, "请输入当前密码", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(newPwd)) {
				SuperToastManager.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
				return;
			}

			if (TextUtils.isEmpty(surePwd)) {
				SuperToastManager.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
				return;
			}
			if (newPwd.length() < 6) {
				SuperToastManager.makeText(this, "新密码至少6位", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!newPwd.equals(surePwd)) {
				SuperToastManager.makeText(this, "密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
				return;
			}
			if (newPwd.equals(oldPwd)) {
				SuperToastManager.makeText(this, "新密码和旧密码不能一样", Toast.LENGTH_SHORT).show();
				return;
			}

			ViewFreezUtil.freez(ok, 5000);

			changePwd();

			break;

		default:
			break;
		}

	}

	private void changePwd() {

		RequestParams params = new RequestParams();
		params.put("yongHuId", userid);
		params.put("jiuMiMa", oldPwd);
		params.put("xinMiMa", newPwd);

		Log.v("test", "change pwd = " + APPFINAL.changePassword);
		MyApplication.ahc.post(APPFINAL.changePassword, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

				try {
					String code = response.getString("code");

					// "-3" gets its own message; any other code that is not "1" gets the generic
					// failure message.
					if (code.equals("1")) {

						SuperToastManager.makeText(Activity_ChangePassWord.this, "修改密码成功", Toast.LENGTH_SHORT).show();

						SharedPreferences share = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
						SharedPreferences.Editor edit = share.edit();

						// An encryption failure is only printed; the success toast has already
						// been shown, and the delayed finish still runs.
						try {
							String encrypt = AESEncryptor.encrypt(MyApplication.seed, newPwd);
							edit.putString("pwd", encrypt);
							// commit writes synchronously, so the new value is saved before the
							// screen closes.
							edit.commit();
						} catch (Exception e) {
							e.printStackTrace();
						}

						finishiDelay(1500);

					} else if (code.equals("-3")) {
						SuperToastManager.makeText(Activity_ChangePassWord.this, "原密码错误", Toast.LENGTH_SHORT).show();

					} else {
						SuperToastManager.makeText(Activity_ChangePassWord.this, "修改密码失败", Toast.LENGTH_SHORT).show();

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

	@Override
	public void initView() {
		rl_back_changepd = (RelativeLayout) findViewById(R.id.rl_back_changepd);
		rl_com_changepd = (RelativeLayout) findViewById(R.id.rl_com_changepd);
		et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
		et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
		et_sure_pwd = (EditText) findViewById(R.id.et_sure_pwd);
		ok = (Button) findViewById(R.id.ok);

		SharedPreferences sharePre = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
		// Defaults to an empty string when no "userId" was saved, and that empty value is what
		// changePwd would send as yongHuId.
		userid = sharePre.getString("userId", "");
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_changepd.setOnClickListener(this);
		// rl_com_changepd has no case in onClick, so its clicks fall through to default and do
		// nothing.
		rl_com_changepd.setOnClickListener(this);

		ok.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_changepd);
	}

}
