/*
 * Reads the broadcast's "state" and "microphone" int extras as flags, then logs them and shows
 * them in a short toast.
 */
package com.hyphenate.chatuidemo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.hyphenate.util.EMLog;

/**
 * 监听耳机插拔的广播接收器
 */
public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 是否插入设备
        boolean isPlugged = intent.getIntExtra("state", 0) != 0;
        // 设备名称
        String name = intent.getStringExtra("name");
        // 是否有麦克风
        boolean hasMic = intent.getIntExtra("microphone", 0) != 0;

        // Any nonzero extra counts as true. A missing extra falls back to 0, so the message then
        // reads false for that flag.
        String msg = String.format("耳机插入: %b, 有麦克风: %b", isPlugged, hasMic);
        EMLog.d("HeadsetReceiver", msg);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
