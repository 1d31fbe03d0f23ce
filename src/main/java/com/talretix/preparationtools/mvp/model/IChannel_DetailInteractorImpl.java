/*
 * Posts channel resource-list requests to one endpoint through the application's shared async HTTP
 * client and relays the JSON replies to presenter callbacks. The first-load and load-more methods
 * both log the full URL with its parameters and post to the same endpoint. They differ only in
 * which handler and callback receive the result. Each handler is one field reused across calls,
 * and each call overwrites its callback, so a reply goes to whichever callback was set most
 * recently. Any JSON reply is passed on as success without checking, and failures with no JSON
 * body are reported with null.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.mvp.presenters.IChannel_DetailPresenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class IChannel_DetailInteractorImpl implements IChannel_DetailInteractor {
    PinDaoZiYuanLieBiaoJsonHttpResponseHandler pinDaoZiYuanLieBiaoJsonHttpResponseHandler = new PinDaoZiYuanLieBiaoJsonHttpResponseHandler();
    LoadMorePinDaoZiYuanLieBiaoJsonHttpResponseHandler loadMorePinDaoZiYuanLieBiaoJsonHttpResponseHandler = new LoadMorePinDaoZiYuanLieBiaoJsonHttpResponseHandler();

    @Override
    public void huoQuPinDaoZiYuanLieBiaoYouLeiMu(RequestParams params, IChannel_DetailPresenter.HuoQuPinDaoZiYuanLieBiao huoQuPinDaoZiYuanLieBiao) {
        // The callback must be set before post is called, because the handler reads it only when
        // the reply arrives.
        pinDaoZiYuanLieBiaoJsonHttpResponseHandler.callback = huoQuPinDaoZiYuanLieBiao;
        SysooLin.i(APPFINAL.appPinDaoHuiYuanXiangQing + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.appPinDaoHuiYuanXiangQing, params, pinDaoZiYuanLieBiaoJsonHttpResponseHandler);

    }

    @Override
    public void loadMorePinDaoZiYuanLieBiaoYouLeiMu(RequestParams params, IChannel_DetailPresenter.LoadMorePinDaoZiYuanLieBiao loadMorePinDaoZiYuanLieBiao) {
        loadMorePinDaoZiYuanLieBiaoJsonHttpResponseHandler.callback = loadMorePinDaoZiYuanLieBiao;
        SysooLin.i(APPFINAL.appPinDaoHuiYuanXiangQing + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.appPinDaoHuiYuanXiangQing, params, loadMorePinDaoZiYuanLieBiaoJsonHttpResponseHandler);

    }

    /**
     * Routes load-more replies to the LoadMorePinDaoZiYuanLieBiao callback; its callback field is
     * filled from outside by loadMorePinDaoZiYuanLieBiaoYouLeiMu.
     */
    private class LoadMorePinDaoZiYuanLieBiaoJsonHttpResponseHandler extends JsonHttpResponseHandler {


        public IChannel_DetailPresenter.LoadMorePinDaoZiYuanLieBiao callback;

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

            callback.loadMorePinDaoZiYuanLieBiaoSuccess(response);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // The superclass call runs the library's default failure handling before the presenter
            // is told.
            super.onFailure(statusCode, headers, throwable, errorResponse);
            callback.loadMorePinDaoZiYuanLieBiaoFail(errorResponse);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            callback.loadMorePinDaoZiYuanLieBiaoFail(null);
        }

    }

    /**
     * Same routing as the load-more handler, but for the first load, through the
     * HuoQuPinDaoZiYuanLieBiao callback.
     */
    private class PinDaoZiYuanLieBiaoJsonHttpResponseHandler extends JsonHttpResponseHandler {


        public IChannel_DetailPresenter.HuoQuPinDaoZiYuanLieBiao callback;

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

            callback.huoQuPinDaoZiYuanLieBiaoSuccess(response);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            callback.huoQuPinDaoZiYuanLieBiaoFail(errorResponse);

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            callback.huoQuPinDaoZiYuanLieBiaoFail(null);
        }

    }
}
