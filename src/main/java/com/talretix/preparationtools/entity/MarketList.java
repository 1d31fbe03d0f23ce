/*
 * Describes one market resource as a MyResc subclass that redeclares many fields and overrides the
 * matching accessors. Reads and writes through those methods on a MarketList therefore use the
 * fields declared here. Most numeric fields are Integer or Float wrappers that stay null until
 * set, while huiYuanBiaoZhi is a primitive int that defaults to 0. The fields have package access,
 * so code in the same package can assign them directly and skip the setters, including the extra
 * copy in setZiYuanTuPian.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class MarketList extends MyResc {



    String yongHuId;

    String ziYuanDaXiao;

    String chuangJianShiJian;

    Integer pingLunShu;
    Integer zanShu;


    String niCheng;

    String touXiang;
    Integer xueDuan;

    /**
     * The shiFou fields mix types. shiFouShiWoDeShiChangZiYuan, shiFouHuoQuGuo and shiFouGouMaiGuo
     * are Strings, while shiFouXuYaoGengXin and shiFouXiaJia are Integers. Compare each with its
     * own type, for example with equals on a String, not ==.
     */
    String shiFouShiWoDeShiChangZiYuan;
    String shiFouHuoQuGuo;
    String zhiShiDianMingChengs;
    String ziYuanMiaoShu;
    String kaoLaZiYuanId;

    Integer ziYuanLeiXing;

    Integer shiFouXuYaoGengXin;
    Integer shiFouXiaJia;
    String shiFouGouMaiGuo;

    Integer xueKe;

    /**
     * A Float wrapper that is null until set. Unboxing it, for example into a float variable,
     * throws a NullPointerException when it is unset.
     */
    Float pingJunPingFen;

    Integer xiaZaiShu;

    List<PinLun> pingLunList;
    List<Zan> zanList;

    /**
     * A primitive int, unlike the Integer fields around it, so a missing value reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    int huiYuanBiaoZhi;
    Integer ziJiZiYuanBiaoZhi;

    String ziYuanTuPian;


    public String getShiFouGouMaiGuo() {
        return shiFouGouMaiGuo;
    }

    public void setShiFouGouMaiGuo(String shiFouGouMaiGuo) {
        this.shiFouGouMaiGuo = shiFouGouMaiGuo;
    }

    public Integer getShiFouXiaJia() {
        return shiFouXiaJia;
    }

    public void setShiFouXiaJia(Integer shiFouXiaJia) {
        this.shiFouXiaJia = shiFouXiaJia;
    }

    public Integer getShiFouXuYaoGengXin() {
        return shiFouXuYaoGengXin;
    }

    public void setShiFouXuYaoGengXin(Integer shiFouXuYaoGengXin) {
        this.shiFouXuYaoGengXin = shiFouXuYaoGengXin;
    }

    public int getHuiYuanBiaoZhi() {
        return huiYuanBiaoZhi;
    }

    public void setHuiYuanBiaoZhi(int huiYuanBiaoZhi) {
        this.huiYuanBiaoZhi = huiYuanBiaoZhi;
    }

    public String getZhiShiDianMingChengs() {
        return zhiShiDianMingChengs;
    }

    public void setZhiShiDianMingChengs(String zhiShiDianMingChengs) {
        this.zhiShiDianMingChengs = zhiShiDianMingChengs;
    }

    /**
     * The backing field fenXiangUrl is declared below these accessors. Its position does not
     * change behavior because it has no initializer.
     */
    public String getFenXiangUrl() {

        return fenXiangUrl;
    }

    public void setFenXiangUrl(String fenXiangUrl) {
        this.fenXiangUrl = fenXiangUrl;
    }

    String fenXiangUrl;

    @Override
    public Float getPingJunPingFen() {
        return pingJunPingFen;
    }

    @Override
    public void setPingJunPingFen(Float pingJunPingFen) {
        this.pingJunPingFen = pingJunPingFen;
    }

    public String getZiYuanDaXiao() {
        return ziYuanDaXiao;
    }

    public void setZiYuanDaXiao(String ziYuanDaXiao) {
        this.ziYuanDaXiao = ziYuanDaXiao;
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
    public String getYongHuId() {
        return yongHuId;
    }

    @Override
    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    @Override
    public String getZiYuanTuPian() {
        return ziYuanTuPian;
    }

    /**
     * Also copies the value into ziYuanTuPianUrl, a field inherited from MyResc, so both hold the
     * same string after this call. Assigning ziYuanTuPian directly skips that copy.
     */
    @Override
    public void setZiYuanTuPian(String ziYuanTuPian) {
        this.ziYuanTuPian = ziYuanTuPian;
        this.ziYuanTuPianUrl = ziYuanTuPian;
    }

    @Override
    public Integer getPingLunShu() {
        return pingLunShu;
    }

    @Override
    public void setPingLunShu(Integer pingLunShu) {
        this.pingLunShu = pingLunShu;
    }

    @Override
    public Integer getXiaZaiShu() {
        return xiaZaiShu;
    }

    @Override
    public void setXiaZaiShu(Integer xiaZaiShu) {
        this.xiaZaiShu = xiaZaiShu;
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
    public Integer getZiYuanLeiXing() {
        return ziYuanLeiXing;
    }

    @Override
    public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
        this.ziYuanLeiXing = ziYuanLeiXing;
    }

    /**
     * A Float here, while MarketResourceDetailInfo keeps ziYuanJiaGe as a String, so moving values
     * between the two classes needs a conversion.
     */
    Float ziYuanJiaGe;

    public Float getZiYuanJiaGe() {
        return ziYuanJiaGe;
    }

    public void setZiYuanJiaGe(Float ziYuanJiaGe) {
        this.ziYuanJiaGe = ziYuanJiaGe;
    }

    public String getKaoLaZiYuanId() {
        return kaoLaZiYuanId;
    }

    public void setKaoLaZiYuanId(String kaoLaZiYuanId) {
        this.kaoLaZiYuanId = kaoLaZiYuanId;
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
    public String getNiCheng() {
        return niCheng;
    }

    @Override
    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    @Override
    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    @Override
    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    @Override
    public Integer getZanShu() {
        return zanShu;
    }

    @Override
    public void setZanShu(Integer zanShu) {
        this.zanShu = zanShu;
    }

    Integer nianJi;

    String ziYuanBiaoTi;

    @Override
    public Integer getNianJi() {
        return nianJi;
    }

    @Override
    public void setNianJi(Integer nianJi) {
        this.nianJi = nianJi;
    }

    @Override
    public String getZiYuanBiaoTi() {
        return ziYuanBiaoTi;
    }

    @Override
    public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
        this.ziYuanBiaoTi = ziYuanBiaoTi;
    }

    /**
     * An Integer here but a String in MarketResourceDetailInfo, so the two classes cannot share
     * this value without converting it.
     */
    Integer renQi;

    public Integer getRenQi() {
        return renQi;
    }

    public void setRenQi(Integer renQi) {
        this.renQi = renQi;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object's
     * list. It returns null if the list was never set.
     */
    public List<Zan> getZanList() {
        return zanList;
    }

    public void setZanList(List<Zan> zanList) {
        this.zanList = zanList;
    }

    /**
     * Like getZanList, this hands out the stored list rather than a copy.
     */
    public List<PinLun> getPingLunList() {
        return pingLunList;
    }

    public void setPingLunList(List<PinLun> pingLunList) {
        this.pingLunList = pingLunList;
    }

    @Override
    public String getZiYuanMiaoShu() {
        return ziYuanMiaoShu;
    }

    @Override
    public void setZiYuanMiaoShu(String ziYuanMiaoShu) {
        this.ziYuanMiaoShu = ziYuanMiaoShu;
    }

    public String getShiFouShiWoDeShiChangZiYuan() {
        return shiFouShiWoDeShiChangZiYuan;
    }

    public void setShiFouShiWoDeShiChangZiYuan(String shiFouShiWoDeShiChangZiYuan) {
        this.shiFouShiWoDeShiChangZiYuan = shiFouShiWoDeShiChangZiYuan;
    }

    public String getShiFouHuoQuGuo() {
        return shiFouHuoQuGuo;
    }

    public void setShiFouHuoQuGuo(String shiFouHuoQuGuo) {
        this.shiFouHuoQuGuo = shiFouHuoQuGuo;
    }

    public Integer getZiJiZiYuanBiaoZhi() {
        return ziJiZiYuanBiaoZhi;
    }

    public void setZiJiZiYuanBiaoZhi(Integer ziJiZiYuanBiaoZhi) {
        this.ziJiZiYuanBiaoZhi = ziJiZiYuanBiaoZhi;
    }
}
