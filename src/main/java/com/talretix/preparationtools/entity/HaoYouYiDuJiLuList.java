/*
 * Holds a single Serializable record of four String fields, not a collection; each accessor passes
 * its value through unchanged.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class HaoYouYiDuJiLuList implements Serializable {

    String touXiangUrl;
    String niCheng;
    /**
     * yueDuShiJian is raw text with no parsing here, so ordering records by it compares
     * characters, not parsed values.
     */
    String yueDuShiJian;
    String yongHuId;

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getYueDuShiJian() {
        return yueDuShiJian;
    }

    public void setYueDuShiJian(String yueDuShiJian) {
        this.yueDuShiJian = yueDuShiJian;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }

}
