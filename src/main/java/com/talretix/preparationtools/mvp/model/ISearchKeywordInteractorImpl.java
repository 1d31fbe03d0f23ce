package com.talretix.preparationtools.mvp.model;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.mvp.presenters.ISearchKeyword_Presenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Loads the hot search keywords; the answer goes to the callback unchanged.
 */
public class ISearchKeywordInteractorImpl implements ISearchKeywordInteractor {

    @Override
    public void souSuoByKeywords(final ISearchKeyword_Presenter.SouSuoByKeywordsCallBack byKeywordsCallBack) {
        RequestParams params = new RequestParams();
        SysooLin.i(APPFINAL.souSuoByKeywords + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.souSuoByKeywords, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                byKeywordsCallBack.souSuoByKeywordsSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                byKeywordsCallBack.souSuoByKeywordsFail(errorResponse);
            }
        });
    }
}
