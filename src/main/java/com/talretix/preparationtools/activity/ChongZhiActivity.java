/*
 * Turns a successful payment into a finished top-up. A pay result from Activity_Pay, or a
 * WXPayEvent flagged chongzhi with resultCode 1, sets RESULT_OK and closes the screen; every other
 * result or event falls through to Activity_Recharge.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;

import com.talretix.preparationtools.event.WXPayEvent;
import com.talretix.preparationtools.utils.SuperToastManager;

/**
 * Top-up from the wallet: the top-up screen, which reports a top-up made as RESULT_OK.
 */
public class ChongZhiActivity extends Activity_Recharge {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity_Pay.RESULT_PAY_SUCCEED) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEvent(WXPayEvent event) {
        // resultCode is an Integer, so the null check must come first, or the comparison with 1
        // would unbox null.
        if (event.chongzhi && event.resultCode != null && event.resultCode == 1) {
            SuperToastManager.makeText(this, "充值成功").show();
            setResult(RESULT_OK);
            finish();
        } else {
            super.onEvent(event);
        }
    }
}
