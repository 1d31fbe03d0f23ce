/*
 * Adds a loading indicator and three request triggers, one of them marked old, to the
 * OnVipQrcodeCallback results from IVipQrcodePresenter.
 */
package com.talretix.preparationtools.mvp.view;

import com.talretix.preparationtools.mvp.presenters.IVipQrcodePresenter;

public interface IVipQrcodeView extends IVipQrcodePresenter.OnVipQrcodeCallback {
    public void showLoading();

    public void vipViaQrcode();
    public void parentAndStudentInfo();
    public void vipViaQrcodeOld();
}
