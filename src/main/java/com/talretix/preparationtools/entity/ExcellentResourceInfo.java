/*
 * Serializable data holder for one resource entry: an id, a title, a picture URL, a description,
 * counts, a price, a rating and level codes, plus a public isTeacher flag. The accessors only
 * store and return values.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

//优质资源
public class ExcellentResourceInfo implements Serializable {
    /**
     * Public and mutable, with no accessor, and false by default. It is read and written by direct
     * field access, and Java serialization includes it like the other non-transient fields.
     */
    public boolean isTeacher = false;
    String shiChangZiYuanId;
    String ziYuanBiaoTi;
    String ziYuanTuPianUrl;
    /**
     * The numeric fields use boxed types (Integer, Float), so each one can be null when absent
     * instead of defaulting to 0. Unboxing a null one into an int or float throws
     * NullPointerException.
     */
    Integer xiaZaiShu;
    String ziYuanMiaoShu;
    /**
     * jiaGe is a Float holding a binary floating-point value, so an amount such as 0.1 is stored
     * only approximately.
     */
    Float jiaGe;
    String niCheng;
    Integer ziYuanLeiXing;
    Integer xueDuan;
    Integer xueKe;
    Integer nianJi;
    /**
     * pingFen is also a nullable Float; this class applies no range check to it.
     */
    Float pingFen;

    public Integer getXueKe() {
        return xueKe;
    }

    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }

    public String getZiYuanTuPianUrl() {
        return ziYuanTuPianUrl;
    }

    public void setZiYuanTuPianUrl(String ziYuanTuPianUrl) {
        this.ziYuanTuPianUrl = ziYuanTuPianUrl;
    }


    public Integer getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(Integer xueDuan) {
        this.xueDuan = xueDuan;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public Integer getZiYuanLeiXing() {
        return ziYuanLeiXing;
    }

    public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
        this.ziYuanLeiXing = ziYuanLeiXing;
    }

    public Float getJiaGe() {
        return jiaGe;
    }

    public void setJiaGe(Float jiaGe) {
        this.jiaGe = jiaGe;
    }


    public String getZiYuanMiaoShu() {
        return ziYuanMiaoShu;
    }

    public void setZiYuanMiaoShu(String ziYuanMiaoShu) {
        this.ziYuanMiaoShu = ziYuanMiaoShu;
    }

    public String getShiChangZiYuanId() {
        return shiChangZiYuanId;
    }

    public void setShiChangZiYuanId(String shiChangZiYuanId) {
        this.shiChangZiYuanId = shiChangZiYuanId;
    }

    public Integer getXiaZaiShu() {
        return xiaZaiShu;
    }

    public void setXiaZaiShu(Integer xiaZaiShu) {
        this.xiaZaiShu = xiaZaiShu;
    }

    public String getZiYuanBiaoTi() {
        return ziYuanBiaoTi;
    }

    public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
        this.ziYuanBiaoTi = ziYuanBiaoTi;
    }



    public Integer getNianJi() {
        return nianJi;
    }

    public void setNianJi(Integer nianJi) {
        this.nianJi = nianJi;
    }

    public Float getPingFen() {
        return pingFen;
    }

    public void setPingFen(Float pingFen) {
        this.pingFen = pingFen;
    }

}
