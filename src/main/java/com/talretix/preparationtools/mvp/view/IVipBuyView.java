/*
 * Adds loading control and three request triggers to the OnVipBuyCallback results inherited from
 * IVipBuyPresenter.
 */
package com.talretix.preparationtools.mvp.view;

import com.talretix.preparationtools.mvp.presenters.IVipBuyPresenter;

public interface IVipBuyView extends IVipBuyPresenter.OnVipBuyCallback{
    public void showLoading();
    public void dismissLoading();

    public void checkYue();
    public void buyVip();
    public void vipDetail();
}
