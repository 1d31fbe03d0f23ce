/*
 * Holds one district name in a serializable bean so it can travel between screens as an Intent
 * extra.
 */
package com.talretix.preparationtools.activity;

import java.io.Serializable;

/**
 * One district of a city (tongGuoCityIDHuoQuQu); handed back to the caller as an Intent extra.
 */
public class AreaInfo implements Serializable {
    private String area;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
