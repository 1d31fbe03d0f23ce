/*
 * Collects a teacher's summary figures: income totals and counts as Strings, ratings as boxed
 * numbers, and a list of TeacherPingLunList comments. The accessors only pass values through;
 * nothing here sums or averages them.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class TeacherDetailInfo {

	/**
	 * Income and count fields are Strings, so they are shown as given and must be parsed before
	 * any arithmetic.
	 */
	private String zongShouRu;
	private String benZhouShouRu;
	private String jiaZhangShu;
	private String xueXiDanShu;
	/**
	 * Float and Integer are boxed and may be null; unboxing a null into float or int throws
	 * NullPointerException.
	 */
	private Float xueXiDanZongPingFen;
	/**
	 * The three sub-ratings are whole numbers while the two total ratings are Float, so a total
	 * such as 4.5 keeps its fraction but a sub-rating cannot.
	 */
	private Integer yiLiJiePingFen;
	private Integer jieGouQingXiPingFen;
	private Integer neiRongFengFuPingFen;
	private String benYueShouRu;
	private List<TeacherPingLunList>  pingLunList;
	private String qiTaZiYuanShu;
	private Float qiTaZiYuanZongPingFen;
	/**
	 * Accessor order here does not follow field order, which has no effect on behaviour.
	 */
	public String getBenZhouShouRu() {
		return benZhouShouRu;
	}
	public void setBenZhouShouRu(String benZhouShouRu) {
		this.benZhouShouRu = benZhouShouRu;
	}
	public String getZongShouRu() {
		return zongShouRu;
	}
	public void setZongShouRu(String zongShouRu) {
		this.zongShouRu = zongShouRu;
	}
	public String getJiaZhangShu() {
		return jiaZhangShu;
	}
	public void setJiaZhangShu(String jiaZhangShu) {
		this.jiaZhangShu = jiaZhangShu;
	}
	public Integer getNeiRongFengFuPingFen() {
		return neiRongFengFuPingFen;
	}
	public void setNeiRongFengFuPingFen(Integer neiRongFengFuPingFen) {
		this.neiRongFengFuPingFen = neiRongFengFuPingFen;
	}
	public String getQiTaZiYuanShu() {
		return qiTaZiYuanShu;
	}
	public void setQiTaZiYuanShu(String qiTaZiYuanShu) {
		this.qiTaZiYuanShu = qiTaZiYuanShu;
	}
	public String getXueXiDanShu() {
		return xueXiDanShu;
	}
	public void setXueXiDanShu(String xueXiDanShu) {
		this.xueXiDanShu = xueXiDanShu;
	}
	public Float getXueXiDanZongPingFen() {
		return xueXiDanZongPingFen;
	}
	public void setXueXiDanZongPingFen(Float xueXiDanZongPingFen) {
		this.xueXiDanZongPingFen = xueXiDanZongPingFen;
	}
	public Integer getYiLiJiePingFen() {
		return yiLiJiePingFen;
	}
	public void setYiLiJiePingFen(Integer yiLiJiePingFen) {
		this.yiLiJiePingFen = yiLiJiePingFen;
	}
	public Integer getJieGouQingXiPingFen() {
		return jieGouQingXiPingFen;
	}
	public void setJieGouQingXiPingFen(Integer jieGouQingXiPingFen) {
		this.jieGouQingXiPingFen = jieGouQingXiPingFen;
	}
	public String getBenYueShouRu() {
		return benYueShouRu;
	}
	public void setBenYueShouRu(String benYueShouRu) {
		this.benYueShouRu = benYueShouRu;
	}
	public List<TeacherPingLunList> getPingLunList() {
		return pingLunList;
	}
	public void setPingLunList(List<TeacherPingLunList> pingLunList) {
		this.pingLunList = pingLunList;
	}
	public Float getQiTaZiYuanZongPingFen() {
		return qiTaZiYuanZongPingFen;
	}
	public void setQiTaZiYuanZongPingFen(Float qiTaZiYuanZongPingFen) {
		this.qiTaZiYuanZongPingFen = qiTaZiYuanZongPingFen;
	}
	 
	
}
