/*
 * Holds a friend's avatar URL, user id, user name and display name. Unlike NewFriendInfos it does
 * not implement Serializable, so as written it cannot go through Java object serialization.
 */
package com.talretix.preparationtools.entity;

public class NewGoodFriendInfo {
    String touXiangUrl;
    String yongHuId;
    String yongHuMing;
    String xianShiMing;

    public String getXianShiMing() {
        return xianShiMing;
    }

    public void setXianShiMing(String xianShiMing) {
        this.xianShiMing = xianShiMing;
    }

    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }

    public String getYongHuMing() {
        return yongHuMing;
    }

    public void setYongHuMing(String yongHuMing) {
        this.yongHuMing = yongHuMing;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }
}
