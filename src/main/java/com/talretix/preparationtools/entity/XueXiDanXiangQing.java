/*
 * Holds the fields of one record as a plain serializable bean: three lists of MuLuInfo,
 * BiaoQianInfo and HaoYouYiDuJiLuList entries, plus string ids and text and several int codes.
 * Each field is read and written through a matching getter and setter, with no checks or
 * conversion. Nothing here is derived or validated, so whatever a setter receives, null lists
 * included, is exactly what the getter later returns.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization writes out every field. The
 * element types of the three lists must also be Serializable, or writing an instance fails with
 * NotSerializableException.
 */
public class XueXiDanXiangQing implements Serializable {

    private List<MuLuInfo> muLu;
    private List<BiaoQianInfo> biaoQian;
    /**
     * This field has no access modifier, so classes in the same package can read and write it
     * directly as well as through its accessors.
     */
    String shiChangZiYuanId;
    private String yongHuId;// 该学习单的创建者id
    private String fengMian;//	该学习单的封面
    /**
     * The int fields default to 0 until their setters run, so a stored 0 cannot be told apart from
     * a value that was never set.
     */
    private int xueKe;
    private int shiFouXiaJia;
    private String xueXiDanId;
    private int xueDuan;
    private int leiXing;
    private String chuangJianShiJian;
    private String miaoShu;
    private String niCheng;
    private String biaoTi;
    private int nianJi;
    private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList;
    private int faSongRenShu;
    private int yueDuRenShu;
    private int shiFouXuYaoGengXin;
    private String laiYuan;


    /**
     * Returns the stored list itself, not a copy, so a caller that changes the returned list
     * changes this object's state; the other list getters behave the same way.
     */
    public List<BiaoQianInfo> getBiaoQian() {
        return biaoQian;
    }

    /**
     * Keeps the caller's list reference, so any later change the caller makes to that list shows
     * through getBiaoQian.
     */
    public void setBiaoQian(List<BiaoQianInfo> biaoQian) {
        this.biaoQian = biaoQian;
    }


    public List<MuLuInfo> getMuLu() {
        return muLu;
    }

    public void setMuLu(List<MuLuInfo> muLu) {
        this.muLu = muLu;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getFengMian() {
        return fengMian;
    }

    public void setFengMian(String fengMian) {
        this.fengMian = fengMian;
    }

    public int getXueKe() {
        return xueKe;
    }

    public void setXueKe(int xueKe) {
        this.xueKe = xueKe;
    }

    public String getXueXiDanId() {
        return xueXiDanId;
    }

    public void setXueXiDanId(String xueXiDanId) {
        this.xueXiDanId = xueXiDanId;
    }


    public int getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(int xueDuan) {
        this.xueDuan = xueDuan;
    }


    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    /**
     * The value is kept as an unparsed String, and nothing here checks its format.
     */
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


    public int getNianJi() {
        return nianJi;
    }

    public void setNianJi(int nianJi) {
        this.nianJi = nianJi;
    }

    public List<HaoYouYiDuJiLuList> getHaoYouYiDuJiLuList() {
        return haoYouYiDuJiLuList;
    }

    public void setHaoYouYiDuJiLuList(List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList) {
        this.haoYouYiDuJiLuList = haoYouYiDuJiLuList;
    }

    public int getFaSongRenShu() {
        return faSongRenShu;
    }

    public void setFaSongRenShu(int faSongRenShu) {
        this.faSongRenShu = faSongRenShu;
    }

    public int getYueDuRenShu() {
        return yueDuRenShu;
    }

    public void setYueDuRenShu(int yueDuRenShu) {
        this.yueDuRenShu = yueDuRenShu;
    }

    public String getLaiYuan() {
        return laiYuan;
    }

    public void setLaiYuan(String laiYuan) {
        this.laiYuan = laiYuan;
    }

    public int getShiFouXiaJia() {
        return shiFouXiaJia;
    }

    /**
     * Stored as an int rather than a boolean, so any int is accepted with no range check; the same
     * holds for setShiFouXuYaoGengXin.
     */
    public void setShiFouXiaJia(int shiFouXiaJia) {
        this.shiFouXiaJia = shiFouXiaJia;
    }

    public String getShiChangZiYuanId() {
        return shiChangZiYuanId;
    }

    public void setShiChangZiYuanId(String shiChangZiYuanId) {
        this.shiChangZiYuanId = shiChangZiYuanId;
    }

    public int getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(int leiXing) {
        this.leiXing = leiXing;
    }

    public int getShiFouXuYaoGengXin() {
        return shiFouXuYaoGengXin;
    }

    public void setShiFouXuYaoGengXin(int shiFouXuYaoGengXin) {
        this.shiFouXuYaoGengXin = shiFouXuYaoGengXin;
    }

}
