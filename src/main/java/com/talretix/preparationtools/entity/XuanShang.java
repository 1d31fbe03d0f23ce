/*
 * Mutable bean of fourteen fields with plain accessors and no validation. Unlike several other
 * entities in this package, it does not implement Serializable.
 */
package com.talretix.preparationtools.entity;

public class XuanShang {

	/**
	 * jiaGeQi, jiaGeZhi and pingJunJiaGe are Strings while jiaGe is a Float, so values of the two
	 * kinds can't be compared without parsing first.
	 */
	private String jiaGeQi;
	private String jiaGeZhi;
	/**
	 * The Integer and Float fields are boxed, so they read back as null when never set, and
	 * unboxing such a value throws NullPointerException.
	 */
	private Integer xueKe;
	private String jingBiaoRenShuLiang;
	private Integer xueDuan;
	private String chuangJianShiJian;
	private String miaoShu;
	private Integer xuanShangLeiXing;
	private String pingJunJiaGe;
	private String biaoTi;
	private String xuanShangId;
	/**
	 * nianJi is a String here but an Integer in UserInfo, so moving a value between the two
	 * classes needs a conversion.
	 */
	private String nianJi;
	private Integer ziYuanLeiXing;// 资源类型
	private Float jiaGe;

	public String getJiaGeQi() {
		return jiaGeQi;
	}

	public void setJiaGeQi(String jiaGeQi) {
		this.jiaGeQi = jiaGeQi;
	}

	public String getJiaGeZhi() {
		return jiaGeZhi;
	}

	public void setJiaGeZhi(String jiaGeZhi) {
		this.jiaGeZhi = jiaGeZhi;
	}

	public Integer getXueKe() {
		return xueKe;
	}

	public void setXueKe(Integer xueKe) {
		this.xueKe = xueKe;
	}

	public String getJingBiaoRenShuLiang() {
		return jingBiaoRenShuLiang;
	}

	public void setJingBiaoRenShuLiang(String jingBiaoRenShuLiang) {
		this.jingBiaoRenShuLiang = jingBiaoRenShuLiang;
	}

	public Integer getXueDuan() {
		return xueDuan;
	}

	public void setXueDuan(Integer xueDuan) {
		this.xueDuan = xueDuan;
	}

	public String getChuangJianShiJian() {
		return chuangJianShiJian;
	}

	public void setChuangJianShiJian(String chuangJianShiJian) {
		this.chuangJianShiJian = chuangJianShiJian;
	}

	public String getMiaoShu() {
		return miaoShu;
	}

	public void setMiaoShu(String miaoShu) {
		this.miaoShu = miaoShu;
	}

	public Integer getXuanShangLeiXing() {
		return xuanShangLeiXing;
	}

	public void setXuanShangLeiXing(Integer xuanShangLeiXing) {
		this.xuanShangLeiXing = xuanShangLeiXing;
	}

	public String getPingJunJiaGe() {
		return pingJunJiaGe;
	}

	public void setPingJunJiaGe(String pingJunJiaGe) {
		this.pingJunJiaGe = pingJunJiaGe;
	}

	public String getBiaoTi() {
		return biaoTi;
	}

	public void setBiaoTi(String biaoTi) {
		this.biaoTi = biaoTi;
	}

	public String getXuanShangId() {
		return xuanShangId;
	}

	public void setXuanShangId(String xuanShangId) {
		this.xuanShangId = xuanShangId;
	}

	public String getNianJi() {
		return nianJi;
	}

	public void setNianJi(String nianJi) {
		this.nianJi = nianJi;
	}

	public Integer getZiYuanLeiXing() {
		return ziYuanLeiXing;
	}

	public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
		this.ziYuanLeiXing = ziYuanLeiXing;
	}

	public Float getJiaGe() {
		return jiaGe;
	}

	public void setJiaGe(Float jiaGe) {
		this.jiaGe = jiaGe;
	}
}
