/*
 * Declares one request taking loopj RequestParams, with a callback pair whose success and failure
 * both deliver the raw JSONObject response.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public interface IXuanShangPresenter {
    void huoQuShiChangXuanShangLieBiaoNew(RequestParams params);

    interface XuanShangCallBack {
        void huoQuShiChangXuanShangLieBiaoSuccess(JSONObject response);

        void huoQuShiChangXuanShangFail(JSONObject response);
    }
}
