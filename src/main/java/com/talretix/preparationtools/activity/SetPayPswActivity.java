/*
 * Runs a step-driven screen for verifying, setting or changing a payment password, all entered
 * through one six-digit input. The step field holds the state: 0 checks the current password with
 * the server, 1 takes the new password, and 2 takes it again to confirm. The intent extras first
 * and token decide the starting step and which of three submit requests runs at the end. Each
 * server reply is parsed the same way: code "1" is success, and any other code resets the flow to
 * step 1. Pressing back during steps 1 or 2 opens a confirm dialog before leaving.
 */
package com.talretix.preparationtools.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.view.PasswordInputView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SetPayPswActivity extends BaseToolBarActivity implements View.OnClickListener{


    /**
     * A single input is reused for every entry, so each step transition clears it before the next
     * entry.
     */
    private PasswordInputView psw_input;
    /**
     * On a first-time setup, a non-empty token sends the final submit to getPsw instead of
     * setPayPsw.
     */
    private String token, mSession;
    private Button btn_tijiao;
    /**
     * When true, the old-password check is skipped and the flow starts at step 1.
     */
    private boolean first = false;
    private TextView tv_title;
    /**
     * The value is 0 for verifying the old password, 1 for the first new entry and 2 for the
     * confirmation; only the server's reply can move it from 0 to 1.
     */
    private int step = 0;
    /**
     * oldPsw is kept from step 0 because xiuGaiPayPsw sends it together with the new password.
     */
    private String oldPsw, newPsw, newPsw2;
    /**
     * The dialog is held in a field so that its own button listeners can dismiss it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_paypsw);

        psw_input = findViewById(R.id.psw_input);
        tv_title = findViewById(R.id.tv_title);
        btn_tijiao = findViewById(R.id.btn_tijiao);
        btn_tijiao.setOnClickListener(this);

        // The extras are read before the first branch runs, so an intent without "first" starts at
        // step 0 with the old-password prompt.
        first = getIntent().getBooleanExtra("first", false);
        token = getIntent().getStringExtra("token");
        mSession = getIntent().getStringExtra("mSession");
        if (first) {
            psw_input.setText("");
            changeTitleText("设置支付密码");
            tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
            step = 1;
        }
    }

    @Override
    protected int getTitleText() {
        return R.string.update_ps;
    }

    @Override
    protected boolean needInterceptBackPressed() {
        // At steps 1 and 2 a confirm dialog opens, and at step 0 the activity finishes; in every
        // case the superclass decides the return value.
        if (step == 1 || step == 2) {
            creatDialog();
        } else if (step == 0) {
            finish();
        }
        return super.needInterceptBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_tijiao:
                switch (step) {
                    case 0:
                        //核对支付密码，输入原来的密码
                        oldPsw = psw_input.getText().toString();
                        // The check only rejects short input, so "12345" is refused while any
                        // entry of six or more characters goes on to the server.
                        if (oldPsw.length() < 6) {
                            showToast("请输入6位数密码");
                            return;
                        }
                        // Step stays 0 here; only a successful reply in heDuiPayPsw advances to
                        // step 1.
                        heDuiPayPsw(oldPsw);
                        break;

                    case 1:
                        //输入第1次新密码
                        newPsw = psw_input.getText().toString();
                        if (newPsw.length() < 6) {
                            showToast("请输入6位数新密码");
                            return;
                        }
                        // The field is cleared and relabelled so the same input collects the
                        // confirmation entry.
                        psw_input.setText("");
                        tv_title.setText("请再次填写以确认密码");
                        step = 2;
                        btn_tijiao.setText("完成");
                        break;

                    case 2:
                        //输入第2次新密码
                        newPsw2 = psw_input.getText().toString();
                        if (newPsw2.length() < 6) {
                            showToast("请输入6位数新密码");
                            return;
                        }
                        // If the entries are "123456" and "123457", the flow drops back to step 1,
                        // and the next step-1 entry overwrites newPsw.
                        if (!newPsw.equals(newPsw2)) {
                            showToast("两次密码输入不一致");
                            step = 1;
                            psw_input.setText("");
                            tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
                            btn_tijiao.setText("提交");
                            return;
                        }

                        // The request is chosen as follows: first with an empty token sets a new
                        // password, first with a token sets it through the token, and otherwise
                        // the password is changed using oldPsw.
                        if (first) {
                            //首次设置支付密码
                            if (TextUtils.isEmpty(token)) {
                                setPayPsw(newPsw);
                            } else {
                                //凭token找回并设置支付密码
                                getPsw(newPsw, token);
                            }
                        } else {
                            //修改支付密码
                            xiuGaiPayPsw(oldPsw, newPsw);
                        }
                        break;
                }
                break;

        }

    }

    /**
     * This request posts through the shared MyApplication.ahc client rather than NetUtils, and on
     * success it returns RESULT_OK to the caller before finishing.
     */
    private void getPsw(String xinZhiFuMiMa, String token) {
        RequestParams params = new RequestParams();
        params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2().getYongHuId());
        params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
        params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);
        params.put("token", token);
        params.put("xinZhiFuMiMa", xinZhiFuMiMa);
        SysooLin.i(APPFINAL.URL_SHOUJIZHAOHUIZHIFUMIMATWO);
        MyApplication.ahc.post(APPFINAL.URL_SHOUJIZHAOHUIZHIFUMIMATWO, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // The response is serialized and parsed again so the code and message reads
                    // match the other three handlers.
                    JSONObject object = new JSONObject(response.toString());
                    String code = object.optString("code");
                    String message = object.optString("message");
                    // optString gives "" for a missing code, so a reply without a code counts as a
                    // failure.
                    if ("1".equals(code)) {
                        showToast(message);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(message);
                        // After a failure the user re-enters both new-password entries, starting
                        // from the first.
                        step = 1;
                        psw_input.setText("");
                        tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
                        btn_tijiao.setText("提交");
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

    /**
     * 设置支付密码
     */
    private void setPayPsw(String zhiFuMiMa) {
        RequestParams params = new RequestParams();
        params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2().getYongHuId());
        params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
        params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);
        params.put("zhiFuMiMa", zhiFuMiMa);

        SysooLin.i("设置支付密码>>>  "
                + APPFINAL.URL_SHEZHIZHIFUMIMA
                + "?yongHuId="
                + MyApplication.getInstance().getUser_2().getYongHuId()
        );

        // On success the static TalreTixWalletActivity.mimaOk flag is set before finishing,
        // instead of setting a result.
        NetUtils.doPost(this, APPFINAL.URL_SHEZHIZHIFUMIMA, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.optString("code");
                    String message = object.optString("message");
                    if ("1".equals(code)) {
                        showToast(message);
                        TalreTixWalletActivity.mimaOk = true;
                        finish();
                    } else {
                        showToast(message);
                        step = 1;
                        psw_input.setText("");
                        tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
                        btn_tijiao.setText("提交");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String json, Throwable error) {

            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });
    }

    /**
     * 修改支付密码
     */
    private void xiuGaiPayPsw(String jiuZhiFuMiMa, String xinZhiFuMiMa) {
        RequestParams params = new RequestParams();
        params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2().getYongHuId());
        params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
        params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);
        params.put("jiuZhiFuMiMa", jiuZhiFuMiMa);
        params.put("xinZhiFuMiMa", xinZhiFuMiMa);

        SysooLin.i("修改支付密码>>>  "
                + APPFINAL.URL_XIUGAIZHIFUMIMA
        );

        NetUtils.doPost(this, APPFINAL.URL_XIUGAIZHIFUMIMA, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.optString("code");
                    String message = object.optString("message");
                    // After a failed change the flow returns to step 1 with oldPsw kept, so the
                    // user retypes only the new password and is not re-verified.
                    if ("1".equals(code)) {
                        showToast(message);
                        finish();
                    } else {
                        showToast(message);
                        step = 1;
                        psw_input.setText("");
                        tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
                        btn_tijiao.setText("提交");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String json, Throwable error) {

            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });
    }

    /**
     * 核对支付密码
     */
    private void heDuiPayPsw(String zhiFuMiMa) {
        RequestParams params = new RequestParams();
        params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2().getYongHuId());
        params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
        params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);
        params.put("zhiFuMiMa", zhiFuMiMa);

        SysooLin.i("核对支付密码>>>  "
                + APPFINAL.URL_HEDUIZHIFUMIMA
        );

        NetUtils.doPost(this, APPFINAL.URL_HEDUIZHIFUMIMA, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.optString("code");
                    String message = object.optString("message");
                    // When the old password is accepted, the screen switches to the set-password
                    // title and prompt and moves to step 1 for the new entry.
                    if ("1".equals(code)) {
                        psw_input.setText("");
                        changeTitleText("设置支付密码");
                        tv_title.setText("请设置考拉移动钱包支付密码，建议勿与银行卡取款密码相同");
                        step = 1;
                    } else {
                        // When the old password is rejected, the flow stays at step 0 and only the
                        // input is cleared for another try.
                        psw_input.setText("");
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String json, Throwable error) {

            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });
    }

    /**
     * 创建dialog
     */
    private void creatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 3);
        // The layout is shared with a delete-friend dialog, and its title text is overwritten
        // below.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_del_friend, null);
        builder.setView(view);
        TextView dialog_del_friend_title = (TextView) view.findViewById(R.id.dialog_del_friend_title);
        TextView dialog_fbcg_cancel = (TextView) view.findViewById(R.id.dialog_del_friend_cancel);
        TextView dialog_fbcg_sure = (TextView) view.findViewById(R.id.dialog_del_friend_sure);
        dialog_del_friend_title.setText("是否放弃修改支付密码？");
        dialog_fbcg_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, leaving step and any typed input unchanged.
                alertDialog.dismiss();
            }
        });
        dialog_fbcg_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
        // Each back press at steps 1 or 2 builds and shows a new dialog and replaces the stored
        // reference.
        alertDialog = builder.show();
    }
}
