/*
 * Receives the JSON body of one request, with separate success and failure methods.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface IHuoQuPinDaoLieBiaoView {
    void huoQuPinDaoLieBiaoSuccess(JSONObject response);
    void huoQuPinDaoLieBiaoFail(JSONObject response);
}
