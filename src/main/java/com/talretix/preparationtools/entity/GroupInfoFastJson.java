/*
 * Serializable record with the same seven package-private fields, types and accessor names as the
 * first seven of GroupInfo, but without state, username or the public English-named fields. It has
 * only the no-argument constructor, so all seven start null and are filled through setters.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class GroupInfoFastJson implements Serializable {
    String touXiang;
    String mingCheng;
    String jianJie;
    /**
     * An Integer, so an absent value stays null rather than 0; callers unboxing it must check for
     * null first.
     */
    Integer qunRenYuanShu;
    String chuangJianShiJian;
    String qunId;
    String qunHao;

    public GroupInfoFastJson() {
    }

    public String getQunId() {
        return qunId;
    }

    public void setQunId(String qunId) {
        this.qunId = qunId;
    }

    public String getQunHao() {
        return qunHao;
    }

    public void setQunHao(String qunHao) {
        this.qunHao = qunHao;
    }

    public String getTouXiang() {
        return touXiang;
    }

    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    public String getMingCheng() {
        return mingCheng;
    }

    public void setMingCheng(String mingCheng) {
        this.mingCheng = mingCheng;
    }

    public String getJianJie() {
        return jianJie;
    }

    public void setJianJie(String jianJie) {
        this.jianJie = jianJie;
    }

    public Integer getQunRenYuanShu() {
        return qunRenYuanShu;
    }

    public void setQunRenYuanShu(Integer qunRenYuanShu) {
        this.qunRenYuanShu = qunRenYuanShu;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }
}
