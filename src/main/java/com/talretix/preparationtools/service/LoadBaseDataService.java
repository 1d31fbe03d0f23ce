package com.talretix.preparationtools.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.utils.Dictionary;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 启动时加载备课字典（资源类型、学段、年级、学科、排序、价格等），交给 Dictionary 解析。
 */
public class LoadBaseDataService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MyApplication.ahc.post(APPFINAL.huoQuBeiKeZiDianBiaoZiYuan, new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Dictionary.init(response.toString());
                stopSelf();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                stopSelf();
            }
        });
        return START_NOT_STICKY;
    }
}
