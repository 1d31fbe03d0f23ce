/*
 * Holds one user's membership in one channel as plain mutable fields with getter and setter pairs
 * and no logic, so nothing validates the values or relates them to each other. It is Serializable
 * with no declared serialVersionUID, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field stops older serialized copies from reading back.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * 用户已经加入的频道
 */
public class PinDaoHuiYuan implements Serializable {

    private String yongHuId;
    private String pinDaoId;
    private String pinDaoHuiYuanYongHuId;
    private String pinDaoFengMianUrl;
    private String url;
    /**
     * Primitive int, so an instance never given a value reads 0 rather than null; callers cannot
     * tell unset from an explicit 0.
     */
    private int shanChuBiaoZhi;
    /**
     * Also an int that reads 0 on a fresh instance, which is the same as the order-expired value
     * in the note beside it.
     */
    private int zhuangTai;//频道状态 1:表示该频道来自订单,订单超期则为0 2:表示该订单来自自主加入

    public String getGouMaiQiXian() {
        return gouMaiQiXian;
    }

    public void setGouMaiQiXian(String gouMaiQiXian) {
        this.gouMaiQiXian = gouMaiQiXian;
    }

    private String gouMaiQiXian;//购买期限
    private String yongHuNiCheng;
    private String pinDaoMingCheng;

    public String getYongHuNiCheng() {
        return yongHuNiCheng;
    }

    public void setYongHuNiCheng(String yongHuNiCheng) {
        this.yongHuNiCheng = yongHuNiCheng;
    }

    public String getPinDaoMingCheng() {
        return pinDaoMingCheng;
    }

    public void setPinDaoMingCheng(String pinDaoMingCheng) {
        this.pinDaoMingCheng = pinDaoMingCheng;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getGuoQiShiJian() {
        return guoQiShiJian;
    }

    public void setGuoQiShiJian(String guoQiShiJian) {
        this.guoQiShiJian = guoQiShiJian;
    }

    /**
     * A String here, whereas PinDaoXingQingEntity stores guoQiShiJian as a long, so copying
     * between the two needs an explicit conversion.
     */
    private String guoQiShiJian;

    public String getPinDaoId() {
        return pinDaoId;
    }

    public void setPinDaoId(String pinDaoId) {
        this.pinDaoId = pinDaoId;
    }

    public String getPinDaoHuiYuanYongHuId() {
        return pinDaoHuiYuanYongHuId;
    }

    public void setPinDaoHuiYuanYongHuId(String pinDaoHuiYuanYongHuId) {
        this.pinDaoHuiYuanYongHuId = pinDaoHuiYuanYongHuId;
    }

    public String getPinDaoFengMianUrl() {
        return pinDaoFengMianUrl;
    }

    public void setPinDaoFengMianUrl(String pinDaoFengMianUrl) {
        this.pinDaoFengMianUrl = pinDaoFengMianUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getShanChuBiaoZhi() {
        return shanChuBiaoZhi;
    }

    public void setShanChuBiaoZhi(int shanChuBiaoZhi) {
        this.shanChuBiaoZhi = shanChuBiaoZhi;
    }

    public int getZhuangTai() {
        return zhuangTai;
    }

    public void setZhuangTai(int zhuangTai) {
        this.zhuangTai = zhuangTai;
    }




}
