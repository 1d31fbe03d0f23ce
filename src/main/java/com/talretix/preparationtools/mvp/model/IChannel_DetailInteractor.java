/*
 * Declares the two channel resource-list requests, a first load and a load-more, each taking
 * request parameters and a presenter callback to be told of success or failure.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IChannel_DetailPresenter;
import com.loopj.android.http.RequestParams;

public interface IChannel_DetailInteractor {
     void huoQuPinDaoZiYuanLieBiaoYouLeiMu(RequestParams params, IChannel_DetailPresenter.HuoQuPinDaoZiYuanLieBiao huoQuPinDaoZiYuanLieBiao);

    void loadMorePinDaoZiYuanLieBiaoYouLeiMu(RequestParams params, IChannel_DetailPresenter.LoadMorePinDaoZiYuanLieBiao loadMorePinDaoZiYuanLieBiao);
}
