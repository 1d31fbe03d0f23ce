/*
 * Lets the current user change the bound email address in two steps: request a verification code
 * for the new address, then submit the address together with that code. A successful code request
 * saves the cookie store the server returned, and the binding request sends that store back, so a
 * successful code request has to come before submitting. After each successful code request a
 * 60-second TimeCount keeps the code button disabled. When binding succeeds, the screen returns
 * RESULT_OK with the new address and closes.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Gravity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUpload;
import com.talretix.preparationtools.utils.FileUploadCallBack;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.SuperToastManager;

import in.srain.cube.util.CLog;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;

/**
 * 更换绑定邮箱
 */
public class Activity_Change_Email extends BaseActivity {

    PreparationModel2 model;

    /**
     * Created in initView and started after each successful code request.
     */
    TimeCount timeCount;

    @InjectView(R.id.rl_back)
    RelativeLayout rl_back;

    @InjectView(R.id.btn_right)
    TextView btn_right;

    @InjectView(R.id.btn_yanzhengma)
    TextView btn_yanzhengma;


    @InjectView(R.id.et_phone)
    EditText et_phone;

    @InjectView(R.id.et_yanzhengma)
    EditText et_yanzhengma;

    @InjectView(R.id.btn_center)
    TextView btn_center;

    @OnClick(R.id.rl_back)
    public void back() {
        closekey();
        finish();
    }

    @OnClick(R.id.btn_right)
    public void ok() {
        // Only emptiness is checked at this point, because the address format is checked when the
        // code is requested. Each branch of chongXinBangDingYouXiang dismisses the progress dialog
        // shown below.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            SuperToastManager.makeText(this, "请输入邮箱", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(et_yanzhengma.getText().toString())) {
            SuperToastManager.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
        } else {
            dialogHelper.showProgress();
            chongXinBangDingYouXiang();
        }
    }

    @OnClick(R.id.btn_yanzhengma)
    public void yanZhengMa() {
        //邮箱是否为空
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            SuperToastManager.makeText(this, "请输入邮箱", 1, Gravity.CENTER).show();
        }
        //是否正确邮箱地址
        else if (!RegularUtil.isEmail(et_phone.getText().toString())) {
            SuperToastManager.makeText(this, "请输入正确的邮箱", 1, Gravity.CENTER).show();
        } else {
            dialogHelper.showProgress();
            chongXinBangDingYouXiangHuoQuYanZhengMa();
        }


    }

    DialogHelper dialogHelper;

    /**
     * Sends the trimmed new address as xinYouXiang through doGetWithCookie, whose success callback
     * also receives the server's cookie store.
     */
    private void chongXinBangDingYouXiangHuoQuYanZhengMa() {
        Map<String, String> params = new HashMap<>();
        params.put("xinYouXiang", et_phone.getText().toString().trim());
        FileUpload.doGetWithCookie(params, APPFINAL.chongXinBangDingYouXiangHuoQuYanZhengMa, new FileUploadCallBack() {

            @Override
            public void onSucceed(CookieStore cookies, String result) {
                CLog.i(TAG, result);
                BaseEntity b = JSON.parseObject(result, BaseEntity.class);
                // A code of "1" means success: the cookie store is kept for the binding request
                // and the countdown starts. Any other code shows the server's message and leaves
                // mCookieStore unchanged.
                if (b.getCode().equals("1")) {
                    mCookieStore = cookies;
                    timeCount.start();
                    dialogHelper.dismissProgressDialog();
                    SuperToastManager.makeText(Activity_Change_Email.this, "验证码已发送，请注意查收", Toast.LENGTH_LONG).show();
                } else {
                    dialogHelper.dismissProgressDialog();
                    SuperToastManager.makeText(Activity_Change_Email.this, b.getMessage(), Toast.LENGTH_LONG).show();
                }
            }


            // Left empty, because this screen handles responses in the cookie-store overload
            // above.
            @Override
            public void onSucceed(String result) {

            }

            @Override
            public void onError(int what, Exception e) {
                // Errors and failures both dismiss the dialog and show the same fetch-failed
                // toast, and mCookieStore is not changed.
                dialogHelper.dismissProgressDialog();
                SuperToastManager.makeText(Activity_Change_Email.this, "验证码获取失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(int what) {
                dialogHelper.dismissProgressDialog();
                SuperToastManager.makeText(Activity_Change_Email.this, "验证码获取失败", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Sends the user id, the trimmed address and the trimmed code to the binding endpoint,
     * together with the saved cookie store. For example, if the user typed a code but no code
     * request has succeeded, mCookieStore is still null and the else branch asks them to get a
     * code first.
     */
    private void chongXinBangDingYouXiang() {
        if (mCookieStore != null) {
            Map<String, String> params = new HashMap<>();
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
            params.put("xinYouXiang", et_phone.getText().toString().trim());
            params.put("yanZhengMa", et_yanzhengma.getText().toString().trim());
            FileUpload.doGetWithPutCookie(mCookieStore, params, APPFINAL.chongXinBangDingYouXiang, new FileUploadCallBack() {

                @Override
                public void onSucceed(CookieStore cookies, String result) {
                    CLog.i(TAG, result);
                    BaseEntity b = JSON.parseObject(result, BaseEntity.class);
                    if (b.getCode().equals("1")) {
                        dialogHelper.dismissProgressDialog();
                        SuperToastManager.makeText(Activity_Change_Email.this, b.getMessage(), Toast.LENGTH_LONG).show();
                        // The caller reads the new address from the "NewEmail" extra, trimmed
                        // the same way as the value sent.
                        setResult(RESULT_OK, new Intent().putExtra("NewEmail", et_phone.getText().toString().trim()));
                        finish();
                    } else {
                        dialogHelper.dismissProgressDialog();
                        SuperToastManager.makeText(Activity_Change_Email.this, b.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(int what, Exception e) {
                    CLog.i(TAG, "onError");
                    dialogHelper.dismissProgressDialog();
                    SuperToastManager.makeText(Activity_Change_Email.this, "绑定失败", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailed(int what) {
                    CLog.i(TAG, "onFailed");
                    dialogHelper.dismissProgressDialog();
                    SuperToastManager.makeText(Activity_Change_Email.this, "绑定失败", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // No request is sent here, so the progress dialog that ok() opened is dismissed.
            dialogHelper.dismissProgressDialog();
            SuperToastManager.makeText(this, "请先获取验证码", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up the views by id.
        setContentView(R.layout.activity_activity_change_emali);
        ButterKnife.inject(this);
        // These views exist in fields only after inject, so their titles are set afterwards.
        btn_right.setText("确定");
        btn_center.setText("更换绑定邮箱");

    }

    @Override
    public void setContentView() {

    }


    /**
     * Null until a code request succeeds, and chongXinBangDingYouXiang sends nothing while it is
     * null.
     */
    CookieStore mCookieStore;

    @Override
    public void initView() {
        model = new PreparationModel2(1);
        // The timer runs 60 000 ms in 1 000 ms steps, so the code button counts down whole seconds
        // for about a minute.
        timeCount = new TimeCount(60000, 1000);
        // Both requests and their callbacks use dialogHelper and timeCount, so this method must
        // have run before either button is clicked.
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
    public void onClick(View v) {


    }


    String chongXinBangDingYouXiangHuoQuYanZhengMa_SessionId = null;

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * When the minute is up, the button is enabled again with a retry label, so a new code can
         * be requested.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
            btn_yanzhengma.setText("重新验证");
            btn_yanzhengma.setClickable(true);
        }

        /**
         * Each tick disables the button and shows the seconds left, truncated: 45 300 ms left
         * becomes 45 followed by "秒".
         */
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btn_yanzhengma.setClickable(false);
            btn_yanzhengma.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
