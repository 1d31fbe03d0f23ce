/*
 * Serializable holder for a single yongYouBiaoZhi string with plain accessors; it is null until
 * set.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class ShiFouYongYouQunHeHaoYouInfo implements Serializable {

	String yongYouBiaoZhi;

	public String getYongYouBiaoZhi() {
		return yongYouBiaoZhi;
	}

	public void setYongYouBiaoZhi(String yongYouBiaoZhi) {
		this.yongYouBiaoZhi = yongYouBiaoZhi;
	}
}
