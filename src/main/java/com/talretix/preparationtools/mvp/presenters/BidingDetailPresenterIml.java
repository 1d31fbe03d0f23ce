/*
 * Connects a BidingDetailView and a BidingDetailInteractor in both directions. Each request method
 * passes its arguments unchanged to the interactor. The presenter is also the interactor's
 * callback, so each reply comes back here and goes unchanged to the view method with the same name
 * and arguments. Data therefore flows from the view to the presenter, then to the interactor, and
 * back again, with no filtering or conversion. The view is not null-checked, so a null view throws
 * a NullPointerException on the first reply.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.BidingDetailInteractor;
import com.talretix.preparationtools.mvp.view.BidingDetailView;

import org.apache.http.Header;
import org.json.JSONObject;

public class BidingDetailPresenterIml implements BidingDetailPresenter,BidingDetailPresenter.BidingDetailCallBack {
	/**
	 * Set only in the constructor and read by every callback method in this class.
	 */
	BidingDetailView bidingDetailView;
	BidingDetailInteractor bidingDetailInteractor;

	public BidingDetailPresenterIml(BidingDetailView bidingDetailView) {
		this.bidingDetailView = bidingDetailView;
		// Passing this lets the interactor report back to this presenter. bidingDetailView is
		// assigned on the line before, so it is already set if a reply arrives.
		bidingDetailInteractor=new BidingDetailInteractor(this);
	}

	@Override
	public void huoQuXuanShangXiangQing(String xuanShangId, int pagenum, int pagesize, int xuanshangLeiXing) {
		// pagenum and pagesize are not range-checked here; whatever the caller supplies reaches
		// the interactor as is.
		bidingDetailInteractor.huoQuXuanShangXiangQing(xuanShangId, pagenum, pagesize, xuanshangLeiXing);
	}

	@Override
	public void xuanShangCheBiao(String bountyId, int xushangLeiXing) {
		bidingDetailInteractor.xuanShangCheBiao(bountyId, xushangLeiXing);
	}

	@Override
	public void quXiaoXuanShangNew(String bountyId) {
		bidingDetailInteractor.quXiaoXuanShangNew(bountyId);
	}

	@Override
	public void yueJuanXuanShangShiFouGuoQi(String xuanShangId, Integer caoZuoBiaoZhi) {
		bidingDetailInteractor.yueJuanXuanShangShiFouGuoQi(xuanShangId, caoZuoBiaoZhi);
	}

	@Override public void huoQuXuanShangXiangQingSuccess(int statusCode, Header[] headers, JSONObject response){
		bidingDetailView.huoQuXuanShangXiangQingSuccess(statusCode, headers, response);
	}

	@Override
	 public void huoQuXuanShangXiangQingFail(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse){
		bidingDetailView.huoQuXuanShangXiangQingFail(statusCode, headers, throwable, errorResponse);
	}
	@Override
	public void xuanShangCheBiaoSuccess(int statusCode, Header[] headers, JSONObject response) {
		bidingDetailView.xuanShangCheBiaoSuccess(statusCode, headers, response);
	}

	@Override
	public void xuanShangCheBiaoFail(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		bidingDetailView.xuanShangCheBiaoFail(statusCode, headers, throwable, errorResponse);
	}

	@Override
	public void quXiaoXuanShangNewSuccess(int statusCode, Header[] headers, JSONObject response) {
		bidingDetailView.quXiaoXuanShangNewSuccess(statusCode, headers, response);
	}

	@Override
	public void quXiaoXuanShangNewFail(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		bidingDetailView.quXiaoXuanShangNewFail(statusCode, headers, throwable, errorResponse);
	}

	@Override
	public void yueJuanXuanShangShiFouGuoQiSuccess(int statusCode, Header[] headers, JSONObject response) {
		bidingDetailView.yueJuanXuanShangShiFouGuoQiSuccess(statusCode, headers, response);
	}

	@Override
	public void yueJuanXuanShangShiFouGuoQiFail(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		bidingDetailView.yueJuanXuanShangShiFouGuoQiFail(statusCode, headers, throwable, errorResponse);
	}



}
