/*
 * Runs a two-step sign-up form. getVerifyCode checks the number, disables the code button and
 * posts for an SMS code. Success starts a 60-second CountDownTimer that shows the seconds left and
 * re-enables the button when done; failure re-enables it at once. regist checks all four fields
 * locally, disables the register button and posts. isBind and yongHuId, read once in onCreate,
 * decide whether the account id is sent along.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.model.Constants;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Registration with a phone number: the number gets an SMS code, then number, code and password
 * are registered. isBind registers the number for the account yongHuId (a third-party login).
 * On success the host returns the number and password to its caller
 * (Activity_Regist.YOUXIANGZHUCEHUOSHOUJI with USERNAME and PASSWARD), which signs in with them.
 */
public class Fragment_Regist_Phone extends Fragment implements View.OnClickListener {

    private static final String ARG_YONGHUID = "yongHuId";
    private static final String ARG_ISBIND = "isBind";

    /**
     * Stays null, and isBind stays false, when the fragment is made without arguments.
     */
    private String yongHuId;
    private boolean isBind;

    private EditText et_phone;
    private EditText et_code;
    private EditText et_password;
    private EditText et_password_again;
    private Button btn_code;
    private Button btn_regist;
    /**
     * Created in onCreateView and cancelled in onDestroyView, so a running countdown stops with
     * the view it updates.
     */
    private CountDownTimer timeCount;

    public static Fragment_Regist_Phone newInstance(String yongHuId, boolean isBind) {
        Fragment_Regist_Phone fragment = new Fragment_Regist_Phone();
        Bundle args = new Bundle();
        args.putString(ARG_YONGHUID, yongHuId);
        args.putBoolean(ARG_ISBIND, isBind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            yongHuId = getArguments().getString(ARG_YONGHUID);
            isBind = getArguments().getBoolean(ARG_ISBIND);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regist_phone, container, false);
        et_phone = (EditText) view.findViewById(R.id.et_regist_phone);
        et_code = (EditText) view.findViewById(R.id.et_regist_code);
        et_password = (EditText) view.findViewById(R.id.et_regist_password);
        et_password_again = (EditText) view.findViewById(R.id.et_regist_password_again);
        btn_code = (Button) view.findViewById(R.id.btn_regist_code);
        btn_regist = (Button) view.findViewById(R.id.btn_regist);
        btn_code.setOnClickListener(this);
        btn_regist.setOnClickListener(this);
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_code.setEnabled(false);
                // Whole seconds left, by integer division: 42500 ms shows 42.
                btn_code.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                btn_code.setEnabled(true);
                btn_code.setText("重新获取");
            }
        };
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_regist_code) {
            getVerifyCode();
        } else if (v.getId() == R.id.btn_regist) {
            regist();
        }
    }

    private String phone() {
        return et_phone.getText().toString().trim();
    }

    private void getVerifyCode() {
        // Only the length is checked: exactly 11 characters after trimming, with no check that
        // they are digits.
        if (phone().length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        // Disabled before the request so repeated taps send one SMS request; each callback below
        // decides when it is enabled again.
        btn_code.setEnabled(false);
        RequestParams params = new RequestParams();
        params.put("shouJiHaoMa", phone());
        params.put("leiXing", Constants.ROLE_LAOSHI);
        params.put("zhuCeBiaoZhi", "1");
        MyApplication.ahc.post(APPFINAL.GetVerifyCode, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                BaseInfo info = JSON.parseObject(response.toString(), BaseInfo.class);
                // Success is the string code "1"; any other code re-enables the button and shows
                // the server's message.
                if ("1".equals(info.getCode())) {
                    // From here, the timer's onFinish re-enables the button after 60 seconds.
                    timeCount.start();
                } else {
                    btn_code.setEnabled(true);
                    toast(info.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                btn_code.setEnabled(true);
                toast("获取验证码失败");
            }
        });
    }

    private void regist() {
        final String phone = phone();
        String code = et_code.getText().toString().trim();
        // Not trimmed, unlike the number and code, so spaces count toward the six-character
        // minimum and must match exactly in the second field.
        final String password = et_password.getText().toString();
        // Checks run in order and return at the first failure, so only one toast shows.
        if (phone.length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (password.length() < 6) {
            toast("密码不能少于6位");
            return;
        }
        if (!password.equals(et_password_again.getText().toString())) {
            toast("两次输入的密码不一致");
            return;
        }
        // Stays disabled until either callback runs, so one tap sends one registration.
        btn_regist.setEnabled(false);
        RequestParams params = new RequestParams();
        params.put("shouJiHaoMa", phone);
        params.put("yanZhengMa", code);
        params.put("miMa", password);
        params.put("leiXing", Constants.ROLE_LAOSHI);
        // yongHuId goes along only when binding and non-empty; otherwise this is a plain
        // registration.
        if (isBind && !TextUtils.isEmpty(yongHuId)) {
            params.put("yongHuId", yongHuId);
        }
        MyApplication.ahc.post(APPFINAL.Regist, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Re-enabled before the code is checked, since a rejected registration keeps the
                // user on the form.
                btn_regist.setEnabled(true);
                BaseInfo info = JSON.parseObject(response.toString(), BaseInfo.class);
                // The fragment may have been detached while the request ran; then no result is set
                // and toast() drops its message.
                FragmentActivity activity = getActivity();
                if ("1".equals(info.getCode())) {
                    toast("注册成功");
                    if (activity != null) {
                        // The result code is Activity_Regist.YOUXIANGZHUCEHUOSHOUJI, not
                        // RESULT_OK, so the caller has to match that code.
                        activity.setResult(Activity_Regist.YOUXIANGZHUCEHUOSHOUJI, new Intent()
                                .putExtra(Activity_Regist.USERNAME, phone)
                                .putExtra(Activity_Regist.PASSWARD, password));
                        activity.finish();
                    }
                } else {
                    toast(info.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                btn_regist.setEnabled(true);
                toast("注册失败");
            }
        });
    }

    private void toast(String msg) {
        // Skips detached fragments, where getActivity() is null, and empty server messages.
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
