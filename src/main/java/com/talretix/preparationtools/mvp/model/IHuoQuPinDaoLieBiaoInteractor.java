/*
 * Declares fetching the channel list with caller-built request parameters, reporting the result
 * through a presenter callback.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IHuoQuPinDaoLieBiaoPresenter;
import com.loopj.android.http.RequestParams;

public interface IHuoQuPinDaoLieBiaoInteractor {
    void huoQuPinDaoLieBiao(RequestParams params, IHuoQuPinDaoLieBiaoPresenter.HuoQuPinDaoLieBiaoCallBack huoQuPinDaoLieBiaoCallBack);
}
