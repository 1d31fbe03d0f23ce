/*
 * Declares one request whose outcome is reported through IVipPresenter.OnVipCallback.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IVipPresenter;

public interface IVipInteractor {
    void getVips(IVipPresenter.OnVipCallback callback);
}
