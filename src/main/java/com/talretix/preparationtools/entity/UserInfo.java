/*
 * Mutable, serializable user record that extends User and adds its own fields with plain getters
 * and setters, none of which validate or derive anything. Most accessors carry @Override, so
 * callers holding a User reference still read and write the fields declared here through dynamic
 * dispatch. toString renders a fixed subset of these fields as text.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfo extends User implements Serializable{

	/**
	 * The only private field; every other field has default access, so any class in this package
	 * can read or write them without going through the accessors.
	 */
	private String jiaoLing;
	String xianShiMing;
	String pengYouBiaoZhi;// 朋友标志
	String niCheng;
	String diZhi;
	Integer nianLing;

	/**
	 * Boxed Integer and Float fields start as null and stay null until set, so unboxing one into
	 * int or float throws NullPointerException.
	 */
	Integer xingBie;
	Integer xueDuan;
	Integer nianJi;
	/**
	 * This field and huoQuZiYuanShu, faBuZongShu and haoYouBiaoZhi are primitive ints that start
	 * at 0, so an unset value can't be told apart from a real zero.
	 */
	int ziYuanXiaZaiShu;// 资源下载
	Integer ziYuanZongShu;
	String xiaoQu;
	Integer xueKe;
	String touXiang;
	String zuiGaoXueLi;

	String biYeYuanXiao;
	String suoXueZhuanYe;
	int huoQuZiYuanShu;
	int faBuZongShu;
	/**
	 * Held as a String, unlike the int faBuZongShu, so a caller must parse it before doing any
	 * arithmetic.
	 */
	String faBuZiYuanShu;// 发布
	String zhongBiaoZiYuanShu;
	String yongHuId;
	String yongHuMing;
	Float zhongBiaoLv;

	int haoYouBiaoZhi;
	String liaoTianHaoYouShenQingId;
	String touXiangUrl;

	public String getLiaoTianHaoYouShenQingId() {
		return liaoTianHaoYouShenQingId;
	}

	public void setLiaoTianHaoYouShenQingId(String liaoTianHaoYouShenQingId) {
		this.liaoTianHaoYouShenQingId = liaoTianHaoYouShenQingId;
	}

	/**
	 * Because this overrides User's accessor, the value is kept in this class's touXiangUrl field
	 * whatever static type the caller uses.
	 */
	@Override
	public String getTouXiangUrl() {
		return touXiangUrl;
	}

	@Override
	public void setTouXiangUrl(String touXiangUrl) {
		this.touXiangUrl = touXiangUrl;
	}

	public int getHaoYouBiaoZhi() {
		return haoYouBiaoZhi;
	}

	public void setHaoYouBiaoZhi(int haoYouBiaoZhi) {
		this.haoYouBiaoZhi = haoYouBiaoZhi;
	}



	/**
	 * The getter and setter pass this same list reference in and out, so changes to the returned
	 * list show up in this object.
	 */
	List<NeiRong> neiRongList ;

	public List<NeiRong> getNeiRongList() {
		return neiRongList;
	}

	public void setNeiRongList(List<NeiRong> neiRongList) {
		this.neiRongList = neiRongList;
	}

	/**
	 * Sets nothing itself, so references and boxed numbers stay null and the int fields stay 0.
	 */
	public UserInfo() {
		super();
	}

	@Override
	public String toString() {

		// Joins a fixed subset of fields as name=value pairs, each followed by a comma, so the
		// text always ends with ','. A null field prints as null. For example, with only yongHuId
		// set to u1 the text starts yongHuId=u1,touXiang=null, and ends dianHua=null,. jiaoLing,
		// the int counters and both lists are left out.
		return "yongHuId=" + yongHuId + "," + "touXiang=" + touXiang + ","
				+ "xianShiMing=" + xianShiMing + ",pengYouBiaoZhi="
				+ pengYouBiaoZhi + ",diZhi=" + diZhi + ",nianLing=" + nianLing
				+ ",xingBie=" + xingBie + ",xueDuan=" + xueDuan + ",nianJi="
				+ nianJi + ",xueKe=" + xueKe + ",xiaoQu=" + xiaoQu
				+ ",ziYuanZongShu=" + ziYuanZongShu + ",niCheng=" + niCheng
				+ ",yongHuMing=" + yongHuMing + ",xianJuZhuDi=" + xianJuZhuDi
				+ ",dianHua=" + dianHua + ",";
	}

	/**
	 * Declared after toString but still read by it, because field order in a class body does not
	 * limit method access.
	 */
	String xianJuZhuDi;
	String dianHua;

	public String getSuperVip() {
		return superVip;
	}

	public void setSuperVip(String superVip) {
		this.superVip = superVip;
	}

	// 是否是超级会员
	String superVip;

	@Override
	public String getYongHuId() {
		return yongHuId;
	}

	@Override
	public void setYongHuId(String yongHuId) {
		this.yongHuId = yongHuId;

	}

	@Override
	public String getTouXiang() {
		return touXiang;
	}

	@Override
	public void setTouXiang(String touXiang) {
		this.touXiang = touXiang;
	}

	@Override
	public String getXianShiMing() {
		return xianShiMing;
	}

	@Override
	public void setXianShiMing(String xianShiMing) {
		this.xianShiMing = xianShiMing;
	}

	public String getPengYouBiaoZhi() {
		return pengYouBiaoZhi;
	}

	public void setPengYouBiaoZhi(String pengYouBiaoZhi) {
		this.pengYouBiaoZhi = pengYouBiaoZhi;
	}

	public String getDiZhi() {
		return diZhi;
	}

	public void setDiZhi(String diZhi) {
		this.diZhi = diZhi;
	}

	public Integer getNianLing() {
		return nianLing;
	}

	public void setNianLing(Integer nianLing) {
		this.nianLing = nianLing;
	}

	@Override
	public Integer getXingBie() {
		return xingBie;
	}

	@Override
	public void setXingBie(Integer xingBie) {
		this.xingBie = xingBie;
	}

	@Override
	public Integer getXueDuan() {
		return xueDuan;
	}

	@Override
	public void setXueDuan(Integer xueDuan) {
		this.xueDuan = xueDuan;
	}

	@Override
	public Integer getNianJi() {
		return nianJi;
	}

	@Override
	public void setNianJi(Integer nianJi) {
		this.nianJi = nianJi;
	}

	@Override
	public Integer getXueKe() {
		return xueKe;
	}

	@Override
	public void setXueKe(Integer xueKe) {
		this.xueKe = xueKe;
	}

	@Override
	public String getXiaoQu() {
		return xiaoQu;
	}

	@Override
	public void setXiaoQu(String xiaoQu) {
		this.xiaoQu = xiaoQu;
	}

	public Integer getZiYuanZongShu() {
		return ziYuanZongShu;
	}

	public void setZiYuanZongShu(Integer ziYuanZongShu) {
		this.ziYuanZongShu = ziYuanZongShu;
	}

	@Override
	public String getNiCheng() {
		return niCheng;
	}

	@Override
	public void setNiCheng(String niCheng) {
		this.niCheng = niCheng;
	}

	@Override
	public String getYongHuMing() {
		return yongHuMing;
	}

	@Override
	public void setYongHuMing(String yongHuMing) {
		this.yongHuMing = yongHuMing;
	}

	public String getXianJuZhuDi() {
		return xianJuZhuDi;
	}

	public void setXianJuZhuDi(String xianJuZhuDi) {
		this.xianJuZhuDi = xianJuZhuDi;
	}

	public String getDianHua() {
		return dianHua;
	}

	public void setDianHua(String dianHua) {
		this.dianHua = dianHua;
	}

	/**
	 * Returns the huiYuanList field declared further down, shared by reference in the same way as
	 * neiRongList.
	 */
	public List<HuiYuanInfo> getHuiYuanList() {
		return huiYuanList;
	}

	public void setHuiYuanList(List<HuiYuanInfo> huiYuanList) {
		this.huiYuanList = huiYuanList;
	}

	public Float getZhongBiaoLv() {
		return zhongBiaoLv;
	}

	public void setZhongBiaoLv(Float zhongBiaoLv) {
		this.zhongBiaoLv = zhongBiaoLv;
	}

	public String getZuiGaoXueLi() {
		return zuiGaoXueLi;
	}

	public void setZuiGaoXueLi(String zuiGaoXueLi) {
		this.zuiGaoXueLi = zuiGaoXueLi;
	}

	public String getBiYeYuanXiao() {
		return biYeYuanXiao;
	}

	public void setBiYeYuanXiao(String biYeYuanXiao) {
		this.biYeYuanXiao = biYeYuanXiao;
	}

	public String getSuoXueZhuanYe() {
		return suoXueZhuanYe;
	}

	public void setSuoXueZhuanYe(String suoXueZhuanYe) {
		this.suoXueZhuanYe = suoXueZhuanYe;
	}

	public String getFaBuZiYuanShu() {
		return faBuZiYuanShu;
	}

	public void setFaBuZiYuanShu(String faBuZiYuanShu) {
		this.faBuZiYuanShu = faBuZiYuanShu;
	}

	public String getZhongBiaoZiYuanShu() {
		return zhongBiaoZiYuanShu;
	}

	public void setZhongBiaoZiYuanShu(String zhongBiaoZiYuanShu) {
		this.zhongBiaoZiYuanShu = zhongBiaoZiYuanShu;
	}

	List<HuiYuanInfo> huiYuanList;

	public String getJiaoLing() {
		return jiaoLing;
	}

	public void setJiaoLing(String jiaoLing) {
		this.jiaoLing = jiaoLing;
	}

	public int getZiYuanXiaZaiShu() {
		return ziYuanXiaZaiShu;
	}

	public void setZiYuanXiaZaiShu(int ziYuanXiaZaiShu) {
		this.ziYuanXiaZaiShu = ziYuanXiaZaiShu;
	}

	public int getFaBuZongShu() {
		return faBuZongShu;
	}

	public void setFaBuZongShu(int faBuZongShu) {
		this.faBuZongShu = faBuZongShu;
	}

	public int getHuoQuZiYuanShu() {
		return huoQuZiYuanShu;
	}

	public void setHuoQuZiYuanShu(int huoQuZiYuanShu) {
		this.huoQuZiYuanShu = huoQuZiYuanShu;
	}

}
