/*
 * Receives JSON results for two requests, one of them a load-more, and each request has its own
 * success and failure method.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface IChannel_DetailView {
    void huoQuPinDaoZiYuanLieBiaoSuccess(JSONObject response);
    void huoQuPinDaoZiYuanLieBiaoFail(JSONObject response);
    void loadMorePinDaoZiYuanLieBiaoSuccess(JSONObject response);
    void loadMorePinDaoZiYuanLieBiaoFail(JSONObject response);
}
