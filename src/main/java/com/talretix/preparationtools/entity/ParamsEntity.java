/*
 * Serializable bag of filter values. It holds boxed Integer and Double fields, which stay null
 * when unset, plus one primitive boolean flag.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class ParamsEntity implements Serializable {

	/**
	 * Fields are package-private, so same-package classes can change them without the setters. The
	 * boxed types let null mean "not chosen", distinct from 0.
	 */
	Integer xueke;
	Integer xueduan;
	Integer nianji;
	Double jiaGeQi;
	Double jiaGeZhi;
	Integer leixing;
	Integer mianFeiBiaoZhi;
	boolean isRefresh;// 是否刷新本页面

	public Integer getXueke() {
		return xueke;
	}

	public void setXueke(Integer xueke) {
		this.xueke = xueke;
	}

	public Integer getXueduan() {
		return xueduan;
	}

	public void setXueduan(Integer xueduan) {
		this.xueduan = xueduan;
	}

	public Integer getNianji() {
		return nianji;
	}

	public void setNianji(Integer nianji) {
		this.nianji = nianji;
	}

	public Double getJiaGeQi() {
		return jiaGeQi;
	}

	public void setJiaGeQi(Double jiaGeQi) {
		this.jiaGeQi = jiaGeQi;
	}

	public Double getJiaGeZhi() {
		return jiaGeZhi;
	}

	public void setJiaGeZhi(Double jiaGeZhi) {
		this.jiaGeZhi = jiaGeZhi;
	}

	public Integer getLeixing() {
		return leixing;
	}

	public void setLeixing(Integer leixing) {
		this.leixing = leixing;
	}

	public Integer getMianFeiBiaoZhi() {
		return mianFeiBiaoZhi;
	}

	public void setMianFeiBiaoZhi(Integer mianFeiBiaoZhi) {
		this.mianFeiBiaoZhi = mianFeiBiaoZhi;
	}

	/**
	 * Named isRefresh and setRefresh, so bean-style tools see a boolean property called refresh;
	 * being primitive, it starts false.
	 */
	public boolean isRefresh() {
		return isRefresh;
	}

	public void setRefresh(boolean refresh) {
		isRefresh = refresh;
	}
}
