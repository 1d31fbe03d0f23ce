/*
 * Serializable bean of three String fields and one int field, each set and read through a plain
 * getter and setter with no checks.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class AttendanceImgListEntity implements Serializable {
    private String imgId;
    private String keTangBiJiId;
    private String url;

    /**
     * Primitive, so it reads 0 until setLeiXing is called and can never hold null.
     */
    private int leiXing;

    public int getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(int leiXing) {
        this.leiXing = leiXing;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getKeTangBiJiId() {
        return keTangBiJiId;
    }

    public void setKeTangBiJiId(String keTangBiJiId) {
        this.keTangBiJiId = keTangBiJiId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
