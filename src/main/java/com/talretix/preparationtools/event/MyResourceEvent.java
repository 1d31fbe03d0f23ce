/*
 * Carries two booleans and two int codes through accessors; each value is independent and set
 * separately.
 */
package com.talretix.preparationtools.event;

public class MyResourceEvent {
	boolean isForbitViewPager;

	public boolean isForbitViewPager() {
		return isForbitViewPager;
	}

	public void setForbitViewPager(boolean forbitViewPager) {
		isForbitViewPager = forbitViewPager;
	}

	/**
	 * This field is a boxed Integer, while its accessors use int. getZiYuanLeiXing unboxes it, so
	 * calling it before setZiYuanLeiXing throws NullPointerException.
	 */
	Integer ziYuanLeiXing;

	public int getZiYuanLeiXing() {
		return ziYuanLeiXing;
	}

	public void setZiYuanLeiXing(int ziYuanLeiXing) {
		this.ziYuanLeiXing = ziYuanLeiXing;
	}

	boolean isOperaSuccess;

	public boolean isOperaSuccess() {
		return isOperaSuccess;
	}

	public void setOperaSuccess(boolean operaSuccess) {
		isOperaSuccess = operaSuccess;
	}

	public int getZiYuanLaiYuan() {
		return ziYuanLaiYuan;
	}

	public void setZiYuanLaiYuan(int ziYuanLaiYuan) {
		this.ziYuanLaiYuan = ziYuanLaiYuan;
	}

	/**
	 * This is a plain int, so it defaults to 0 until setZiYuanLaiYuan runs.
	 */
	int ziYuanLaiYuan;
}
