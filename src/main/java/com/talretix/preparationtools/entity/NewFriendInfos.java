/*
 * Describes one entry in a friend application list: the applicant's id, names and avatar, a
 * friend-status flag, and the messages sent with the application, all kept as plain serializable
 * fields.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class NewFriendInfos implements Serializable {

    String liaoTianHaoYouShenQingId;
    String touXiangUrl;//头像url
    String yongHuId;//用户id
    String yongHuMing;//用户ming
    String xianShiMing;//显示名
    /**
     * A primitive int, so an entry that is never set reads 0, which the note beside it gives as
     * the non-friend case.
     */
    int haoYouBiaoZhi;//好友标志 //0：非好友 //1：是好友 //2: 已发出好友申请 //3：已收到好友申请
    /**
     * Null until set; its NeiRong items are Serializable too, so the list contents can be written
     * out with the entry, provided the List implementation itself is serializable.
     */
    List<NeiRong> neiRongList;


    public String getLiaoTianHaoYouShenQingId() {
        return liaoTianHaoYouShenQingId;
    }

    public void setLiaoTianHaoYouShenQingId(String liaoTianHaoYouShenQingId) {
        this.liaoTianHaoYouShenQingId = liaoTianHaoYouShenQingId;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getYongHuMing() {
        return yongHuMing;
    }

    public void setYongHuMing(String yongHuMing) {
        this.yongHuMing = yongHuMing;
    }

    public String getXianShiMing() {
        return xianShiMing;
    }

    public void setXianShiMing(String xianShiMing) {
        this.xianShiMing = xianShiMing;
    }

    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }

    public int getHaoYouBiaoZhi() {
        return haoYouBiaoZhi;
    }

    public void setHaoYouBiaoZhi(int haoYouBiaoZhi) {
        this.haoYouBiaoZhi = haoYouBiaoZhi;
    }

    public List<NeiRong> getNeiRongList() {
        return neiRongList;
    }

    public void setNeiRongList(List<NeiRong> neiRongList) {
        this.neiRongList = neiRongList;
    }
}
