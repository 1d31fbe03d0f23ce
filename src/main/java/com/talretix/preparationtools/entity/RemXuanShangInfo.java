/*
 * Serializable holder of four String fields and a boolean flag, each with a plain accessor pair
 * and no validation.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class RemXuanShangInfo implements Serializable{
	/**
	 * 获取我的悬赏的信息
	 */
	String yueJuanTitle;
	/**
	 * All fields have package access, so classes in the same package can read and write them
	 * directly.
	 */
	String yueJuanNeiRong;
	String yueJuanJiage;
	String  yueJuanShiJian;
	public String getYueJuanTitle() {
		return yueJuanTitle;
	}
	public void setYueJuanTitle(String yueJuanTitle) {
		this.yueJuanTitle = yueJuanTitle;
	}
	public String getYueJuanNeiRong() {
		return yueJuanNeiRong;
	}
	public void setYueJuanNeiRong(String yueJuanNeiRong) {
		this.yueJuanNeiRong = yueJuanNeiRong;
	}
	public String getYueJuanJiage() {
		return yueJuanJiage;
	}
	public void setYueJuanJiage(String yueJuanJiage) {
		this.yueJuanJiage = yueJuanJiage;
	}
	public String getYueJuanShiJian() {
		return yueJuanShiJian;
	}
	public void setYueJuanShiJian(String yueJuanShiJian) {
		this.yueJuanShiJian = yueJuanShiJian;
	}
	/**
	 * The flag is read through isRember and written through setIsRember, and it is false until
	 * set.
	 */
	public boolean isRember() {
		return isRember;
	}
	public void setIsRember(boolean isRember) {
		this.isRember = isRember;
	}
	boolean isRember;

}
