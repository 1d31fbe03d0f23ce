/*
 * Holds an optional BaseResp plus public flags. The no-argument constructor leaves resp null, and
 * the boxed resultCode stays null until it is assigned.
 */
package com.talretix.preparationtools.event;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXPayEvent {
	public WXPayEvent(){
		
	}
	
	public WXPayEvent(BaseResp resp){
		this.resp=resp;
	}
	
	public BaseResp resp;
	public Integer resultCode;
	public boolean finish;
	public boolean fabu;
	public String caoZuoId;
	public boolean isYueJuanXuanShang;
	public boolean goumai;
	public boolean chongzhi;
}
