/*
 * Forwards a list request to an interactor that the constructor creates, passing the caller's
 * RequestParams through unchanged. The interactor's reply comes back through an anonymous
 * ZiYuanShiChangCallBack to the matching view method. Nothing is parsed or checked here, so the
 * view receives the raw JSONObject on both success and failure.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.IShiChangZiYuanInteractor;
import com.talretix.preparationtools.mvp.model.IShiChangZiYuanInteractorImpl;
import com.talretix.preparationtools.mvp.view.IShiChangZiYuanView;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class IShiChangZiYuanPresenterImpl implements IShiChangZiYuanPresenter {
    //M
    private IShiChangZiYuanInteractor iShiChangZiYuanInteractor;
    //V
    private IShiChangZiYuanView iShiChangZiYuanView;
public IShiChangZiYuanPresenterImpl(IShiChangZiYuanView iShiChangZiYuanView){

    this.iShiChangZiYuanView=iShiChangZiYuanView;
    this.iShiChangZiYuanInteractor = new IShiChangZiYuanInteractorImpl();
}
    @Override
    public void huoQuShiChangZiYuanLieBiao(RequestParams params) {
        // Each call makes a new callback, so overlapping requests each report back separately, but
        // the view cannot tell which request a reply belongs to.
        iShiChangZiYuanInteractor.huoQuShiChangZiYuanLieBiao(params, new ZiYuanShiChangCallBack() {
            @Override
            public void huoQuShiChangZiYuanLieBiaoSuccess(JSONObject response) {
                iShiChangZiYuanView.huoQuShiChangZiYuanLieBiaoSuccess(response);
            }

            @Override
            public void huoQuShiChangZiYuanLieBiaoFail(JSONObject errorResponse) {
                iShiChangZiYuanView.huoQuShiChangZiYuanLieBiaoFail(errorResponse);
            }
        });
    }
}
