/*
 * Callback pair that receives the resource-update request's JSON reply or its error JSON.
 */
package com.talretix.preparationtools.model.asyinterface;

import org.json.JSONObject;

/**
 * 更新我的资源到服务器的接口
 */
public interface UpdateResListener {
	void updateSuccess(JSONObject jb);
	void updateFail(JSONObject jb);

}
