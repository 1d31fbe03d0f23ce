/*
 * Serializable holder pairing a code and a message String with a list of JiaoYiItem entries.
 * Nothing is parsed or validated: callers fill it through setters and read it back through
 * getters, and each setter stores the given reference as is. JiaoYiItem is a static nested class,
 * so entries can be built without an outer bean.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class JiaoYiJiLuBean implements Serializable {

    /**
     * code and message are plain Strings, null until set; nothing here interprets them.
     */
    private String code;
    private String message;

    /**
     * Holds JiaoYiItem entries. JiaoYiItem implements Serializable, so its entries serialize
     * along with this bean.
     */
    private List<JiaoYiItem> list;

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

    public List<JiaoYiItem> getList() {
        return list;
    }

    public void setList(List<JiaoYiItem> list) {
        this.list = list;
    }

    /**
     * Flat record of one entry. Primitive fields read 0 or 0.0 when never set, so an absent number
     * cannot be told apart from a zero.
     */
    public static class JiaoYiItem implements Serializable {
        /**
         * caoZuoLeiXingStr and the int caoZuoLeiXing are separate fields, and setting one does not
         * update the other; the same holds for caoZuoRiQi and caoZuoRiQiStr below.
         */
        private String caoZuoLeiXingStr;
        private int caoZuoLeiXing;
        /**
         * Held as a long rather than an int, so values above 2147483647 fit here.
         */
        private long caoZuoRiQi;
        private String caoZuoRiQiStr;
        private int jiaoYiLeiXing;
        private int jiaoYiHao;
        /**
         * jinQian, beforeMoney and afterMoney are independent doubles; no code here checks or
         * computes any relation between them.
         */
        private double jinQian;
        private double beforeMoney;
        private double afterMoney;
        private String yeWuId;
        private String mingCheng;
        private String shuoMing;
        /**
         * ruankoId is a primitive int and ruankoUserName a String. They are set separately, so
         * nothing keeps them consistent.
         */
        private int ruankoId;
        private String ruankoUserName;
        /**
         * year_month is a plain String, and this class enforces no format on it.
         */
        private String year_month;

        public String getCaoZuoLeiXingStr() {
            return caoZuoLeiXingStr;
        }

        public void setCaoZuoLeiXingStr(String caoZuoLeiXingStr) {
            this.caoZuoLeiXingStr = caoZuoLeiXingStr;
        }

        public int getCaoZuoLeiXing() {
            return caoZuoLeiXing;
        }

        public void setCaoZuoLeiXing(int caoZuoLeiXing) {
            this.caoZuoLeiXing = caoZuoLeiXing;
        }

        public long getCaoZuoRiQi() {
            return caoZuoRiQi;
        }

        public void setCaoZuoRiQi(long caoZuoRiQi) {
            this.caoZuoRiQi = caoZuoRiQi;
        }

        public String getCaoZuoRiQiStr() {
            return caoZuoRiQiStr;
        }

        public void setCaoZuoRiQiStr(String caoZuoRiQiStr) {
            this.caoZuoRiQiStr = caoZuoRiQiStr;
        }

        public int getJiaoYiLeiXing() {
            return jiaoYiLeiXing;
        }

        public void setJiaoYiLeiXing(int jiaoYiLeiXing) {
            this.jiaoYiLeiXing = jiaoYiLeiXing;
        }

        public int getJiaoYiHao() {
            return jiaoYiHao;
        }

        public void setJiaoYiHao(int jiaoYiHao) {
            this.jiaoYiHao = jiaoYiHao;
        }

        public double getJinQian() {
            return jinQian;
        }

        public void setJinQian(double jinQian) {
            this.jinQian = jinQian;
        }

        public double getBeforeMoney() {
            return beforeMoney;
        }

        public void setBeforeMoney(double beforeMoney) {
            this.beforeMoney = beforeMoney;
        }

        public double getAfterMoney() {
            return afterMoney;
        }

        public void setAfterMoney(double afterMoney) {
            this.afterMoney = afterMoney;
        }

        public String getYeWuId() {
            return yeWuId;
        }

        public void setYeWuId(String yeWuId) {
            this.yeWuId = yeWuId;
        }

        public String getMingCheng() {
            return mingCheng;
        }

        public void setMingCheng(String mingCheng) {
            this.mingCheng = mingCheng;
        }

        public String getShuoMing() {
            return shuoMing;
        }

        public void setShuoMing(String shuoMing) {
            this.shuoMing = shuoMing;
        }

        public int getRuankoId() {
            return ruankoId;
        }

        public void setRuankoId(int ruankoId) {
            this.ruankoId = ruankoId;
        }

        public String getRuankoUserName() {
            return ruankoUserName;
        }

        public void setRuankoUserName(String ruankoUserName) {
            this.ruankoUserName = ruankoUserName;
        }

        public String getYear_month() {
            return year_month;
        }

        public void setYear_month(String year_month) {
            this.year_month = year_month;
        }
    }
}
