/*
 * Holds one choice option: an int xuanxian, its text daanStr, whether it is checked, and an int
 * score.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class MulChooseEntity implements Serializable {
	int xuanxian;
	String daanStr;
	boolean checked;
	int score;
	
	

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getXuanxian() {
		return xuanxian;
	}

	public void setXuanxian(int xuanxian) {
		this.xuanxian = xuanxian;
	}

	public String getDaanStr() {
		return daanStr;
	}

	public void setDaanStr(String daanStr) {
		this.daanStr = daanStr;
	}
	
	
	

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public MulChooseEntity(int xuanxian,String daanStr,boolean checked) {
		this.xuanxian=xuanxian;
		this.daanStr=daanStr;
		this.checked = checked;
		// This assigns score to itself, so score stays 0 after construction; set it afterwards
		// with setScore.
		this.score=score;
	}
	
}
