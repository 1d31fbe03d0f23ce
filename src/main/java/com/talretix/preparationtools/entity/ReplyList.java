/*
 * Serializable holder for one record of String fields, not a collection. Each accessor passes its
 * value straight through, and every field is null until set. Fields come in matching pairs under
 * the pingLunRen and beiPingLunRen prefixes, each with Id, NiCheng and TouXiang variants, plus the
 * huiFuId, huiFuNeiRong and chuangJianShiJian fields.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class ReplyList implements Serializable{
	
	
	/**
	 * Keep the pingLunRen and beiPingLunRen fields symmetric: each Id, NiCheng and TouXiang field
	 * on one side has a counterpart on the other.
	 */
	private String pingLunRenId;
	private String beiPingLunRenId;
	private String pingLunRenNiCheng;
	private String beiPingLunRenNiCheng;
	private String huiFuId;
	public String getHuiFuId() {
		return huiFuId;
	}
	public void setHuiFuId(String huiFuId) {
		this.huiFuId = huiFuId;
	}
	public String getPingLunRenId() {
		return pingLunRenId;
	}
	public void setPingLunRenId(String pingLunRenId) {
		this.pingLunRenId = pingLunRenId;
	}
	public String getBeiPingLunRenId() {
		return beiPingLunRenId;
	}
	public void setBeiPingLunRenId(String beiPingLunRenId) {
		this.beiPingLunRenId = beiPingLunRenId;
	}
	public String getPingLunRenNiCheng() {
		return pingLunRenNiCheng;
	}
	public void setPingLunRenNiCheng(String pingLunRenNiCheng) {
		this.pingLunRenNiCheng = pingLunRenNiCheng;
	}
	public String getBeiPingLunRenNiCheng() {
		return beiPingLunRenNiCheng;
	}
	public void setBeiPingLunRenNiCheng(String beiPingLunRenNiCheng) {
		this.beiPingLunRenNiCheng = beiPingLunRenNiCheng;
	}
	public String getPingLunRenTouXiang() {
		return pingLunRenTouXiang;
	}
	public void setPingLunRenTouXiang(String pingLunRenTouXiang) {
		this.pingLunRenTouXiang = pingLunRenTouXiang;
	}
	public String getBeiPingLunRenTouXiang() {
		return beiPingLunRenTouXiang;
	}
	public void setBeiPingLunRenTouXiang(String beiPingLunRenTouXiang) {
		this.beiPingLunRenTouXiang = beiPingLunRenTouXiang;
	}
	public String getHuiFuNeiRong() {
		return huiFuNeiRong;
	}
	public void setHuiFuNeiRong(String huiFuNeiRong) {
		this.huiFuNeiRong = huiFuNeiRong;
	}
	public String getChuangJianShiJian() {
		return chuangJianShiJian;
	}
	public void setChuangJianShiJian(String chuangJianShiJian) {
		this.chuangJianShiJian = chuangJianShiJian;
	}
	/**
	 * These fields are declared after their accessors, which Java allows, since field access does
	 * not depend on declaration order.
	 */
	private String pingLunRenTouXiang;
	private String beiPingLunRenTouXiang;
	private String huiFuNeiRong;
	private String chuangJianShiJian;

}
