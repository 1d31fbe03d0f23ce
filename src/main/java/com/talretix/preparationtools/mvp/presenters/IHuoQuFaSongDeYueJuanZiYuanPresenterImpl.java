/*
 * Posts a request to APPFINAL.huoQuFaSongDeYueJuanZiYuan through the shared MyApplication.ahc
 * client. It sends the current user's yongHuId from MyApplication, the given woDeZiYuanId, and
 * isQunFa fixed at 0. The handler attached to the request carries the caller's MyResc. On success
 * it returns that MyResc with the JSON body to icommon3.successResult, and on failure it passes
 * only the error JSON to icommon3.failResult.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.mvp.view.Icommon3;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class IHuoQuFaSongDeYueJuanZiYuanPresenterImpl {
	Icommon3 icommon3;
	HuoQuFaSongDeYueJuanZiYuanHandler huoQuFaSongDeYueJuanZiYuanHandler;

	public IHuoQuFaSongDeYueJuanZiYuanPresenterImpl(Icommon3 icommon3){
		this.icommon3=icommon3;
		// huoQuFaSongDeYueJuanZiYuan replaces this handler before posting, so the instance built
		// here is not used by any request this class sends.
		huoQuFaSongDeYueJuanZiYuanHandler=new HuoQuFaSongDeYueJuanZiYuanHandler();

	}
	public void huoQuFaSongDeYueJuanZiYuan(String woDeZiYuanId, MyResc myResces){
		RequestParams params=new RequestParams();
		// The user is read on each call, so getUser_2() must return a non-null user by then, and a
		// changed user takes effect on the next request.
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		params.put("woDeZiYuanId", woDeZiYuanId);
		params.put("isQunFa", 0);
		SysooLin.i(APPFINAL.huoQuFaSongDeYueJuanZiYuan+"?"+params.toString());
		// Each call gets its own handler, so every reply is reported with the myResces
		// passed to the call that issued it.
		huoQuFaSongDeYueJuanZiYuanHandler=new HuoQuFaSongDeYueJuanZiYuanHandler();
		huoQuFaSongDeYueJuanZiYuanHandler.myResces=myResces;
		MyApplication.ahc.post(APPFINAL.huoQuFaSongDeYueJuanZiYuan, params, huoQuFaSongDeYueJuanZiYuanHandler);
	}
	public class HuoQuFaSongDeYueJuanZiYuanHandler extends JsonHttpResponseHandler{
		public MyResc myResces;
		@Override
		public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			if (null!=icommon3) {
				icommon3.successResult(response,myResces);
			}

		}
		@Override
		public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			if (null!=icommon3) {
				icommon3.failResult(errorResponse);
			}

		}
	}

}
