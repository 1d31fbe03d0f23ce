package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.entity.HuoQuHuiYuanLieBiaoResult;
import com.talretix.preparationtools.mvp.model.IVipInteractor;
import com.talretix.preparationtools.mvp.model.VipInteractorImpl;
import com.talretix.preparationtools.mvp.view.IVipView;

/**
 * Loads the VIP list; the loading flag blocks repeat requests until a result arrives.
 */
public class VipPresenterImpl implements IVipPresenter, IVipPresenter.OnVipCallback {

    private IVipView mProfileView;
    private IVipInteractor myAccountInteractor;
    boolean loading;

    public VipPresenterImpl(IVipView profileView) {
        mProfileView = profileView;
        myAccountInteractor = new VipInteractorImpl();
    }

    @Override
    public void getVips() {
        if (!loading) {
            loading = true;
            mProfileView.showLoading();
            myAccountInteractor.getVips(this);
        }
    }

    @Override
    public void onVipError(String message) {
        // Each outcome clears loading and dismisses the dialog before notifying the view.
        loading = false;
        mProfileView.dismissLoading();
        mProfileView.onVipError(message);
    }

    @Override
    public void onVipSuccess(HuoQuHuiYuanLieBiaoResult result) {
        loading = false;
        mProfileView.dismissLoading();
        mProfileView.onVipSuccess(result);
    }

    @Override
    public void onVipEmpty() {
        loading = false;
        mProfileView.dismissLoading();
        mProfileView.onVipEmpty();
    }

    @Override
    public void onVipFailure(Throwable throwable) {
        loading = false;
        mProfileView.dismissLoading();
        mProfileView.onVipFailure(throwable);
    }
}
