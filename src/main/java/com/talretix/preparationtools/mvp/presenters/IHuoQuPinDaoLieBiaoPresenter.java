/*
 * Declares one request that takes prebuilt RequestParams, and a callback whose success and failure
 * methods each receive a JSONObject.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public interface IHuoQuPinDaoLieBiaoPresenter {
	public void huoQuPinDaoLieBiao(RequestParams params);
	public interface HuoQuPinDaoLieBiaoCallBack{
		public void huoQuPinDaoLieBiaoSuccess(JSONObject response);
		public void huoQuPinDaoLieBiaoFail(JSONObject response);
	}
}
