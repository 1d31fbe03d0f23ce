/*
 * Two-way result callback: success gets the reply JSON and may throw JSONException, while fail
 * gets the error JSON.
 */
package com.talretix.preparationtools.model.asyinterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求结果的回调接口
 */
public interface HttpResponse {

	void success(JSONObject jo) throws JSONException;

	void fail(JSONObject jo);

}
