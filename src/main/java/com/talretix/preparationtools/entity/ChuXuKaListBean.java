/*
 * Holds a response with a code, a message and a list of ChuXuKaBean entries, each entry a flat set
 * of String properties. Both classes implement Serializable and declare no serialVersionUID, so
 * the runtime derives one from the class structure, and adding, removing or retyping a field
 * changes it and breaks reading objects written before. Accessors store and return values
 * unchanged, with no checks.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class ChuXuKaListBean implements Serializable {

    private String code;
    private String message;
    /**
     * The declared element type ChuXuKaBean implements Serializable, so this list serializes
     * together with its elements.
     */
    private List<ChuXuKaBean> list;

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

    /**
     * Returns the stored list itself rather than a copy, so edits through the result alter this
     * object.
     */
    public List<ChuXuKaBean> getList() {
        return list;
    }

    public void setList(List<ChuXuKaBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it serializes on its own without pulling in an enclosing ChuXuKaListBean.
     */
    public static class ChuXuKaBean implements Serializable {


        /**
         * All nine fields are Strings that default to null, and no setter trims, validates or
         * reformats its value.
         */
        private String yinHangKaHao;
        private String yinHangKaLeiXing;
        private String yinHangKaHuMing;
        private String url;
        private String kaiHuZhiHangMingCheng;
        private String yinHangKaTuBiaoUrl;
        private String yongHuYinHangKaId;
        private String shenFenZhengHaoMa;
        /**
         * lastNum is a separate field; no accessor here derives it from yinHangKaHao or any other
         * field.
         */
        private String lastNum;

        public String getYongHuYinHangKaId() {
            return yongHuYinHangKaId;
        }

        public void setYongHuYinHangKaId(String yongHuYinHangKaId) {
            this.yongHuYinHangKaId = yongHuYinHangKaId;
        }

        public String getLastNum() {
            return lastNum;
        }

        public void setLastNum(String lastNum) {
            this.lastNum = lastNum;
        }

        public String getKaiHuZhiHangMingCheng() {
            return kaiHuZhiHangMingCheng;
        }

        public void setKaiHuZhiHangMingCheng(String kaiHuZhiHangMingCheng) {
            this.kaiHuZhiHangMingCheng = kaiHuZhiHangMingCheng;
        }

        public String getYinHangKaHao() {
            return yinHangKaHao;
        }

        public void setYinHangKaHao(String yinHangKaHao) {
            this.yinHangKaHao = yinHangKaHao;
        }

        public String getYinHangKaLeiXing() {
            return yinHangKaLeiXing;
        }

        public void setYinHangKaLeiXing(String yinHangKaLeiXing) {
            this.yinHangKaLeiXing = yinHangKaLeiXing;
        }

        public String getYinHangKaHuMing() {
            return yinHangKaHuMing;
        }

        public void setYinHangKaHuMing(String yinHangKaHuMing) {
            this.yinHangKaHuMing = yinHangKaHuMing;
        }

        /**
         * getUrl and getYinHangKaTuBiaoUrl read two separate fields, so setting one leaves the
         * other unchanged.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        public String getShenFenZhengHaoMa() {
            return shenFenZhengHaoMa;
        }

        public void setShenFenZhengHaoMa(String shenFenZhengHaoMa) {
            this.shenFenZhengHaoMa = shenFenZhengHaoMa;
        }

        public String getYinHangKaTuBiaoUrl() {
            return yinHangKaTuBiaoUrl;
        }

        public void setYinHangKaTuBiaoUrl(String yinHangKaTuBiaoUrl) {
            this.yinHangKaTuBiaoUrl = yinHangKaTuBiaoUrl;
        }
    }
}
