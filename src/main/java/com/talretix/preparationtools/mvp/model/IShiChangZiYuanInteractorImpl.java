/*
 * Posts a resource-list request to the APPFINAL.getMarketResources endpoint through the shared
 * MyApplication.ahc client and forwards the JSON reply to the presenter callback. A single handler
 * field serves every call, and each call replaces its callback before posting, so the reply
 * reaches the callback set most recently. Any JSON reply is passed to the success method without a
 * code check.
 */
package com.talretix.preparationtools.mvp.model;

import android.util.Log;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.mvp.presenters.IShiChangZiYuanPresenter;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class IShiChangZiYuanInteractorImpl implements IShiChangZiYuanInteractor {
    ResourcesJsonHttpResponseHandler resourceHandler = new ResourcesJsonHttpResponseHandler();

    @Override
    public void huoQuShiChangZiYuanLieBiao(RequestParams params, IShiChangZiYuanPresenter.ZiYuanShiChangCallBack ZiYuanShiChangCallBack) {
        resourceHandler.shiChangZiYuanCallBack=ZiYuanShiChangCallBack;
        // Logs the full URL with its query at verbose level under the tag "url" before the request
        // goes out.
        Log.v("url", " " + APPFINAL.getMarketResources + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.getMarketResources, params, resourceHandler);
    }

    /**
     * Static, so it holds no reference to the interactor; its only state is the callback field
     * that the interactor sets.
     */
    private static class ResourcesJsonHttpResponseHandler extends JsonHttpResponseHandler {
        public IShiChangZiYuanPresenter.ZiYuanShiChangCallBack shiChangZiYuanCallBack;

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            shiChangZiYuanCallBack.huoQuShiChangZiYuanLieBiaoSuccess(response);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            shiChangZiYuanCallBack.huoQuShiChangZiYuanLieBiaoFail(errorResponse);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Non-JSON failure bodies arrive here and are reported with null.
            super.onFailure(statusCode, headers, responseString, throwable);
            shiChangZiYuanCallBack.huoQuShiChangZiYuanLieBiaoFail(null);
        }
    }
}
