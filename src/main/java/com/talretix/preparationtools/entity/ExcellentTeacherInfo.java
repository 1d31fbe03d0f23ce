/*
 * Serializable holder of ten package-private fields plus a public isTeacher flag, read and written
 * through plain getters and setters that do no validation and derive no values.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class ExcellentTeacherInfo implements Serializable {
    String touXiang;
    String ziWoJieShao;
    String yongHuId;
    /**
     * Integer and Float wrappers stay null until set, so unboxing getZiYuanZongShu() or
     * getPingFen() into int or float before its setter runs throws NullPointerException.
     */
    Integer ziYuanZongShu;
    String niCheng;
    String yongHuMing;
    Float pingFen;
    String xingMing;
    String xiaoQu;
    String jiaoXueTeDian;
    /**
     * Public, with no getter or setter, and true on every new instance, so a mapper that works
     * only through accessors never reads or writes it; callers use the field directly.
     */
    public boolean isTeacher = true;

    /**
     * The only constructor, so every instance starts with null fields and isTeacher true, and is
     * then filled through the setters.
     */
    public ExcellentTeacherInfo() {
    }

    public String getTouXiang() {
        return touXiang;
    }

    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    public String getZiWoJieShao() {
        return ziWoJieShao;
    }

    public void setZiWoJieShao(String ziWoJieShao) {
        this.ziWoJieShao = ziWoJieShao;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public Integer getZiYuanZongShu() {
        return ziYuanZongShu;
    }

    public void setZiYuanZongShu(Integer ziYuanZongShu) {
        this.ziYuanZongShu = ziYuanZongShu;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getYongHuMing() {
        return yongHuMing;
    }

    public void setYongHuMing(String yongHuMing) {
        this.yongHuMing = yongHuMing;
    }

    public Float getPingFen() {
        return pingFen;
    }

    public void setPingFen(Float pingFen) {
        this.pingFen = pingFen;
    }

    public String getXingMing() {
        return xingMing;
    }

    public void setXingMing(String xingMing) {
        this.xingMing = xingMing;
    }

    public String getXiaoQu() {
        return xiaoQu;
    }

    public void setXiaoQu(String xiaoQu) {
        this.xiaoQu = xiaoQu;
    }

    public String getJiaoXueTeDian() {
        return jiaoXueTeDian;
    }

    public void setJiaoXueTeDian(String jiaoXueTeDian) {
        this.jiaoXueTeDian = jiaoXueTeDian;
    }
}
