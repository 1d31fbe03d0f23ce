/*
 * Serializable data record of eleven String fields, a boxed Integer leiXing and a boxed Float
 * ziYuanPingFen, each with a plain getter and setter and no validation. It is the element type of
 * LaoShiShouYe's list.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class LaoShiShouYePinglunResult implements Serializable {


	/**
	 * Held as a String, so no time format is parsed or enforced here.
	 */
	private String  pingLunShiJian;

	/**
	 * An Integer, so it may be null. Compare it with equals, or unbox it only after a null check,
	 * because unboxing null throws NullPointerException.
	 */
	private Integer leiXing;
	/**
	 * The fields come in pingLunRen and beiPingLunRen groups of id, nickname and avatar URL. Each
	 * field is set on its own, and nothing keeps a group consistent.
	 */
	private String pingLunRenTouXiangUrl;
	private String beiPingLunRenNiCheng;
	private String pingLunRenId;
	private String beiPingLunRenId;
	private String shiChangZiYuanId;
	private String ziYuanBiaoTi;
	private String neiRong;
	private String beiPingLunRenTouXiangUrl;
	private String pingLunId;
	private String pingLunRenNiCheng;

	/**
	 * 资源评分
	 */
	private  Float ziYuanPingFen;

	/**
	 * Returns the boxed Float, which may be null; assigning an unset value to a float unboxes it
	 * and throws NullPointerException.
	 */
	public  Float getZiYuanPingFen(){
		return  ziYuanPingFen;
	}

	public void setZiYuanPingFen(Float ziYuanPingFen){
		this.ziYuanPingFen = ziYuanPingFen;
	}

	public String getPingLunRenNiCheng() {
		return pingLunRenNiCheng;
	}

	public void setPingLunRenNiCheng(String pingLunRenNiCheng) {
		this.pingLunRenNiCheng = pingLunRenNiCheng;
	}

	public String getPingLunId() {
		return pingLunId;
	}

	public void setPingLunId(String pingLunId) {
		this.pingLunId = pingLunId;
	}

	public String getPingLunRenTouXiangUrl() {
		return pingLunRenTouXiangUrl;
	}

	public void setPingLunRenTouXiangUrl(String pingLunRenTouXiangUrl) {
		this.pingLunRenTouXiangUrl = pingLunRenTouXiangUrl;
	}

	public Integer getLeiXing() {
		return leiXing;
	}

	public void setLeiXing(Integer leiXing) {
		this.leiXing = leiXing;
	}

	public String getPingLunShiJian() {
		return pingLunShiJian;
	}

	public void setPingLunShiJian(String pingLunShiJian) {
		this.pingLunShiJian = pingLunShiJian;
	}

	public String getPingLunRenId() {
		return pingLunRenId;
	}

	public void setPingLunRenId(String pingLunRenId) {
		this.pingLunRenId = pingLunRenId;
	}

	public String getBeiPingLunRenNiCheng() {
		return beiPingLunRenNiCheng;
	}

	public void setBeiPingLunRenNiCheng(String beiPingLunRenNiCheng) {
		this.beiPingLunRenNiCheng = beiPingLunRenNiCheng;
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

	public String getZiYuanBiaoTi() {
		return ziYuanBiaoTi;
	}

	public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
		this.ziYuanBiaoTi = ziYuanBiaoTi;
	}

	public String getNeiRong() {
		return neiRong;
	}

	public void setNeiRong(String neiRong) {
		this.neiRong = neiRong;
	}

	public String getBeiPingLunRenTouXiangUrl() {
		return beiPingLunRenTouXiangUrl;
	}

	public void setBeiPingLunRenTouXiangUrl(String beiPingLunRenTouXiangUrl) {
		this.beiPingLunRenTouXiangUrl = beiPingLunRenTouXiangUrl;
	}
}
