/*
 * Declares one request taking a boxed Integer juSeLeiXing, and a callback whose success and
 * failure methods receive a JSONObject.
 */
package com.talretix.preparationtools.mvp.presenters;

import org.json.JSONObject;

public interface IFragmentMePresenter {
	public void xiuGaiJueSe(Integer juSeLeiXing);
	public interface XiuGaiJueSeCallBack{
		public void xiuGaiJueSeSuccess(JSONObject jsonObject);
		public void xiuGaiJueSeFail(JSONObject jsonObject);
	}
}
