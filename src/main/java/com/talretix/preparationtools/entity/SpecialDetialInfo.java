/*
 * Holds the details of one group as six strings (qunHao, qunHuanXinId, qunName, qunZhuHuanXinId,
 * qunZhuName and qunZhuTouXiang) plus a list of TeamMemberInfo in chengYuan. All values are set
 * and read through plain accessors, and the member list is stored and returned without copying.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class SpecialDetialInfo implements Serializable{
    private String qunHao;
    /**
     * SpecialGroupsInfo has a field with the same name; the two are separate String values, and
     * nothing here keeps them in step.
     */
    private String qunHuanXinId;
    private String qunName;
    private String qunZhuHuanXinId;
    private String qunZhuName;
    private String qunZhuTouXiang;
    /**
     * Null until setChengYuan is called; getChengYuan returns this same list, not a copy.
     */
    private List<TeamMemberInfo> chengYuan;

    public String getQunHao() {
        return qunHao;
    }

    public void setQunHao(String qunHao) {
        this.qunHao = qunHao;
    }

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

    public String getQunZhuHuanXinId() {
        return qunZhuHuanXinId;
    }

    public void setQunZhuHuanXinId(String qunZhuHuanXinId) {
        this.qunZhuHuanXinId = qunZhuHuanXinId;
    }

    public String getQunZhuName() {
        return qunZhuName;
    }

    public void setQunZhuName(String qunZhuName) {
        this.qunZhuName = qunZhuName;
    }

    public String getQunZhuTouXiang() {
        return qunZhuTouXiang;
    }

    public void setQunZhuTouXiang(String qunZhuTouXiang) {
        this.qunZhuTouXiang = qunZhuTouXiang;
    }

    public List<TeamMemberInfo> getChengYuan() {
        return chengYuan;
    }

    public void setChengYuan(List<TeamMemberInfo> chengYuan) {
        this.chengYuan = chengYuan;
    }
}
