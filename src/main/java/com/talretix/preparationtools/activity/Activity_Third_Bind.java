/*
 * Shows the bind state of four account types and lets bound ones be unbound. TYPES, mStates and
 * mBound are parallel arrays indexed from 0 (phone) to 3 (Weibo). load resets every row and then
 * marks each type the server reports as bound. A tap on a bound row asks for confirmation, calls
 * the unbind endpoint, and on success loads again. Index 0 gets no listener, so the phone row is
 * display only.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.BindThridEntity;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ListUtil;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The accounts bound to this user (phone, QQ, WeChat, Weibo), each with the bound name or
 * "未绑定". A bound QQ, WeChat or Weibo account can be unbound here; the phone stays, as it is the
 * login. An account is bound by signing in with it.
 */
public class Activity_Third_Bind extends BaseToolBarActivity {

    /**
     * Type keys as the server names them. Their order must match mStates and mBound.
     */
    private static final String[] TYPES = {"phone", "qq", "wechat", "sina"};

    /**
     * Row text views, filled in onCreate in the same order as TYPES.
     */
    private final TextView[] mStates = new TextView[4];
    /**
     * Whether each type was bound at the last load; onClick reads it to choose between unbinding
     * and showing the hint.
     */
    private final boolean[] mBound = new boolean[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_bind);
        setTitleText("第三方账号绑定");
        mStates[0] = (TextView) findViewById(R.id.tv_bind_phone);
        mStates[1] = (TextView) findViewById(R.id.tv_bind_qq);
        mStates[2] = (TextView) findViewById(R.id.tv_bind_wechat);
        mStates[3] = (TextView) findViewById(R.id.tv_bind_sina);
        for (int i = 1; i < mStates.length; i++) {
            mStates[i].setOnClickListener(this);
        }
        load();
    }

    private void load() {
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        MyApplication.ahc.post(APPFINAL.HUOQUYONGHUBINDXINGXIBYID_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Every row is reset first, so a type the server no longer lists, such as one just
                // unbound, shows as unbound instead of keeping its old text.
                for (int i = 0; i < TYPES.length; i++) {
                    mBound[i] = false;
                    mStates[i].setText("未绑定");
                }
                BindThridEntity entity = JSON.parseObject(response.toString(), BindThridEntity.class);
                // A missing entity or an empty bind list leaves every row at "未绑定".
                if (entity == null || ListUtil.isEmpty(entity.getBindinfo())) {
                    return;
                }
                for (BindThridEntity.BindinfoEntity info : entity.getBindinfo()) {
                    for (int i = 0; i < TYPES.length; i++) {
                        // A result of "0" means the entry does not count as bound. Any other
                        // value, including null, marks the row as bound.
                        if (TYPES[i].equals(info.getType()) && !"0".equals(info.getResult())) {
                            mBound[i] = true;
                            // Shows the bound account's name when the server gives one, and the
                            // generic "已绑定" otherwise.
                            mStates[i].setText(info.getData() == null || info.getData().length() == 0
                                    ? "已绑定" : info.getData());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Rows keep whatever they showed before the request.
                showToast("获取绑定信息失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Uses the same lower bound as the listener loop; a click matching no row does nothing.
        for (int i = 1; i < mStates.length; i++) {
            if (v == mStates[i]) {
                if (mBound[i]) {
                    confirmUnbind(TYPES[i]);
                } else {
                    showToast("使用该账号登录即可绑定");
                }
            }
        }
    }

    private void confirmUnbind(final String type) {
        DialogHelper.showComfirm(this, "", "确定解除绑定吗？", "取消", "确定", new DialogHelper.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click other than btn_1 goes on to unbind; the dialog was built with "取消" as
                // its first label.
                if (v.getId() != R.id.btn_1) {
                    unbind(type);
                }
            }
        });
    }

    private void unbind(String type) {
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("type", type);
        MyApplication.ahc.post(APPFINAL.JIECHUZHANGHAOBIND_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // code is compared as a string, and optString also turns a numeric 1 into "1", so
                // either form matches.
                if ("1".equals(response.optString("code"))) {
                    showToast("解除绑定成功");
                    // Loads again instead of changing mBound locally, so the rows always reflect
                    // the server.
                    load();
                } else {
                    // Falls back to a fixed text when the reply has no message.
                    showToast(response.optString("message", "解除绑定失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                showToast("解除绑定失败");
            }
        });
    }
}
