/*
 * Declares two QR-code requests that take the same yongHuId and erWeiMaId arguments, plus a parent
 * and student info lookup, all reporting through one OnVipQrcodeCallback.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IVipQrcodePresenter;

public interface IVipQrcodeInteractor {
    void vipViaQrcode(String yongHuId, String erWeiMaId, IVipQrcodePresenter.OnVipQrcodeCallback callback);

    void vipViaQrcodeOld(String yongHuId, String erWeiMaId, IVipQrcodePresenter.OnVipQrcodeCallback callback);

    void parentAndStudentInfo(String jiaZhangId,int type,IVipQrcodePresenter.OnVipQrcodeCallback callback);
}
