/*
 * Minimal result of the group receive call; it stands alone rather than extending BaseInfo.
 */
package com.talretix.preparationtools.entity;

/**
 * Answer of receiving a resource shared in a group: code 1 means success.
 */
public class GroupResourceInfo {
    /**
     * An int, so a missing code reads as 0 and is never taken for success.
     */
    private int code;
    private String receiveResourceId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getReceiveResourceId() {
        return receiveResourceId;
    }

    public void setReceiveResourceId(String receiveResourceId) {
        this.receiveResourceId = receiveResourceId;
    }
}
