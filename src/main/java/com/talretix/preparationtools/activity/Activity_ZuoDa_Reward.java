/*
 * Collects the reward form, checks it in send, and hands the publish call to
 * IShiJuanHuoShiTiSendRewardImpl, which answers through the ShiJuanFaBuXuanShangView callbacks. A
 * direct success (successResult) and a completed payment (paySuccess) both end in published, and a
 * result under REQUEST_PAY is routed to those same callbacks. Failure, unfinished payment and
 * cancelled payment enable the send button again after send disabled it. The remember box only
 * affects what onBackPressed returns.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.RemXuanShangInfo;
import com.talretix.preparationtools.mvp.presenters.IShiJuanHuoShiTiSendRewardImpl;
import com.talretix.preparationtools.mvp.view.ShiJuanFaBuXuanShangView;
import com.talretix.preparationtools.utils.Dictionary;

import org.json.JSONObject;

/**
 * Publishes a marking reward for one of my papers, "ziYuanObject": title, what to mark, the reward
 * and the days to mark in. The reward is paid from the balance, or, when it is short, through
 * Activity_Pay (request 401). Published and paid, the screen closes with SEND_SUCCESS_SULT (126).
 * Left unpublished with "记住" checked, it returns the input as "selectinfo" with
 * SELECT_RESOURCE_SULT (125), and "selectinfo" in fills the form again.
 */
public class Activity_ZuoDa_Reward extends BaseToolBarActivity implements ShiJuanFaBuXuanShangView {

    private static final int REQUEST_PAY = 401;

    /**
     * The paper the reward is for. It is null when the extra is missing, and send then stops with
     * a toast.
     */
    private MyResc ziYuan;
    private EditText et_title;
    private EditText et_neirong;
    private EditText et_jiage;
    private Spinner sp_tianshu;
    private CheckBox cb_remember;
    private View btn_send;
    /**
     * Its callbacks are the overridden view methods at the end of this class.
     */
    private IShiJuanHuoShiTiSendRewardImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuoda_reward);
        setTitleText("阅卷悬赏");
        ziYuan = (MyResc) getIntent().getSerializableExtra("ziYuanObject");
        et_title = (EditText) findViewById(R.id.et_zuoda_reward_title);
        et_neirong = (EditText) findViewById(R.id.et_zuoda_reward_neirong);
        et_jiage = (EditText) findViewById(R.id.et_zuoda_reward_jiage);
        sp_tianshu = (Spinner) findViewById(R.id.sp_zuoda_reward_tianshu);
        cb_remember = (CheckBox) findViewById(R.id.cb_zuoda_reward_remember);
        btn_send = findViewById(R.id.btn_zuoda_reward_send);
        ((TextView) findViewById(R.id.tv_zuoda_reward_ziyuan)).setText(
                ziYuan == null || ziYuan.getZiYuanBiaoTi() == null ? "" : ziYuan.getZiYuanBiaoTi());
        // Dictionary.DATE supplies the day options. send parses the selected one by stripping "天";
        // for example, "7天" gives 7.
        ArrayAdapter<String> days = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Dictionary.DATE);
        days.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_tianshu.setAdapter(days);
        // Runs after the adapter is set, so setSelection has items to choose from.
        fill((RemXuanShangInfo) getIntent().getSerializableExtra("selectinfo"));
        btn_send.setOnClickListener(this);
        presenter = new IShiJuanHuoShiTiSendRewardImpl(this, this);
    }

    /** The input remembered from an earlier visit. */
    private void fill(RemXuanShangInfo info) {
        // Ignored unless the saved input is flagged as remembered; onBackPressed always sets that
        // flag when it saves input.
        if (info == null || !info.isRember()) {
            return;
        }
        et_title.setText(info.getYueJuanTitle());
        et_neirong.setText(info.getYueJuanNeiRong());
        et_jiage.setText(info.getYueJuanJiage());
        // The loop keeps going after a match, so the last equal entry wins; with no match the
        // spinner stays on its first item.
        for (int i = 0; i < Dictionary.DATE.length; i++) {
            if (Dictionary.DATE[i].equals(info.getYueJuanShiJian())) {
                sp_tianshu.setSelection(i);
            }
        }
        cb_remember.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_zuoda_reward_send) {
            send();
        }
    }

    private void send() {
        String title = et_title.getText().toString().trim();
        String neirong = et_neirong.getText().toString().trim();
        String jiage = et_jiage.getText().toString().trim();
        if (ziYuan == null) {
            showToast("请选择试卷");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            showToast("请输入悬赏标题");
            return;
        }
        // Empty or unparsable text becomes 0 and fails the next check, so both "" and "abc" ask
        // for an amount.
        double price;
        try {
            price = Double.parseDouble(jiage);
        } catch (NumberFormatException e) {
            price = 0;
        }
        // Anything under one cent is rejected, for example 0.005 or any negative number.
        if (price < 0.01) {
            showToast("请输入悬赏金额");
            return;
        }
        String day = (String) sp_tianshu.getSelectedItem();
        int tianShu = Integer.parseInt(day.replace("天", ""));
        // Stays disabled until a callback answers. Every failure path enables it again, and the
        // success paths close the screen.
        btn_send.setEnabled(false);
        presenter.faBuYueJuanXuanShang(ziYuan.getWoDeZiYuanId(), title, neirong, price, tianShu,
                ziYuan.getXueDuan(), ziYuan.getXueKe(), ziYuan.getNianJi());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_PAY_SUCCEED, including leaving the pay screen by back
        // press, is treated as unpaid.
        if (requestCode == REQUEST_PAY) {
            if (resultCode == Activity_Pay.RESULT_PAY_SUCCEED) {
                paySuccess();
            } else {
                payfail();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only a checked box sets a result. Unchecked, the caller gets the default cancelled
        // result and nothing is carried over.
        if (cb_remember.isChecked()) {
            RemXuanShangInfo info = new RemXuanShangInfo();
            info.setYueJuanTitle(et_title.getText().toString());
            info.setYueJuanNeiRong(et_neirong.getText().toString());
            info.setYueJuanJiage(et_jiage.getText().toString());
            // The day is stored as the spinner's text, which fill matches against Dictionary.DATE
            // later.
            info.setYueJuanShiJian((String) sp_tianshu.getSelectedItem());
            info.setIsRember(true);
            // setResult must come before super.onBackPressed, which finishes the activity and
            // delivers the result.
            setResult(Activity_Paper_Wait_Correction.SELECT_RESOURCE_SULT, new Intent().putExtra("selectinfo", info));
        }
        super.onBackPressed();
    }

    private void published() {
        // No data is attached; the caller only learns that the reward was published.
        setResult(Activity_Paper_Wait_Correction.SEND_SUCCESS_SULT);
        finish();
    }

    @Override
    public void paySuccess() {
        showToast("悬赏发布成功");
        published();
    }

    @Override
    public void payfail() {
        btn_send.setEnabled(true);
        showToast("支付未完成，悬赏未发布");
    }

    @Override
    public void cancelPay() {
        btn_send.setEnabled(true);
    }

    @Override
    public void successResult(JSONObject jsonObject, String result) {
        published();
    }

    @Override
    public void failResult(JSONObject response) {
        btn_send.setEnabled(true);
    }
}
