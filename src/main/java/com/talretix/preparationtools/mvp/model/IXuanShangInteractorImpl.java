package com.talretix.preparationtools.mvp.model;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.mvp.presenters.IXuanShangPresenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Loads one page of the bounty hall with the caller's params; the screen reads the server's code.
 */
public class IXuanShangInteractorImpl implements IXuanShangInteractor {

    @Override
    public void huoQuShiChangXuanShangLieBiaoNew(RequestParams params, final IXuanShangPresenter.XuanShangCallBack callBack) {
        SysooLin.i(APPFINAL.huoQuShiChangXuanShangLieBiaoNew + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuShiChangXuanShangLieBiaoNew, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                callBack.huoQuShiChangXuanShangLieBiaoSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                callBack.huoQuShiChangXuanShangFail(errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                callBack.huoQuShiChangXuanShangFail(null);
            }
        });
    }
}
