/*
 * Builds and sends network requests for a paged list of BaseInfo items: a phone-contacts list, the
 * user's own resources with an optional keyword, and the praise list for one resource. Each
 * request method fills in the RequestData of the given request object and sends it at once, and
 * results come back only through the handler passed in. Every user id sent is read from the
 * application's current user, so the application must hold a current user before any call.
 */
package com.talretix.preparationtools.model.datamodel;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.request.MCacheRequest;

import in.srain.cube.request.JsonData;
import in.srain.cube.request.RequestData;
import in.srain.cube.request.RequestJsonHandler;
import in.srain.cube.request.SimpleRequest;
import in.srain.cube.views.list.ListPageInfo;

import java.io.Serializable;
import java.util.Map;

public class PreparationModel extends AbsPagedListDataModel<BaseInfo> implements
		Serializable {
	/**
	 * The page size given here sets up mListPageInfo, which getResourcePraise reads to work out
	 * its page number.
	 */
	public PreparationModel(int mNumPerPage) {
		mListPageInfo = new ListPageInfo<BaseInfo>(mNumPerPage);
	}

	@Override
	protected void doQueryData() {
	}

	@Override
	protected void doQueryData(MCacheRequest<BaseEntity> request) {
	}

	@Override
	protected void doQueryData(Map<String, ?> map) {
	}

	@Override
	protected void doQueryData(Map<String, ?> map,
			MCacheRequest<BaseEntity> request) {
	}

	/**
	 * 手机联系人列表
	 * 
	 * */
	public void shouJiLianXiRenLieBiao(String yongHuId, String shouJiHaoMas,
			RequestJsonHandler handler) {
		// This overload posts the user id and phone numbers as form data through a plain request,
		// while the overload below sends them as query parameters through a cached request.
		SimpleRequest<JsonData> req = new SimpleRequest<JsonData>(handler);
		RequestData requestData = req.getRequestData();
		requestData.setRequestUrl(APPFINAL.shouJiLianXiRenLieBiao);
		requestData.addPostData("yongHuId", MyApplication.getInstance()
				.getUser_2().getYongHuId());
		requestData.addPostData("shouJiHaoMas", shouJiHaoMas);
		req.send();
	}

	public void shouJiLianXiRenLieBiao(String yongHuId, String shouJiHaoMas,
			MCacheRequest<BaseInfo> handler) {
		handler.setCacheTime(3).setCacheKey("api/shouJiLianXiRenLieBiao")
				.setDisableCache(true);
		RequestData requestData = handler.getRequestData();
		requestData.setRequestUrl(APPFINAL.shouJiLianXiRenLieBiao);
		requestData.addQueryData("yongHuId", MyApplication.getInstance()
				.getUser_2().getYongHuId());
		requestData.addQueryData("shouJiHaoMas", shouJiHaoMas);
		handler.send();
	}

	public void getMyResc(Integer dangQianYeMa, String guanJianZi,
			MCacheRequest<BaseInfo> handler) {
		handler.setCacheTime(3).setCacheKey("api/getMyResc")
				.setDisableCache(true);
		RequestData requestData = handler.getRequestData();
		requestData.setRequestUrl(APPFINAL.getMyResc);
		requestData.addQueryData("yongHuId", MyApplication.getInstance()
				.getUser_2().getYongHuId());
		// The keyword is sent only when given; a null keyword leaves the parameter out of the
		// query.
		if (guanJianZi != null) {
			requestData.addQueryData("guanJianZi", guanJianZi);
		}
		requestData.addQueryData("dangQianYeMa", dangQianYeMa);
		requestData.addQueryData("meiYeShuLiang", 20);
		handler.send();
	}

	public void getResourcePraise(String shiChangZiYuanId,
			MCacheRequest<BaseInfo> handler) {
		handler.setCacheTime(3).setCacheKey("api/getParise")
				.setDisableCache(true);
		RequestData requestData = handler.getRequestData();
		requestData.setRequestUrl(APPFINAL.getParise);
		requestData.addQueryData("shiChangZiYuanId", shiChangZiYuanId);
        // The page number is the list's start divided by the fixed page size of 20 using integer
        // division; for example, a start of 45 gives page 2.
        requestData.addQueryData("dangQianYeMa", mListPageInfo.getStart() /20);
        requestData.addQueryData("meiYeShuLiang", 20);
		handler.send();
	}
}
