/*
 * Describes one directory node in a tree: its name, creation time, parent id (fuId), remark, sort
 * order (shunXu), attached FuJianInfo files and an xueXiDanMuLuId. It extends TreeNodeBase, so any
 * tree behaviour comes from that base class, and this class only adds plain fields with getters
 * and setters.
 */
package com.talretix.preparationtools.entity;

import com.talretix.preparationtools.utils.treeadapter.bean.TreeNodeBase;

import java.io.Serializable;
import java.util.List;

public class MuLuInfo extends TreeNodeBase implements Serializable {


    private String chuangJianShiJian;
    private String fuId;
    private String mingCheng;
    private String beiZhu;

    /**
     * A plain stored int with no logic behind it; it defaults to 0 until set, so a value of 0 does
     * not by itself show that it was assigned.
     */
    private int childPositionInParent;
    private List<FuJianInfo> fuJian;
    private int shunXu;

    public String getMingCheng() {
        return mingCheng;
    }

    public void setMingCheng(String mingCheng) {
        this.mingCheng = mingCheng;
    }

    public String getXueXiDanMuLuId() {
        return xueXiDanMuLuId;
    }

    public void setXueXiDanMuLuId(String xueXiDanMuLuId) {
        this.xueXiDanMuLuId = xueXiDanMuLuId;
    }

    /**
     * Declared below its getter and setter, which Java allows, since a field's position in the
     * class body does not limit where it can be used.
     */
    private String xueXiDanMuLuId;


    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    public int getShunXu() {
        return shunXu;
    }

    public void setShunXu(int shunXu) {
        this.shunXu = shunXu;
    }

    public List<FuJianInfo> getFuJian() {
        return fuJian;
    }

    public void setFuJian(List<FuJianInfo> fuJian) {
        this.fuJian = fuJian;
    }

    public String getFuId() {
        return fuId;
    }

    public void setFuId(String fuId) {
        this.fuId = fuId;
    }

    public String getBeiZhu() {
        return beiZhu;
    }

    public void setBeiZhu(String beiZhu) {
        this.beiZhu = beiZhu;
    }

    public int getChildPositionInParent() {
        return childPositionInParent;
    }

    public void setChildPositionInParent(int childPositionInParent) {
        this.childPositionInParent = childPositionInParent;
    }
}
