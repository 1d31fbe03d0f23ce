/*
 * Receives the JSON body of one request as either a success or a failure.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface IShiChangZiYuanView {
    void huoQuShiChangZiYuanLieBiaoSuccess(JSONObject response);
    void huoQuShiChangZiYuanLieBiaoFail(JSONObject response);
}
