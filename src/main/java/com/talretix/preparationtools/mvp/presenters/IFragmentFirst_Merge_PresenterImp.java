/*
 * Builds its own IFragmentFirst_Merge_InteractorImp and hands each of the three requests to it
 * with a new anonymous callback. Apart from the view and the interactor, the presenter keeps no
 * state between calls. Each callback relays its JSONObject unchanged to one view method. The
 * GuangGao pair goes to guangGaoSuccessResult and guangGaoFailResult, and the PinDao pair goes to
 * pinDaoSuccessResult and pinDaoFailResult. The SouSuoZiyuan pair goes to view methods that share
 * the callback's names. The view is not null-checked, so it must be non-null whenever a reply
 * arrives.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.IFragmentFirst_Merge_Interactor;
import com.talretix.preparationtools.mvp.model.IFragmentFirst_Merge_InteractorImp;
import com.talretix.preparationtools.mvp.view.IFragmentFirst_Merge_View;

import org.json.JSONObject;

public class IFragmentFirst_Merge_PresenterImp implements IFragmentFirst_Merge_Presenter{
	private IFragmentFirst_Merge_View fragmentFirst_merge_view;
	private IFragmentFirst_Merge_Interactor iFragmentFirst_merge_interactor;

	public IFragmentFirst_Merge_PresenterImp(IFragmentFirst_Merge_View fragmentFirst_merge_view) {
		this.iFragmentFirst_merge_interactor=new IFragmentFirst_Merge_InteractorImp();
		this.fragmentFirst_merge_view = fragmentFirst_merge_view;
	}

	@Override
	public void huoQuGuangGao() {
		iFragmentFirst_merge_interactor.huoQuGuangGao(new FragmentFirst_GuangGao_BackCall() {

			@Override
			public void huoQuGuangGaofaile(JSONObject jsonObject) {
				fragmentFirst_merge_view.guangGaoFailResult(jsonObject);
			}

			@Override
			public void huoQuGuangGaoSuccess(JSONObject jsonObject) {
				fragmentFirst_merge_view.guangGaoSuccessResult(jsonObject);
			}
		});
	}

	@Override
	public void huoQuPinDao() {
		// Like huoQuGuangGao, this passes no arguments from the presenter, so nothing the caller
		// supplies can change the request.
		iFragmentFirst_merge_interactor.huoQuPinDao(new FragmentFirst_PinDao_BackCall() {

			@Override
			public void huoQuPinDaofaile(JSONObject jsonObject) {
				fragmentFirst_merge_view.pinDaoFailResult(jsonObject);
			}

			@Override
			public void huoQuPinDaoSuccess(JSONObject jsonObject) {
				fragmentFirst_merge_view.pinDaoSuccessResult(jsonObject);
			}
		});

	}

	@Override
	public void huoQuSouSuoZiYuanIndex(Integer xueduan) {
		// The callback goes first and the school stage last, the reverse of this method's own
		// order.
		iFragmentFirst_merge_interactor.huoQuSouSuoZiYuanIndex(new FragmentFirst_SouSuoZiyuan_BackCall() {

			// Each request passes a new callback, so separate requests arrive as separate calls on
			// the view.
			@Override
			public void souSuoZiyuanfaile(JSONObject jsonObject) {
				fragmentFirst_merge_view.souSuoZiyuanfaile(jsonObject);
			}

			@Override
			public void souSuoZiyuanSuccess(JSONObject jsonObject) {
				fragmentFirst_merge_view.souSuoZiyuanSuccess(jsonObject);
			}
		},xueduan);
	}
}
