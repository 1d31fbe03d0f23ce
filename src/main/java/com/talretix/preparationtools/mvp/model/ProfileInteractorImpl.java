/*
 * Saves edited teacher or parent profile fields by copying a caller-supplied map into form
 * parameters and posting it with MyApplication.ahc. The two methods differ only in their endpoint.
 * Both return at once and report later through IProfilePresenter.OnProfileListener. Code "1" leads
 * to onProfileSuccess, any other code to onProfileError with the server's message, and a transport
 * failure to onProfileFailure.
 */
package com.talretix.preparationtools.mvp.model;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.mvp.presenters.IProfilePresenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.util.Map;

import org.apache.http.Header;

public class ProfileInteractorImpl implements IProfileInteractor {


    private static final String TAG = "ProfileInteractorImpl";
    @Override
    public void updateProfile(Map<String, Object> userParams, final IProfilePresenter.OnProfileListener callback) {
        RequestParams params = new RequestParams();
        // Every map entry is sent under its own key, so the caller decides which fields are saved;
        // an empty map posts a request with no fields.
        for (Map.Entry<String, Object> entry : userParams.entrySet()) {
            params.put(entry.getKey(),entry.getValue());
        }
        SysooLin.i(APPFINAL.baoCunLaoShiZiLiao + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.baoCunLaoShiZiLiao, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                BaseEntity result= JSON.parseObject(response,BaseEntity.class);
                if (result.getCode().equals("1")){
                    callback.onProfileSuccess();
                }
                else {
                    // Unlike the account loaders, this passes the server's message on to the
                    // listener, so the refusal reason is available to the caller.
                    callback.onProfileError(result.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onProfileFailure(error);
            }
        });
    }

    @Override
    public void updateProfileJiaZhang(Map<String, Object> userParams, final IProfilePresenter.OnProfileListener callback) {
        RequestParams params = new RequestParams();
        for (Map.Entry<String, Object> entry : userParams.entrySet()) {
            params.put(entry.getKey(),entry.getValue());
        }
        SysooLin.i(APPFINAL.baoCunJiaZhangZiLiao + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.baoCunJiaZhangZiLiao, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                BaseEntity result= JSON.parseObject(response,BaseEntity.class);
                if (result.getCode().equals("1")){
                    callback.onProfileSuccess();
                }
                else {
                    callback.onProfileError(result.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onProfileFailure(error);
            }
        });
    }
}
