/*
 * Declares three requests, one of which takes a boxed Integer xueduan that may be null. Each
 * request is paired with its own callback interface, whose success and failure methods receive a
 * JSONObject.
 */
package com.talretix.preparationtools.mvp.presenters;

import org.json.JSONObject;

public interface IFragmentFirst_Merge_Presenter {
	void  huoQuSouSuoZiYuanIndex(Integer xueduan);

	void  huoQuPinDao();

	void  huoQuGuangGao();

	interface FragmentFirst_SouSuoZiyuan_BackCall{
		void souSuoZiyuanSuccess(JSONObject jsonObject);
		void souSuoZiyuanfaile(JSONObject jsonObject);

	}




	interface FragmentFirst_PinDao_BackCall{
		void huoQuPinDaoSuccess(JSONObject jsonObject);
		void huoQuPinDaofaile(JSONObject jsonObject);

	}


	interface FragmentFirst_GuangGao_BackCall{
		void huoQuGuangGaoSuccess(JSONObject jsonObject);
		void huoQuGuangGaofaile(JSONObject jsonObject);

	}



}
