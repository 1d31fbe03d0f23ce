/*
 * Declares three requests, each answered through its own callback group in OnVipBuyCallback:
 * detail and buy each report success, empty, failure or error, while the balance check reports
 * only success, error or failure.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.entity.HuiYuanXiangQingInfo;
import com.talretix.preparationtools.entity.YuEResult;

/**
 * Buys a channel membership, loads its detail and checks the balance; results come back through
 * OnVipBuyCallback.
 */
public interface IVipBuyPresenter {
    void vipDetail(String pinDaoId);
    
    /**
     * huiYuanGouMaiType is a boxed Integer, so callers can pass null when compiling.
     */
    void buyVip(String pinDaoId, Integer huiYuanGouMaiType);
    
    void checkYue(String yongHuId);
    
    interface OnVipBuyCallback{
         void onVipDetailSuccess(HuiYuanXiangQingInfo huiYuanXiangQingInfo);
         void onVipDetailEmpty();
         void onVipDetailFailure(Throwable throwable);
         void onVipDetailError(String errorMsg);

         void onVipBuySuccess(String result);
         void onVipBuyEmpty();
         void onVipBuyFailure(Throwable throwable);
         void onVipBuyError(String errorMsg);

        void onCheckYueSuccess(YuEResult ueResult);
        void onCheckYueError(String errorMsg);
        void onCheckYueFailure(Throwable throwable);
    }
}
