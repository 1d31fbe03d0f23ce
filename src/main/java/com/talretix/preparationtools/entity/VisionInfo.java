/*
 * Holds the version check's status, its description and the latest app address, all as strings.
 */
package com.talretix.preparationtools.entity;

/**
 * Answer of the version check: status "0" means a newer version is at zuiXinAppDiZhi.
 */
public class VisionInfo {
    private String statusDesc;
    private String zuiXinAppDiZhi;

    /**
     * Public, so it can be read or written directly as well as through getStatus and setStatus;
     * being a String, the value to test is the text "0".
     */
    public String status;

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getZuiXinAppDiZhi() {
        return zuiXinAppDiZhi;
    }

    public void setZuiXinAppDiZhi(String zuiXinAppDiZhi) {
        this.zuiXinAppDiZhi = zuiXinAppDiZhi;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
