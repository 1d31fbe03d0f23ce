/*
 * Carries one channel's summary data as String properties with plain accessors and no behaviour,
 * Serializable without a declared serialVersionUID.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class PinDaoInfo implements Serializable {
    private String pinDaoId;
    private String pinDaoFengMianUrl;
    private String pinDaoMingCheng;
    private String url;
    /**
     * PinDaoHuiYuan stores shanChuBiaoZhi as an int, but this copy is a String, so it is null
     * until set and any numeric test must parse it first.
     */
    private String shanChuBiaoZhi;
    public String getShanChuBiaoZhi() {
        return shanChuBiaoZhi;
    }
    public void setShanChuBiaoZhi(String shanChuBiaoZhi) {
        this.shanChuBiaoZhi = shanChuBiaoZhi;
    }
    public String getPinDaoFengMianUrl() {
        return pinDaoFengMianUrl;
    }
    public void setPinDaoFengMianUrl(String pinDaoFengMianUrl) {
        this.pinDaoFengMianUrl = pinDaoFengMianUrl;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setPinDaoMingCheng(String pinDaoMingCheng) {
        this.pinDaoMingCheng = pinDaoMingCheng;
    }
    public void setPinDaoId(String pinDaoId) {
        this.pinDaoId = pinDaoId;
    }
    public String getPinDaoMingCheng() {
        return pinDaoMingCheng;
    }
    public String getPinDaoId() {
        return pinDaoId;
    }
}
