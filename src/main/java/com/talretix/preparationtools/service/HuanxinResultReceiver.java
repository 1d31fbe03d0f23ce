/*
 * Forwards results sent through this ResultReceiver, as HuanxinService does after login, to the
 * given handler. The message's what is the result code (SUCCEED or FAILED), and its obj is the
 * MESSAGE string from the bundle.
 */
package com.talretix.preparationtools.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;

import in.srain.cube.util.CLog;

public class HuanxinResultReceiver extends ResultReceiver {

    private final String TAG = HuanxinResultReceiver.class.getSimpleName();
    private Handler mHandler;

    public HuanxinResultReceiver(Handler handler) {
        super(handler);
        mHandler = handler;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        CLog.d(TAG, "环信重连登陆成功");
        Message msg = mHandler.obtainMessage();
        msg.what = resultCode;
        // On success HuanxinService sends an empty bundle, so obj is null there. On failure it
        // carries the error text.
        msg.obj = resultData.getString(HuanxinService.MESSAGE);
        mHandler.sendMessage(msg);

    }

}
