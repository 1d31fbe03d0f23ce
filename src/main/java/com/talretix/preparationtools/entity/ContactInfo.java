package com.talretix.preparationtools.entity;

/**
 * One phone contact (ContactUtil fills name, phone and pinyin) with what the server says about its
 * number: biaoZhi "0", "1" or "2" and the matching app user.
 */
public class ContactInfo {
    private String disPlayName;
    private String phone;
    private String pinyin;
    private String header;
    private boolean showHeader;
    private String biaoZhi;
    private String yongHuId;
    private String yongHuMing;
    private String shouJiHaoMa;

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

    public String getBiaoZhi() {
        return biaoZhi;
    }

    public void setBiaoZhi(String biaoZhi) {
        this.biaoZhi = biaoZhi;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getYongHuMing() {
        return yongHuMing;
    }

    public void setYongHuMing(String yongHuMing) {
        this.yongHuMing = yongHuMing;
    }

    public String getShouJiHaoMa() {
        return shouJiHaoMa;
    }

    public void setShouJiHaoMa(String shouJiHaoMa) {
        this.shouJiHaoMa = shouJiHaoMa;
    }
}
