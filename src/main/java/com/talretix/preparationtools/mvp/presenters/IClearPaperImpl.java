/*
 * Sends the request as an HTTP POST through the shared MyApplication.ahc client to
 * APPFINAL.qingKongZuoDaYuPiGai. It logs the URL and parameters first, and sends woDeZiYuanId and
 * qingKongBiaoZhi as request parameters. Every reply goes to the one handler created in the
 * constructor. The handler passes the JSON body to clearSuccess or the error JSON to clearFail on
 * the view.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.mvp.view.IClearPaperView;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class IClearPaperImpl implements IClearPaper {

	IClearPaperView iClearPaperView;
	/**
	 * One handler serves every call; it has no per-request fields, so reusing it carries nothing
	 * from one reply into the next.
	 */
	ClearePaperJsonHttpResponseHandler clearePaperJsonHttpResponseHandler;

	public IClearPaperImpl(IClearPaperView iClearPaperView) {
		this.iClearPaperView = iClearPaperView;
		this.clearePaperJsonHttpResponseHandler = new ClearePaperJsonHttpResponseHandler();
	}

	@Override
	public void qingKongZuoDaYuPiGai(String woDeZiYuanId, int qingKongBiaoZhi) {
		RequestParams params = new RequestParams();
		params.put("woDeZiYuanId", woDeZiYuanId);
		params.put("qingKongBiaoZhi", qingKongBiaoZhi);

		SysooLin.i("------->>" + APPFINAL.qingKongZuoDaYuPiGai + "?"
				+ params.toString());
		MyApplication.ahc.post(APPFINAL.qingKongZuoDaYuPiGai, params, clearePaperJsonHttpResponseHandler);
	}

	public class ClearePaperJsonHttpResponseHandler extends
			JsonHttpResponseHandler {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			// The view is checked for null on each reply, so a presenter built with a null view
			// still sends requests and simply drops the results.
			if (iClearPaperView != null) {
				iClearPaperView.clearSuccess(response);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			// clearFail receives only errorResponse; statusCode and throwable are not passed on.
			super.onFailure(statusCode, headers, throwable, errorResponse);
			if (iClearPaperView != null) {
				iClearPaperView.clearFail(errorResponse);
			}
		}
	}

}
