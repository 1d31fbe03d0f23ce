/*
 * Serializable record of nine private fields, each with a plain getter and setter. It mixes String
 * values with two ints and one boolean.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class PinDao implements Serializable{

	/**
	 * String fields stay null until set; their accessors neither trim nor validate them.
	 */
	private String gouMaiQiXian;
	private String  url;
	private String  guoQiShiJian;
	/**
	 * Primitive ints default to 0 and cannot be null, so an absent huiYuanCount or shanChuBiaoZhi
	 * looks the same as an explicit 0.
	 */
	private int huiYuanCount;
	private int shanChuBiaoZhi;
	/**
	 * Primitive boolean that defaults to false; its getter is isPinDaoHuiYuan, following the
	 * boolean-property naming convention.
	 */
	private boolean pinDaoHuiYuan;
	private String pinDaoMingCheng;
    private String pinDaoId;
	private String pinDaoFengMianUrl;

	public String getGouMaiQiXian() {
		return gouMaiQiXian;
	}

	public void setGouMaiQiXian(String gouMaiQiXian) {
		this.gouMaiQiXian = gouMaiQiXian;
	}

	public String getGuoQiShiJian() {
		return guoQiShiJian;
	}

	public void setGuoQiShiJian(String guoQiShiJian) {
		this.guoQiShiJian = guoQiShiJian;
	}

	public int getHuiYuanCount() {
		return huiYuanCount;
	}

	public void setHuiYuanCount(int huiYuanCount) {
		this.huiYuanCount = huiYuanCount;
	}

	public int getShanChuBiaoZhi() {
		return shanChuBiaoZhi;
	}

	public void setShanChuBiaoZhi(int shanChuBiaoZhi) {
		this.shanChuBiaoZhi = shanChuBiaoZhi;
	}

	public boolean isPinDaoHuiYuan() {
		return pinDaoHuiYuan;
	}

	public void setPinDaoHuiYuan(boolean pinDaoHuiYuan) {
		this.pinDaoHuiYuan = pinDaoHuiYuan;
	}

	public String getPinDaoMingCheng() {
		return pinDaoMingCheng;
	}

	public void setPinDaoMingCheng(String pinDaoMingCheng) {
		this.pinDaoMingCheng = pinDaoMingCheng;
	}

	public String getPinDaoId() {
		return pinDaoId;
	}

	public void setPinDaoId(String pinDaoId) {
		this.pinDaoId = pinDaoId;
	}

	public String getPinDaoFengMianUrl() {
		return pinDaoFengMianUrl;
	}

	public void setPinDaoFengMianUrl(String pinDaoFengMianUrl) {
		this.pinDaoFengMianUrl = pinDaoFengMianUrl;
	}

	/**
	 * url is declared second but its accessors come last; the order has no effect on behavior.
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
