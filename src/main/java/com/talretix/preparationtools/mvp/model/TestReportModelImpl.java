package com.talretix.preparationtools.mvp.model;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.mvp.presenters.TestReportPresenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Loads the evaluation report of one of the user's resources; the screen reads the server's code.
 */
public class TestReportModelImpl implements TestReportModel {

    @Override
    public void huoQuZiYuanCePingBaoGao(String ziYunId, final TestReportPresenter.HuoQuZiYuanCePingBaoGao callback) {
        RequestParams params = new RequestParams();
        params.put("woDeZiYuanId", ziYunId);
        SysooLin.i(APPFINAL.huoQuZiYuanCePingBaoGao + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuZiYuanCePingBaoGao, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                callback.huoQuZiYuanCePingBaoGaoSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                callback.huoQuZiYuanCePingBaoGaoFail(errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                callback.huoQuZiYuanCePingBaoGaoFail(null);
            }
        });
    }
}
