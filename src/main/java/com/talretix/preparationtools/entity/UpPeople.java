/*
 * Holds two String values with plain accessors and no validation; both stay null until set, and
 * the class is not Serializable.
 */
package com.talretix.preparationtools.entity;

public class UpPeople {
    private String discussContentUserUrl;
    private String discussContentUserId;

    public String getDiscussContentUserUrl() {
        return discussContentUserUrl;
    }

    public void setDiscussContentUserUrl(String discussContentUserUrl) {
        this.discussContentUserUrl = discussContentUserUrl;
    }

    public String getDiscussContentUserId() {
        return discussContentUserId;
    }

    public void setDiscussContentUserId(String discussContentUserId) {
        this.discussContentUserId = discussContentUserId;
    }

}
