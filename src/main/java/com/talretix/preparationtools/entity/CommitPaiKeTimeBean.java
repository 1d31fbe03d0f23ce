/*
 * A Serializable holder of six String values, set and read through plain accessors that do no
 * parsing or checking.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class CommitPaiKeTimeBean implements Serializable{
    /**
     * All six values, including startime, endTime and keshishu, are raw Strings. Nothing checks
     * their format, or that startime comes before endTime.
     */
    private String nianyueri;
    private String week;
    /**
     * The spelling startime carries into the accessor names getStartime and setStartime, so any
     * mapping by property name must use that spelling.
     */
    private String startime;
    private String endTime;
    private String xiuxiTime;
    //课时数
    private String keshishu;

    //年月日
    public String getNianyueri() {
        return nianyueri;
    }

    public void setNianyueri(String nianyueri) {
        this.nianyueri = nianyueri;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getStartime() {
        return startime;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getXiuxiTime() {
        return xiuxiTime;
    }

    public void setXiuxiTime(String xiuxiTime) {
        this.xiuxiTime = xiuxiTime;
    }

    public String getKeshishu() {
        return keshishu;
    }

    /**
     * Accepts any text, including null; a caller needing a number must parse it and handle
     * failures.
     */
    public void setKeshishu(String keshishu) {
        this.keshishu = keshishu;
    }
}
