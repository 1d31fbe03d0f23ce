/*
 * Fetches teacher or parent account data and uploads a new avatar by posting form parameters with
 * the shared MyApplication.ahc client. Each method builds its RequestParams, posts to an APPFINAL
 * endpoint and returns at once; the outcome arrives later through the OnUserDataFinishedListener
 * passed in. Responses are parsed with fastjson and routed by their code field. For the two
 * loaders, "1" with data goes to a success method and "1" without data to an empty method. Any
 * other code goes to an error method, and a transport failure goes to a failure method carrying
 * the Throwable.
 */
package com.talretix.preparationtools.mvp.model;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.JiaZhangInfo;
import com.talretix.preparationtools.entity.JiaZhangResult;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.LaoShiResult;
import com.talretix.preparationtools.mvp.presenters.IMyAccountPresenter;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;

public class MyAccountInteractorImpl implements IMyAccountInteractor {

    private static final String TAG = "MyAccountInteractorImpl";
    @Override
    public void getUserData(String userid, final IMyAccountPresenter.OnUserDataFinishedListener callback) {
        RequestParams params = new RequestParams();
        // The id is added only while MyApplication holds a user; with no user the request is still
        // posted, just without laoShiId.
        if (MyApplication.getInstance().getUser_2() != null) {
            params.put("laoShiId", userid);
        }
        SysooLin.i("laoshizhiliao = " + APPFINAL.laoShiZiLiao + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.laoShiZiLiao, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                LaoShiResult result= JSON.parseObject(response,LaoShiResult.class);
                // Code "1" marks success; any other value goes to onUserDataError, and the
                // server's message is not passed on.
                if (result.getCode().equals("1")){
                    if (!ListUtil.isEmpty(result.getList())){
                        // Only the first list element is delivered: a list of three entries still
                        // yields just get(0), while an empty list leads to onUserDataEmpty
                        // instead.
                        LaoShiInfo laoShiInfo=result.getList().get(0);
                        callback.onUserDataSuccess(laoShiInfo);
                    }
                    else {
                        callback.onUserDataEmpty();
                    }

                }
                else {
                    callback.onUserDataError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Network and non-2xx HTTP failures land here, kept apart from onUserDataError so
                // the presenter can tell a failed request from a rejected one.
                callback.onUserDataFailure(error);
            }
        });
    }

    @Override
    public void getUserDataJiaZhang(String userid, final IMyAccountPresenter.OnUserDataFinishedListener callback) {
        RequestParams params = new RequestParams();
        if (MyApplication.getInstance().getUser_2() != null) {
            params.put("jiaZhangId", userid);
        }
        SysooLin.i("jiaZhangId = " + APPFINAL.jiaZhangZiLiao + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.jiaZhangZiLiao, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                JiaZhangResult result= JSON.parseObject(response,JiaZhangResult.class);
                if (result.getCode().equals("1")){
                    if (!ListUtil.isEmpty(result.getList())){
                        JiaZhangInfo jiaZhangInfo=result.getList().get(0);
                        callback.onUserDataSuccess(jiaZhangInfo);
                    }
                    else {
                        callback.onUserDataEmpty();
                    }

                }
                else {
                    callback.onUserDataError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onUserDataFailure(error);
            }
        });
    }

    @Override
    public void updateAvatar(String userid, String path, final IMyAccountPresenter.OnUserDataFinishedListener callback) {
        RequestParams params = new RequestParams();
        // The id comes from MyApplication's current user, so a user must be held there before this
        // method is called.
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());

        try {
            // Adding a File makes the request a multipart upload; a missing file throws here,
            // before anything is sent.
            params.put("touXiang", new File(path));
        } catch (FileNotFoundException e) {
            // The missing-file case is reported through the same onUpdateAvatarFailure used for
            // network errors, and the return keeps the request from being posted.
            callback.onUpdateAvatarFailure(e);
            e.printStackTrace();
            return;
        }
        SysooLin.i("touXiang = " + APPFINAL.transPicture + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.transPicture, params ,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                BaseInfo result= JSON.parseObject(response,BaseInfo.class);
                // Only the code field is checked; nothing else from the response reaches the
                // presenter.
                if (result.getCode().equals("1")){
                    callback.onUpdateAvatarSuccess();
                }
                else {
                    callback.onUpdateAvatarError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onUpdateAvatarFailure(error);
            }
        });
    }
}
