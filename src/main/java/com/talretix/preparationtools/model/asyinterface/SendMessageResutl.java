/*
 * Callback pair that receives the send-resource request's JSON reply on success or on failure.
 */
package com.talretix.preparationtools.model.asyinterface;

import org.json.JSONObject;

/**
 * 
 * @Description:发送我的资源到好友和群的接口
 */
public interface SendMessageResutl {
	void sendMessageSuccess(JSONObject jb);
	void sendMessageSFail(JSONObject jb);

}
