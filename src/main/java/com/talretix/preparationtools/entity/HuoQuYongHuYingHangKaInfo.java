/*
 * Serializable record of four String fields with plain accessors and no validation, so any field
 * may be null or empty. It is the element type of the list held by HuoQuYongHuYingHangKa. Because
 * it extends nothing, default serialization writes exactly these four values.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class HuoQuYongHuYingHangKaInfo implements Serializable{
    private String id;
    private String yingHangKaHao;
    private String yingHangKaLeiXing;
    private String huMing;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYingHangKaHao() {
        return yingHangKaHao;
    }

    public void setYingHangKaHao(String yingHangKaHao) {
        this.yingHangKaHao = yingHangKaHao;
    }

    public String getYingHangKaLeiXing() {
        return yingHangKaLeiXing;
    }

    public void setYingHangKaLeiXing(String yingHangKaLeiXing) {
        this.yingHangKaLeiXing = yingHangKaLeiXing;
    }

    public String getHuMing() {
        return huMing;
    }

    public void setHuMing(String huMing) {
        this.huMing = huMing;
    }
}
