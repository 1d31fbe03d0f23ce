/*
 * Forwards a list request to its interactor and passes the JSON outcome to the view unchanged. The
 * interactor is created in the constructor, and no loading flag is kept, so each call starts a new
 * request.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.IXuanShangInteractor;
import com.talretix.preparationtools.mvp.model.IXuanShangInteractorImpl;
import com.talretix.preparationtools.mvp.view.IXuanShangView;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class IXuanShangPresenterImpl implements IXuanShangPresenter {
    public IXuanShangView iXuanShangView;
    private IXuanShangInteractor iXuanShangInteractor;

    public IXuanShangPresenterImpl(IXuanShangView iXuanShangView) {
        this.iXuanShangView = iXuanShangView;
        iXuanShangInteractor = new IXuanShangInteractorImpl();
    }

    @Override
    public void huoQuShiChangXuanShangLieBiaoNew(RequestParams params) {
        // The anonymous callback reads iXuanShangView when it fires, so a view swapped in before
        // the reply arrives is the one that receives it.
        iXuanShangInteractor.huoQuShiChangXuanShangLieBiaoNew(params, new XuanShangCallBack() {
            @Override
            public void huoQuShiChangXuanShangLieBiaoSuccess(JSONObject response) {
                iXuanShangView.huoQuShiChangXuanShangLieBiaoSuccess(response);
            }

            @Override
            public void huoQuShiChangXuanShangFail(JSONObject response) {
                // Failure also carries a JSONObject rather than an exception, so error details
                // come from the response body.
                iXuanShangView.huoQuShiChangXuanShangFail(response);
            }
        });
    }
}
