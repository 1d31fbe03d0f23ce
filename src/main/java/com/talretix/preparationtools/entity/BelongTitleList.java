/*
 * Holds a tag's id and name as two plain strings behind accessors. Nothing is validated, and
 * either field stays null until its setter is called.
 */
package com.talretix.preparationtools.entity;

public class BelongTitleList {
    private String biaoQianId;              //自定义标签ID
    private String biaoQianMingCheng;       //标签名称

    public String getBiaoQianMingCheng() {
        return biaoQianMingCheng;
    }

    public void setBiaoQianMingCheng(String biaoQianMingCheng) {
        this.biaoQianMingCheng = biaoQianMingCheng;
    }

    public String getBiaoQianId() {
        return biaoQianId;
    }

    public void setBiaoQianId(String biaoQianId) {
        this.biaoQianId = biaoQianId;
    }
}
