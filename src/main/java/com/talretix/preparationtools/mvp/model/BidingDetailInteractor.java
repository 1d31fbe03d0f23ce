/*
 * Wraps four bounty requests on the shared client MyApplication.ahc: each builds form parameters
 * with the signed-in user's id, logs the url and parameters, posts, and passes the raw JSON answer
 * or failure to the one callback given at construction. The detail and withdraw requests choose
 * their endpoint by bounty type, while cancel and the expiry check always use a fixed one.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.mvp.presenters.BidingDetailPresenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Requests of the bounty detail screen. A bounty of type 8 is a paper-marking bounty and uses the
 * yueJuan endpoints; every other type is a resource bounty and uses the ziYuan ones. Each answer
 * goes unchanged to the matching pair of callback methods; the screen reads the server's code.
 */
public class BidingDetailInteractor {
	/**
	 * xuanShangLeiXing of a paper-marking bounty.
	 */
	private static final int YUE_JUAN_XUAN_SHANG = 8;

	/**
	 * Set once and called on every answer without a null check, so it must not be null.
	 */
	private BidingDetailPresenter.BidingDetailCallBack callBack;

	public BidingDetailInteractor(BidingDetailPresenter.BidingDetailCallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * One page of the bounty's details and bids.
	 */
	public void huoQuXuanShangXiangQing(String xuanShangId, int pagenum, int pagesize, int xuanshangLeiXing) {
		// All values go as strings; the page number and size are sent as decimal text, e.g. page 2
		// of 20 gives dangQianYeMa 2 and meiYeShuLiang 20.
		RequestParams params = new RequestParams();
		params.put("xuanShangId", xuanShangId);
		params.put("yongHuId", yongHuId());
		params.put("dangQianYeMa", String.valueOf(pagenum));
		params.put("meiYeShuLiang", String.valueOf(pagesize));
		// Type 8 picks the marking-bounty detail endpoint; any other value, e.g. 3, picks the
		// resource one.
		String url = xuanshangLeiXing == YUE_JUAN_XUAN_SHANG ? APPFINAL.huoQuYueJuanXuanShangXiangQing
				: APPFINAL.huoQuZiYuanXuanShangXiangQing;
		// Logs the request as url?params, using the query form of RequestParams.toString.
		SysooLin.i(url + "?" + params.toString());
		MyApplication.ahc.post(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				callBack.huoQuXuanShangXiangQingSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// super runs first so the library's own failure handling still happens before the
				// callback.
				super.onFailure(statusCode, headers, throwable, errorResponse);
				callBack.huoQuXuanShangXiangQingFail(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				callBack.huoQuXuanShangXiangQingFail(statusCode, headers, throwable, null);
			}
		});
	}

	/**
	 * Withdraws the signed-in user's bid on the bounty.
	 */
	public void xuanShangCheBiao(String bountyId, int xushangLeiXing) {
		RequestParams params = new RequestParams();
		params.put("xuanShangId", bountyId);
		params.put("yongHuId", yongHuId());
		// Same choice as the detail request: 8 withdraws from a marking bounty, anything else from
		// a resource bounty.
		String url = xushangLeiXing == YUE_JUAN_XUAN_SHANG ? APPFINAL.yueJuanXuanShangCheBiao
				: APPFINAL.ziYuanXuanShangCheBiao;
		SysooLin.i(url + "?" + params.toString());
		// Only the JSON-object failure overload is handled here, so only such failures reach
		// xuanShangCheBiaoFail.
		MyApplication.ahc.post(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				callBack.xuanShangCheBiaoSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				callBack.xuanShangCheBiaoFail(statusCode, headers, throwable, errorResponse);
			}
		});
	}

	/**
	 * Cancels the signed-in user's own bounty.
	 */
	public void quXiaoXuanShangNew(String bountyId) {
		// One endpoint for every bounty type; only the bounty id and the user are sent.
		RequestParams params = new RequestParams();
		params.put("xuanShangId", bountyId);
		params.put("yongHuId", yongHuId());
		SysooLin.i(APPFINAL.quXiaoXuanShangNew + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.quXiaoXuanShangNew, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				callBack.quXiaoXuanShangNewSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				callBack.quXiaoXuanShangNewFail(statusCode, headers, throwable, errorResponse);
			}
		});
	}

	/**
	 * Asks whether the paper-marking bounty has expired; the answer carries the expiry flag and
	 * the id of the paper to mark. The screen passes an operation flag, not the bounty's type
	 * (xuanShangLeiXing is 8 in the detail's answer): 1 when it only checks on resume, 0 when the
	 * winner starts marking.
	 */
	public void yueJuanXuanShangShiFouGuoQi(String xuanShangId, Integer caoZuoBiaoZhi) {
		RequestParams params = new RequestParams();
		params.put("xuanShangId", xuanShangId);
		params.put("yongHuId", yongHuId());
		// A null flag leaves caoZuoBiaoZhi out of the request; a flag of 1 is sent as the text 1.
		if (caoZuoBiaoZhi != null) {
			params.put("caoZuoBiaoZhi", String.valueOf(caoZuoBiaoZhi));
		}
		SysooLin.i(APPFINAL.yueJuanXuanShangShiFouGuoQi + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.yueJuanXuanShangShiFouGuoQi, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				callBack.yueJuanXuanShangShiFouGuoQiSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				callBack.yueJuanXuanShangShiFouGuoQiFail(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				// As in the detail request, a non-JSON failure reaches the callback with a null
				// errorResponse.
				callBack.yueJuanXuanShangShiFouGuoQiFail(statusCode, headers, throwable, null);
			}
		});
	}

	/**
	 * Returns null when getUser_2 gives no user, and each request then puts that null under
	 * yongHuId.
	 */
	private static String yongHuId() {
		return MyApplication.getInstance().getUser_2() == null ? null
				: MyApplication.getInstance().getUser_2().getYongHuId();
	}
}
