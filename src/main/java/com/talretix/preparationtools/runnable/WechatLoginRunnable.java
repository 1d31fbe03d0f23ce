/*
 * Calls WeChat's oauth2/access_token endpoint with the parameters in map. It posts the raw
 * response string to handler as what 0 and leaves parsing to the receiver. If the request throws,
 * the error is only printed and no message is sent.
 */
package com.talretix.preparationtools.runnable;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talretix.preparationtools.utils.HttpUtil;

import java.util.Map;

public class WechatLoginRunnable implements Runnable{

    public Map<String, String> map;
    private Handler handler;
    private Context context;

    public WechatLoginRunnable(Map<String, String> map, Handler handler, Context context) {
        this.map = map;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            String wechatResult = HttpUtil.submitDataByHttpClientDoGet(map, "https://api.weixin.qq.com/sns/oauth2/access_token", context);
            Log.d("test", "weChatLoginRunnbale = " + wechatResult);
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = wechatResult;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
