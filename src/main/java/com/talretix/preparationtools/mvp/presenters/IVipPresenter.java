/*
 * Contract for fetching the vip list through getVips, answered by OnVipCallback with a result, an
 * error message, an empty outcome or a thrown failure.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.entity.HuoQuHuiYuanLieBiaoResult;

public interface IVipPresenter {
    void getVips();

    interface OnVipCallback{
        void onVipSuccess(HuoQuHuiYuanLieBiaoResult vipList);
        void onVipError(String errorMsg);
        void onVipEmpty();
        void onVipFailure(Throwable throwable);
    }
}
