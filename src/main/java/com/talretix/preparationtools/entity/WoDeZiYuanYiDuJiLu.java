/*
 * Serializable bean of four Strings, each set and read through its own accessor with no checks.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class WoDeZiYuanYiDuJiLu implements Serializable {

	private String yongHuId;
	private String niCheng;
	private String touXiangUrl;
	/**
	 * Kept as raw text; nothing here parses it or checks its format.
	 */
	private String yueDuShiJian;

	public String getYueDuShiJian() {
		return yueDuShiJian;
	}

	public void setYueDuShiJian(String yueDuShiJian) {
		this.yueDuShiJian = yueDuShiJian;
	}

	public String getYongHuId() {
		return yongHuId;
	}

	public void setYongHuId(String yongHuId) {
		this.yongHuId = yongHuId;
	}

	public String getNiCheng() {
		return niCheng;
	}

	public void setNiCheng(String niCheng) {
		this.niCheng = niCheng;
	}

	public String getTouXiangUrl() {
		return touXiangUrl;
	}

	public void setTouXiangUrl(String touXiangUrl) {
		this.touXiangUrl = touXiangUrl;
	}


}
