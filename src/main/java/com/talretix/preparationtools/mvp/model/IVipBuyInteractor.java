/*
 * Declares three asynchronous operations, buyVip, vipDetail and checkYue, each of which reports
 * its outcome through a shared IVipBuyPresenter.OnVipBuyCallback.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IVipBuyPresenter;

public interface IVipBuyInteractor {
    void buyVip(String pinDaoId, Integer huiYuanGouMaiType, IVipBuyPresenter.OnVipBuyCallback callback);

    void vipDetail(String pinDaoId, IVipBuyPresenter.OnVipBuyCallback callback);

    void checkYue(String yongHuId, IVipBuyPresenter.OnVipBuyCallback callback);
}
