/*
 * Plain holder for two strings, qiShiShiJianStr and jieZhiShiJianStr. Neither constructor parses
 * or checks them, and the class is not Serializable.
 */
package com.talretix.preparationtools.entity;

public class ShiJianChongTuBean {
    String qiShiShiJianStr;
    String jieZhiShiJianStr;

    /**
     * Arguments go in declared order, qiShiShiJianStr first; swapping them swaps what the two
     * getters return.
     */
    public ShiJianChongTuBean(String qiShiShiJianStr, String jieZhiShiJianStr) {
        this.qiShiShiJianStr = qiShiShiJianStr;
        this.jieZhiShiJianStr = jieZhiShiJianStr;
    }

    /**
     * Leaves both strings null until the setters run.
     */
    public ShiJianChongTuBean() {

    }

    public String getJieZhiShiJianStr() {
        return jieZhiShiJianStr;
    }

    public void setJieZhiShiJianStr(String jieZhiShiJianStr) {
        this.jieZhiShiJianStr = jieZhiShiJianStr;
    }

    public String getQiShiShiJianStr() {
        return qiShiShiJianStr;
    }

    public void setQiShiShiJianStr(String qiShiShiJianStr) {
        this.qiShiShiJianStr = qiShiShiJianStr;
    }
}
