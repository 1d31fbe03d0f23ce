/*
 * A province id and name, Serializable so the object can be written whole.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * One province of huoQuSheng; its provinceID asks for its cities (tongGuoProviceIDHuoQuShi).
 */
public class ProvinceInfo implements Serializable {
    /**
     * A boxed Long, so it can be null; unboxing it to a long without a check throws
     * NullPointerException.
     */
    private Long provinceID;
    private String province;

    public Long getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(Long provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
