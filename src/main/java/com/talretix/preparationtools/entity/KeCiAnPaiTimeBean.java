/*
 * Serializable value object carrying a date string, a time string, an int shichang and an optional
 * double keCiShiChang. Its fields are public, so callers can read and write them without the
 * accessors.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class KeCiAnPaiTimeBean implements Serializable {
   public String date;
   public String time;
   public int shichang;

    /**
     * Stays at 0.0 when the three-argument constructor is used.
     */
    public double keCiShiChang;

    public KeCiAnPaiTimeBean(String date, String time, int shichang) {
        this.date = date;
        this.time = time;
        this.shichang = shichang;
    }

    /**
     * Same as the three-argument constructor, but it also sets keCiShiChang.
     */
    public KeCiAnPaiTimeBean(String date, String time, int shichang, double keCiShiChang) {
        this.date = date;
        this.time = time;
        this.shichang = shichang;
        this.keCiShiChang = keCiShiChang;
    }

    public double getKeCiShiChang() {
        return keCiShiChang;
    }

    public void setKeCiShiChang(double keCiShiChang) {
        this.keCiShiChang = keCiShiChang;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getShichang() {
        return shichang;
    }

    public void setShichang(int shichang) {
        this.shichang = shichang;
    }
}
