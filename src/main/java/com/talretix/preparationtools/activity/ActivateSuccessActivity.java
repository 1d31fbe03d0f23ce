/*
 * Shows the result of a card activation: it reads the two amounts from the launching intent,
 * prints them after a yuan sign and closes when the done button is tapped.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

/**
 * Tells that a scanned top-up card was activated: the card's amount "orderMoney" and the balance
 * now available, "keYongJinE".
 */
public class ActivateSuccessActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_success);
        setTitleText("激活成功");
        // Both extras are read as strings, and a missing or empty one is shown as 0, so the screen
        // never prints null.
        String orderMoney = getIntent().getStringExtra("orderMoney");
        String keYongJinE = getIntent().getStringExtra("keYongJinE");
        ((TextView) findViewById(R.id.tv_activate_money)).setText(
                "充值金额：￥" + (TextUtils.isEmpty(orderMoney) ? "0" : orderMoney));
        ((TextView) findViewById(R.id.tv_activate_balance)).setText(
                "可用余额：￥" + (TextUtils.isEmpty(keYongJinE) ? "0" : keYongJinE));
        // The activity itself is the click listener. onClick acts only on the done button, and
        // finishing returns to whichever screen opened this one.
        findViewById(R.id.btn_activate_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_activate_done) {
            finish();
        }
    }
}
