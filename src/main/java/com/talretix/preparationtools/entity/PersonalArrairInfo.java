/*
 * Extends MarketResours with its own copies of eight fields and overrides the parent's accessors
 * for them, so reads and writes through a MarketResours reference hit these fields. It adds year
 * and ziYuanShanChuBiaoZhi on top of those eight.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class PersonalArrairInfo extends MarketResours implements Serializable{
	/**
	 * Package-private fields redeclared here hide, rather than replace, any same-named fields in
	 * MarketResours. Code that touches fields directly instead of through accessors can therefore
	 * see a different value.
	 */
	String year;
	String shiChangZiYuanId; //资源id
	/**
	 * Counts are boxed Integers, so an unset count is null, not 0, and unboxing it in arithmetic
	 * throws NullPointerException.
	 */
	Integer xiaZaiShu;// 下载数
	String ziYuanMiaoShu;//资源描述
	Integer zanShu;//赞数
	Integer pingLunShu;
	String chuangJianShiJian;
	Integer ziYuanShanChuBiaoZhi;

	Integer ziYuanLeiXing; //资源类型
	String ziYuanBiaoTi; //资源标题

	@Override
	public Integer getPingLunShu() {
		return pingLunShu;
	}

	@Override
	public void setPingLunShu(Integer pingLunShu) {
		this.pingLunShu = pingLunShu;
	}

	@Override
	public String getChuangJianShiJian() {
		return chuangJianShiJian;
	}

	@Override
	public void setChuangJianShiJian(String chuangJianShiJian) {
		this.chuangJianShiJian = chuangJianShiJian;
	}

	@Override
	public String getShiChangZiYuanId() {
		return shiChangZiYuanId;
	}

	@Override
	public void setShiChangZiYuanId(String shiChangZiYuanId) {
		this.shiChangZiYuanId = shiChangZiYuanId;
	}

	@Override
	public Integer getXiaZaiShu() {
		return xiaZaiShu;
	}

	@Override
	public void setXiaZaiShu(Integer xiaZaiShu) {
		this.xiaZaiShu = xiaZaiShu;
	}

	@Override
	public String getZiYuanMiaoShu() {
		return ziYuanMiaoShu;
	}

	@Override
	public void setZiYuanMiaoShu(String ziYuanMiaoShu) {
		this.ziYuanMiaoShu = ziYuanMiaoShu;
	}

	@Override
	public Integer getZanShu() {
		return zanShu;
	}

	@Override
	public void setZanShu(Integer zanShu) {
		this.zanShu = zanShu;
	}

	@Override
	public Integer getZiYuanLeiXing() {
		return ziYuanLeiXing;
	}

	@Override
	public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
		this.ziYuanLeiXing = ziYuanLeiXing;
	}

	@Override
	public String getZiYuanBiaoTi() {
		return ziYuanBiaoTi;
	}

	@Override
	public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
		this.ziYuanBiaoTi = ziYuanBiaoTi;
	}

	public Integer getZiYuanShanChuBiaoZhi() {
		return ziYuanShanChuBiaoZhi;
	}

	public void setZiYuanShanChuBiaoZhi(Integer ziYuanShanChuBiaoZhi) {
		this.ziYuanShanChuBiaoZhi = ziYuanShanChuBiaoZhi;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
