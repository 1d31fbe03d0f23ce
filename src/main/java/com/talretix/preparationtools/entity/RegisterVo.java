/*
 * Seven string fields with plain accessors, gathered into one object before it is sent. No field
 * is checked here: empty, null or malformed values, such as an email without '@', pass through
 * unchanged, so any validation must happen before the setters are called.
 */
package com.talretix.preparationtools.entity;

/**
 * The registration form of the resource market, sent as JSON by Gson.
 */
public class RegisterVo {
    private String identity;
    private String userName;
    private String realName;
    /**
     * A separate id field from userName, carried as a string with no format check.
     */
    private String ruanKoId;
    private String password;
    private String phone;
    private String email;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRuanKoId() {
        return ruanKoId;
    }

    public void setRuanKoId(String ruanKoId) {
        this.ruanKoId = ruanKoId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
