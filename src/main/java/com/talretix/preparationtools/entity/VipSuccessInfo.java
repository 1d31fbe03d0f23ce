/*
 * Mutable bean extending BaseInfo that adds three String fields with plain getters and setters.
 */
package com.talretix.preparationtools.entity;

public class VipSuccessInfo extends BaseInfo {

	private String huiYuanMingCheng;
	private String pinDaoMingCheng;
	private String huiYuanQiXian;

	public String getHuiYuanMingCheng() {
		return huiYuanMingCheng;
	}

	public void setHuiYuanMingCheng(String huiYuanMingCheng) {
		this.huiYuanMingCheng = huiYuanMingCheng;
	}

	public String getPinDaoMingCheng() {
		return pinDaoMingCheng;
	}

	/**
	 * Stores its argument in pinDaoMingCheng; the parameter's name does not affect which field is
	 * written.
	 */
	public void setPinDaoMingCheng(String huiYuanMingCheng) {
		this.pinDaoMingCheng = huiYuanMingCheng;
	}

	public String getHuiYuanQiXian() {
		return huiYuanQiXian;
	}

	public void setHuiYuanQiXian(String huiYuanQiXian) {
		this.huiYuanQiXian = huiYuanQiXian;
	}

}
