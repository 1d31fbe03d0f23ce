/*
 * Mutable holder for one record of fifteen String values. Each value is reachable through a plain
 * getter and setter pair that stores and returns it unchanged, with no validation or conversion.
 * The class is not Serializable, so it cannot be passed where a Serializable is required.
 */
package com.talretix.preparationtools.entity;

public class OrderTime {

    /**
     * These fields carry no access modifier, so any class in this package can read or overwrite
     * them directly, bypassing the setters entirely.
     */
    String shouKeLeiXing;
    String dingDanShangKeShiJianId;
    String jieZhiShiJian;
    String qiShiShiJian;
    String changDiMing;
    String xingQiJi;
    /**
     * Held as a String like every other field here, so callers must parse it before any numeric
     * use and must handle null when it was never set.
     */
    String jingdu;
    String weidu;
    String diZhi;
    String shiJianChangDu;
    String shangKeBiaoZhi;
    /**
     * Amounts in this group are kept as text, so no arithmetic or consistency between them is
     * enforced by this class; whoever fills them owns that.
     */
    String danCichangDiFeiYong;
    String danCiShouKeDanJia;
    String danCiZongFeiYong;
    /**
     * Like the other fields, it starts as null and is never defaulted, so an unset value cannot be
     * told apart from one explicitly set to null.
     */
    String keTangId;

    /**
     * Accessors are listed in a different order from the fields, but each one maps to the field of
     * the same name with no transformation.
     */
    public String getShangKeBiaoZhi() {
        return shangKeBiaoZhi;
    }

    public void setShangKeBiaoZhi(String shangKeBiaoZhi) {
        this.shangKeBiaoZhi = shangKeBiaoZhi;
    }

    public String getDanCichangDiFeiYong() {
        return danCichangDiFeiYong;
    }

    public void setDanCichangDiFeiYong(String danCichangDiFeiYong) {
        this.danCichangDiFeiYong = danCichangDiFeiYong;
    }

    public String getDanCiShouKeDanJia() {
        return danCiShouKeDanJia;
    }

    public void setDanCiShouKeDanJia(String danCiShouKeDanJia) {
        this.danCiShouKeDanJia = danCiShouKeDanJia;
    }

    public String getDanCiZongFeiYong() {
        return danCiZongFeiYong;
    }

    public void setDanCiZongFeiYong(String danCiZongFeiYong) {
        this.danCiZongFeiYong = danCiZongFeiYong;
    }

    public String getKeTangId() {
        return keTangId;
    }

    public void setKeTangId(String keTangId) {
        this.keTangId = keTangId;
    }

    public String getJingdu() {
        return jingdu;
    }

    public void setJingdu(String jingdu) {
        this.jingdu = jingdu;
    }

    public String getWeidu() {
        return weidu;
    }

    public void setWeidu(String weidu) {
        this.weidu = weidu;
    }

    public String getDiZhi() {
        return diZhi;
    }

    public void setDiZhi(String diZhi) {
        this.diZhi = diZhi;
    }

    public String getShouKeLeiXing() {
        return shouKeLeiXing;
    }

    public void setShouKeLeiXing(String shouKeLeiXing) {
        this.shouKeLeiXing = shouKeLeiXing;
    }

    public String getDingDanShangKeShiJianId() {
        return dingDanShangKeShiJianId;
    }

    public void setDingDanShangKeShiJianId(String dingDanShangKeShiJianId) {
        this.dingDanShangKeShiJianId = dingDanShangKeShiJianId;
    }

    public String getJieZhiShiJian() {
        return jieZhiShiJian;
    }

    public void setJieZhiShiJian(String jieZhiShiJian) {
        this.jieZhiShiJian = jieZhiShiJian;
    }

    public String getQiShiShiJian() {
        return qiShiShiJian;
    }

    public void setQiShiShiJian(String qiShiShiJian) {
        this.qiShiShiJian = qiShiShiJian;
    }

    public String getChangDiMing() {
        return changDiMing;
    }

    public void setChangDiMing(String changDiMing) {
        this.changDiMing = changDiMing;
    }

    public String getXingQiJi() {
        return xingQiJi;
    }

    public void setXingQiJi(String xingQiJi) {
        this.xingQiJi = xingQiJi;
    }

    public String getShiJianChangDu() {
        return shiJianChangDu;
    }

    public void setShiJianChangDu(String shiJianChangDu) {
        this.shiJianChangDu = shiJianChangDu;
    }
}
