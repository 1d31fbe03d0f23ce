/*
 * Declares two requests, a first load and a load-more, that both take prebuilt RequestParams. Each
 * request has its own callback interface, whose success and failure methods each receive only a
 * JSONObject.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public interface IChannel_DetailPresenter {
	public void huoQuPinDaoZiYuanLieBiaoYouLeiMu(RequestParams params);
	public void loadMorePinDaoZiYuanLieBiaoYouLeiMu(RequestParams params);

	public interface HuoQuPinDaoZiYuanLieBiao{
		public void huoQuPinDaoZiYuanLieBiaoSuccess(JSONObject response);
		public void huoQuPinDaoZiYuanLieBiaoFail(JSONObject response);
	}
	public interface LoadMorePinDaoZiYuanLieBiao{
		public void loadMorePinDaoZiYuanLieBiaoSuccess(JSONObject response);
		public void loadMorePinDaoZiYuanLieBiaoFail(JSONObject response);
	}
}
