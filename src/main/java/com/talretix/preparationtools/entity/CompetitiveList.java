/*
 * Extends MyResc with String fields and accessors, and overrides several MyResc accessors so that
 * they read and write fields declared here. setJiaGe is the one method with logic: it keeps the
 * price text and also hands a Float form of it to the superclass. zhongBiaoBiaoZhi is an Integer,
 * so it stays null until set.
 */
package com.talretix.preparationtools.entity;

/**
 * 竞价列表实体类
 *
 */
public class CompetitiveList extends MyResc {

    private String woDeZiYuanId;
    private String jingBiaoId;// 竞标ID
    private String nianJi;// 年级
    private String jingBiaoRenId;// 竞标人ID
    private String jingBiaoRenZiYuanPingFen;// 竞标人资源评分
    private String niCheng;// 竞标人昵称
    private String ziYuanLeiXing;// 资源类型
    private String xueKe;// 学科
    private String changJianShiJian;// 创建时间
    private String ziYuanTuPian;// 资源图片
    private String xueDuan;// 学段
    private String touXiang;// 头像
    private String miaoShu;// 资源描述
    private String biaoTi;// 资源标题
    private String jingBiaoMiaoShu;// 竞标描述
    /**
     * Holds the text passed to setJiaGe, while the numeric form goes to MyResc.
     */
    private String jiaGe;// 竞标价格

    public void setXueKe(String xueKe) {
        this.xueKe = xueKe;
    }

    @Override
    public String getZiYuanTuPian() {
        return ziYuanTuPian;
    }

    @Override
    public void setZiYuanTuPian(String ziYuanTuPian) {
        this.ziYuanTuPian = ziYuanTuPian;
    }

    /**
     * Only the setter exists here for jiaGe; the price is also handed to MyResc's jiaGe, which
     * getJiaGe reads.
     */
    public void setJiaGe(String jiaGe) {
        // The text is stored first, so if the parse below throws, this.jiaGe already holds the new
        // text while the superclass value is left unchanged.
        this.jiaGe = jiaGe;
        // Null maps to a null Float without parsing. Otherwise Float.valueOf parses the text:
        // "12.5" gives 12.5f, while non-numeric text such as "abc" throws NumberFormatException
        // out of this setter.
        super.setJiaGe(jiaGe == null ? null : Float.valueOf(jiaGe));
    }

    public void setZiYuanLeiXing(String ziYuanLeiXing) {
        this.ziYuanLeiXing = ziYuanLeiXing;
    }

    public void setXueDuan(String xueDuan) {
        this.xueDuan = xueDuan;
    }

    public String getChangJianShiJian() {
        return changJianShiJian;
    }

    public void setChangJianShiJian(String changJianShiJian) {
        this.changJianShiJian = changJianShiJian;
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
    public String getNiCheng() {
        return niCheng;
    }

    @Override
    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getJingBiaoId() {
        return jingBiaoId;
    }

    public void setJingBiaoId(String jingBiaoId) {
        this.jingBiaoId = jingBiaoId;
    }

    @Override
    public String getMiaoShu() {
        return miaoShu;
    }

    @Override
    public void setMiaoShu(String miaoShu) {
        this.miaoShu = miaoShu;
    }

    @Override
    public String getWoDeZiYuanId() {
        return woDeZiYuanId;
    }

    @Override
    public void setWoDeZiYuanId(String woDeZiYuanId) {
        this.woDeZiYuanId = woDeZiYuanId;
    }

    public void setNianJi(String nianJi) {
        this.nianJi = nianJi;
    }

    public String getJingBiaoRenId() {
        return jingBiaoRenId;
    }

    public void setJingBiaoRenId(String jingBiaoRenId) {
        this.jingBiaoRenId = jingBiaoRenId;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public String getJingBiaoRenZiYuanPingFen() {
        return jingBiaoRenZiYuanPingFen;
    }

    public void setJingBiaoRenZiYuanPingFen(String jingBiaoRenZiYuanPingFen) {
        this.jingBiaoRenZiYuanPingFen = jingBiaoRenZiYuanPingFen;
    }

    public String getJingBiaoRenTouXiang() {
        return jingBiaoRenTouXiang;
    }

    public void setJingBiaoRenTouXiang(String jingBiaoRenTouXiang) {
        this.jingBiaoRenTouXiang = jingBiaoRenTouXiang;
    }

    /**
     * Declared after its accessors, which Java allows. Like the other String fields, it defaults
     * to null.
     */
    private String jingBiaoRenTouXiang;

    public Integer getZhongBiaoBiaoZhi() {
        return zhongBiaoBiaoZhi;
    }

    public void setZhongBiaoBiaoZhi(Integer zhongBiaoBiaoZhi) {
        this.zhongBiaoBiaoZhi = zhongBiaoBiaoZhi;
    }

    /**
     * An Integer rather than an int, so null means never set and stays distinct from an explicit
     * 0.
     */
    private Integer zhongBiaoBiaoZhi;// 中标标志

	public String getJingBiaoMiaoShu() {
		return jingBiaoMiaoShu;
	}

	public void setJingBiaoMiaoShu(String jingBiaoMiaoShu) {
		this.jingBiaoMiaoShu = jingBiaoMiaoShu;
	}

}
