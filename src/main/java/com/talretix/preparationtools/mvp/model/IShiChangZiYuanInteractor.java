/*
 * Declares a resource-list request built from caller-supplied parameters, reporting through a
 * ZiYuanShiChangCallBack.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IShiChangZiYuanPresenter;
import com.loopj.android.http.RequestParams;

public interface IShiChangZiYuanInteractor {
    void huoQuShiChangZiYuanLieBiao(RequestParams params, IShiChangZiYuanPresenter.ZiYuanShiChangCallBack ZiYuanShiChangCallBack);
}
