/*
 * Declares paired callbacks for four requests. Each success method receives the HTTP status code,
 * the response headers and the JSON body.
 */
package com.talretix.preparationtools.mvp.view;

import org.apache.http.Header;
import org.json.JSONObject;

public  interface BidingDetailView   {
    void  yueJuanXuanShangShiFouGuoQiSuccess(int statusCode, Header[] headers, JSONObject response);
    /**
     * Each failure method adds a Throwable ahead of the error JSON, unlike the success signatures.
     */
    void  yueJuanXuanShangShiFouGuoQiFail(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse);
    void  xuanShangCheBiaoSuccess(int statusCode, Header[] headers, JSONObject response);
    void  xuanShangCheBiaoFail(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse);
    void  quXiaoXuanShangNewSuccess(int statusCode, Header[] headers, JSONObject response);
    void  quXiaoXuanShangNewFail(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse);
    void  huoQuXuanShangXiangQingSuccess(int statusCode, Header[] headers, JSONObject response);
    void  huoQuXuanShangXiangQingFail(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse);
}
