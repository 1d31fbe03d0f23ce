/*
 * Carries one teacher's profile as eighteen String fields with plain getters and setters and no
 * validation; TeacherDate holds a list of these. Every field starts as null, and setters store
 * null or empty text unchanged.
 */
package com.talretix.preparationtools.entity;

/**
 * Unlike TeacherRecode.TeacherRecodeInfo, this class does not implement Serializable, so writing
 * an instance with ObjectOutputStream throws NotSerializableException.
 */
public class TeacherDateInfo {
	private String yongHuMing;
	private String touXiang;
	private String xingMing;
	private String niCheng;
	private String xingBie;
	/**
	 * xueLi, xueDuan and xueKe are Strings here but Integers in TeacherRecode.TeacherRecodeInfo,
	 * so copying between the two needs a conversion such as Integer.parseInt, which throws on null
	 * or non-numeric text.
	 */
	private String xueLi;
	private String yuanXiao;
	private String zhuanYe;
	/**
	 * jiaoLing is text, not a number, so comparing or sorting by it needs parsing first.
	 */
	private String jiaoLing;
	private String shenFen;
	private String xueDuan;
	private String xueKe;
	private String danWei;
	private String jieShao;
	/**
	 * dianHua and dianZiYouXiang are stored exactly as given, with no format check.
	 */
	private String dianHua;
	private String dianZiYouXiang;
	private String jiaoXueTeDian;
	private String guoWangJingLi;

	public String getYongHuMing() {
		return yongHuMing;
	}

	public void setYongHuMing(String yongHuMing) {
		this.yongHuMing = yongHuMing;
	}

	public String getTouXiang() {
		return touXiang;
	}

	public void setTouXiang(String touXiang) {
		this.touXiang = touXiang;
	}

	public String getXingMing() {
		return xingMing;
	}

	public void setXingMing(String xingMing) {
		this.xingMing = xingMing;
	}

	public String getNiCheng() {
		return niCheng;
	}

	public void setNiCheng(String niCheng) {
		this.niCheng = niCheng;
	}

	public String getXingBie() {
		return xingBie;
	}

	public void setXingBie(String xingBie) {
		this.xingBie = xingBie;
	}

	public String getXueLi() {
		return xueLi;
	}

	public void setXueLi(String xueLi) {
		this.xueLi = xueLi;
	}

	public String getYuanXiao() {
		return yuanXiao;
	}

	public void setYuanXiao(String yuanXiao) {
		this.yuanXiao = yuanXiao;
	}

	public String getZhuanYe() {
		return zhuanYe;
	}

	public void setZhuanYe(String zhuanYe) {
		this.zhuanYe = zhuanYe;
	}

	public String getJiaoLing() {
		return jiaoLing;
	}

	public void setJiaoLing(String jiaoLing) {
		this.jiaoLing = jiaoLing;
	}

	public String getShenFen() {
		return shenFen;
	}

	public void setShenFen(String shenFen) {
		this.shenFen = shenFen;
	}

	public String getXueDuan() {
		return xueDuan;
	}

	public void setXueDuan(String xueDuan) {
		this.xueDuan = xueDuan;
	}

	public String getXueKe() {
		return xueKe;
	}

	public void setXueKe(String xueKe) {
		this.xueKe = xueKe;
	}

	public String getDanWei() {
		return danWei;
	}

	public void setDanWei(String danWei) {
		this.danWei = danWei;
	}

	public String getJieShao() {
		return jieShao;
	}

	public void setJieShao(String jieShao) {
		this.jieShao = jieShao;
	}

	public String getDianHua() {
		return dianHua;
	}

	public void setDianHua(String dianHua) {
		this.dianHua = dianHua;
	}

	public String getDianZiYouXiang() {
		return dianZiYouXiang;
	}

	public void setDianZiYouXiang(String dianZiYouXiang) {
		this.dianZiYouXiang = dianZiYouXiang;
	}

	public String getJiaoXueTeDian() {
		return jiaoXueTeDian;
	}

	public void setJiaoXueTeDian(String jiaoXueTeDian) {
		this.jiaoXueTeDian = jiaoXueTeDian;
	}

	public String getGuoWangJingLi() {
		return guoWangJingLi;
	}

	public void setGuoWangJingLi(String guoWangJingLi) {
		this.guoWangJingLi = guoWangJingLi;
	}
}
