/*
 * Relays a request from the view to the interactor and back. huoQuPinDaoLieBiao passes the
 * caller's RequestParams to an interactor that the constructor creates. An anonymous callback then
 * hands whichever JSONObject the interactor reports, on success or on failure, to the matching
 * view method unchanged.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.IHuoQuPinDaoLieBiaoInteractor;
import com.talretix.preparationtools.mvp.model.IHuoQuPinDaoLieBiaoInteractorImpl;
import com.talretix.preparationtools.mvp.view.IHuoQuPinDaoLieBiaoView;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class IHuoQuPinDaoLieBiaoPresenterImpl implements IHuoQuPinDaoLieBiaoPresenter {
    private IHuoQuPinDaoLieBiaoInteractor iHuoQuPinDaoLieBiaoInteractor;
    private IHuoQuPinDaoLieBiaoView iHuoQuPinDaoLieBiaoView;

    public IHuoQuPinDaoLieBiaoPresenterImpl(IHuoQuPinDaoLieBiaoView iHuoQuPinDaoLieBiaoView) {
        this.iHuoQuPinDaoLieBiaoView = iHuoQuPinDaoLieBiaoView;
        // The interactor is built here rather than passed in, so each presenter owns its own
        // IHuoQuPinDaoLieBiaoInteractorImpl and the view is the only collaborator the caller
        // supplies.
        iHuoQuPinDaoLieBiaoInteractor = new IHuoQuPinDaoLieBiaoInteractorImpl();
    }

    @Override
    public void huoQuPinDaoLieBiao(RequestParams params) {

     iHuoQuPinDaoLieBiaoInteractor.huoQuPinDaoLieBiao(params, new HuoQuPinDaoLieBiaoCallBack() {
         @Override
         public void huoQuPinDaoLieBiaoSuccess(JSONObject response) {
             iHuoQuPinDaoLieBiaoView.huoQuPinDaoLieBiaoSuccess(response);
         }

         @Override
         public void huoQuPinDaoLieBiaoFail(JSONObject response) {
             iHuoQuPinDaoLieBiaoView.huoQuPinDaoLieBiaoFail(response);
         }

     });

    }
}
