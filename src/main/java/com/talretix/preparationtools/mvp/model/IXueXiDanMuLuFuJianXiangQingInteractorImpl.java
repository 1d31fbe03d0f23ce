package com.talretix.preparationtools.mvp.model;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.mvp.presenters.IXueXiDanMuLuFuJianXiangQingPresenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Loads the details of a study-list attachment: the owned one by xueXiDanMuLuFuJianId, the market
 * preview by shiChangXueXiDanMuLuFuJianId, as Activity_Fujian_Shiping does. The screen reads the
 * server's code.
 */
public class IXueXiDanMuLuFuJianXiangQingInteractorImpl implements IXueXiDanMuLuFuJianXiangQingInteractor {

    @Override
    public void huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(String xueXiDanMuLuFuJianId, final IXueXiDanMuLuFuJianXiangQingPresenter.HuoQuXiangQing callback) {
        RequestParams params = new RequestParams();
        params.put("xueXiDanMuLuFuJianId", xueXiDanMuLuFuJianId);
        SysooLin.i(APPFINAL.huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                callback.IXueXiDanMuLuFuJianXiangQingSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                callback.IXueXiDanMuLuFuJianXiangQingFail(errorResponse);
            }
        });
    }

    @Override
    public void huoQuPreviewXueXiDanMuLuFuJianXiangQingChuLiH5App(String xueXiDanFuJianId, final IXueXiDanMuLuFuJianXiangQingPresenter.HuoQuPreviewXiangQing callback) {
        RequestParams params = new RequestParams();
        params.put("shiChangXueXiDanMuLuFuJianId", xueXiDanFuJianId);
        SysooLin.i(APPFINAL.appHuoQuShiChangXueXiDanMuLuFuJianXiangQing + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.appHuoQuShiChangXueXiDanMuLuFuJianXiangQing, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                callback.IXueXiDanMuLuFuJianXiangQingSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                callback.IXueXiDanMuLuFuJianXiangQingFail(errorResponse);
            }
        });
    }
}
