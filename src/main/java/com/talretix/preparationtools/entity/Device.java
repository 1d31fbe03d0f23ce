/*
 * Plain holder of one bound device, with its name, states and decId strings.
 */
package com.talretix.preparationtools.entity;

/**
 * One device bound to the user's account.
 */
public class Device {
    private String name;
    /**
     * Kept as the raw String, with no parsing or checks in this class.
     */
    private String states;
    private String decId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public String getDecId() {
        return decId;
    }

    public void setDecId(String decId) {
        this.decId = decId;
    }
}
