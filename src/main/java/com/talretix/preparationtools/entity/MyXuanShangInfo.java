/*
 * Extends MyResc with bounty data: an id, a title, two price values, a bidder count, an average
 * price and a status. It redeclares chuangJianShiJian, xueKe and xueDuan, which hides the MyResc
 * fields of the same names, and overrides their accessors so that they use the new fields.
 */
package com.talretix.preparationtools.entity;

/**
 *
 * 悬赏实体类
 *
 */
public class MyXuanShangInfo extends MyResc {
    String xuanShangId;//悬赏ID
    String biaoTi;//标题
    Float jiaGeQi;
    Float jiaGeZhi;
    /**
     * Accessor calls reach this field even through a MyResc reference, but direct field access
     * through a MyResc-typed reference reads the hidden MyResc field, which these setters leave
     * null.
     */
    String chuangJianShiJian;
    Integer jingBiaoRenShuLiang;
    Integer xueKe;
    Integer xueDuan;//学段
    /**
     * Stored as given; nothing here computes it from jiaGeQi or jiaGeZhi.
     */
    Float pingJunJiaGe;//平均价格
    /**
     * Separate from MyResc's zhangTai; setting one leaves the other unchanged.
     */
    Integer zhuangTai;

    public String getXuanShangId() {
        return xuanShangId;
    }

    public void setXuanShangId(String xuanShangId) {
        this.xuanShangId = xuanShangId;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public Float getJiaGeQi() {
        return jiaGeQi;
    }

    public void setJiaGeQi(Float jiaGeQi) {
        this.jiaGeQi = jiaGeQi;
    }

    public Float getJiaGeZhi() {
        return jiaGeZhi;
    }

    public void setJiaGeZhi(Float jiaGeZhi) {
        this.jiaGeZhi = jiaGeZhi;
    }

    @Override
    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    @Override
    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    public Integer getJingBiaoRenShuLiang() {
        return jingBiaoRenShuLiang;
    }

    public void setJingBiaoRenShuLiang(Integer jingBiaoRenShuLiang) {
        this.jingBiaoRenShuLiang = jingBiaoRenShuLiang;
    }

    public Float getPingJunJiaGe() {
        return pingJunJiaGe;
    }

    public void setPingJunJiaGe(Float pingJunJiaGe) {
        this.pingJunJiaGe = pingJunJiaGe;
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
    public Integer getXueKe() {
        return xueKe;
    }

    @Override
    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }

    public Integer getZhuangTai() {
        return zhuangTai;
    }

    public void setZhuangTai(Integer zhuangTai) {
        this.zhuangTai = zhuangTai;
    }
}
