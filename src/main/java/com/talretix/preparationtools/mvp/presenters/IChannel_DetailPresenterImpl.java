/*
 * Passes each of the two list requests to an interactor it creates itself, together with a fresh
 * anonymous callback per call. Each callback relays its JSONObject unchanged to the matching view
 * method. A first load and a load-more therefore report through separate view methods, even if
 * both are in flight.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.IChannel_DetailInteractor;
import com.talretix.preparationtools.mvp.model.IChannel_DetailInteractorImpl;
import com.talretix.preparationtools.mvp.view.IChannel_DetailView;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class IChannel_DetailPresenterImpl implements IChannel_DetailPresenter {
	private IChannel_DetailView iChannel_detailView;
	private IChannel_DetailInteractor iChannel_detailInteractor;
	public IChannel_DetailPresenterImpl(IChannel_DetailView iChannel_detailView) {
		this.iChannel_detailView=iChannel_detailView;
		// The interactor is built here rather than passed in, so this presenter always uses
		// IChannel_DetailInteractorImpl.
		this.iChannel_detailInteractor=new IChannel_DetailInteractorImpl();
	}

	@Override
	public void huoQuPinDaoZiYuanLieBiaoYouLeiMu(RequestParams params) {
		iChannel_detailInteractor.huoQuPinDaoZiYuanLieBiaoYouLeiMu(params, new HuoQuPinDaoZiYuanLieBiao() {
			@Override
			public void huoQuPinDaoZiYuanLieBiaoSuccess(JSONObject response) {
				iChannel_detailView.huoQuPinDaoZiYuanLieBiaoSuccess(response);
			}

			@Override
			public void huoQuPinDaoZiYuanLieBiaoFail(JSONObject response) {
				iChannel_detailView.huoQuPinDaoZiYuanLieBiaoFail(response);
			}
		});
	}

	@Override
	public void loadMorePinDaoZiYuanLieBiaoYouLeiMu(RequestParams params) {
		iChannel_detailInteractor.loadMorePinDaoZiYuanLieBiaoYouLeiMu(params, new LoadMorePinDaoZiYuanLieBiao() {
			@Override
			public void loadMorePinDaoZiYuanLieBiaoSuccess(JSONObject response) {
				iChannel_detailView.loadMorePinDaoZiYuanLieBiaoSuccess(response);
			}

			@Override
			public void loadMorePinDaoZiYuanLieBiaoFail(JSONObject response) {
				iChannel_detailView.loadMorePinDaoZiYuanLieBiaoFail(response);
			}
		});
	}
}
