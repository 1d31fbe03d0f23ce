/*
 * Holds one comment record as ten String fields with plain accessors; TeacherDetailInfo keeps a
 * list of these.
 */
package com.talretix.preparationtools.entity;

public class TeacherPingLunList {

	private String chuangJianShiJian;
	/**
	 * beiPingLunRenId and pingLunRenId are separate ids, and setting one never changes the other.
	 */
	private String beiPingLunRenId;
	private String pingLunId;
	public String getPingLunId() {
		return pingLunId;
	}
	public void setPingLunId(String pingLunId) {
		this.pingLunId = pingLunId;
	}
	/**
	 * These accessors use fields declared further down; Java resolves fields across the whole
	 * class body, so declaration order does not matter.
	 */
	public String getPingLunRenId() {
		return pingLunRenId;
	}
	public void setPingLunRenId(String pingLunRenId) {
		this.pingLunRenId = pingLunRenId;
	}
	public String getPingLunRenNiCheng() {
		return pingLunRenNiCheng;
	}
	public void setPingLunRenNiCheng(String pingLunRenNiCheng) {
		this.pingLunRenNiCheng = pingLunRenNiCheng;
	}
	public String getPingLunRenTouXiang() {
		return pingLunRenTouXiang;
	}
	public void setPingLunRenTouXiang(String pingLunRenTouXiang) {
		this.pingLunRenTouXiang = pingLunRenTouXiang;
	}
	private String pingLunRenId;
	private String pingLunRenNiCheng;
	private String pingLunRenTouXiang;
	/**
	 * pingFen is a String, unlike the numeric ratings in TeacherDetailInfo, so converting it with
	 * Float.parseFloat throws on null or non-numeric text.
	 */
	private String pingFen;
	private String ziYuanBiaoTi;
	private String shiChangZiYuanId;
	/**
	 * The content is stored as given, with no length limit or trimming.
	 */
	private String pingLunNeiRong;
	public String getChuangJianShiJian() {
		return chuangJianShiJian;
	}
	public void setChuangJianShiJian(String chuangJianShiJian) {
		this.chuangJianShiJian = chuangJianShiJian;
	}
	public String getPingFen() {
		return pingFen;
	}
	public void setPingFen(String pingFen) {
		this.pingFen = pingFen;
	}
	public String getZiYuanBiaoTi() {
		return ziYuanBiaoTi;
	}
	public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
		this.ziYuanBiaoTi = ziYuanBiaoTi;
	}
	public String getBeiPingLunRenId() {
		return beiPingLunRenId;
	}
	public void setBeiPingLunRenId(String beiPingLunRenId) {
		this.beiPingLunRenId = beiPingLunRenId;
	}
	public String getShiChangZiYuanId() {
		return shiChangZiYuanId;
	}
	public void setShiChangZiYuanId(String shiChangZiYuanId) {
		this.shiChangZiYuanId = shiChangZiYuanId;
	}
	public String getPingLunNeiRong() {
		return pingLunNeiRong;
	}
	public void setPingLunNeiRong(String pingLunNeiRong) {
		this.pingLunNeiRong = pingLunNeiRong;
	}
	
	
}
