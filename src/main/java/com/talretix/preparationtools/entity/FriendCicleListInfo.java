/*
 * Plain holder of thirteen private String fields with one getter and one setter each, every value
 * passed through unchanged. It declares no constructor, so the implicit no-argument one leaves all
 * fields null until the setters run. Unlike ExcellentTeacherInfo and FuJianInfo it does not
 * implement Serializable, so writing it through ObjectOutputStream throws
 * NotSerializableException.
 */
package com.talretix.preparationtools.entity;

public class FriendCicleListInfo {

    private String yongHuId;
    private String touXiang;
    private String beiZhuMing;
    private String niCheng;
    private String shiChangZiYuanId;
    private String ziYuanBiaoTi;
    private String ziYuanMiaoShu;
    /**
     * zanShu, pingLunShu and xiaZaiShu are Strings, so any arithmetic or ordering on them needs
     * parsing first: string order puts "10" before "9", and Integer.parseInt throws on null or
     * non-digit text.
     */
    private String zanShu;
    private String pingLunShu;
    private String xiaZaiShu;
    private String ziYuanLeiXing;
    /**
     * chuangJianBiaoZhi and chuangJianShiJian have independent setters, and nothing here keeps the
     * two consistent with each other.
     */
    private String chuangJianBiaoZhi;
    private String chuangJianShiJian;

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

    public String getZiYuanMiaoShu() {
        return ziYuanMiaoShu;
    }

    public void setZiYuanMiaoShu(String ziYuanMiaoShu) {
        this.ziYuanMiaoShu = ziYuanMiaoShu;
    }

    public String getZanShu() {
        return zanShu;
    }

    public void setZanShu(String zanShu) {
        this.zanShu = zanShu;
    }

    public String getPingLunShu() {
        return pingLunShu;
    }

    public void setPingLunShu(String pingLunShu) {
        this.pingLunShu = pingLunShu;
    }

    public String getXiaZaiShu() {
        return xiaZaiShu;
    }

    public void setXiaZaiShu(String xiaZaiShu) {
        this.xiaZaiShu = xiaZaiShu;
    }

    public String getZiYuanLeiXing() {
        return ziYuanLeiXing;
    }

    public void setZiYuanLeiXing(String ziYuanLeiXing) {
        this.ziYuanLeiXing = ziYuanLeiXing;
    }

    public String getChuangJianBiaoZhi() {
        return chuangJianBiaoZhi;
    }

    public void setChuangJianBiaoZhi(String chuangJianBiaoZhi) {
        this.chuangJianBiaoZhi = chuangJianBiaoZhi;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }
}
