/*
 * Serializable group record holding two overlapping field sets: the package-private fields
 * touXiang to state plus username, and the public fields groupId to membersOnly. No method copies
 * values between the sets, so groupName and mingCheng, or groupId and qunId, can differ. The
 * no-argument constructor leaves every field null or false; the four-argument one fills only four.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    String touXiang;
    String mingCheng;
    String jianJie;
    /**
     * Integer, so it stays null until set; unboxing getQunRenYuanShu() to int before then throws
     * NullPointerException.
     */
    Integer qunRenYuanShu;
    String chuangJianShiJian;
    String qunId;
    String qunHao;
    /**
     * Integer, so the no-argument constructor leaves state null and unboxing getState() to int
     * then throws NullPointerException.
     */
    Integer state;

    /**
     * group id
     */
    public String groupId;

    /**
     * group name
     */
    public String groupName;

    /**
     * 是否允许成员邀请别人
     */
    public boolean allowInvites;

    /**
     * Package-private unlike its public neighbours; read through isPublic() and written through
     * setIsPublic or setPublic.
     */
    boolean isPublic;

    /**
     * 是否是大家都可以主动加入，还是只能被人邀请
     */
    public boolean membersOnly;

    public GroupInfo() {
    }

    /**
     * Sets only the four given fields; qunRenYuanShu stays null and every boolean false.
     */
    public GroupInfo(String touXiang, String mingCheng, String qunId, Integer state) {
        this.touXiang = touXiang;
        this.mingCheng = mingCheng;
        this.qunId = qunId;
        this.state = state;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isAllowInvites() {
        return allowInvites;
    }

    public void setAllowInvites(boolean allowInvites) {
        this.allowInvites = allowInvites;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Declared after its accessors; field order has no effect in Java, and getUsername returns
     * null until setUsername runs.
     */
    String username;

    public boolean isPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    /**
     * Only delegates to setIsPublic, so both setter names write the same field; a bean mapper that
     * derives the property public from isPublic() finds this matching setPublic.
     */
    public void setPublic(boolean aPublic) {
        setIsPublic(aPublic);
    }

    public boolean isMembersOnly() {
        return membersOnly;
    }

    public void setMembersOnly(boolean membersOnly) {
        this.membersOnly = membersOnly;
    }

    public void copyFromGroupInfoFastJson(GroupInfoFastJson groupInfo) {

    }
}
