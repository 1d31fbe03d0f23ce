/*
 * Holds one reply entry as two Strings, a type value and a creation time kept as text, with plain
 * accessors.
 */
package com.talretix.preparationtools.entity;

public class TeacherHuiFuList {
	private String huiFuLeiXing;
	private String chuangJianShiJian;
	public String getHuiFuLeiXing() {
		return huiFuLeiXing;
	}
	public void setHuiFuLeiXing(String huiFuLeiXing) {
		this.huiFuLeiXing = huiFuLeiXing;
	}
	public String getChuangJianShiJian() {
		return chuangJianShiJian;
	}
	public void setChuangJianShiJian(String chuangJianShiJian) {
		this.chuangJianShiJian = chuangJianShiJian;
	}
	
}
