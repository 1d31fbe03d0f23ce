/*
 * Implements the home-screen fetches by posting to server endpoints through the shared
 * MyApplication.ahc client and handing the JSON replies to presenter callbacks. The ad and
 * search-index fetches each use a handler object kept in a field. Every call stores the new
 * callback on that handler first, so a reply is delivered to the most recently set callback. On
 * success, each handler parses the reply with fastjson only to read its code. It passes the raw
 * JSONObject to the success callback when the code is "1", and to the failure callback otherwise.
 */
package com.talretix.preparationtools.mvp.model;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.HuoQuGuangGaoResult;
import com.talretix.preparationtools.entity.HuoQuSouSuoZiYuanEntity;
import com.talretix.preparationtools.mvp.presenters.IFragmentFirst_Merge_Presenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import org.apache.http.Header;
import org.json.JSONObject;

public class IFragmentFirst_Merge_InteractorImp implements IFragmentFirst_Merge_Interactor {

    AdJsonHttpResponseHandler adHandler = new AdJsonHttpResponseHandler();
    HuoQuSouSuoZiYuanIndexadHandler huoQuSouSuoZiYuanIndexadHandler = new HuoQuSouSuoZiYuanIndexadHandler();



    @Override
    public void huoQuGuangGao(IFragmentFirst_Merge_Presenter.FragmentFirst_GuangGao_BackCall callBack) {
        adHandler.callBack = callBack;
        RequestParams params = new RequestParams();
        // leiXing is fixed at "1" for this request, since the presenter supplies no parameters.
        params.put("leiXing", "1");
        SysooLin.i(APPFINAL.huoQuGuangGao + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuGuangGao, params, adHandler);
    }

    @Override
    public void huoQuPinDao(IFragmentFirst_Merge_Presenter.FragmentFirst_PinDao_BackCall callBack) {

    }

    @Override
    public void huoQuSouSuoZiYuanIndex(IFragmentFirst_Merge_Presenter.FragmentFirst_SouSuoZiyuan_BackCall callBack, Integer xueduan) {
        huoQuSouSuoZiYuanIndexadHandler.callBack = callBack;
        RequestParams params = new RequestParams();
        // The xueduan argument is the only parameter sent with this request.
        params.put("xueDuan", xueduan);
        SysooLin.i(APPFINAL.huoQuSouSuoZiYuanIndexApp + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuSouSuoZiYuanIndexApp, params, huoQuSouSuoZiYuanIndexadHandler);
    }



    private class HuoQuSouSuoZiYuanIndexadHandler extends JsonHttpResponseHandler {
        public IFragmentFirst_Merge_Presenter.FragmentFirst_SouSuoZiyuan_BackCall callBack;

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            CLog.i("FragmentFistMain", response.toString());
            HuoQuSouSuoZiYuanEntity huoQuSouSuoZiYuanEntity = JSON.parseObject(response.toString(), HuoQuSouSuoZiYuanEntity.class);
            // Only a code of exactly the string "1" counts as success; a reply with code "0", for
            // example, reaches souSuoZiyuanfaile. Both paths receive the full unparsed response.
            if (huoQuSouSuoZiYuanEntity.getCode().equals("1")) {
                callBack.souSuoZiyuanSuccess(response);
            } else {
                callBack.souSuoZiyuanfaile(response);

            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            callBack.souSuoZiyuanfaile(errorResponse);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Non-JSON reply bodies arrive through this overload, so the failure callback gets
            // null.
            super.onFailure(statusCode, headers, responseString, throwable);
            callBack.souSuoZiyuanfaile(null);
        }
    }

    /**
     * Handles the advertisement reply with the same code check as the search-index handler.
     */
    private class AdJsonHttpResponseHandler extends JsonHttpResponseHandler {
        public IFragmentFirst_Merge_Presenter.FragmentFirst_GuangGao_BackCall callBack;

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            CLog.i("FragmentFistMain", response.toString());
            HuoQuGuangGaoResult huoQuGuangGaoResult = JSON.parseObject(response.toString(), HuoQuGuangGaoResult.class);
            // A code of "1" sends the raw response to huoQuGuangGaoSuccess; any other code, such
            // as "2", goes to huoQuGuangGaofaile.
            if (huoQuGuangGaoResult.getCode().equals("1")) {
                callBack.huoQuGuangGaoSuccess(response);
            } else {
                callBack.huoQuGuangGaofaile(response);

            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // Failures that carry a JSON body are forwarded after the library's default handling,
            // and so are failures with no body, which arrive here as null.
            super.onFailure(statusCode, headers, throwable, errorResponse);
            callBack.huoQuGuangGaofaile(errorResponse);

        }
    }
}
