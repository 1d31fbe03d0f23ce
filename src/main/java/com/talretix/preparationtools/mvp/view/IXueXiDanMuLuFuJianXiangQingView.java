/*
 * Receives the JSON response of one request through success and failure methods whose names begin
 * with the interface's own name.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface IXueXiDanMuLuFuJianXiangQingView {
    void IXueXiDanMuLuFuJianXiangQingSuccess(JSONObject response);

    void IXueXiDanMuLuFuJianXiangQingFail(JSONObject response);
}
