/*
 * Carries one private String through a getter and setter; it is null until set.
 */
package com.talretix.preparationtools.event;

public class TiaoKeEvent {
    private String keCiId;

    public String getKeCiId() {
        return keCiId;
    }

    public void setKeCiId(String keCiId) {
        this.keCiId = keCiId;
    }
}
