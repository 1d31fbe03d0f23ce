/*
 * Adds a nullable Integer flag to BaseInfo and overrides the woDeZiYuanId accessors, so calls made
 * even through a BaseInfo reference read and write the field declared here.
 */
package com.talretix.preparationtools.entity;

/** 
 * 悬赏过期标志的实体
 */
public class YueJuanGuoQiEntity extends BaseInfo {

	//悬赏过期标志
	private Integer xuanShangGuoQiBiaoZhi;

	public Integer getXuanShangGuoQiBiaoZhi() {
		return xuanShangGuoQiBiaoZhi;
	}

	public void setXuanShangGuoQiBiaoZhi(Integer xuanShangGuoQiBiaoZhi) {
		this.xuanShangGuoQiBiaoZhi = xuanShangGuoQiBiaoZhi;
	}
	
	private String woDeZiYuanId;//我的资源id

	@Override
	public String getWoDeZiYuanId() {
		return woDeZiYuanId;
	}

	@Override
	public void setWoDeZiYuanId(String woDeZiYuanId) {
		this.woDeZiYuanId=woDeZiYuanId;
	}

	
}
