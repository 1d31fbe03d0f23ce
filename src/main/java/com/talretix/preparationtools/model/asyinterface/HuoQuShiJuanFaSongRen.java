/*
 * Callback pair that receives the exam-sender lookup's JSON reply on success or on failure.
 */
package com.talretix.preparationtools.model.asyinterface;

import org.json.JSONObject;

/**
 * 获取试卷发送人的接口
 */
public interface HuoQuShiJuanFaSongRen {
	void huoQuShiJuanFaSongRenSuccess(JSONObject jb);
	void huoQuShiJuanFaSongRenFail(JSONObject jb);

}
