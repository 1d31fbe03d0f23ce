/*
 * Fetches a WeChat user's profile with a GET to the sns/userinfo endpoint, using map as the query
 * parameters. It parses the JSON into a WechatUserInfo and posts it to handler. The HTTP call
 * blocks, so the task belongs on a worker thread. Any failure is only printed, and the handler
 * then receives no message.
 */
package com.talretix.preparationtools.runnable;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.entity.WechatUserInfo;
import com.talretix.preparationtools.utils.HttpUtil;

import java.util.Map;

public class LoadWechatUserInfoRunnable implements Runnable {

    private Map<String, String > map;
    private Context context;
    private Handler handler;

    public LoadWechatUserInfoRunnable(Map<String, String > map, Context context, Handler handler) {
        this.map = map;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            String wechatResult = HttpUtil.submitDataByHttpClientDoGet(map, "https://api.weixin.qq.com/sns/userinfo", context);
            Log.i("test", "LoadWechatUserInfoRunnable = " + wechatResult);
            WechatUserInfo wechatUserInfo = JSON.parseObject(wechatResult, WechatUserInfo.class);
            Message msg = Message.obtain();
            // Uses what 1 here and 0 in WechatLoginRunnable, so a handler that gets both can tell
            // the two results apart.
            msg.what = 1;
            msg.obj = wechatUserInfo;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
