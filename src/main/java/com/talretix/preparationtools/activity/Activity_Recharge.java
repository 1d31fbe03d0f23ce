/*
 * Takes a recharge amount, checks it, and hands it to Activity_Pay along with the user's id and
 * fixed description texts, waiting for a result. Either the pay screen's result code or a
 * WXPayEvent delivered through EventBus decides whether this screen reports
 * RESULT_RECHARGE_SUCCEED or RESULT_RECHARGE_FAILED to its own caller. The EventBus registration
 * made in initView is released in onDestroy.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.event.WXPayEvent;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;

import de.greenrobot.event.EventBus;

public class Activity_Recharge extends BaseActivity {

    /**
     * Request code that onActivityResult matches for the payment screen.
     */
    private static final int REQUEST_PAY = 401;

    private RelativeLayout rl_back_recharge;
    private RelativeLayout rl_surec;

    EditText et_money;



    /**
     * Result codes that this screen returns to whoever started it.
     */
    public static final int RESULT_RECHARGE_SUCCEED=200;
    public static final int RESULT_RECHARGE_FAILED=201;
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back_recharge:
                closekey();
                finish();
                break;

            case R.id.rl_surec:
                // The checks run in order (empty, leading dot, below 0.01), and each failure
                // toasts and breaks out of the switch before the pay intent is built; for example
                // ".5" fails the second check, "0.001" fails the third, and "0.01" passes.
                if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
                    SuperToastManager.makeText(Activity_Recharge.this, "请输入充值金额").show();
                    break;
                } else if (et_money.getText().toString().trim().startsWith(".")) {
                    SuperToastManager.makeText(Activity_Recharge.this, getResources().getString(R.string.error_charge_money), Toast.LENGTH_LONG).show();
                    break;
                }
                SysooLin.i("------" + et_money.getText().toString().trim().startsWith("."));
                if (!TextUtils.isEmpty(et_money.getText().toString().trim())) {
                    if (Float.parseFloat(et_money.getText().toString().trim()) < 0.01f) {
                        SuperToastManager.makeText(Activity_Recharge.this, getResources().getString(R.string.money_noless_fen), Toast.LENGTH_LONG).show();
                        break;
                    }
                }


                Intent intent = new Intent(Activity_Recharge.this, Activity_Pay.class);
                float total_fee = Float.parseFloat(et_money.getText().toString());
                intent.putExtra("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
                intent.putExtra("caoZuoLeiXing", 0);//0充值
                intent.putExtra("jinQian", total_fee);
                // The same float amount goes into both jinQian and total_fee.
                intent.putExtra("total_fee", total_fee);
                intent.putExtra("miaoShu", "考拉账户充值");
                intent.putExtra("subject", "购买考拉资源");
                intent.putExtra("body", "购买考拉资源");


                startActivityForResult(intent, REQUEST_PAY);
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than the two pay constants leave this screen open with no result set.
        if (requestCode == REQUEST_PAY) {
            if (resultCode == Activity_Pay.RESULT_PAY_SUCCEED) {
                setResult(RESULT_RECHARGE_SUCCEED);
                finish();
            } else if (resultCode == Activity_Pay.RESULT_PAY_FAILED) {
                setResult(RESULT_RECHARGE_FAILED);
                finish();
            }
        }
    }

    /**
     * Only events flagged chongzhi are handled: -3, -2 and -1 toast and set the failed result but
     * keep the screen open, 1 toasts, sets success and closes, and any other code is ignored.
     */
    public void onEvent(WXPayEvent event) {
//		errorCode =-1，系统错误
//		errorCode =-2，充值失败
//		errorCode =-3，商务订单不存在
        if (event.chongzhi) {
            switch (event.resultCode) {
                case -3:
                    SuperToastManager.makeText(Activity_Recharge.this, "商务订单不存在").show();
                    setResult(RESULT_RECHARGE_FAILED);
                    break;
                case -2:
                    SuperToastManager.makeText(Activity_Recharge.this, "充值失败").show();
                    setResult(RESULT_RECHARGE_FAILED);
                    break;
                case -1:
                    SuperToastManager.makeText(Activity_Recharge.this, "系统错误").show();
                    setResult(RESULT_RECHARGE_FAILED);
                    break;
                case 1:
                    SuperToastManager.makeText(Activity_Recharge.this, "充值成功").show();
                    setResult(RESULT_RECHARGE_SUCCEED);
                    finish();
                    break;

            }
        }
    }



    @Override
    public void initView() {
        rl_back_recharge = (RelativeLayout) findViewById(R.id.rl_back_recharge);
        rl_surec = (RelativeLayout) findViewById(R.id.rl_surec);

        et_money = (EditText) findViewById(R.id.et_money);


        // Registration happens during view setup, and is undone in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {
        rl_back_recharge.setOnClickListener(this);
        rl_surec.setOnClickListener(this);

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
