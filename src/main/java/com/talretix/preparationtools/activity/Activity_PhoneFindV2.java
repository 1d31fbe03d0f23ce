/*
 * Runs a password reset by phone: the user enters a number, asks the server for a verification
 * code, then submits the code for checking. A 60-second countdown on the get-code button limits
 * requests. Its start time is saved under "countDownTimeForget", so reopening the screen resumes
 * the remaining wait. A successful check posts ClosePhoneFindActivity on EventBus, and
 * Activity_PhoneFind finishes when it receives it. ButterKnife binds the views in setContentView,
 * and that must happen before initView uses tvGetAuthCode.
 */
package com.talretix.preparationtools.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.event.ClosePhoneFindActivity;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SharePreferenceUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.view.CleanableEditText;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机忘记密码
 */

public class Activity_PhoneFindV2 extends BaseActivity {

    /**
     * Rebuilt by setCountDownTimeLength; started only after a successful send, or in initView when
     * a wait is resumed.
     */
    private CountDownTimer countDownTimer;
    /**
     * True only while a resumed, shortened countdown is running, so onFinish knows to replace it
     * with a full 60000 ms timer.
     */
    private boolean flag = false;
    private DialogHelper dialogHelper;
    private static String mSession;

    private void setCountDownTimeLength(long millisInFuture) {
        // Ticks every 1000 ms; the label shows whole seconds left by integer division, so 44980 ms
        // left reads 44.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                int timerNum = (int) (millisUntilFinished / 1000);
                tvGetAuthCode.setText("已发送(" + timerNum + ")");
                tvGetAuthCode.setEnabled(false);
            }

            public void onFinish() {
                tvGetAuthCode.setText("重新获取");
                tvGetAuthCode.setEnabled(true);
                // After a resumed run of, say, 45000 ms ends, the next press must wait the full
                // minute again, so a fresh 60000 ms timer replaces this one without being started.
                if (flag) {
                    flag = false;
                    setCountDownTimeLength(60000);
                }
                // Clearing the saved time tells the next initView that no wait is pending.
                SharePreferenceUtil.putString(Activity_PhoneFindV2.this, "countDownTimeForget", "");
            }
        };
    }

    @Override
    public void initView() {
        dialogHelper = new DialogHelper(this);
        dialogHelper.initProgressDialog("", false);
        // The stored value is either a millisecond timestamp string or empty, so Long.parseLong
        // below only ever sees a timestamp.
        String time = SharePreferenceUtil.getString(this, "countDownTimeForget", "");
        if (!TextUtils.isEmpty(time)) {
            if (System.currentTimeMillis() - Long.parseLong(time) >= 60000) {
                setCountDownTimeLength(60000);
            } else {
                // Example: a code sent 15000 ms ago gives 60000 - 15000 = 45000 ms, and the button
                // stays disabled until that time runs out.
                int timeLength = (int) (60000 - (System.currentTimeMillis() - Long.parseLong(time)));
                setCountDownTimeLength(timeLength);
                countDownTimer.start();
                tvGetAuthCode.setEnabled(false);
                flag = true;
            }
        } else {
            setCountDownTimeLength(60000);
        }
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_find_phone);
        ButterKnife.inject(this);
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.tv_getAuthCode, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getAuthCode:
                // Both buttons need a non-empty phone field before any request is made.
                if (!TextUtils.isEmpty(edVercode.getText().toString())) {
                    sendVeriCode();
                }
                break;
            case R.id.submit:
                if (!TextUtils.isEmpty(edVercode.getText().toString())) {
                    yanzhengVercode(APPFINAL.phoneCheck, edYanzhengma.getText().toString());
                }
                break;
        }
    }

    @InjectView(R.id.rl_back_ver)
    RelativeLayout rlBackVer;
    @InjectView(R.id.tv_vtitle)
    TextView tvVtitle;
    @InjectView(R.id.ed_vercode)
    CleanableEditText edVercode;
    @InjectView(R.id.ed_yanzhengma)
    CleanableEditText edYanzhengma;
    @InjectView(R.id.tv_getAuthCode)
    TextView tvGetAuthCode;
    @InjectView(R.id.ed_news_password)
    CleanableEditText edNewsPassword;
    @InjectView(R.id.submit)
    Button submit;

    private void yanzhengVercode(String url, final String vcode) {
        dialogHelper.showProgress();
        // The trimmed phone number is sent along with the typed code; the code itself is not
        // trimmed.
        final String phone = edVercode.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("shouJiHaoMa", edVercode.getText().toString().trim());
        params.put("yanZhengMa", vcode);
        System.out.println("zuo==phone=" + phone + "  url=" + url);
        Log.i("url", "==" + url);
        MyApplication.ahc.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dialogHelper.dismissProgressDialog();
                System.out.println("zuo----response-" + response.toString());
                try {
                    // Only code "1" closes the phone-find screen; for any other code the server's
                    // message is shown and this screen stays open.
                    if (response.getString("code").equals("1")) {
                        ClosePhoneFindActivity closePhoneFindActivity = new ClosePhoneFindActivity();
                        closePhoneFindActivity.isClose = true;
                        EventBus.getDefault().post(closePhoneFindActivity);
                    } else {
                        SuperToastManager.makeText(Activity_PhoneFindV2.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dialogHelper.dismissProgressDialog();
            }
        });
    }

    // 发送手机验证码
    private void sendVeriCode() {
        RequestParams params = new RequestParams();
        params.put("shouJiHaoMa", edVercode.getText().toString().trim());
        Log.e(TAG, "sendVeriCode: " + APPFINAL.phoneForgetPassWord + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.phoneForgetPassWord, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String code = response.getString("code");

                    // On "1" the timer starts and the current time is saved, so initView can
                    // resume the countdown if the screen is reopened.
                    if (code.equals("1")) {
                        countDownTimer.start();
                        SharePreferenceUtil.putString(Activity_PhoneFindV2.this, "countDownTimeForget", String.valueOf(System.currentTimeMillis()));
                        SuperToastManager.makeText(Activity_PhoneFindV2.this, " 验证获取成功", Toast.LENGTH_SHORT).show();
                    } else if (code.equals("-2")) {
                        SuperToastManager.makeText(Activity_PhoneFindV2.this, " 验证码获取失败", Toast.LENGTH_SHORT).show();
                        // Calling onFinish directly resets the label, re-enables the button and
                        // clears the saved time; cancel then stops any pending ticks.
                        countDownTimer.onFinish();
                        countDownTimer.cancel();
                    }
                } catch (JSONException e) {
                    // A reply with no "code" field is treated like a failed send, and the button
                    // is restored.
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                    e.printStackTrace();
                }
            }
        });


    }
}
