/*
 * Declares the contract for one presenter, split into a request side and a reply side. There are
 * four request methods, and the nested BidingDetailCallBack has a Success and a Fail method for
 * each of them. Every callback method receives the HTTP status code, the response headers and the
 * JSON body, and the Fail variants also receive the Throwable. A caller issues a request through
 * the outer methods and learns the outcome from the matching callback pair.
 */
package com.talretix.preparationtools.mvp.presenters;

import org.apache.http.Header;
import org.json.JSONObject;

public interface BidingDetailPresenter {
	public void huoQuXuanShangXiangQing(String xuanShangId,int pagenum,int pagesize,int xuanshangLeiXing);
	public void xuanShangCheBiao(String bountyId,int xushangLeiXing);
	public void quXiaoXuanShangNew(String bountyId);
	/**
	 * caoZuoBiaoZhi is a boxed Integer while every other numeric parameter here is an int, so a
	 * caller may pass null; BidingDetailPresenterIml forwards it unchanged.
	 */
	public void yueJuanXuanShangShiFouGuoQi(String xuanShangId,Integer caoZuoBiaoZhi);
	public interface BidingDetailCallBack{
		public void huoQuXuanShangXiangQingSuccess(int statusCode, Header[] headers, JSONObject response);
		public void huoQuXuanShangXiangQingFail(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse);
		public void xuanShangCheBiaoSuccess(int statusCode, Header[] headers, JSONObject response);;
		public void xuanShangCheBiaoFail(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse);;
		public void quXiaoXuanShangNewSuccess(int statusCode, Header[] headers, JSONObject response);;
		public void quXiaoXuanShangNewFail(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse);;
		public void yueJuanXuanShangShiFouGuoQiSuccess(int statusCode, Header[] headers, JSONObject response);
		public void yueJuanXuanShangShiFouGuoQiFail(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse);;
	}
}
