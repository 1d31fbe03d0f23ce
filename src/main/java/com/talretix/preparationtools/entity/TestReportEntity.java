/*
 * Adds one String and two float values to BaseInfo, exposed through plain accessors with no
 * checks.
 */
package com.talretix.preparationtools.entity;

public class TestReportEntity extends  BaseInfo {
    private String   shiJuanBiaoTi;

    private  float deFen;

    private  float   cePingHaoShi;

    public String getShiJuanBiaoTi() {
        return shiJuanBiaoTi;
    }

    public void setShiJuanBiaoTi(String shiJuanBiaoTi) {
        this.shiJuanBiaoTi = shiJuanBiaoTi;
    }

    public float getDeFen() {
        return deFen;
    }

    /**
     * Takes an int, which Java widens to float, so this setter can only store whole numbers: 85 is
     * stored as 85.0.
     */
    public void setDeFen(int deFen) {
        this.deFen = deFen;
    }

    public float getCePingHaoShi() {
        return cePingHaoShi;
    }

    public void setCePingHaoShi(float cePingHaoShi) {
        this.cePingHaoShi = cePingHaoShi;
    }
}
