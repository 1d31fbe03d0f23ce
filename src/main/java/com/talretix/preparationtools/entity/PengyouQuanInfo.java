/*
 * An int marker and an avatar string with plain accessors. The marker is a primitive, so it reads
 * 0 when never set, and an absent value looks the same as an explicit 0.
 */
package com.talretix.preparationtools.entity;

/**
 * The moments entry: xinDongTaiBiaoZhi 1 means there is something new, shown with that avatar.
 */
public class PengyouQuanInfo {
    private int xinDongTaiBiaoZhi;
    private String touXiang;

    public int getXinDongTaiBiaoZhi() {
        return xinDongTaiBiaoZhi;
    }

    public void setXinDongTaiBiaoZhi(int xinDongTaiBiaoZhi) {
        this.xinDongTaiBiaoZhi = xinDongTaiBiaoZhi;
    }

    public String getTouXiang() {
        return touXiang;
    }

    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }
}
