/*
 * Five mutable fields: two booleans, an int role, and the time and uuid as strings. Nothing here
 * parses text, so whoever rebuilds an object from another form must set each field through its
 * setter.
 */
package com.talretix.preparationtools.entity;

/**
 * The content of a login QR code, also rebuilt from the '&'-separated form.
 */
public class QRCodeEntity {
    private boolean expire;
    /**
     * The underscore name is kept as is, so the accessors are isQrcode_login and setQrcode_login.
     */
    private boolean qrcode_login;
    private int role;
    private String time;
    private String uuid;

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public boolean isQrcode_login() {
        return qrcode_login;
    }

    public void setQrcode_login(boolean qrcode_login) {
        this.qrcode_login = qrcode_login;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
