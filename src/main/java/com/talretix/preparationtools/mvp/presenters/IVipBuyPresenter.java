package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.entity.HuiYuanXiangQingInfo;
import com.talretix.preparationtools.entity.YuEResult;

/**
 * Purchases VIP membership with a login token; results come back through OnVipBuyCallback.
 */
public interface IVipBuyPresenter {
    void vipDetail(String token);
    
    void buyVip(String token, Integer hyProductId);
    
    void checkYue(String token);
    
    /**
     * Empty, Failure and Error are separate outcomes: no data, a thrown error, and an error
     * message.
     */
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
