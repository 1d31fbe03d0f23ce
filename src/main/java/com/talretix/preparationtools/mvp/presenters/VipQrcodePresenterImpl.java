/*
 * Runs the current and Old QR code calls and the parent and student info lookup under one shared
 * loading flag. While any of the three is pending, a call to any of them is dropped. Every
 * callback clears the flag and forwards to the view, but none hides the indicator, which is left
 * to the view's handlers.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.entity.ParentAndStudentInfo;
import com.talretix.preparationtools.entity.VipSuccessInfo;
import com.talretix.preparationtools.mvp.model.IVipQrcodeInteractor;
import com.talretix.preparationtools.mvp.model.VipQrcodeInteractorImpl;
import com.talretix.preparationtools.mvp.view.IVipQrcodeView;

public class VipQrcodePresenterImpl implements IVipQrcodePresenter, IVipQrcodePresenter.OnVipQrcodeCallback {

    private IVipQrcodeView mView;
    private IVipQrcodeInteractor mInteractor;
    /**
     * Shared by all three requests, so a callback from one request clears it for all of them.
     */
    boolean loading;

    public VipQrcodePresenterImpl(IVipQrcodeView view) {
        mView = view;
        mInteractor = new VipQrcodeInteractorImpl();
    }

    @Override
    public void vipViaQrcode(String yongHuId, String erWeiMaId) {
        if (!loading) {
            loading = true;
            mView.showLoading();
            mInteractor.vipViaQrcode(yongHuId, erWeiMaId, this);
        }
    }

    @Override
    public void vipViaQrcodeOld(String yongHuId, String erWeiMaId) {
        // Same guard as vipViaQrcode; only the interactor call and the callback trio differ.
        if (!loading) {
            loading = true;
            mView.showLoading();
            mInteractor.vipViaQrcodeOld(yongHuId, erWeiMaId, this);
        }
    }

    @Override
    public void onVipCodeError(String message) {
        loading = false;
        mView.onVipCodeError(message);
    }

    @Override
    public void onVipCodeSuccess(VipSuccessInfo resulst) {
        loading = false;
        mView.onVipCodeSuccess(resulst);
    }

    @Override
    public void onVipCodeFailure(Throwable throwable) {
        loading = false;
        mView.onVipCodeFailure(throwable);
    }

    @Override
    public void onVipCodeErrorOld(String message) {
        loading = false;
        mView.onVipCodeErrorOld(message);
    }

    @Override
    public void onVipCodeSuccessOld(VipSuccessInfo resulst) {
        loading = false;
        mView.onVipCodeSuccessOld(resulst);
    }

    @Override
    public void onVipCodeFailureOld(Throwable throwable) {
        loading = false;
        mView.onVipCodeFailureOld(throwable);
    }

    @Override
    public void parentAndStudentInfo(String parentId, int role) {
        // role is passed through unchanged as an int.
        if (!loading) {
            loading = true;
            mView.showLoading();
            mInteractor.parentAndStudentInfo(parentId, role, this);
        }
    }

    @Override
    public void onGetDataError(String message) {
        loading = false;
        mView.onGetDataError(message);
    }

    @Override
    public void onGetDataSuccess(ParentAndStudentInfo result) {
        loading = false;
        mView.onGetDataSuccess(result);
    }

    @Override
    public void onGetDataFailure(Throwable throwable) {
        loading = false;
        mView.onGetDataFailure(throwable);
    }
}
