/*
 * Describes one resource as a flat bean of string fields plus a list of BelongTitleList tags, read
 * and written through plain accessors with no validation or conversion. The comment block inside
 * the class labels most fields; zhuangTai, suoShuBiaoQianList and liuLanRenShu are not in it. The
 * class itself does not implement Serializable.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Every scalar value is a String, including the ones the listing labels as price, size, creation
 * time and counts. Callers must parse them before doing any arithmetic or date handling, and no
 * format is enforced here.
 */
public class ShowResourceDetail {
//    biaoTi:标题
//    xueDuan:学段
//    nianJi:年级
//    xueKe:学科
//    leiXing:类型
//    jiaGe:价格
//    miaoShu:描述
//    daXiao:大小
//    tuoZhanMing:扩展名
//    chuangJianShiJian:创建时间
//    faSongRenShu:发送人数
//    ziYuanLaiYuan:资源来源
//    shiJuanDaSanZhuangTai:试卷打散状态
//    url:路径
//    ziYuanTuPian:资源图片
//    woDeZiYuanId:我的资源Id
private String zhuangTai;
    private String woDeZiYuanId;
    private String biaoTi;
    private String xueDuan;
    private String nianJi;
    private String xueKe;
    private String leiXing;
    /**
     * Held as text, so "9.9" and "9.90" compare unequal even though they parse to the same number.
     */
    private String jiaGe;
    private String miaoShu;
    private String daXiao;
    private String tuoZhanMing;
    /**
     * Sorting these strings gives time order only if every value uses the same fixed-width format.
     */
    private String chuangJianShiJian;
    /**
     * A count held as text, so lexical order puts "10" before "9".
     */
    private String faSongRenShu;
    private String ziYuanLaiYuan;
    private String shiJuanDaSanZhuangTai;
    private String url;
    private String ziYuanTuPian;
    /**
     * Returned by reference and null until set.
     */
    private List<BelongTitleList> suoShuBiaoQianList;
    /**
     * Like faSongRenShu, a String that must be parsed before any numeric comparison.
     */
    private String liuLanRenShu;

    public String getWoDeZiYuanId() {
        return woDeZiYuanId;
    }

    public void setWoDeZiYuanId(String woDeZiYuanId) {
        this.woDeZiYuanId = woDeZiYuanId;
    }

    public String getZiYuanTuPian() {
        return ziYuanTuPian;
    }

    public void setZiYuanTuPian(String ziYuanTuPian) {
        this.ziYuanTuPian = ziYuanTuPian;
    }


    public String getZhuangTai() {
        return zhuangTai;
    }

    public void setZhuangTai(String zhuangTai) {
        this.zhuangTai = zhuangTai;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public String getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(String xueDuan) {
        this.xueDuan = xueDuan;
    }

    public String getNianJi() {
        return nianJi;
    }

    public void setNianJi(String nianJi) {
        this.nianJi = nianJi;
    }

    public String getXueKe() {
        return xueKe;
    }

    public void setXueKe(String xueKe) {
        this.xueKe = xueKe;
    }

    public String getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(String leiXing) {
        this.leiXing = leiXing;
    }

    public String getJiaGe() {
        return jiaGe;
    }

    public void setJiaGe(String jiaGe) {
        this.jiaGe = jiaGe;
    }

    public String getMiaoShu() {
        return miaoShu;
    }

    public void setMiaoShu(String miaoShu) {
        this.miaoShu = miaoShu;
    }

    public String getDaXiao() {
        return daXiao;
    }

    public void setDaXiao(String daXiao) {
        this.daXiao = daXiao;
    }

    public String getTuoZhanMing() {
        return tuoZhanMing;
    }

    public void setTuoZhanMing(String tuoZhanMing) {
        this.tuoZhanMing = tuoZhanMing;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    public String getFaSongRenShu() {
        return faSongRenShu;
    }

    public void setFaSongRenShu(String faSongRenShu) {
        this.faSongRenShu = faSongRenShu;
    }

    public String getZiYuanLaiYuan() {
        return ziYuanLaiYuan;
    }

    public void setZiYuanLaiYuan(String ziYuanLaiYuan) {
        this.ziYuanLaiYuan = ziYuanLaiYuan;
    }

    public String getShiJuanDaSanZhuangTai() {
        return shiJuanDaSanZhuangTai;
    }

    public void setShiJuanDaSanZhuangTai(String shiJuanDaSanZhuangTai) {
        this.shiJuanDaSanZhuangTai = shiJuanDaSanZhuangTai;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLiuLanRenShu() {
        return liuLanRenShu;
    }

    public void setLiuLanRenShu(String liuLanRenShu) {
        this.liuLanRenShu = liuLanRenShu;
    }

    public List<BelongTitleList> getSuoShuBiaoQianList() {
        return suoShuBiaoQianList;
    }

    public void setSuoShuBiaoQianList(List<BelongTitleList> suoShuBiaoQianList) {
        this.suoShuBiaoQianList = suoShuBiaoQianList;
    }
}
