/*
 * One entry per user, with the id, nickname, avatar and like time all kept as strings. The time is
 * not parsed here, so any ordering by it works on raw text unless the caller parses it first.
 */
package com.talretix.preparationtools.entity;

/**
 * One user who liked a resource.
 */
public class PraiseList {
    private String yongHuId;
    private String niCheng;
    private String touXiang;
    private String zanShiJian;

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getTouXiang() {
        return touXiang;
    }

    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    public String getZanShiJian() {
        return zanShiJian;
    }

    public void setZanShiJian(String zanShiJian) {
        this.zanShiJian = zanShiJian;
    }
}
