/*
 * Collects a transfer amount and an optional remark for one recipient, asks for a six-digit
 * payment password, and posts the transfer to the server. The recipient id, display name, avatar
 * URL, available balance and user name arrive as intent extras in onCreate. The confirm button
 * checks the amount and formats it into jinQian, then inputPswDialog opens. Once six password
 * characters are entered, zhiFuMiMa is stored and getDataForNet sends the request. The server
 * reply either opens the chat with the recipient and finishes, or leads to pswErrorPswDialog,
 * whose retry button reopens the password dialog with the same jinQian.
 */
package com.talretix.preparationtools.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.view.CircleImageView;
import com.talretix.preparationtools.view.PasswordInputView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * 转账详情
 */
public class TransferDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Payment password, set only when the dialog input reaches six characters, then sent in the
     * request as entered.
     */
    private String  zhiFuMiMa;
    private EditText et_addbeizhu;
    /**
     * Both dialog fields hold the instance shown most recently, so listeners created inside each
     * dialog can dismiss it; builder.show() assigns them before any listener can fire.
     */
    private AlertDialog inputPsWAlertDialog;
    private AlertDialog pswErrorAlertDialog;
    /**
     * Amount string sent to the server and shown in the dialogs; after onClick sets it, it has two
     * decimals, for example "5.00".
     */
    private String jinQian="";
    private TextView tv_name;
    private String xianShiMing;
    private String touXiangUrl;
    private EditText et_jine;
    /**
     * Available balance as passed in the intent; onClick parses it as a double to set the upper
     * limit.
     */
    private String keYongJinE;
    private CircleImageView cir_touXiang;
    /**
     * Recipient user name, used as toYongHuMing, as the chat userId and as the key for
     * EaseUserUtils.setUser.
     */
    private String userName;
    /**
     * Recipient id, sent as toRuankoId.
     */
    private String yongHuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_details);

        findViewById(R.id.btn_ok).setOnClickListener(this);
        cir_touXiang = (CircleImageView) findViewById(R.id.cir_touXiang);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_jine = (EditText) findViewById(R.id.et_jine);

        // 设置只能输入两位小数。
        et_jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "." gives "0."; the setText re-enters this watcher with text
                // that no longer starts with ".", so it runs only one extra pass.
                if (s.toString().startsWith(".")) {//首个输入“.”时前面补“0”
                    et_jine.setText("0" + s);
                    et_jine.setSelection(et_jine.getText().length());
                } else if (s.toString().contains(".")) {//限制只能输入两位小数
                    // A trailing point such as "12." splits into one element only, so the length
                    // check below leaves it alone until a digit follows.
                    String[] split = s.toString().split("\\.");
                    // 如果包含小数点，且小数点的长度大于2.会对原有的数据进行截取。
                    if (split.length > 1 && split[1].length() > 2) {
                        // Example: "12.345" becomes "12.34" with the cursor at the end; the
                        // re-entered watcher then sees two decimals and changes nothing.
                        et_jine.setText(split[0] + "." + split[1].substring(0, 2));
                        et_jine.setSelection(et_jine.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_addbeizhu = (EditText) findViewById(R.id.et_addbeizhu);
        et_addbeizhu.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et_addbeizhu.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});

        // All five extras are read once here, and later methods use these fields instead of
        // reading the intent again.
        yongHuId = getIntent().getStringExtra("yongHuId");
        xianShiMing = getIntent().getStringExtra("xianShiMing");
        touXiangUrl = getIntent().getStringExtra("touXiangUrl");
        keYongJinE = getIntent().getStringExtra("keYongJinE");
        userName = getIntent().getStringExtra("userName");

        tv_name.setText(xianShiMing);
        // icon_empty serves as both placeholder and error image, so a null or failing avatar URL
        // still shows it.
        Glide.with(this).load(touXiangUrl).placeholder(R.drawable.icon_empty).error(R.drawable.icon_empty).into(cir_touXiang);
    }
    @Override
    protected int getTitleText() {
        return R.string.transmoney;
    }
    /**
     * 输入支付密码
     */

    private void inputPswDialog(String first_title,String second_title,String change_text) {


        // Each call builds a new dialog and overwrites inputPsWAlertDialog, so the field refers to
        // the latest one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sim_zhifu, null);
        TextView tv_first_title = (TextView) view.findViewById(R.id.tv_first_title);//第一行标题
        TextView tv_second_title = (TextView) view.findViewById(R.id.tv_second_title);//第二行标题
        TextView tv_change_text = (TextView) view.findViewById(R.id.tv_change_text);//中间显示的文本内容
        ImageView imgExit = (ImageView) view.findViewById(R.id.img_exit);
        PasswordInputView psw_input = (PasswordInputView) view.findViewById(R.id.psw_input);

        tv_first_title.setText(first_title);
        tv_second_title.setText(second_title);
        tv_change_text.setText(change_text);

        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPsWAlertDialog.dismiss();
            }
        });

        psw_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six characters triggers the submit. closekey runs before the dialog is
                // dismissed, and the password is stored before getDataForNet reads it.
                if (s.length() == 6) {
                    closekey();

                    inputPsWAlertDialog.dismiss();
                    zhiFuMiMa = s.toString();
                    getDataForNet();

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        builder.setView(view);
        builder.setCancelable(true);
        // show() creates and displays the dialog, and its window exists only after this call, so
        // the soft input mode is changed afterwards.
        inputPsWAlertDialog = builder.show();

        Window window = inputPsWAlertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //edittext自动弹出键盘。
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        window.setAttributes(params);

    }

    /**
     * Type 1 shows the locked variant, with no icon, no forgot-password link and a single confirm
     * button that only closes the dialog. Any other type, such as 0, keeps the layout and makes
     * the retry button reopen the password dialog.
     */
    private void pswErrorPswDialog(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view;
        view = LayoutInflater.from(this).inflate(R.layout.dialog_zhifu_error, null);

        ImageView img_icon_error = (ImageView) view.findViewById(R.id.img_icon_error);//lock标志
        TextView tv_retry = (TextView) view.findViewById(R.id.tv_retry);//重试
        TextView tv_forget_psw = (TextView) view.findViewById(R.id.tv_forget_psw);//忘记密码
        TextView tv_note = (TextView) view.findViewById(R.id.tv_note);

        if (type == 1) {
            img_icon_error.setVisibility(View.GONE);
            tv_forget_psw.setVisibility(View.GONE);
            tv_retry.setText("确定");
            tv_note.setText("您连续输入3次错误密码，为了保障您的账户安全，现已锁定支付，请24小时后重试，或者联系示例客服400-000-0000。");
        }

        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    pswErrorAlertDialog.dismiss();

                } else {
                    // Retry reuses the jinQian and xianShiMing kept from the earlier confirm, so
                    // the same amount is sent again with a newly entered password.
                    inputPswDialog("请输入支付密码", "向" + xianShiMing + "转账", "￥" + jinQian);

                    pswErrorAlertDialog.dismiss();
                }

            }
        });
        tv_forget_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen stays open underneath; only the error dialog is dismissed.
                startActivity(new Intent(TransferDetailsActivity.this,
                        TestPhoneActivity.class));
                pswErrorAlertDialog.dismiss();
            }
        });


        builder.setView(view);
        builder.setCancelable(true);
        pswErrorAlertDialog = builder.show();

    }

    /**
     *向服务器提交转账请求
     */
    private void getDataForNet() {
        // The sender id and name come from the application's current user and the recipient from
        // the intent fields. jinQian is the two-decimal string built in onClick.
        RequestParams params = new RequestParams();
        params.put("fromRuankoId",MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("fromYongHuMing",MyApplication.getInstance().getUser_2().getUserName());
        params.put(Constant.xiTongLaiYuan,Constant.xiTongLaiYuanValue);
        params.put("toRuankoId",yongHuId);
        params.put("zhiFuMiMa",zhiFuMiMa);
        params.put("jinQian",jinQian);
        // The remark is read at send time, so it includes edits made while the password dialog was
        // open.
        params.put("beiZhu",et_addbeizhu.getText().toString());
        params.put("toYongHuMing",userName);

        SysooLin.i("转账>>>  "+ APPFINAL.URL_APPZHUANZHANG);
        // Both onOk and onFail dismiss this progress dialog.
        showProgressDialog("");
        NetUtils.doPost(this, APPFINAL.URL_APPZHUANZHANG, params, new HttpCallBack() {


            @Override
            public void onOk(String json) {
                try {
                    JSONObject object=new JSONObject(json);
                    String code=object.optString("code");
                    String message=object.optString("message");

                    // Example: a reply of {"code":"1"} opens the chat, "-60" calls
                    // pswErrorPswDialog(0) and "-50" calls pswErrorPswDialog(1); any other code
                    // shows the server's message text.
                    if("1".equals(code)){
                        Intent intent = new Intent(TransferDetailsActivity.this, ChatActivity.class);
                        // it's single chat
                        intent.putExtra("userId", userName);
                        intent.putExtra("jinQian", jinQian);// 转账的钱数

                        // The recipient's name and avatar are registered with EaseUserUtils before
                        // ChatActivity starts, and this activity then finishes so that back does
                        // not return to the form.
                        EaseUserUtils.setUser(userName,xianShiMing,touXiangUrl);
                        startActivity(intent);
                        finish();
                    }else if("-60".equals(code)){
                        pswErrorPswDialog(0);
                    }else if("-50".equals(code)){
                        pswErrorPswDialog(1);
                    }else{
                        showToast(message,0);
                    }

                } catch (JSONException e) {
                    // A reply that cannot be parsed only prints the stack trace; no dialog or
                    // toast appears.
                    e.printStackTrace();

                }
                // Placed after the try/catch so the progress dialog closes whether or not parsing
                // succeeds.
                dismissProgressDialog();

            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onFail(String json, Throwable error) {
                // A failed request only closes the progress dialog and leaves the form as it was,
                // ready for another try.
                dismissProgressDialog();

            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:// 确定

                // Checks run in this order: empty, trailing point, zero, decimals, balance. Each
                // failure shows a toast and returns before any dialog opens.
                String money = et_jine.getText().toString().trim();

                if(TextUtils.isEmpty(money)){
                    showToast("请输入金额", Toast.LENGTH_SHORT);
                    return;
                }

                if(money.endsWith(".")){
                    // Example: "3." becomes "3.0", so it parses and is later formatted as "3.00".
                    money = money+"0" ;
                }

                // Rejects zero in any spelling, such as "0", "0.0" or "0.00".
                if(Double.parseDouble(money) == 0){
                    showToast("金额不能为0", Toast.LENGTH_SHORT);
                    return;
                }

                if(money.contains(".")){
                    // 多于两位小数，提示金额不正确。
                    String[] split = money.split("\\.");
                    // Example: "1.234" splits into "1" and "234" and is rejected.
                    if(split[1].length() > 2){
                        showToast("请输入正确的金额", Toast.LENGTH_SHORT);
                        return;
                    }
                }

                // Example: with a balance of "100", "100.01" is rejected and "100" is allowed,
                // because only a strictly greater amount fails.
                if(Double.parseDouble(money) > Double.parseDouble(keYongJinE)){
                    showToast("转账金额不能大于账户余额", Toast.LENGTH_SHORT);
                    return;
                }

                double cache_jinQian=Double.parseDouble(money);
                // With at most two decimals already checked, "%.2f" only pads the value, so 5
                // becomes "5.00" and 1.5 becomes "1.50". Locale.US keeps the decimal separator a
                // point.
                jinQian=String.format(Locale.US, "%.2f", cache_jinQian);//保留两位小数，这种方法是四舍五入

                  // The second line shows the recipient's display name and the third shows the
                  // amount with a ￥ prefix, for example "￥5.00".
                  inputPswDialog("请输入支付密码", "向" + xianShiMing + "转账", "￥" + jinQian);



                break;

            default:
                break;
        }
    }

}
