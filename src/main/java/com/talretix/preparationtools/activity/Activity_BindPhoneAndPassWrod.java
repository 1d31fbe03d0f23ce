/*
 * Lets a user bind a new phone number and set a password on one screen. Tapping btn_phone checks
 * the number and requests a verification code. A success stores the returned cookie store and
 * starts a 60-second countdown on that button. Tapping tv_reg runs the input checks, then
 * bindPhone sends the number and code with the stored cookies. Only if that succeeds does
 * setPassWord post the new password, after which the activity returns RESULT_OK and closes.
 * mCookieStore is the shared state that links the code request to the bind request.
 */
package com.talretix.preparationtools.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUpload;
import com.talretix.preparationtools.utils.FileUploadCallBack;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.Util;
import com.talretix.preparationtools.view.CleanableEditText;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_BindPhoneAndPassWrod extends BaseActivity {


    @InjectView(R.id.ib_back)
    ImageButton mIbBack;
    @InjectView(R.id.ed_phone)
    CleanableEditText mEdPhone;
    @InjectView(R.id.ed_code)
    CleanableEditText mEdCode;
    @InjectView(R.id.btn_phone)
    Button mBtnPhone;
    @InjectView(R.id.ed_password)
    CleanableEditText mEdPassword;
    @InjectView(R.id.ed_sure_password)
    CleanableEditText mEdSurePassword;
    @InjectView(R.id.tv_reg)
    TextView mTvReg;
    /**
     * Holds the "mUserInfo" intent extra, which is sent as yongHuId when binding; it is null if
     * the extra was not supplied.
     */
    private String mMUserInfo;
    /**
     * Set only after a code request answers with code "1"; tv_reg refuses to go on while it is
     * null, and bindPhone sends nothing without it.
     */
    CookieStore mCookieStore;
    TimeCount timeCount;
    DialogHelper dialogHelper;

    @Override
    public void initView() {
        // 60000 ms in total with a 1000 ms step gives a one-minute countdown; this single instance
        // has start() called on it after each successful code request.
        timeCount = new Activity_BindPhoneAndPassWrod.TimeCount(60000, 1000);
        dialogHelper = new DialogHelper(this);
        dialogHelper.initProgressDialog("", false);
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bindphone_password);
        // Injection has to follow setContentView because the injector looks the ids up in the
        // inflated layout; mTvReg is used on the next line and would otherwise be null.
        ButterKnife.inject(this);
        mTvReg.setEnabled(true);
        mMUserInfo = getIntent().getStringExtra("mUserInfo");
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.ib_back, R.id.btn_phone, R.id.tv_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_phone:
                // yanZhengPhone returns true when it rejects the number and has already shown the
                // reason, hence the negation.
                if (!yanZhengPhone(mEdPhone.getText().toString())) {
                    chongXinBangDingYouXiangHuoQuYanZhengMa();
                }
                break;
            case R.id.tv_reg:
                if (!yanZhengPhone(mEdPhone.getText().toString())) {
                    // The checks run in a fixed order and stop at the first failure, each with its
                    // own toast: code present, password present, length 6 to 20, the two Util
                    // checks, matching confirmation, then a prior code request. Example: a
                    // 5-character password stops at the length check, so the later checks never
                    // run.
                    if (TextUtils.isEmpty(mEdCode.getText().toString())) {
                        SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "请输入验证码",
                                Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(mEdPassword.getText().toString())) {
                        SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "请输入密码",
                                Toast.LENGTH_LONG).show();
                    } else if (mEdPassword.getText().toString().length() < 6) {
                        SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "密码不得少于6位",
                                Toast.LENGTH_LONG).show();

                    } else if (mEdPassword.getText().toString().length() > 20) {
                        SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "密码不得大于20位",
                                Toast.LENGTH_LONG).show();

                    } else if (Util.isNumeric(mEdPassword.getText().toString()) | Util.isChar(mEdPassword.getText().toString())) {
                        SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "密码至少是6-20位字母+数字",
                                Toast.LENGTH_LONG).show();

                    } else if (!mEdPassword.getText().toString().trim().equals(mEdSurePassword.getText().toString().trim())) {
                        SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "密码不一致", Toast.LENGTH_SHORT).show();

                    } else if (mCookieStore == null) {
                        SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "请获取验证码", Toast.LENGTH_SHORT).show();

                    } else {
                        regist();
                    }


                }
                break;
        }

    }

    //重新绑定手机时获取验证码
    private void chongXinBangDingYouXiangHuoQuYanZhengMa() {

        // The callbacks below that receive a cookie store, an exception or an error code each
        // dismiss this dialog on every branch.
        dialogHelper.showProgress();
        String url = APPFINAL.chongXinBangDingShouJiHuoQuYanZhengMa;

        Map<String, String> params = new HashMap<>();
        params.put("xinShouJiHaoMa", mEdPhone.getText().toString().trim());

        // The cookie store handed to the two-argument onSucceed is the one bindPhone resends
        // later; the one-argument onSucceed is left empty.
        FileUpload.doGetWithCookie(params, url, new FileUploadCallBack() {
            @Override
            public void onSucceed(String result) {

            }

            @Override
            public void onSucceed(CookieStore result, String response) {
                CLog.i(TAG, response);
                BaseEntity baseEntity = JSON.parseObject(response, BaseEntity.class);
                // Only a code of "1" counts as success; any other code shows the server's message
                // and leaves mCookieStore and the countdown untouched.
                if (baseEntity.getCode().equals("1")) {
                    mCookieStore = result;
                    timeCount.start();
                    dialogHelper.dismissProgressDialog();
                    SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "验证码已发送，请注意查收",
                            Toast.LENGTH_LONG).show();

                } else {
                    dialogHelper.dismissProgressDialog();
                    SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, baseEntity.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(int errorCode, Exception e) {
                dialogHelper.dismissProgressDialog();
                SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "验证码获取失败",
                        Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFailed(int errorCode) {
                dialogHelper.dismissProgressDialog();
                SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "验证码获取失败",
                        Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Returns true for a rejected number and false for an accepted one. Accepted means exactly 11
     * characters beginning with 13 through 19. For example, a 10-character input fails the length
     * test and a string starting with 12 fails the prefix test; both get the same toast. An empty
     * string gets its own message first.
     */
    private boolean yanZhengPhone(String mPhone) {
        boolean cancel = false;
        if (TextUtils.isEmpty(mPhone)) {
            SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "请输入手机号码",
                    Toast.LENGTH_LONG).show();

            cancel = true;
        } else if (mPhone.length() != 11 || !(mPhone.startsWith("13")
                || mPhone.startsWith("14") || mPhone.startsWith("15")
                || mPhone.startsWith("16") || mPhone.startsWith("17")
                || mPhone.startsWith("18") || mPhone.startsWith("19"))) {
            SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "请输入正确的手机号码",
                    Toast.LENGTH_SHORT).show();
            cancel = true;
        }
        return cancel;
    }

    /**
     * 注册
     */
    private void regist() {

        // A second, looser check: isMobileNO only needs a leading 1 and 11 characters, plus
        // non-empty password and code. If any of these fails, nothing is sent and no message
        // appears. Input that passed onViewClicked's stricter checks on the same fields always
        // passes here.
        if (isMobileNO(mEdPhone.getText().toString()) && mEdPassword.getText().toString().length() != 0 && mEdCode.getText().toString().length() != 0) {
            bindPhone(mEdPhone.getText().toString(), mEdPassword.getText().toString(), mEdCode.getText().toString());
        }
    }

    /**
     * The parameters are final so the anonymous callback can pass them on to setPassWord.
     */
    private void bindPhone(final String mPhone, final String mPassword, final String etCode) {

        // With no cookie store, the method returns without sending or showing anything.
        if (mCookieStore != null) {
            Map<String, String> params = new HashMap<>();
            params.put("yongHuId", mMUserInfo);
            params.put("xinShouJiHaoMa", mPhone);
            params.put("yanZhengMa", etCode);
            String url = APPFINAL.chongXinBangDingShouJi;
            FileUpload.doGetWithPutCookie(mCookieStore, params, url, new FileUploadCallBack() {
                @Override
                public void onSucceed(CookieStore result, String response) {
                    CLog.i(TAG, response);
                    BaseEntity baseEntity = JSON.parseObject(response, BaseEntity.class);
                    // Binding and password setting are chained, so the password request goes out
                    // only after the bind request answers with code "1".
                    if (baseEntity.getCode().equals("1")) {

                        setPassWord(mPhone, mPassword, etCode);


                    } else {

                        dialogHelper.dismissProgressDialog();
                        SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, baseEntity.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(int errorCode, Exception e) {
                    CLog.i(TAG, "onError");
                    dialogHelper.dismissProgressDialog();
                    SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "绑定失败",
                            Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailed(int errorCode) {
                    CLog.i(TAG, "onFailed");
                    dialogHelper.dismissProgressDialog();
                    SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "绑定失败",
                            Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Posts the phone number, verification code and new password through the shared
     * MyApplication.ahc client; unlike the code and bind requests, this call does not pass
     * mCookieStore.
     */
    private void setPassWord(String mPhone, String mPassword, String etCode) {
        RequestParams params = new RequestParams();
        String url = APPFINAL.changePassWord;
        params.put("shouJiHaoMa", mPhone);
        params.put("yanZhengMa", etCode);
        params.put("xinMiMa", mPassword);

        Log.i("url", "url = " + url);
        MyApplication.ahc.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // The dialog is dismissed before parsing, so it closes on every successful
                // response whatever the code.
                dialogHelper.dismissProgressDialog();
                try {
                    String code = response.getString("code");

                    System.out.println("zuo=response=" + response.toString());


                    // Only "1" sets RESULT_OK for the caller and finishes; other codes, or a
                    // response without "code", show a failure toast and keep the screen open.
                    if (code.equals("1")) {

                        SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "绑定成功",
                                Toast.LENGTH_SHORT).show();

                        setResult(RESULT_OK);
                        finish();

                    } else {

                        SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "绑定失败",
                                Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "绑定失败",
                            Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                dialogHelper.dismissProgressDialog();

                SuperToastManager.makeText(Activity_BindPhoneAndPassWrod.this, "绑定失败",
                        Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * 是否是手机号验证规则
     */

    private boolean isMobileNO(String mobiles) {
        boolean flag = false;
        // Any 11-character string starting with 1 passes; for example, eleven 1s would be
        // accepted.
        if (mobiles.startsWith("1") && mobiles.length() == 11) {
            flag = true;
        }
        return flag;
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            //millisInFuture总计时长，countDownInterval时间间隔(一般为1000ms)
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends the button becomes clickable again, so another code can be
            // requested.
            mBtnPhone.setText("重新验证");
            mBtnPhone.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button and shows the whole seconds left by integer division;
            // for example, 42500 ms displays as "42s".
            mBtnPhone.setClickable(false);
            mBtnPhone.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
