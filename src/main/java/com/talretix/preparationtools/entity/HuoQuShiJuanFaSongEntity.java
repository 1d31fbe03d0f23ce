/*
 * Extends BaseInfo with two int flags and three faSongZhe Strings, each behind a plain accessor
 * with no checks.
 */
package com.talretix.preparationtools.entity;

public class HuoQuShiJuanFaSongEntity extends BaseInfo {
    /**
     * isHuoQu and showFlag are ints rather than booleans, so any value can be stored. Both read 0
     * until set.
     */
    private int isHuoQu;

    private int showFlag;
    /**
     * The three faSongZhe fields are independent Strings that stay null until set. Nothing keeps
     * them consistent with each other.
     */
    private String faSongZheYongHuId;
    private String faSongZheYongHuNiCheng;
    private String faSongZheYongHuTouXiang;

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public String getFaSongZheYongHuId() {
        return faSongZheYongHuId;
    }

    public void setFaSongZheYongHuId(String faSongZheYongHuId) {
        this.faSongZheYongHuId = faSongZheYongHuId;
    }

    public String getFaSongZheYongHuNiCheng() {
        return faSongZheYongHuNiCheng;
    }

    public void setFaSongZheYongHuNiCheng(String faSongZheYongHuNiCheng) {
        this.faSongZheYongHuNiCheng = faSongZheYongHuNiCheng;
    }

    public String getFaSongZheYongHuTouXiang() {
        return faSongZheYongHuTouXiang;
    }

    public void setFaSongZheYongHuTouXiang(String faSongZheYongHuTouXiang) {
        this.faSongZheYongHuTouXiang = faSongZheYongHuTouXiang;
    }

    public int getIsHuoQu() {
        return isHuoQu;
    }

    public void setIsHuoQu(int isHuoQu) {
        this.isHuoQu = isHuoQu;
    }
}
