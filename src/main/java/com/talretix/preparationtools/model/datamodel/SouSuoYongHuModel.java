/*
 * Sends a search for users by name on behalf of the current user, with results of type
 * SouSuoYongHuResult. Both methods send the same two query parameters to the same URL: the current
 * user's id from the application, and the searched name as beiYongHuMing. The first method uses a
 * plain request answered through a JSON handler, and the second uses a cached request with its
 * disable-cache flag set. The query hooks of the paged list base class do nothing here.
 */
package com.talretix.preparationtools.model.datamodel;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.SouSuoYongHuResult;
import com.talretix.preparationtools.request.MCacheRequest;

import in.srain.cube.request.JsonData;
import in.srain.cube.request.RequestData;
import in.srain.cube.request.RequestJsonHandler;
import in.srain.cube.request.SimpleRequest;
import in.srain.cube.views.list.ListPageInfo;

import java.io.Serializable;
import java.util.Map;

public class SouSuoYongHuModel extends
		AbsPagedListDataModel<SouSuoYongHuResult> implements Serializable {
	/**
	 * The page size only sets up mListPageInfo; neither search method reads it.
	 */
	public SouSuoYongHuModel(int mNumPerPage) {
		mListPageInfo = new ListPageInfo<SouSuoYongHuResult>(mNumPerPage);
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

	public void souSuoYongHuModel(String yongHuMing,
			RequestJsonHandler handler) {
		SimpleRequest<JsonData> req = new SimpleRequest<JsonData>(handler);
		RequestData requestData = req.getRequestData();
		requestData.setRequestUrl(APPFINAL.souSuoYongHu);
		requestData.addQueryData("yongHuId", MyApplication.getInstance()
				.getUser_2().getYongHuId());
		requestData.addQueryData("beiYongHuMing", yongHuMing);
		req.send();
	}

	public void souSuoYongHuModel(String yongHuMing,
			MCacheRequest<SouSuoYongHuResult> handler) {
		handler.setCacheTime(3).setCacheKey("api/souSuoYongHuModel").setDisableCache(true);
		RequestData requestData = handler.getRequestData();
		requestData.setRequestUrl(APPFINAL.souSuoYongHu);
		requestData.addQueryData("yongHuId", MyApplication.getInstance()
				.getUser_2().getYongHuId());
		requestData.addQueryData("beiYongHuMing", yongHuMing);
		handler.send();
	}

}
