/*
 * Adds the available balance to the fields of BaseInfo; it stays a String, so no number parsing
 * happens here.
 */
package com.talretix.preparationtools.entity;

/**
 * Answer of woDeYuE: the user's available balance, as text.
 */
public class YuEResult extends BaseInfo {
    private String keYongJinE;

    public String getKeYongJinE() {
        return keYongJinE;
    }

    public void setKeYongJinE(String keYongJinE) {
        this.keYongJinE = keYongJinE;
    }
}
