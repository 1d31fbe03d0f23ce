/*
 * Extends the raw BaseEntity type and adds one yongYouBiaoZhi string, which is null until set.
 */
package com.talretix.preparationtools.entity;

public class ShiFouYongYouQunHeHaoYouResult extends BaseEntity {

	String yongYouBiaoZhi;

	public String getYongYouBiaoZhi() {
		return yongYouBiaoZhi;
	}

	public void setYongYouBiaoZhi(String yongYouBiaoZhi) {
		this.yongYouBiaoZhi = yongYouBiaoZhi;
	}

}
