/*
 * Runs the normal and preview lookups through an interactor created when the field is initialized,
 * and passes each JSON outcome to the view. Both paths end in the same two view methods, so a view
 * that issues both lookups cannot tell the results apart by the call alone. It must track which
 * request it made. No loading flag is kept, so repeated calls each start their own request.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.IXueXiDanMuLuFuJianXiangQingInteractor;
import com.talretix.preparationtools.mvp.model.IXueXiDanMuLuFuJianXiangQingInteractorImpl;
import com.talretix.preparationtools.mvp.view.IXueXiDanMuLuFuJianXiangQingView;

import org.json.JSONObject;

public class IXueXiDanMuLuFuJianXiangQingPresenterImpl implements IXueXiDanMuLuFuJianXiangQingPresenter {
    private IXueXiDanMuLuFuJianXiangQingView iXueXiDanMuLuFuJianXiangQingView;
    private IXueXiDanMuLuFuJianXiangQingInteractor iXueXiDanMuLuFuJianXiangQingInteractor = new IXueXiDanMuLuFuJianXiangQingInteractorImpl();

    public IXueXiDanMuLuFuJianXiangQingPresenterImpl(IXueXiDanMuLuFuJianXiangQingView iXueXiDanMuLuFuJianXiangQingView) {
        this.iXueXiDanMuLuFuJianXiangQingView = iXueXiDanMuLuFuJianXiangQingView;
    }

    @Override
    public void huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(String xueXiDanMuLuFuJianId) {
        // The id is passed to the interactor exactly as given.
        iXueXiDanMuLuFuJianXiangQingInteractor.huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(xueXiDanMuLuFuJianId, new HuoQuXiangQing() {
            @Override
            public void IXueXiDanMuLuFuJianXiangQingSuccess(JSONObject response) {
                iXueXiDanMuLuFuJianXiangQingView.IXueXiDanMuLuFuJianXiangQingSuccess(response);
            }

            @Override
            public void IXueXiDanMuLuFuJianXiangQingFail(JSONObject response) {
                iXueXiDanMuLuFuJianXiangQingView.IXueXiDanMuLuFuJianXiangQingFail(response);
            }
        });
    }

    @Override
    public void huoQuPreviewXueXiDanMuLuFuJianXiangQingChuLiH5App(String xueXiDanMuLuFuJianId) {
        // The preview lookup uses its own callback type but reaches the same view methods as the
        // normal lookup above.
        iXueXiDanMuLuFuJianXiangQingInteractor.huoQuPreviewXueXiDanMuLuFuJianXiangQingChuLiH5App(xueXiDanMuLuFuJianId, new HuoQuPreviewXiangQing() {
            @Override
            public void IXueXiDanMuLuFuJianXiangQingSuccess(JSONObject response) {
                iXueXiDanMuLuFuJianXiangQingView.IXueXiDanMuLuFuJianXiangQingSuccess(response);
            }

            @Override
            public void IXueXiDanMuLuFuJianXiangQingFail(JSONObject response) {
                iXueXiDanMuLuFuJianXiangQingView.IXueXiDanMuLuFuJianXiangQingFail(response);
            }
        });
    }
}
