/*
 * Callback pair that receives the launch-image request's JSON reply on success or on failure.
 */
package com.talretix.preparationtools.model.asyinterface;

import org.json.JSONObject;

/**
 * app获取启动页图片
 */
public interface HuoQuQiDongYeListener {
	void huoQuQiDongYeSuccess(JSONObject jb);
	void huoQuQiDongYeFail(JSONObject jb);

}
