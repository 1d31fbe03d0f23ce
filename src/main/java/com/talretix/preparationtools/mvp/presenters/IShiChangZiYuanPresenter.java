/*
 * Declares a list request taking prebuilt RequestParams, and the callback through which the
 * interactor returns JSON success or error.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public interface IShiChangZiYuanPresenter {
         void huoQuShiChangZiYuanLieBiao(RequestParams params);
    //定义回调
    interface ZiYuanShiChangCallBack {
        void huoQuShiChangZiYuanLieBiaoSuccess(JSONObject response);
        void huoQuShiChangZiYuanLieBiaoFail(JSONObject errorResponse);
    }
}
