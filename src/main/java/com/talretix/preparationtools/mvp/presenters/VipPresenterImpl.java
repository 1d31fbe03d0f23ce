/*
 * Loads the VIP list one request at a time. getVips sets loading, shows the indicator, and passes
 * this presenter to the interactor as the callback. All four outcomes clear loading and hide the
 * indicator before forwarding to the view, so the view's handlers need not dismiss it.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.entity.HuoQuHuiYuanLieBiaoResult;
import com.talretix.preparationtools.mvp.model.IVipInteractor;
import com.talretix.preparationtools.mvp.model.VipInteractorImpl;
import com.talretix.preparationtools.mvp.view.IVipView;

public class VipPresenterImpl implements IVipPresenter, IVipPresenter.OnVipCallback {

    private IVipView mVipView;
    private IVipInteractor vipInteractor;
    boolean loading;

    public VipPresenterImpl(IVipView vipView) {
        mVipView = vipView;
        vipInteractor = new VipInteractorImpl();
    }

    @Override
    public void getVips() {
        // A call made while loading is true is dropped silently, not queued.
        if (!loading) {
            loading = true;
            mVipView.showLoading();
            vipInteractor.getVips(this);
        }
    }

    @Override
    public void onVipError(String message) {
        loading = false;
        mVipView.dismissLoading();
        mVipView.onVipError(message);
    }

    @Override
    public void onVipSuccess(HuoQuHuiYuanLieBiaoResult result) {
        loading = false;
        mVipView.dismissLoading();
        mVipView.onVipSuccess(result);
    }

    @Override
    public void onVipEmpty() {
        loading = false;
        mVipView.dismissLoading();
        mVipView.onVipEmpty();
    }

    @Override
    public void onVipFailure(Throwable throwable) {
        loading = false;
        mVipView.dismissLoading();
        mVipView.onVipFailure(throwable);
    }
}
