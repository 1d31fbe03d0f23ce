/*
 * Pairs two plain strings that are set and read independently with no validation; each stays null
 * until its setter runs.
 */
package com.talretix.preparationtools.entity;

/**
 * 赞的用户Id和头像URL
 */
public class Zan {

	private String zanYongHuId; //赞的用户Id

	private String touXiang;

	/**
	 * 赞的用户Id
	 */
	public String getZanYongHuId() {
		return zanYongHuId;
	}

	/**
	 * 赞的用户Id
	 */
	public void setZanYongHuId(String zanYongHuId) {
		this.zanYongHuId = zanYongHuId;
	}

	/**
	 * 赞的用户头像URL
	 */
	public String getTouXiang() {
		return touXiang;
	}
	/**
	 * 赞的用户头像URL
	 */
	public void setTouXiang(String touXiang) {
		this.touXiang = touXiang;
	}

}
