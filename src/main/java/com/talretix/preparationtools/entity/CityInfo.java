/*
 * Serializable holder of one city, with its id and name.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * One city of a province (tongGuoProviceIDHuoQuShi); handed back to the caller as an Intent extra.
 */
public class CityInfo implements Serializable {
    /**
     * Long, not long, so a missing id stays null; unboxing it without a check throws
     * NullPointerException.
     */
    private Long cityID;
    private String city;

    public Long getCityID() {
        return cityID;
    }

    public void setCityID(Long cityID) {
        this.cityID = cityID;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
