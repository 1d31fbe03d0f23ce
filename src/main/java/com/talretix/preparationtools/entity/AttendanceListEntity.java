/*
 * Serializable bean of five String fields, each behind a plain getter and setter; every field is
 * null until set, and the setters store whatever they receive, null or empty included, with no
 * checks.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class AttendanceListEntity implements Serializable {
    private String haiZiId;
    private String haiZiXingMing;
    private String dingDanId;
    private String keTangBiJiDingDanId;

    /**
     * Declared apart from the other four but handled the same way: private, String, and null until
     * setJiaZhangId runs.
     */
    private String  jiaZhangId;

    public String getJiaZhangId() {
        return jiaZhangId;
    }

    public void setJiaZhangId(String jiaZhangId) {
        this.jiaZhangId = jiaZhangId;
    }

    public String getHaiZiId() {
        return haiZiId;
    }

    public void setHaiZiId(String haiZiId) {
        this.haiZiId = haiZiId;
    }

    public String getHaiZiXingMing() {
        return haiZiXingMing;
    }

    public void setHaiZiXingMing(String haiZiXingMing) {
        this.haiZiXingMing = haiZiXingMing;
    }

    public String getDingDanId() {
        return dingDanId;
    }

    public void setDingDanId(String dingDanId) {
        this.dingDanId = dingDanId;
    }

    public String getKeTangBiJiDingDanId() {
        return keTangBiJiDingDanId;
    }

    public void setKeTangBiJiDingDanId(String keTangBiJiDingDanId) {
        this.keTangBiJiDingDanId = keTangBiJiDingDanId;
    }
}
