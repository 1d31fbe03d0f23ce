/*
 * Mutable record of six private String fields, each with a plain getter and setter that store and
 * return the value unchanged.
 */
package com.talretix.preparationtools.entity;

public class PeopleDynamic {

    /**
     * No field is initialized, so every getter returns null until its setter runs. Values such as
     * chuangJianShiJian and ziYuanLeiXing stay text and need parsing by callers.
     */
    private String chuangJianBiaoZhi;
    private String yongHuId;
    private String chuangJianShiJian;
    private String ziYuanId;
    private String ziYuanLeiXing;
    private String ziYuanBiaoTi;

    /**
     * The class does not implement Serializable, so it cannot be passed where a Serializable is
     * required.
     */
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

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    public String getZiYuanId() {
        return ziYuanId;
    }

    public void setZiYuanId(String ziYuanId) {
        this.ziYuanId = ziYuanId;
    }

    public String getZiYuanBiaoTi() {
        return ziYuanBiaoTi;
    }

    public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
        this.ziYuanBiaoTi = ziYuanBiaoTi;
    }
}
