/*
 * Carries one list entry as four package-access strings: biaoZhi, yongHuId, yongHuMing and
 * shouJiHaoMa. There is no validation, and all four start as null.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class ShouJiLianXiRenLieBiaoInfo implements Serializable{
	/**
	 * Package access, so code in the same package can read and write these without the accessors.
	 */
	String biaoZhi ;
	String yongHuId;
	String yongHuMing;
	String shouJiHaoMa;
	public String getYongHuMing() {
		return yongHuMing;
	}
	public void setYongHuMing(String yongHuMing) {
		this.yongHuMing = yongHuMing;
	}
	public String getShouJiHaoMa() {
		return shouJiHaoMa;
	}
	public void setShouJiHaoMa(String shouJiHaoMa) {
		this.shouJiHaoMa = shouJiHaoMa;
	}
	public String getBiaoZhi() {
		return biaoZhi;
	}
	public void setBiaoZhi(String biaoZhi) {
		this.biaoZhi = biaoZhi;
	}
	public String getYongHuId() {
		return yongHuId;
	}
	public void setYongHuId(String yongHuId) {
		this.yongHuId = yongHuId;
	}
	
}
