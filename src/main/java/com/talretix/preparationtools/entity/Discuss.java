/*
 * Plain holder for one discussion entry: ids, a user name, niCheng, content, a user URL and a
 * time. All of them are stored as Strings, with no validation and no derived values.
 */
package com.talretix.preparationtools.entity;

public class Discuss {

    private String discussId;
    private String discussUserName;
    private String discussContent;
    private String discussContentUserUrl;
    private String discussUserId;
    /**
     * niCheng is kept apart from discussUserName, and neither is filled from the other.
     */
    private String niCheng;

    /**
     * The time is a String, so this class does no parsing, formatting or time-zone handling of it.
     */
    private String discussDiscussTime;

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getDiscussDiscussTime() {
        return discussDiscussTime;
    }

    public void setDiscussDiscussTime(String discussDiscussTime) {
        this.discussDiscussTime = discussDiscussTime;
    }

    public String getDiscussUserName() {
        return discussUserName;
    }

    public void setDiscussUserName(String discussUserName) {
        this.discussUserName = discussUserName;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public void setDiscussContent(String discussContent) {
        this.discussContent = discussContent;
    }

    public String getDiscussContentUserUrl() {
        return discussContentUserUrl;
    }

    public void setDiscussContentUserUrl(String discussContentUserUrl) {
        this.discussContentUserUrl = discussContentUserUrl;
    }

    public String getDiscussId() {
        return discussId;
    }

    public void setDiscussId(String discussId) {
        this.discussId = discussId;
    }

    /**
     * discussUserId is independent of discussId; the class stores both and does nothing more to
     * link an entry to its user.
     */
    public String getDiscussUserId() {
        return discussUserId;
    }

    public void setDiscussUserId(String discussUserId) {
        this.discussUserId = discussUserId;
    }
}
