/*
 * Holds seven String values, each with a plain getter and setter and no other logic, so every
 * field stays null until its setter runs. The fields form two parallel groups, pingLunRen and
 * beiPingLunRen, each with a NiCheng, an Id and a TouXiangUrl, plus the single niRong. It
 * implements Serializable, so an instance and its String fields can go through Java serialization
 * as a whole.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class LaoShiShouyePinglunInfo implements Serializable {

	/**
	 * Each field is set on its own, and nothing here checks that an Id agrees with the NiCheng or
	 * URL in the same group.
	 */
	private String pingLunRenNiCheng;
	
	private String pingLunRenId;
	
	private String beiPingLunRenNiCheng;

    private String beiPingLunRenId;
	
	private String niRong;
	
	private String pingLunRenTouXiangUrl;
	
	private String beiPingLunRenTouXiangUrl;

	public String getPingLunRenNiCheng() {
		return pingLunRenNiCheng;
	}

	public void setPingLunRenNiCheng(String pingLunRenNiCheng) {
		this.pingLunRenNiCheng = pingLunRenNiCheng;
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

	public String getNiRong() {
		return niRong;
	}

	public void setNiRong(String niRong) {
		this.niRong = niRong;
	}

	public String getPingLunRenTouXiangUrl() {
		return pingLunRenTouXiangUrl;
	}

	public void setPingLunRenTouXiangUrl(String pingLunRenTouXiangUrl) {
		this.pingLunRenTouXiangUrl = pingLunRenTouXiangUrl;
	}

	public String getBeiPingLunRenTouXiangUrl() {
		return beiPingLunRenTouXiangUrl;
	}

	public void setBeiPingLunRenTouXiangUrl(String beiPingLunRenTouXiangUrl) {
		this.beiPingLunRenTouXiangUrl = beiPingLunRenTouXiangUrl;
	}

}
