/*
 * Serializable holder for a single record, with plain accessors and no logic. Most numeric fields
 * are boxed Integer, so null can stand for a missing value. shiFouXiaJia is a primitive int that
 * defaults to 0. The two list fields hold BiaoQianInfo and ResourceUrlInfo entries and are stored
 * and returned by reference. No serialVersionUID is declared, so changing the field set alters the
 * computed serial version.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class ResourceDetailListInfo implements Serializable{
	/*
	 * 详情
	 */
	private Integer jiaGe;
	/**
	 * The two lists have package access and stay null until set, so callers must check for null
	 * before iterating.
	 */
	List<BiaoQianInfo> suoShuBiaoQianList;
	List<ResourceUrlInfo>   url;
	private String tuoZhanMing;
	private String daXiao;
	private String ziYuanLaiYuan;
	private String biaoTi;
	private String miaoShu;
	private String chuangJianShiJian;
	private String ziYuanTuPian;
	/**
	 * These Integer fields are all nullable, and unboxing one into an int while it is null throws
	 * a NullPointerException.
	 */
	private Integer leiXing;
	private Integer liuLanRenShu;
	private Integer nianJi;
	private Integer xueDuan;
	private Integer faSongRenShu;
	private Integer zhuangTai;
	private String woDeZiYuanId;
	private Integer xueKe;

	/**
	 * Returns the String exactly as set, with no trimming or format check.
	 */
	public String getWoDeZiYuanId() {
		return woDeZiYuanId;
	}
	public void setWoDeZiYuanId(String woDeZiYuanId) {
		this.woDeZiYuanId = woDeZiYuanId;
	}



	public Integer getXueKe() {
		return xueKe;
	}
	public void setXueKe(Integer xueKe) {
		this.xueKe = xueKe;
	}
	/**
	 * Returns the boxed value unchanged, so a null jiaGe reaches the caller as null.
	 */
	public Integer getJiaGe() {
		return jiaGe;
	}
	public void setJiaGe(Integer jiaGe) {
		this.jiaGe = jiaGe;
	}
	public Integer getZhuangTai() {
		return zhuangTai;
	}
	public void setZhuangTai(Integer zhuangTai) {
		this.zhuangTai = zhuangTai;
	}
	public Integer getFaSongRenShu() {
		return faSongRenShu;
	}
	public void setFaSongRenShu(Integer faSongRenShu) {
		this.faSongRenShu = faSongRenShu;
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
	public Integer getLiuLanRenShu() {
		return liuLanRenShu;
	}
	public void setLiuLanRenShu(Integer liuLanRenShu) {
		this.liuLanRenShu = liuLanRenShu;
	}
	public Integer getLeiXing() {
		return leiXing;
	}
	public void setLeiXing(Integer leiXing) {
		this.leiXing = leiXing;
	}
	public String getZiYuanTuPian() {
		return ziYuanTuPian;
	}
	public void setZiYuanTuPian(String ziYuanTuPian) {
		this.ziYuanTuPian = ziYuanTuPian;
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
	public String getBiaoTi() {
		return biaoTi;
	}
	public void setBiaoTi(String biaoTi) {
		this.biaoTi = biaoTi;
	}
	public String getDaXiao() {
		return daXiao;
	}
	public void setDaXiao(String daXiao) {
		this.daXiao = daXiao;
	}
	public String getZiYuanLaiYuan() {
		return ziYuanLaiYuan;
	}
	public void setZiYuanLaiYuan(String ziYuanLaiYuan) {
		this.ziYuanLaiYuan = ziYuanLaiYuan;
	}
	public String getTuoZhanMing() {
		return tuoZhanMing;
	}
	public void setTuoZhanMing(String tuoZhanMing) {
		this.tuoZhanMing = tuoZhanMing;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this record.
	 */
	public List<ResourceUrlInfo> getUrl() {
		return url;
	}
	public void setUrl(List<ResourceUrlInfo> url) {
		this.url = url;
	}
	public List<BiaoQianInfo> getSuoShuBiaoQianList() {
		return suoShuBiaoQianList;
	}
	public void setSuoShuBiaoQianList(List<BiaoQianInfo> suoShuBiaoQianList) {
		this.suoShuBiaoQianList = suoShuBiaoQianList;
	}
	/**
	 * Unlike the Integer fields above, this primitive int cannot be null and reads 0 when never
	 * set; it also has package access.
	 */
	int  shiFouXiaJia;
	public int getShiFouXiaJia() {
		return shiFouXiaJia;
	}
	public void setShiFouXiaJia(int shiFouXiaJia) {
		this.shiFouXiaJia = shiFouXiaJia;
	}
	public String getZhiShiDianMingChengs() {
		return zhiShiDianMingChengs;
	}
	public void setZhiShiDianMingChengs(String zhiShiDianMingChengs) {
		this.zhiShiDianMingChengs = zhiShiDianMingChengs;
	}

	/**
	 * Stored as one String, and this class neither splits nor joins it.
	 */
	private String zhiShiDianMingChengs;
}
