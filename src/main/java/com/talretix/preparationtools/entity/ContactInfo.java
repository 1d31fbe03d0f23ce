/*
 * Joins a device contact to the server's view of its number by extending
 * ShouJiLianXiRenLieBiaoInfo, whose fields carry the server side, while the fields here hold the
 * local side.
 */
package com.talretix.preparationtools.entity;

/**
 * One phone contact (ContactUtil fills name, phone and pinyin) with what the server says about its
 * number (the server's contact entry: biaoZhi "0", "1" or "2" and the matching app user).
 */
public class ContactInfo extends ShouJiLianXiRenLieBiaoInfo {
    private String disPlayName;
    private String phone;
    /**
     * Set by the caller; nothing here computes pinyin or keeps it in step with disPlayName.
     */
    private String pinyin;
    private String header;
    /**
     * Defaults to false until a caller sets it.
     */
    private boolean showHeader;

    public String getDisPlayName() {
        return disPlayName;
    }

    public void setDisPlayName(String disPlayName) {
        this.disPlayName = disPlayName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }
}
