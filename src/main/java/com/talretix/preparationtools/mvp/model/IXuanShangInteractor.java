/*
 * Declares one request that takes RequestParams already built by the caller and reports through
 * XuanShangCallBack.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IXuanShangPresenter;
import com.loopj.android.http.RequestParams;

public interface IXuanShangInteractor {
    void huoQuShiChangXuanShangLieBiaoNew(RequestParams params, IXuanShangPresenter.XuanShangCallBack callBack);
}
