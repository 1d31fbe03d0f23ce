/*
 * Declares the requests behind the VIP QR code screen. There are two QR code calls, a current one
 * and an Old one, both taking yongHuId and erWeiMaId. A third call fetches parent and student info
 * by parent id and role. Each request reports back through OnVipQrcodeCallback with one of three
 * outcomes: an error carrying a message, a success carrying the parsed result, or a failure
 * carrying a Throwable.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.entity.ParentAndStudentInfo;
import com.talretix.preparationtools.entity.VipSuccessInfo;

public interface IVipQrcodePresenter {
    void vipViaQrcode(String yongHuId, String erWeiMaId);

    void vipViaQrcodeOld(String yongHuId, String erWeiMaId);

    void parentAndStudentInfo(String parentId, int role);

    /**
     * The callbacks come in three trios, one for each request, so a handler for the Old call must
     * implement the Old-suffixed methods.
     */
    interface OnVipQrcodeCallback {

        /**
         * VipCode接口回调
         *
         * @param message 提示语
         */
        void onVipCodeError(String message);
        void onVipCodeSuccess(VipSuccessInfo resulst);
        /**
         * 获取VipCode接口错误回调
         *
         * @param throwable 异常信息
         */
        void onVipCodeFailure(Throwable throwable);
        /**
         * VipCode接口回调
         *
         * @param message 提示语
         */
        void onVipCodeErrorOld(String message);
        void onVipCodeSuccessOld(VipSuccessInfo resulst);
        /**
         * 获取VipCode接口错误回调
         *
         * @param throwable 异常信息
         */
        void onVipCodeFailureOld(Throwable throwable);
        /**
         * 获取数据接口回调
         *
         * @param message 提示语
         */
        void onGetDataError(String message);
        void onGetDataSuccess(ParentAndStudentInfo result);
        /**
         * 获取数据接口错误回调
         *
         * @param throwable 异常信息
         */
        void onGetDataFailure(Throwable throwable);
    }

}
