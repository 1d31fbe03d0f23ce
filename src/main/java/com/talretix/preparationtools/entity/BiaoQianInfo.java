/*
 * Holds a tag id, a tag name and a separate mingCheng string, each with its own getter and setter.
 * Nothing keeps the two name fields in step. It is Serializable with no declared serialVersionUID,
 * so the runtime derives one from the class's shape.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class BiaoQianInfo implements Serializable {
    private String biaoQianId;
    private String biaoQianMingCheng;
    private String mingCheng;

    public String getBiaoQianMingCheng() {
        return biaoQianMingCheng;
    }

    public void setBiaoQianMingCheng(String biaoQianMingCheng) {
        this.biaoQianMingCheng = biaoQianMingCheng;
    }

    public String getBiaoQianId() {
        return biaoQianId;
    }

    public void setBiaoQianId(String biaoQianId) {
        this.biaoQianId = biaoQianId;
    }

    public String getMingCheng() {
        return mingCheng;
    }

    public void setMingCheng(String mingCheng) {
        this.mingCheng = mingCheng;
    }
}
