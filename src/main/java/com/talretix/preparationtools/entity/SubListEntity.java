/*
 * Carries one entry: an int xiaoTiBianHao, a float ziTiDeFen, and two strings, ziTiPiYueNeiRong
 * and ziTiPiYueYuYinShiJian. All are read and written through plain accessors with no validation.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class SubListEntity implements Serializable{
    private String ziTiPiYueNeiRong;

    /**
     * A String, whereas ShiJuanTiMuInfo keeps shiTiPiYueYuYinShiJian as a Long. Copying between
     * them needs parsing, and Long.parseLong throws NumberFormatException on non-numeric text.
     */
    private String ziTiPiYueYuYinShiJian;

    /**
     * Starts at 0.0f; storing a double needs a cast that can lose precision.
     */
    private float ziTiDeFen;

    private int xiaoTiBianHao;

    public int getXiaoTiBianHao() {
        return xiaoTiBianHao;
    }

    public void setXiaoTiBianHao(int xiaoTiBianHao) {
        this.xiaoTiBianHao = xiaoTiBianHao;
    }

    public float getZiTiDeFen() {
        return ziTiDeFen;
    }

    public void setZiTiDeFen(float ziTiDeFen) {
        this.ziTiDeFen = ziTiDeFen;
    }

    public String getZiTiPiYueNeiRong() {
        return ziTiPiYueNeiRong;
    }

    public void setZiTiPiYueNeiRong(String ziTiPiYueNeiRong) {
        this.ziTiPiYueNeiRong = ziTiPiYueNeiRong;
    }

    public String getZiTiPiYueYuYinShiJian() {
        return ziTiPiYueYuYinShiJian;
    }

    public void setZiTiPiYueYuYinShiJian(String ziTiPiYueYuYinShiJian) {
        this.ziTiPiYueYuYinShiJian = ziTiPiYueYuYinShiJian;
    }
}
