/*
 * Shows the wallet total passed in the intent and offers recharge and withdraw buttons. Recharge
 * opens ChongZhiActivity for a result under request code 1, and this screen closes when that
 * returns RESULT_OK. Withdraw forwards both amounts to MeTiXianActivity and closes this screen at
 * once.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

/**
 * 余额
 */
public class BalanceActivity extends BaseToolBarActivity implements View.OnClickListener {

    private Intent intent;
    private String zongJinE;
    private String keYongYuE;
    private TextView tv_zongJinE;
    /**
     * Request code for the recharge screen, checked in onActivityResult.
     */
    private static final int code = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        findViewById(R.id.btn_chongzhi).setOnClickListener(this);
        findViewById(R.id.btn_tixian).setOnClickListener(this);

        tv_zongJinE = (TextView) findViewById(R.id.tv_zongJinE);
        zongJinE = getIntent().getStringExtra("zongJinE");
        // Read under key keYongJinE but forwarded to the withdraw screen under key keYongYuE.
        keYongYuE = getIntent().getStringExtra("keYongJinE");

        // Only the total is displayed; the available amount is only passed on.
        tv_zongJinE.setText(zongJinE);

    }

    @Override
    protected int getTitleText() {
        return R.string.talretix_wallet;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled recharge leaves this
        // screen open.
        if(requestCode == code && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chongzhi:
                intent = new Intent(this, ChongZhiActivity.class);
                startActivityForResult(intent,code);
                break;
            case R.id.btn_tixian:
                intent = new Intent(this, MeTiXianActivity.class);
                intent.putExtra("zongJinE", zongJinE);
                intent.putExtra("keYongYuE", keYongYuE);
                startActivity(intent);
                // Finishing right after launch means backing out of the withdraw screen does not
                // return here.
                finish();
                break;
            default:
                break;
        }
    }
}
