/*
 * Holds a newly built team as a Serializable value object carrying the same kind of data as
 * TeamDetailInfo, except that the group is identified by qunHuanXinId instead of qunHao. Every
 * field starts null and changes only through its setter, with no checks; like TeamDetailInfo it
 * declares no serialVersionUID, so its serialized form is tied to the current set of fields.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 新创建的班组
 */
public class TeamGroupInfo implements Serializable {
    /**
     * 群环信id
     */
    private String qunHuanXinId;
    /**
     * 群名称
     */
    private String qunName;
    /**
     * 班主任环信id
     */
    private String banZhuRenHuanXinId;
    /**
     * 班主任姓名
     */
    private String banZhuRenName;
    /**
     * 班主任头像
     */
    private String banZhuRenTouXiang;
    /**
     * 成员
     */
    private List<TeamMemberInfo> chengYuan;

    public String getQunHuanXinId() {
        return qunHuanXinId;
    }

    public void setQunHuanXinId(String qunHuanXinId) {
        this.qunHuanXinId = qunHuanXinId;
    }

    public String getQunName() {
        return qunName;
    }

    public void setQunName(String qunName) {
        this.qunName = qunName;
    }

    public String getBanZhuRenHuanXinId() {
        return banZhuRenHuanXinId;
    }

    public void setBanZhuRenHuanXinId(String banZhuRenHuanXinId) {
        this.banZhuRenHuanXinId = banZhuRenHuanXinId;
    }

    public String getBanZhuRenName() {
        return banZhuRenName;
    }

    public void setBanZhuRenName(String banZhuRenName) {
        this.banZhuRenName = banZhuRenName;
    }

    public String getBanZhuRenTouXiang() {
        return banZhuRenTouXiang;
    }

    public void setBanZhuRenTouXiang(String banZhuRenTouXiang) {
        this.banZhuRenTouXiang = banZhuRenTouXiang;
    }

    public List<TeamMemberInfo> getChengYuan() {
        return chengYuan;
    }

    /**
     * Stores the given list by reference, so the caller and this object share any later additions
     * or removals.
     */
    public void setChengYuan(List<TeamMemberInfo> chengYuan) {
        this.chengYuan = chengYuan;
    }
}
