/*
 * Carries one market resource as a plain bean: title, description, picture, price, school stage,
 * grade and subject codes, counts of downloads, likes and comments, an average rating, review
 * status, and the creator's id, avatar, nickname and remark name. Every field is package-private
 * and has a plain getter and setter except the lower-case chuangJianShiJian. Numeric fields are
 * mostly boxed Integer or Float, so each stays null until it is set.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class MarketResours implements Serializable {
	
    /**
     * A primitive int, unlike the boxed numbers below, so it reads 0 when never set instead of
     * null.
     */
    int zhiDingBiaoZhi;

	String             ziYuanTuPian;
	    /**
	     * Boxed, so unboxing an unset price into a float throws NullPointerException; callers
	     * should check it for null first.
	     */
	    Float            jiaGe;
	    Integer          xueDuan            ;
		Integer          nianJi             ;
		Integer          xueKe              ;
		/**
		 * This capitalized field is the one that getChuangJianShiJian and setChuangJianShiJian
		 * read and write.
		 */
		String           ChuangJianShiJian   ;
	    String           shiChangZiYuanId   ;
		Integer          xiaZaiShu          ;
	    String           ziYuanMiaoShu      ;
	    Integer          zanShu             ;
		Integer          ziYuanLeiXing      ;
		String           ziYuanBiaoTi       ;
	    String           yongHuId           ;
	    String           touXiang           ;
	    String           niCheng            ;
	    String           beiZhuMing         ;
		String           chuangJianBiaoZhi  ;
	    Integer          leiXing            ;
	    String           miaoShu            ;
	    Integer          pingLunShu         ;
	    Integer          shenHeZhuangTai    ;
	    Float            pingJunPingFen     ;
	    /**
	     * This lower-case field is a separate field from ChuangJianShiJian above; no accessor here
	     * reads or writes it.
	     */
	    String           chuangJianShiJian;
		public String getZiYuanTuPian() {
			return ziYuanTuPian;
		}

		public void setZiYuanTuPian(String ziYuanTuPian) {
			this.ziYuanTuPian = ziYuanTuPian;
		}

		public Float getJiaGe() {
			return jiaGe;
		}

		public void setJiaGe(Float jiaGe) {
			this.jiaGe = jiaGe;
		}

	    public Integer getXueDuan() {
		return xueDuan;
	}

	public void setXueDuan(Integer xueDuan) {
		this.xueDuan = xueDuan;
	}

	public Integer getNianJi() {
		return nianJi;
	}

	public void setNianJi(Integer nianJi) {
		this.nianJi = nianJi;
	}

	public Integer getXueKe() {
		return xueKe;
	}

	public void setXueKe(Integer xueKe) {
		this.xueKe = xueKe;
	}

	public String getChuangJianShiJian() {
		return ChuangJianShiJian;
	}

	/**
	 * The parameter's name differs from the field only by case, so no this. prefix is needed to
	 * reach the capitalized field.
	 */
	public void setChuangJianShiJian(String chuangJianShiJian) {
		ChuangJianShiJian = chuangJianShiJian;
	}

	public String getShiChangZiYuanId() {
		return shiChangZiYuanId;
	}

	public void setShiChangZiYuanId(String shiChangZiYuanId) {
		this.shiChangZiYuanId = shiChangZiYuanId;
	}

	public Integer getXiaZaiShu() {
		return xiaZaiShu;
	}

	public void setXiaZaiShu(Integer xiaZaiShu) {
		this.xiaZaiShu = xiaZaiShu;
	}

	public String getZiYuanMiaoShu() {
		return ziYuanMiaoShu;
	}

	public void setZiYuanMiaoShu(String ziYuanMiaoShu) {
		this.ziYuanMiaoShu = ziYuanMiaoShu;
	}

	public Integer getZanShu() {
		return zanShu;
	}

	public void setZanShu(Integer zanShu) {
		this.zanShu = zanShu;
	}

	public Integer getZiYuanLeiXing() {
		return ziYuanLeiXing;
	}

	public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
		this.ziYuanLeiXing = ziYuanLeiXing;
	}

	public String getZiYuanBiaoTi() {
		return ziYuanBiaoTi;
	}

	public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
		this.ziYuanBiaoTi = ziYuanBiaoTi;
	}

	public String getYongHuId() {
		return yongHuId;
	}

	public void setYongHuId(String yongHuId) {
		this.yongHuId = yongHuId;
	}

	public String getTouXiang() {
		return touXiang;
	}

	public void setTouXiang(String touXiang) {
		this.touXiang = touXiang;
	}

	public String getBeiZhuMing() {
		return beiZhuMing;
	}

	public void setBeiZhuMing(String beiZhuMing) {
		this.beiZhuMing = beiZhuMing;
	}

	public String getNiCheng() {
		return niCheng;
	}

	public void setNiCheng(String niCheng) {
		this.niCheng = niCheng;
	}

	public String getChuangJianBiaoZhi() {
		return chuangJianBiaoZhi;
	}

	public void setChuangJianBiaoZhi(String chuangJianBiaoZhi) {
		this.chuangJianBiaoZhi = chuangJianBiaoZhi;
	}

	public Integer getLeiXing() {
		return leiXing;
	}

	public void setLeiXing(Integer leiXing) {
		this.leiXing = leiXing;
	}

	public String getMiaoShu() {
		return miaoShu;
	}

	public void setMiaoShu(String miaoShu) {
		this.miaoShu = miaoShu;
	}

	public Integer getPingLunShu() {
		return pingLunShu;
	}

	public void setPingLunShu(Integer pingLunShu) {
		this.pingLunShu = pingLunShu;
	}

	public Integer getShenHeZhuangTai() {
		return shenHeZhuangTai;
	}

	public void setShenHeZhuangTai(Integer shenHeZhuangTai) {
		this.shenHeZhuangTai = shenHeZhuangTai;
	}

	/**
	 * May be null, just like the other Float field, until it is set.
	 */
	public Float getPingJunPingFen() {
		return pingJunPingFen;
	}

	public void setPingJunPingFen(Float pingJunPingFen) {
		this.pingJunPingFen = pingJunPingFen;
	}

	public int getZhiDingBiaoZhi() {
		return zhiDingBiaoZhi;
	}

	public void setZhiDingBiaoZhi(int zhiDingBiaoZhi) {
		this.zhiDingBiaoZhi = zhiDingBiaoZhi;
	}

}
