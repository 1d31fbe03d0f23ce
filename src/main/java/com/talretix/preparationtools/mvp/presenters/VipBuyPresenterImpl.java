/*
 * Coordinates three independent requests: buyVip, checkYue and vipDetail. Each has its own flag,
 * so a repeat of the same request is ignored until that request's callback arrives, while
 * different requests can overlap. The presenter passes itself to the interactor as the callback
 * and forwards most outcomes to the view.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.entity.HuiYuanXiangQingInfo;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.mvp.model.IVipBuyInteractor;
import com.talretix.preparationtools.mvp.model.VipBuyInteractorImpl;
import com.talretix.preparationtools.mvp.view.IVipBuyView;

public class VipBuyPresenterImpl implements IVipBuyPresenter, IVipBuyPresenter.OnVipBuyCallback {

    private IVipBuyView mView;
    private IVipBuyInteractor mInteractor;
    /**
     * loading guards buyVip, detailLoading guards vipDetail and yueLoading guards checkYue. Every
     * outcome of a request clears its own flag.
     */
    boolean loading;
    boolean detailLoading;
    boolean yueLoading;

    public VipBuyPresenterImpl(IVipBuyView view) {
        mView = view;
        mInteractor = new VipBuyInteractorImpl();
    }


    @Override
    public void onCheckYueError(String message) {
        // The checkYue error and failure paths only hide the indicator; the message and throwable
        // do not reach the view.
        yueLoading = false;
        mView.dismissLoading();
    }

    /**
     * No buy outcome calls dismissLoading, so the view's handlers must hide the indicator that
     * buyVip showed.
     */
    @Override
    public void onVipBuyEmpty() {
        loading = false;
        mView.onVipBuyEmpty();
    }

    @Override
    public void onVipBuyError(String message) {
        loading = false;
        mView.onVipBuyError(message);
    }

    @Override
    public void onVipBuySuccess(String message) {
        loading = false;
        mView.onVipBuySuccess(message);
    }

    @Override
    public void onVipBuyFailure(Throwable throwable) {
        loading = false;
        mView.onVipBuyFailure(throwable);
    }

    @Override
    public void onVipDetailError(String message) {
        detailLoading = false;
        mView.onVipDetailError(message);
    }

    @Override
    public void onVipDetailEmpty() {
        detailLoading = false;
        mView.onVipDetailEmpty();
    }

    @Override
    public void buyVip(String pinDaoId, Integer huiYuanGouMaiType) {
        if (!loading) {
            loading = true;
            mView.showLoading();
            mInteractor.buyVip(pinDaoId, huiYuanGouMaiType, this);
        }
    }

    @Override
    public void checkYue(String yongHuId) {
        if (!yueLoading) {
            yueLoading = true;
            mView.showLoading();
            mInteractor.checkYue(yongHuId, this);
        }
    }

    @Override
    public void vipDetail(String pinDaoId) {
        // vipDetail shows no loading indicator, unlike buyVip and checkYue.
        if (!detailLoading) {
            detailLoading = true;
            mInteractor.vipDetail(pinDaoId, this);
        }
    }

    @Override
    public void onCheckYueSuccess(YuEResult detal) {
        // On success, hiding the indicator is left to the view's onCheckYueSuccess.
        yueLoading = false;
        mView.onCheckYueSuccess(detal);
    }

    @Override
    public void onCheckYueFailure(Throwable throwable) {
        yueLoading = false;
        mView.dismissLoading();
    }

    @Override
    public void onVipDetailSuccess(HuiYuanXiangQingInfo detal) {
        detailLoading = false;
        mView.onVipDetailSuccess(detal);
    }

    @Override
    public void onVipDetailFailure(Throwable throwable) {
        detailLoading = false;
        mView.onVipDetailFailure(throwable);
    }
}
