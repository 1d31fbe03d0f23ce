/*
 * Runs an SMS verification step: it shows the stored phone number in masked form, lets the user
 * request a code, and submits the typed code. A successful check that returns a token opens
 * SetPayPswActivity for a result, and this screen closes when that screen returns RESULT_OK. A
 * 60-second CountDownTimer limits how often a code can be requested. Its start time is saved in
 * SharedPreferences under COUNT_DOWN_TIME_TEST_PHONE, so onCreate can resume the remaining time
 * after the activity is recreated. A reply code of "-10" opens an image-captcha dialog, and the
 * code request is then sent again with the captcha the user typed.
 */
package com.talretix.preparationtools.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.interface_.HttpCallBackBitmap;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class TestPhoneActivity extends BaseToolBarActivity implements View.OnClickListener {
    private TextView tv_title, tv_getAuthCode;
    private CountDownTimer countDownTimer;
    private EditText et_msgCode;
    private SharedPreUtils sharedPreUtils;
    private String token = "";//跳入重置密码 传递验证码
    /**
     * Static, so it outlives this activity instance; onCreate clears it whenever no saved cooldown
     * is resumed.
     */
    private static String mSession;

    /**
     * Request code for the SetPayPswActivity launch; onActivityResult matches it together with
     * RESULT_OK before finishing.
     */
    private static int req_code = 1;

    /**
     * Set only when onCreate resumes a partly elapsed cooldown, so onFinish can replace that
     * shortened timer with a full 60 s one.
     */
    private boolean flag = false;

    private AlertDialog yanZhengMaDialog;
    ImageView iv_yanzhengma;
    EditText etInputYanZhengMa;

    /**
     * Only message what == 0 has an effect: it puts the Bitmap in msg.obj into the captcha
     * ImageView. onDestroy removes its pending messages and drops it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:

                    Bitmap bm = (Bitmap) msg.obj;
                    iv_yanzhengma.setImageBitmap(bm);
                    break;

                default:
                    break;
            }

        }

        ;
    };


    /**
     * Builds a timer that ticks once per second but does not start it; callers decide when start()
     * runs. Each call replaces countDownTimer, so later start() and cancel() calls act on the
     * newest timer.
     */
    private void setCountDownTimeLength(long timeLength) {

        countDownTimer = new CountDownTimer(timeLength, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 42500 ms shows "42".
                int k = (int) (millisUntilFinished / 1000);
                tv_getAuthCode.setText(k + "");
                tv_getAuthCode.setEnabled(false);
                tv_getAuthCode.setTextColor(getResources().getColor(R.color.wirte_80));
            }

            @Override
            public void onFinish() {
                tv_getAuthCode.setText("重新获取");
                tv_getAuthCode.setTextColor(getResources().getColor(R.color.white));
                tv_getAuthCode.setEnabled(true);
                // After a resumed, shortened countdown ends, a fresh unstarted 60000 ms timer is
                // built so the next request waits the full minute instead of reusing the leftover
                // length.
                if (flag) {
                    flag = false;
                    setCountDownTimeLength(60000);
                }
                // Clears the saved start time so a later onCreate does not treat the finished
                // cooldown as still running.
                sharedPreUtils.putSharedPreString(Constant.COUNT_DOWN_TIME_TEST_PHONE, "");

            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_phone);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_getAuthCode = (TextView) findViewById(R.id.tv_getAuthCode);
        et_msgCode = (EditText) findViewById(R.id.et_msgCode);

        tv_getAuthCode.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);

        sharedPreUtils = new SharedPreUtils(this);
        String phone = sharedPreUtils.getSharedPreString(Constant.ShoujiHaoMa);

        // Masking keeps the first 3 and last 4 characters, e.g. "13812345678" becomes
        // "138****5678". It relies on the stored number being long enough for both subSequence
        // calls.
        if (!TextUtil.isEmpty(phone)) {
            tv_title.setText("绑定银行卡需要短信确认,验证码已发送至手机:" + phone.subSequence(0, 3)
                    + "****" + phone.subSequence(phone.length() - 4, phone.length()) + ",请按提示操作。");
        }

        // 读取SharedPreferences中需要的数据
        String lastTime = sharedPreUtils.getSharedPreString(Constant.COUNT_DOWN_TIME_TEST_PHONE);
        // Resume only when a timestamp exists; otherwise prepare a full, unstarted 60 s timer.
        if (TextUtils.isEmpty(lastTime)) {
            mSession = "";
            setCountDownTimeLength(60000);
        } else {
            // The saved value is a millisecond timestamp written when a code was requested; a full
            // minute or more since then means there is nothing to resume.
            if (System.currentTimeMillis() - (Long.parseLong(lastTime)) >= 60000) {
                mSession = "";
                setCountDownTimeLength(60000);
            } else {
                // Remaining cooldown, e.g. a request 20000 ms ago leaves 60000 - 20000 = 40000 ms.
                int timeLength = (int) (60000 - (System.currentTimeMillis() - Long.parseLong(lastTime)));
                setCountDownTimeLength(timeLength);
                // The resumed timer starts at once and the button is disabled right away, not
                // waiting for the first onTick.
                countDownTimer.start();
                tv_getAuthCode.setEnabled(false);
                tv_getAuthCode.setTextColor(getResources().getColor(R.color.wirte_80));
                flag = true;
            }
        }
    }

    protected int getTitleText() {
        return R.string.vertify_phone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == req_code && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getAuthCode:
                shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa("");
                break;

            case R.id.btn_next:
                // An empty code is rejected locally, so no request is sent.
                if (TextUtils.isEmpty(et_msgCode.getText().toString())) {
                    showToast("请输入手机验证码", 0);
                    return;
                }

                testYanZhengMa();
                break;
        }
    }

    /* 测试验证码*/
    private void testYanZhengMa() {
        // Posts the user id, user name, source value and typed code. Every reply's message is
        // toasted. Only code "1" with a non-empty token moves on to SetPayPswActivity, passing
        // first=true, the token and mSession.
        RequestParams params = new RequestParams();
        params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2()
                .getYongHuId());
        params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2()
                .getUserName());
        params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);
        params.put("yanZhengMa", et_msgCode.getText().toString());

        MyApplication.ahc.post(APPFINAL.URL_YANZHENGSHOUJIZHAOHUIZHIFUMIMAYANZHENGMA, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // The response is copied into a new JSONObject before reading; optString gives
                    // "" for absent keys, so a missing code simply fails the "1" test.
                    JSONObject object = new JSONObject(response.toString());
                    String code = object.optString("code");
                    String message = object.optString("message");

                    showToast(message);

                    if ("1".equals(code)) {

                        token = object.optString("token");

                        SysooLin.i("token>>  " + (TextUtils.isEmpty(token) ? "empty" : "received"));
                        if (!TextUtils.isEmpty(token)){
                            Intent intent = new Intent(TestPhoneActivity.this, SetPayPswActivity.class);
                            intent.putExtra("first", true);
                            intent.putExtra("token", token);
                            intent.putExtra("mSession", mSession);
                            // Clearing the saved timestamp before leaving means a recreated screen
                            // starts with a fresh, unstarted timer.
                            sharedPreUtils.putSharedPreString(Constant.COUNT_DOWN_TIME_TEST_PHONE, "");
                            startActivityForResult(intent, req_code);
                        }else {
                            showToast("验证码不正确");
                        }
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


    /*短信找回支付密码获取验证码*/
    private void shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa(String tuPianYanZhengMa) {
        // Requests the SMS code. The captcha parameter is added only when non-empty, so the first
        // request from the button sends none and the retry from the dialog sends the typed one.
        RequestParams params = new RequestParams();
        params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2()
                .getYongHuId());
        params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2()
                .getUserName());
        params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);
        if (!TextUtils.isEmpty(tuPianYanZhengMa)) {
            params.put("tuPianYanZhengMa", tuPianYanZhengMa);
        }
        params.put("banBenHao", "0");

        // Saved before the post, so a recreated activity resumes the cooldown from the click time
        // whatever the server replies.
        sharedPreUtils.putSharedPreString(Constant.COUNT_DOWN_TIME_TEST_PHONE, String.valueOf(System
                .currentTimeMillis()));
        SysooLin.i(APPFINAL.URL_shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.URL_shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The countdown starts only after an HTTP success, whatever the code. Any code
                // other than "1" then calls onFinish directly to restore the button and clear the
                // timestamp, and cancel stops further ticks.
                countDownTimer.start();
                try {
                    JSONObject object = new JSONObject(response.toString());
                    String code = object.optString("code");
                    String message = object.optString("message");
                    showToast(message);
                    if (!"1".equals(code)) {
                        // "-10" triggers the captcha path: the dialog is shown first so
                        // iv_yanzhengma exists before the image arrives, then its input is
                        // cleared.
                        if ("-10".equals(code)) {
                            showYanZhengMa();
                            getTuPianYanZhengMa();
                            etInputYanZhengMa.setText("");
                            countDownTimer.onFinish();
                            countDownTimer.cancel();
                        } else {
                            countDownTimer.onFinish();
                            countDownTimer.cancel();
                        }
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


    /**
     * Builds the captcha dialog once and keeps it in yanZhengMaDialog; later calls only show it
     * again, so the same image view and input field are reused.
     */
    private void showYanZhengMa() {
        if (this.yanZhengMaDialog == null) {

            yanZhengMaDialog = new AlertDialog.Builder(this).create();
            View view = LayoutInflater.from(this).inflate(
                    R.layout.dialog_huoqu_yanzhengma, null);
            iv_yanzhengma = (ImageView) view.findViewById(R.id.iv_yanzhengma);
            etInputYanZhengMa = (EditText) view.findViewById(R.id.et_input);


            ((TextView) view.findViewById(R.id.tv_genghuan)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((TextView) view.findViewById(R.id.tv_genghuan)).getPaint().setAntiAlias(true);
            // The underlined "change" text reloads the captcha image.
            view.findViewById(R.id.tv_genghuan).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getTuPianYanZhengMa();
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    yanZhengMaDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog closes before validation, so an empty captcha only shows a toast;
                    // a non-empty one re-sends the code request, which may reopen the dialog on
                    // another "-10".
                    yanZhengMaDialog.dismiss();
                    String tuPianYanZhengMa = etInputYanZhengMa.getText().toString().trim();
                    if (TextUtils.isEmpty(tuPianYanZhengMa)) {
                        showToast("请输入图片验证码", 0);
                    } else {
                        shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa(tuPianYanZhengMa);
                    }

                }
            });
            yanZhengMaDialog.show();

            // Not cancelable, so only the cancel and confirm buttons close it.
            yanZhengMaDialog.setCancelable(false);

            // The custom view is set on the window after show(), replacing the default AlertDialog
            // content.
            yanZhengMaDialog.getWindow().setContentView(view);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the captcha
            // EditText inside the AlertDialog.
            yanZhengMaDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } else {
            yanZhengMaDialog.show();
        }
    }


    /**
     * Loads the captcha bitmap through NetUtils. The null check skips the result if the dialog's
     * image view has not been built yet, and a failure leaves the old image in place.
     */
    private void getTuPianYanZhengMa() {
        NetUtils.getYanZhengMaBitmap(TestPhoneActivity.this,
                APPFINAL.URL_shouJiZhaoHuiZhiFuMiMaHuoQuTuPianYanZhengMa, new HttpCallBackBitmap() {
                    @Override
                    public void onOk(Bitmap bitmap) {
                        if (iv_yanzhengma != null) {
                            iv_yanzhengma.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message and drops the handler; the null check keeps a
        // second call harmless.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler =null;
        }
    }
}
