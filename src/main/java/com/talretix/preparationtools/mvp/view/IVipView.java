/*
 * Adds a fetch trigger and loading control to the OnVipCallback results from IVipPresenter.
 */
package com.talretix.preparationtools.mvp.view;

import com.talretix.preparationtools.mvp.presenters.IVipPresenter;

public interface IVipView extends IVipPresenter.OnVipCallback{
    public void getVips();
    public void showLoading();
    public void dismissLoading();
}
