/*
 * Holds a result record of eight public String fields, the first two shaped like the code and
 * message in the sample block below and the remaining six holding ids and text. Because the fields
 * are public as well as having getters and setters, code can read or write them directly, and the
 * accessors add no checks or conversion. Unlike several types in this package, it is not
 * Serializable.
 */
package com.talretix.preparationtools.entity;

public class TiXianChuXuKa {


    /**
     * code : ok
     * message : 创建银行卡成功
     * yongHuYinHangKaId
     * yinHangKaHuMing
     * yinHangKaLeiXing : DEBITCARD
     * yinHangKaHao
     * kaiHuZhiHangMingCheng
     * shenFenZhengHaoMa
     */

    public String code;
    public String message;
    /**
     * Every value is a String, including numeric-looking ones, so leading zeros are kept and no
     * arithmetic or length check is done here.
     */
    public String yongHuYinHangKaId;
    public String yinHangKaHuMing;
    public String yinHangKaLeiXing;
    public String yinHangKaHao;
    public String kaiHuZhiHangMingCheng;
    public String shenFenZhengHaoMa;

    /**
     * Returns the same public field that callers may also assign directly, so a value seen here
     * need not have passed through setCode.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getYongHuYinHangKaId() {
        return yongHuYinHangKaId;
    }

    public void setYongHuYinHangKaId(String yongHuYinHangKaId) {
        this.yongHuYinHangKaId = yongHuYinHangKaId;
    }

    public String getYinHangKaHuMing() {
        return yinHangKaHuMing;
    }

    public void setYinHangKaHuMing(String yinHangKaHuMing) {
        this.yinHangKaHuMing = yinHangKaHuMing;
    }

    public String getYinHangKaLeiXing() {
        return yinHangKaLeiXing;
    }

    public void setYinHangKaLeiXing(String yinHangKaLeiXing) {
        this.yinHangKaLeiXing = yinHangKaLeiXing;
    }

    public String getYinHangKaHao() {
        return yinHangKaHao;
    }

    public void setYinHangKaHao(String yinHangKaHao) {
        this.yinHangKaHao = yinHangKaHao;
    }

    public String getKaiHuZhiHangMingCheng() {
        return kaiHuZhiHangMingCheng;
    }

    public void setKaiHuZhiHangMingCheng(String kaiHuZhiHangMingCheng) {
        this.kaiHuZhiHangMingCheng = kaiHuZhiHangMingCheng;
    }

    public String getShenFenZhengHaoMa() {
        return shenFenZhengHaoMa;
    }

    public void setShenFenZhengHaoMa(String shenFenZhengHaoMa) {
        this.shenFenZhengHaoMa = shenFenZhengHaoMa;
    }
}
