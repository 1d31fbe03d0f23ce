/*
 * Serializable holder for one HuoQuGuangGao entry, with plain accessors and no checks;
 * HuoQuGuangGaoResult carries a list of these.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class HuoQuGuangGaoInfo implements Serializable {

    /**
     * 备注
     */
    private String beiZhu;
    /**
     * 图片链接地址
     */
    private String pictureUrl;
    private String biaoTi;
    private String URL;
    /**
     * This is Integer rather than int, as is tiaoZhuanLeiXing, so both read back null when never
     * set. Callers that unbox them must check for null first.
     */
    private Integer ShunXu;

    /**
     * 跳转类型
     */
    private Integer tiaoZhuanLeiXing;

    public String getBeiZhu() {
        return beiZhu;
    }

    public void setBeiZhu(String beiZhu) {
        this.beiZhu = beiZhu;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public Integer getShunXu() {
        return ShunXu;
    }

    /**
     * The field name starts with a capital letter and the parameter's does not. Because the names
     * differ in case, the assignment needs no this prefix.
     */
    public void setShunXu(Integer shunXu) {
        ShunXu = shunXu;
    }

    public Integer getTiaoZhuanLeiXing() {
        return tiaoZhuanLeiXing;
    }

    public void setTiaoZhuanLeiXing(Integer tiaoZhuanLeiXing) {
        this.tiaoZhuanLeiXing = tiaoZhuanLeiXing;
    }
}
