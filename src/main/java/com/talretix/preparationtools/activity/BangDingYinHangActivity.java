/*
 * Binds a bank card in two stages: the user first enters a six-digit payment password, and only
 * after the server accepts it is the card form shown. Typing the sixth character posts the
 * password to the check URL. A reply code of "1" swaps the password panel for the scrollview form,
 * "-60" and "-50" open an error dialog, and any other code is shown as a toast. Submitting the
 * form validates the fields in a fixed order, then posts them to addBank; success returns
 * RESULT_OK to the caller. The bank is chosen in SelectBlankActivity, whose result fills
 * text_yinhang.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.view.PasswordInputView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定银行卡
 *
 */
public class BangDingYinHangActivity extends BaseToolBarActivity implements View.OnClickListener {

    private EditText editext_yinhangka;
    private EditText editext_yinhangka2;
    private EditText editext_xingming;
    private EditText et_branch_name;
    private EditText et_id_num;
    private Intent intent;
    private PasswordInputView psw_input;
    /**
     * ll_zhifumima and scrollview are toggled as a pair, so only one is visible at a time: the
     * password panel at start, and the scrollview once the password check returns code "1".
     */
    private LinearLayout ll_zhifumima;
    private ScrollView scrollview;
    private TextView text_yinhang;
    private TextView text_2;

    /**
     * These strings are snapshots that bangding refreshes from the views on every submit, so they
     * may be stale between clicks.
     */
    String kahao; //银行卡号
    String kahao2; //二次输入卡号
    String yinhang; //银行
    String xingming; //开卡人姓名
    String branch_name; //开户支行名称
    String id_num; //身份证号
    /**
     * Holds the most recently shown dialog so that the dialog's own click listeners can dismiss
     * it; each call to pswErrorPswDialog replaces it.
     */
    private android.app.AlertDialog pswErrorAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangdingyinhang);

        findViewById(R.id.ll_selectyinhang).setOnClickListener(this);
        findViewById(R.id.btn_bangding).setOnClickListener(this);
        ll_zhifumima= (LinearLayout) findViewById(R.id.ll_zhifumima);
        psw_input= (PasswordInputView) findViewById(R.id.psw_input);
        scrollview= (ScrollView) findViewById(R.id.scrollview);
        text_yinhang= (TextView) findViewById(R.id.text_yinhang);
        text_2= (TextView) findViewById(R.id.text_2);
        editext_yinhangka= (EditText) findViewById(R.id.editext_yinhangka);
        editext_yinhangka2= (EditText) findViewById(R.id.editext_yinhangka2);
        editext_xingming= (EditText) findViewById(R.id.editext_xingming);
        et_branch_name= (EditText) findViewById(R.id.et_branch_name);
        et_id_num= (EditText) findViewById(R.id.et_id_num);

        //多种颜色显示文字
        ColourText();
        // Initial state: the password panel is shown and the form is hidden until heDuiPayPsw
        // succeeds.
        ll_zhifumima.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        psw_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every edit, and a request goes out each time the length becomes
                // exactly 6. For example, deleting one digit and retyping it sends the check
                // again, while clearing the field (length 0) sends nothing.
                if (s.length() == 6) {
                    heDuiPayPsw(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getTitleText() {
        return R.string.band_bankcar;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selectyinhang:
                Intent intent = new Intent(this, SelectBlankActivity.class);
                startActivityForResult(intent, 147);
                break;
            case R.id.btn_bangding:
                bangding();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 核对密码
     */
    private void heDuiPayPsw(String zhiFuMiMa) {
        final RequestParams params = new RequestParams();
        // The check sends the user id, user name and a fixed source value along with the entered
        // password.
        params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2().getYongHuId());
        params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
        params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);
        params.put("zhiFuMiMa", zhiFuMiMa);
        SysooLin.i("核对支付密码>>>  " + APPFINAL.URL_HEDUIZHIFUMIMA);
        NetUtils.doPost(this, APPFINAL.URL_HEDUIZHIFUMIMA, params, new HttpCallBack() {
            @Override
            public void onProgress(int progress, int total) {
            }

            @Override
            public void onOk(String t) {
                try {
                    // closekey runs before the body is parsed, so it happens even when the reply
                    // is not valid JSON.
                    closekey();
                    JSONObject jso = new JSONObject(t);
                    String code=jso.optString("code");
                    String message=jso.optString("message");
                    // A code of "1" shows the server message and reveals the form; the panels are
                    // not switched for any other code, so the user stays on the password screen.
                    if ("1".equals(code)){
                        showToast(message);
                        scrollview.setVisibility(View.VISIBLE);
                        ll_zhifumima.setVisibility(View.GONE);
                    }else if ("-60".equals(code)){
                        // "-60" opens the dialog in type 0 (retry or forgotten password), and
                        // "-50" opens it in type 1 (lock notice that closes the screen).
                        pswErrorPswDialog(0);
                    }else if ("-50".equals(code)){
                        pswErrorPswDialog(1);
                    }else {
                        showToast(message);
                    }
                } catch (JSONException e) {
                    // On malformed JSON the error is only printed, and the password panel stays in
                    // place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error, Throwable t) {
            }
        });
    }
    /**
     * 密码错误，再次输入，或者重新设置密码
     *
     */
    private void pswErrorPswDialog(int a) {
        // Copied into a final local so the anonymous click listeners below can read it.
        final int type=a;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_zhifu_error, null);
        ImageView img_icon_error= (ImageView) view.findViewById(R.id.img_icon_error);
        TextView tv_retry= (TextView) view.findViewById(R.id.tv_retry);
        TextView tv_forget_psw= (TextView) view.findViewById(R.id.tv_forget_psw);
        TextView tv_note= (TextView) view.findViewById(R.id.tv_note);
        // Type 1 hides the error icon and the forgotten-password link, relabels the retry button
        // and replaces the note with the lock text; type 0 keeps the layout's defaults.
        if (type==1){
            img_icon_error.setVisibility(View.GONE);
            tv_forget_psw.setVisibility(View.GONE);
            tv_retry.setText("确定");
            tv_note.setText("您连续输入3次错误密码，为了保障您的账户安全，现已锁定支付，请24小时后重试，或者联系示例客服400-000-0000。");
        }
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 closes the dialog and the whole activity. Otherwise the password field is
                // cleared; that edit has length 0 and sends no request, so the user can type six
                // new digits.
                if (type==1){
                    pswErrorAlertDialog.dismiss();
                    finish();
                }else {
                    psw_input.setText("");
                    pswErrorAlertDialog.dismiss();
                }
            }
        });
        tv_forget_psw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens TestPhoneActivity and closes only the dialog, so this screen
                        // remains underneath.
                        Intent intent = new Intent(BangDingYinHangActivity.this, TestPhoneActivity.class);
                        startActivity(intent);
                        pswErrorAlertDialog.dismiss();
                    }
                }
        );
        builder.setView(view);
        // Being cancelable, the dialog can be closed without either button, which leaves the
        // password field unchanged.
        builder.setCancelable(true);
        // builder.show creates and displays the dialog in one step; the returned instance is kept
        // for the listeners' dismiss calls.
        pswErrorAlertDialog = builder.show();
    }


    /**
     * 绑定银行卡
     */
    private void bangding() {
        kahao = editext_yinhangka.getText().toString();
        kahao2 = editext_yinhangka2.getText().toString();
        yinhang = text_yinhang.getText().toString();
        xingming = editext_xingming.getText().toString();
        branch_name = et_branch_name.getText().toString();
        id_num = et_id_num.getText().toString();
        // The checks run in order, and only the first failing one shows its toast. The order is
        // card number, bank, holder name, card length, repeat match, branch name and ID number.
        if (TextUtils.isEmpty(kahao)) {
            showToast("请输入银行卡号");

        } else if (TextUtils.isEmpty(yinhang)) {
            showToast("请选择银行");

        } else if (TextUtils.isEmpty(xingming)) {
            showToast("请输入开卡人姓名");

        } else {
            // Only the length is checked, and 16 to 19 inclusive is accepted. For example, 15 or
            // 20 characters are logged and rejected, while 19 passes; the characters themselves
            // are not checked here.
            if (kahao.length() < 16 || kahao.length() > 19) {
                SysooLin.i("卡号长度:" + kahao.length());
                showToast("请输入合理的银行卡号");
            } else {

                // The repeat entry is compared only after the length check passes, and it must be
                // an exact string match.
                if (!kahao2.equals(kahao)) {
                    showToast("输入的银行卡号不一致");
                } else {
                    if (TextUtils.isEmpty(branch_name)) {
                        showToast("开户支行名称不能为空");
                    } else {
                        // The ID number is validated only by RegularUtil.personIdValidation; an
                        // empty value reaches this check because it has no emptiness test of its
                        // own.
                        if (!RegularUtil.personIdValidation(id_num)) {
                            showToast("请输入合法的身份证号码");
                        } else {
                            // The progress dialog shown here is dismissed in onSuccess and in each
                            // onFailure overload.
                            showProgressDialog("");
                            RequestParams params = new RequestParams();
                            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
                            params.put("yinHangKaLeiXing", yinhang);
                            params.put("yinHangKaHuMing", xingming);
                            params.put("yinHangKaHao", kahao);
                            params.put("kaiHuZhiHangMingCheng", branch_name);
                            params.put("shenFenZhengHaoMa", id_num);
                            SysooLin.i(APPFINAL.addBank + "?" + params.toString());
                            // The post goes through the shared MyApplication.ahc client rather
                            // than NetUtils, so its replies arrive in JsonHttpResponseHandler
                            // callbacks.
                            MyApplication.ahc.post(APPFINAL.addBank, params, new JsonHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                    super.onSuccess(statusCode, headers, response);
                                    dismissProgressDialog();
                                    try {
                                        // The server message is toasted whatever the code is. Only
                                        // "1" sets RESULT_OK with an empty intent and finishes;
                                        // any other code leaves the form open for editing.
                                        JSONObject jsonObject = new JSONObject(response.toString());
                                        String code = jsonObject.optString("code");
                                        String message = jsonObject.optString("message");
                                        showToast(message);
                                        if (code.equals("1")) {
                                            intent = new Intent();
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The handler has separate failure overloads for a JSON object
                                // body, a plain string body and a JSON array body; each one here
                                // only removes the progress dialog.
                                @Override
                                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                    super.onFailure(statusCode, headers, throwable, errorResponse);
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    super.onFailure(statusCode, headers, responseString, throwable);
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                                    super.onFailure(statusCode, headers, throwable, errorResponse);
                                    dismissProgressDialog();
                                }
                            });
                        }
                    }
                }

            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 147 is the request code passed in onClick for SelectBlankActivity. A missing
        // "SelectYinHang" extra leaves the previously shown bank unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 147) {
            if (data.getStringExtra("SelectYinHang") != null) {
                text_yinhang.setText(data.getStringExtra("SelectYinHang"));
            }
        }
    }
    /**
     * Builds the note for text_2 from HTML with three differently coloured font runs, so that one
     * part of the sentence stands out.
     */
    private void ColourText() {
        Spanned spanned = Html.fromHtml("<font  color=\"#666666\">2、只支持提现到银行借记卡,</font><font color=\"#fe7569\">不支持信用卡和存折</font><font  color=\"#8E9298\">。</font>");
        text_2.setText(spanned);
    }

}
