/*
 * Holds a team's details as a Serializable value object of five String fields and a List of
 * TeamMemberInfo, each read and written only through a plain getter and setter with no checks, so
 * every field stays null until set. No serialVersionUID is declared, so the JVM derives one from
 * the class shape and adding or removing a field makes copies serialized earlier unreadable.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 创建班组详情
 */

public class TeamDetailInfo implements Serializable {
    /**
     * 群号
     */
    private String qunHao;
    /**
     * 群名称
     */
    private String qunName;
    /**
     * 班主任环信Id
     */
    private String banZhuRenHuanXinId;
    /**
     * 班主任名称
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
    public String getQunHao() {
        return qunHao;
    }

    public void setQunHao(String qunHao) {
        this.qunHao = qunHao;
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
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getChengYuan; serializing this object needs the list and each of its elements to be
     * serializable.
     */
    public void setChengYuan(List<TeamMemberInfo> chengYuan) {
        this.chengYuan = chengYuan;
    }
}
