/*
 * Posts the channel-list request through the shared MyApplication.ahc client and reports the JSON
 * reply to a presenter callback. One handler instance is kept for the life of the interactor. Each
 * call replaces its callback before posting, so replies go to the callback set last. A reply
 * counts as success only when the code that fastjson parses from it equals "1"; other codes and
 * HTTP or parse failures go to the failure callback.
 */
package com.talretix.preparationtools.mvp.model;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.HuoQuPinDaoLieBiaoEntity;
import com.talretix.preparationtools.mvp.presenters.IHuoQuPinDaoLieBiaoPresenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class IHuoQuPinDaoLieBiaoInteractorImpl implements IHuoQuPinDaoLieBiaoInteractor {
    private HuoQuPinDaoLieBiaoHandler huoQuPinDaoLieBiaoHandler=new HuoQuPinDaoLieBiaoHandler();
    @Override
    public void huoQuPinDaoLieBiao(RequestParams params, IHuoQuPinDaoLieBiaoPresenter.HuoQuPinDaoLieBiaoCallBack huoQuPinDaoLieBiaoCallBack) {
        // Assigning before post matters because the handler reads callBack only when the reply
        // comes back.
        huoQuPinDaoLieBiaoHandler.callBack=huoQuPinDaoLieBiaoCallBack;
        SysooLin.i(APPFINAL.appHuoQuPinDaoLieBiao + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.appHuoQuPinDaoLieBiao,params,huoQuPinDaoLieBiaoHandler);
    }


    private class HuoQuPinDaoLieBiaoHandler extends  JsonHttpResponseHandler{
        public IHuoQuPinDaoLieBiaoPresenter.HuoQuPinDaoLieBiaoCallBack callBack;
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            // The entity is parsed only to read its code, and the presenter receives the original
            // JSONObject either way; for example, code "0" leads to
            // huoQuPinDaoLieBiaoFail(response).
            HuoQuPinDaoLieBiaoEntity huoQuPinDaoLieBiaoEntity = JSON.parseObject(response.toString(), HuoQuPinDaoLieBiaoEntity.class);
            if (huoQuPinDaoLieBiaoEntity.getCode().equals("1")){
                callBack.huoQuPinDaoLieBiaoSuccess(response);
            }else {
                callBack.huoQuPinDaoLieBiaoFail(response);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Transport errors and JSON error bodies arrive here, and errorResponse may be null.
            callBack.huoQuPinDaoLieBiaoFail(errorResponse);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            // Non-JSON bodies arrive here; there is no JSON response to pass on.
            callBack.huoQuPinDaoLieBiaoFail(null);
        }
    }
}
