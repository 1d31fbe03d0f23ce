/*
 * Describes a market resource detail as a MyResc subclass. It overrides the yongHuId, touXiang,
 * niCheng, ziYuanTuPian, ziYuanBiaoTi, ziYuanMiaoShu and chuangJianShiJian accessors with fields
 * declared here. renQi, ziYuanJiaGe and pingJunPingFen are Strings in this class, where MarketList
 * uses Integer and Float. The text is therefore kept exactly as set, and no number parsing
 * happens.
 */
package com.talretix.preparationtools.entity;

public class MarketResourceDetailInfo extends MyResc {


    String renQi;

    String kaoLaZiYuanId;

    String yongHuId;

    String touXiang;

    String niCheng;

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
    public String getNiCheng() {
        return niCheng;
    }

    @Override
    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getRenQi() {
        return renQi;
    }

    public void setRenQi(String renQi) {
        this.renQi = renQi;
    }

    public String getKaoLaZiYuanId() {
        return kaoLaZiYuanId;
    }

    public void setKaoLaZiYuanId(String kaoLaZiYuanId) {
        this.kaoLaZiYuanId = kaoLaZiYuanId;
    }

    String ziYuanTuPian;

    @Override
    public String getZiYuanTuPian() {
        return ziYuanTuPian;
    }

    /**
     * Unlike in MarketList, this setter stores only ziYuanTuPian and leaves the inherited
     * ziYuanTuPianUrl as it was.
     */
    @Override
    public void setZiYuanTuPian(String ziYuanTuPian) {
        this.ziYuanTuPian = ziYuanTuPian;
    }
    String ziYuanBiaoTi;

    @Override
    public String getZiYuanBiaoTi() {
        return ziYuanBiaoTi;
    }

    @Override
    public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
        this.ziYuanBiaoTi = ziYuanBiaoTi;
    }

    String ziYuanMiaoShu;

    @Override
    public String getZiYuanMiaoShu() {
        return ziYuanMiaoShu;
    }

    @Override
    public void setZiYuanMiaoShu(String ziYuanMiaoShu) {
        this.ziYuanMiaoShu = ziYuanMiaoShu;
    }

    String ziYuanJiaGe;

    public String getZiYuanJiaGe() {
        return ziYuanJiaGe;
    }

    public void setZiYuanJiaGe(String ziYuanJiaGe) {
        this.ziYuanJiaGe = ziYuanJiaGe;
    }

    String pingJunPingFen;

    /**
     * Takes a String, so it overloads the inherited Float-typed setPingJunPingFen rather than
     * replacing it. The static type of the argument picks which one runs: a Float argument goes to
     * the inherited setter and never reaches this field.
     */
    public void setPingJunPingFen(String pingJunPingFen) {
        this.pingJunPingFen = pingJunPingFen;
    }


    String ziYuanDaXiao;

    public String getZiYuanDaXiao() {
        return ziYuanDaXiao;
    }

    public void setZiYuanDaXiao(String ziYuanDaXiao) {
        this.ziYuanDaXiao = ziYuanDaXiao;
    }

    String chuangJianShiJian;

    @Override
    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    @Override
    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }
}
