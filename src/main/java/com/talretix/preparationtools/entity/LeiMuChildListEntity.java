/*
 * Carries one list item's values in fifteen private fields with accessors and no logic. Most
 * fields are primitive ints, and jiaGe is a double, so an unset count or flag reads as 0 rather
 * than null. Only the four String fields start as null.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class LeiMuChildListEntity implements Serializable {
	private int zanShu;// 赞数

	private String shiChangZiYuanId;// 市场资源ID

	private int zhiDingBiaoZhi;// 置顶标识

	/**
	 * Stored as a double, so prices are binary floating point and sums can show small rounding
	 * errors: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double jiaGe;// 价格

	private int ziYuanShanChuBiaoZhi;// 资源删除标识

	private int xueDuan;// 学段

	private int pingLunShu;// 评论数

	private int ziYuanLeiXing;// 资源类型

	private int xiaZaiShu;// 下载数

	private int xueKe;// 学科

	private String ChuangJianShiJian;// 创建时间

	private String ziYuanTuPian;// 资源图片

	private int nianJi;// 年级

	private String ziYuanBiaoTi;// 资源标题

	/**
	 * An int like the other position and count fields, so it reads as 0 when never set.
	 */
	private int ziYuanTuPianWeiZhi;

	public int getZanShu() {
		return zanShu;
	}

	public void setZanShu(int zanShu) {
		this.zanShu = zanShu;
	}

	public int getXueDuan() {
		return xueDuan;
	}

	public void setXueDuan(int xueDuan) {
		this.xueDuan = xueDuan;
	}

	public double getJiaGe() {
		return jiaGe;
	}

	public void setJiaGe(double jiaGe) {
		this.jiaGe = jiaGe;
	}

	public int getPingLunShu() {
		return pingLunShu;
	}

	public void setPingLunShu(int pingLunShu) {
		this.pingLunShu = pingLunShu;
	}

	public int getXiaZaiShu() {
		return xiaZaiShu;
	}

	public void setXiaZaiShu(int xiaZaiShu) {
		this.xiaZaiShu = xiaZaiShu;
	}

	public String getChuangJianShiJian() {
		return ChuangJianShiJian;
	}

	/**
	 * The parameter name is lower case and the field name upper case, so the plain assignment
	 * reaches the field without this. If the two names are made to match, the assignment needs
	 * this again or it only assigns the parameter to itself.
	 */
	public void setChuangJianShiJian(String chuangJianShiJian) {
		ChuangJianShiJian = chuangJianShiJian;
	}

	public String getZiYuanTuPian() {
		return ziYuanTuPian;
	}

	public void setZiYuanTuPian(String ziYuanTuPian) {
		this.ziYuanTuPian = ziYuanTuPian;
	}

	public int getNianJi() {
		return nianJi;
	}

	public void setNianJi(int nianJi) {
		this.nianJi = nianJi;
	}

	public int getZiYuanTuPianWeiZhi() {
		return ziYuanTuPianWeiZhi;
	}

	public void setZiYuanTuPianWeiZhi(int ziYuanTuPianWeiZhi) {
		this.ziYuanTuPianWeiZhi = ziYuanTuPianWeiZhi;
	}

	public int getZhiDingBiaoZhi() {
		return zhiDingBiaoZhi;
	}

	public void setZhiDingBiaoZhi(int zhiDingBiaoZhi) {
		this.zhiDingBiaoZhi = zhiDingBiaoZhi;
	}

	public int getZiYuanShanChuBiaoZhi() {
		return ziYuanShanChuBiaoZhi;
	}

	public void setZiYuanShanChuBiaoZhi(int ziYuanShanChuBiaoZhi) {
		this.ziYuanShanChuBiaoZhi = ziYuanShanChuBiaoZhi;
	}

	public int getXueKe() {
		return xueKe;
	}

	public void setXueKe(int xueKe) {
		this.xueKe = xueKe;
	}

	public int getZiYuanLeiXing() {
		return ziYuanLeiXing;
	}

	public void setZiYuanLeiXing(int ziYuanLeiXing) {
		this.ziYuanLeiXing = ziYuanLeiXing;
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

}
