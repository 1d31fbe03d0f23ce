/*
 * Builds form-encoded POST requests for sending, updating and looking up resources, renaming a
 * friend and fetching the launch image, and sends them through the shared async client
 * MyApplication.ahc. Each public method fills a RequestParams, logs the URL with its query string,
 * then posts with a handler held in a field. A handler is cached per endpoint and rebuilt only
 * when the caller passes a different listener. Each handler forwards the JSON object of a success
 * or failure reply to that listener. Both send-resource methods share one handler field.
 */
package com.talretix.preparationtools.model.asymodel;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.model.asyinterface.HttpResponse;
import com.talretix.preparationtools.model.asyinterface.HuoQuQiDongYeListener;
import com.talretix.preparationtools.model.asyinterface.HuoQuShiJuanFaSongRen;
import com.talretix.preparationtools.model.asyinterface.SendMessageResutl;
import com.talretix.preparationtools.model.asyinterface.UpdateResListener;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyModel {
	/**
	 * Shared by appFaSongWoDeZiYuan and appFaSongWoDeZiYuanTwo, so a call to either with the same
	 * listener posts with the same handler instance.
	 */
	private FaSongWoDeZiYuanHandler faSongWoDeZiYuanHandler;
	private HuoQuShiJuanFaSongRenHandler huoQuShiJuanFaSongRenHandler;
	private XiuGaiHaoYouBeiZhuMingHandler xiuGaiHaoYouBeiZhuMingHandler;
	/**
	 * Like the other handler fields, this is created on first use and replaced whenever the
	 * listener changes.
	 */
	private GengXinWoDeZiYuan gengXinWoDeZiYuan;
	private HuoQuQiDongYe huoQuQiDongYe;

	/***
	 * 
	 * @Description:发送我的资源到好友和群的接口
	 * @param woDeZiYuanIds
	 *            资源id
	 * @param haoYouYongHuIds
	 *            人id
	 * @param qunIds
	 *            群id
	 */
	public void appFaSongWoDeZiYuan(String woDeZiYuanIds, String haoYouYongHuIds, String qunIds,
			int fuZhiQuanXianBiaoZhi, int DaYinQuanXianBiaoZhi, int xiaZaiQuanXianBiaoZhi,
			SendMessageResutl sendMessageResutl, String keciId) {
		RequestParams params = new RequestParams();

		// How yongHuId is chosen: if the user has a student id, yongHuId is that student id, but
		// only when the flag parses to 0; any other flag sends no yongHuId. Without a student id,
		// getYongHuId() is used. Example: student id set and flag "1" gives a request with no
		// yongHuId. The flag must be numeric text, because Integer.parseInt throws
		// NumberFormatException on anything else.
		if (MyApplication.getInstance().getUser_2() != null
				&& MyApplication.getInstance().getUser_2().getStudentId() != null) {
			if (MyApplication.getInstance().getUser_2().getFlag() != null
					&& Integer.parseInt(MyApplication.getInstance().getUser_2().getFlag()) == 0) {
				params.put("yongHuId", MyApplication.getInstance().getUser_2().getStudentId());
			}
		} else {
			params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		}
		// The lesson id, group ids and friend ids are optional and are put only when
		// TextUtil.isEmpty says they are non-empty. woDeZiYuanIds is put without a check.
		if (!TextUtil.isEmpty(keciId)) {
			params.put("erpDaKeBiaoKeCiUuid", keciId);
		}
		if (!TextUtil.isEmpty(qunIds)) {
			params.put("qunIds", qunIds);
		}
		params.put("woDeZiYuanIds", woDeZiYuanIds);
		if (!TextUtil.isEmpty(haoYouYongHuIds)) {
			params.put("haoYouYongHuIds", haoYouYongHuIds);
		}
		// The three permission flags go as ints. The print flag's parameter is capitalised, but
		// its key is daYinQuanXianBiaoZhi.
		params.put("fuZhiQuanXianBiaoZhi", fuZhiQuanXianBiaoZhi);
		params.put("daYinQuanXianBiaoZhi", DaYinQuanXianBiaoZhi);
		params.put("xiaZaiQuanXianBiaoZhi", xiaZaiQuanXianBiaoZhi);

		// Logs the endpoint with the encoded params. The real request is a POST body, not this
		// query string.
		SysooLin.i(APPFINAL.appFaSongWoDeZiYuan + "?" + params.toString());
		// The handler is rebuilt whenever a different listener is passed, so each caller's
		// listener receives its reply.
		if (faSongWoDeZiYuanHandler == null || faSongWoDeZiYuanHandler.sendMessageResutl != sendMessageResutl) {
			SysooLin.i("faSongWoDeZiYuanHandlerfaSongWoDeZiYuanHandler");
			faSongWoDeZiYuanHandler = new FaSongWoDeZiYuanHandler(sendMessageResutl);
		}
		// The post is asynchronous: this method returns at once, and the listener hears the result
		// later through the handler.
		MyApplication.ahc.post(APPFINAL.appFaSongWoDeZiYuan, params, faSongWoDeZiYuanHandler);
	}

	/**
	 * Adapts the library callbacks to SendMessageResutl. Only the JSONObject overloads are
	 * overridden, so a reply parsed as a JSON array or as text goes to the base class and never
	 * reaches the listener.
	 */
	class FaSongWoDeZiYuanHandler extends JsonHttpResponseHandler {
		SendMessageResutl sendMessageResutl;

		public FaSongWoDeZiYuanHandler(SendMessageResutl sendMessageResutl) {
			this.sendMessageResutl = sendMessageResutl;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			sendMessageResutl.sendMessageSuccess(response);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// errorResponse is whatever JSON object the failed reply carried, passed on unchanged.
			sendMessageResutl.sendMessageSFail(errorResponse);
		}
	}

	/***
	 * 
	 * @Description:发送我的资源到好友和群的接口
	 * @param woDeZiYuanIds
	 *            资源id
	 * @param haoYouYongHuIds
	 *            人id
	 * @param qunIds
	 *            群id
	 */
	public void appFaSongWoDeZiYuanTwo(String woDeZiYuanIds, String haoYouYongHuIds, String qunIds,
			String fuZhiQuanXianBiaoZhi, String DaYinQuanXianBiaoZhi, int xiaZaiQuanXianBiaoZhi,
			SendMessageResutl sendMessageResutl) {
		// Same endpoint and same user-id rules as appFaSongWoDeZiYuan. Here the copy and print
		// flags arrive as strings, no lesson id is sent, and the group ids are put after the
		// friend ids.
		RequestParams params = new RequestParams();
		if (MyApplication.getInstance().getUser_2() != null
				&& MyApplication.getInstance().getUser_2().getStudentId() != null) {
			if (MyApplication.getInstance().getUser_2().getFlag() != null
					&& Integer.parseInt(MyApplication.getInstance().getUser_2().getFlag()) == 0) {
				params.put("yongHuId", MyApplication.getInstance().getUser_2().getStudentId());
			}
		} else {
			params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		}
		params.put("woDeZiYuanIds", woDeZiYuanIds);
		if (!TextUtil.isEmpty(haoYouYongHuIds)) {
			params.put("haoYouYongHuIds", haoYouYongHuIds);
		}
		if (!TextUtil.isEmpty(qunIds)) {
			params.put("qunIds", qunIds);
		}
		// String values are sent exactly as the caller wrote them, with no int conversion.
		params.put("fuZhiQuanXianBiaoZhi", fuZhiQuanXianBiaoZhi);
		params.put("daYinQuanXianBiaoZhi", DaYinQuanXianBiaoZhi);
		params.put("xiaZaiQuanXianBiaoZhi", xiaZaiQuanXianBiaoZhi);
		SysooLin.i(APPFINAL.appFaSongWoDeZiYuan + "?" + params.toString());
		// This method uses the same field as the first send method, so alternating calls that pass
		// different listeners rebuild the handler each time.
		if (faSongWoDeZiYuanHandler == null || faSongWoDeZiYuanHandler.sendMessageResutl != sendMessageResutl) {
			SysooLin.i("faSongWoDeZiYuanHandlerfaSongWoDeZiYuanHandler");
			faSongWoDeZiYuanHandler = new FaSongWoDeZiYuanHandler(sendMessageResutl);
		}
		MyApplication.ahc.post(APPFINAL.appFaSongWoDeZiYuan, params, faSongWoDeZiYuanHandler);
	}

	/**
	 * 
	 * @Description:获取试卷发送人
	 * @param woDeZiYuanId
	 * @param huoQuShiJuanFaSongRen
	 */
	public void huoQuShiJuanFaSongRen(String woDeZiYuanId, HuoQuShiJuanFaSongRen huoQuShiJuanFaSongRen) {
		// The resource id is the only parameter; no user id is sent.
		RequestParams params = new RequestParams();
		params.put("woDeZiYuanId", woDeZiYuanId);
		// This handler is cached too, and rebuilt when a different listener is passed.
		if (huoQuShiJuanFaSongRenHandler == null || huoQuShiJuanFaSongRenHandler.huoQuShiJuanFaSongRen != huoQuShiJuanFaSongRen) {
			huoQuShiJuanFaSongRenHandler = new HuoQuShiJuanFaSongRenHandler(huoQuShiJuanFaSongRen);
		}
		SysooLin.i(APPFINAL.huoQuShiJuanFaSongRen + "?" + params.toString());
		// Replies reach the listener given by the most recent call that rebuilt the handler.
		MyApplication.ahc.post(APPFINAL.huoQuShiJuanFaSongRen, params, huoQuShiJuanFaSongRenHandler);

	}

	/**
	 * Forwards the JSON object of a success or failure reply to the exam-sender listener.
	 */
	class HuoQuShiJuanFaSongRenHandler extends JsonHttpResponseHandler {
		HuoQuShiJuanFaSongRen huoQuShiJuanFaSongRen;

		public HuoQuShiJuanFaSongRenHandler(HuoQuShiJuanFaSongRen huoQuShiJuanFaSongRen) {
			this.huoQuShiJuanFaSongRen = huoQuShiJuanFaSongRen;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			huoQuShiJuanFaSongRen.huoQuShiJuanFaSongRenSuccess(response);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			huoQuShiJuanFaSongRen.huoQuShiJuanFaSongRenFail(errorResponse);
		}
	}

	/***
	 * 修改好友备注名称
	 * 
	 * @param haoYouId
	 *            好友ID，也就是用户ID
	 * @param xinBeiZhuMing
	 *            新备注名字
	 * @param httpResponse
	 */
	public void xiuGaiHaoYouBeiZhuMing(String haoYouId, String xinBeiZhuMing, HttpResponse httpResponse) {
		// Needs a logged-in user, because getUser_2() is dereferenced here without a check.
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		params.put("haoYouId", haoYouId);
		params.put("xinBeiZhuMing", xinBeiZhuMing);
		SysooLin.i(APPFINAL.xiuGaiHaoYouBeiZhuMing + "?" + params.toString());
		// Cached, and rebuilt when a different HttpResponse is passed.
		if (xiuGaiHaoYouBeiZhuMingHandler == null || xiuGaiHaoYouBeiZhuMingHandler.httpResponse != httpResponse) {
			SysooLin.i("faSongWoDeZiYuanHandlerfaSongWoDeZiYuanHandler");
			xiuGaiHaoYouBeiZhuMingHandler = new XiuGaiHaoYouBeiZhuMingHandler(httpResponse);
		}
		// The result comes back later through the HttpResponse callbacks.
		MyApplication.ahc.post(APPFINAL.xiuGaiHaoYouBeiZhuMing, params, xiuGaiHaoYouBeiZhuMingHandler);
	}

	class XiuGaiHaoYouBeiZhuMingHandler extends JsonHttpResponseHandler {
		HttpResponse httpResponse;

		public XiuGaiHaoYouBeiZhuMingHandler(HttpResponse httpResponse) {
			this.httpResponse = httpResponse;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			// The listener may throw JSONException while reading the reply. It is caught and
			// printed here, so it never propagates back into the library callback.
			try {
				httpResponse.success(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// Failures carry no such exception, so fail is called directly.
			httpResponse.fail(errorResponse);
		}
	}

	/**
	 * 编辑以后更新我的资源到服务器
	 * 
	 * @param woDeZiYuanId
	 *            我的资源的id
	 * @param shiChangZiYuanId
	 *            市场资源的id
	 * 
	 */
	public void gengXinWoDeZiYuan(String woDeZiYuanId, String shiChangZiYuanId, UpdateResListener updateResListener) {
		RequestParams params = new RequestParams();
		// As in the rename request, a logged-in user is required here.
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		params.put("woDeZiYuanId", woDeZiYuanId);
		// Both ids identify the edited resource: the user's own copy and its market counterpart.
		params.put("shiChangZiYuanId", shiChangZiYuanId);

		// Cached on first use, and rebuilt when a different updateResListener is passed.
		if (gengXinWoDeZiYuan == null || gengXinWoDeZiYuan.updateResListener != updateResListener) {
			gengXinWoDeZiYuan = new GengXinWoDeZiYuan(updateResListener);
		}
		SysooLin.i(APPFINAL.GENGXINWODEZIYUAN_URL + "?" + params.toString());

		// Posts to GENGXINWODEZIYUAN_URL. The outcome reaches updateResListener through the
		// handler.
		MyApplication.ahc.post(APPFINAL.GENGXINWODEZIYUAN_URL, params, gengXinWoDeZiYuan);
	}

	/**
	 * Handler that passes the JSON object of a success or failure reply to the stored
	 * UpdateResListener.
	 */
	class GengXinWoDeZiYuan extends JsonHttpResponseHandler {
		private UpdateResListener updateResListener;

		public GengXinWoDeZiYuan(UpdateResListener updateResListener) {
			this.updateResListener = updateResListener;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);

			updateResListener.updateSuccess(response);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);

			updateResListener.updateFail(errorResponse);
		}
	}

	/**
	 * app获取启动页图片
	 */
	public void huoQuQiDongYe(HuoQuQiDongYeListener huoQuQiDongYeListener) {
		RequestParams params = new RequestParams();
		// Fixed product, client-type and user-name values. No user state is read, so the request
		// does not depend on a logged-in user.
		params.put("chanPinXuHao", "3");
		params.put("duanLeiXing", "0");
		params.put("yongHuMing", "android_beike_app");

		// Cached, and rebuilt when a different listener is passed.
		if (huoQuQiDongYe == null || huoQuQiDongYe.huoQuQiDongYeListener != huoQuQiDongYeListener) {
			huoQuQiDongYe = new HuoQuQiDongYe(huoQuQiDongYeListener);
		}
		SysooLin.i(APPFINAL.huoQuQiDongYe + "?" + params.toString());

		// Asynchronous, like the other posts. The launch-image JSON is delivered through
		// huoQuQiDongYeListener.
		MyApplication.ahc.post(APPFINAL.huoQuQiDongYe, params, huoQuQiDongYe);
	}

	/**
	 * Handler that forwards the JSON object of a success or failure reply to the launch-image
	 * listener.
	 */
	class HuoQuQiDongYe extends JsonHttpResponseHandler {
		private HuoQuQiDongYeListener huoQuQiDongYeListener;

		public HuoQuQiDongYe(HuoQuQiDongYeListener huoQuQiDongYeListener) {
			this.huoQuQiDongYeListener = huoQuQiDongYeListener;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);

			huoQuQiDongYeListener.huoQuQiDongYeSuccess(response);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);

			huoQuQiDongYeListener.huoQuQiDongYeFail(errorResponse);
		}
	}
}
