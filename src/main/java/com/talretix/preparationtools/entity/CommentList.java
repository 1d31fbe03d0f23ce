/*
 * A Serializable holder for one entry: seven String fields plus huiFu, a list of ReplyList items.
 * Each field is exposed through a plain getter and setter with no checks.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表实体类
 */
public class CommentList implements Serializable {
    private String pingLunId;// 评论ID
    private String pingLunRenId;// 评论人ID
    private String touXiang;// 头像
    private String niCheng;// 昵称
    private String pingLunNeiRong;// 评论内容
    /**
     * Kept as a String, so any numeric use means parsing by the caller, which must handle null or
     * non-numeric text.
     */
    private String zongPingFen;// 总评分
    private String pingLunShiJian;// 评论时间
    /**
     * Serializing a CommentList also serializes this list. At that moment the list object and
     * every ReplyList in it must be Serializable, or NotSerializableException is thrown.
     */
    private List<ReplyList> huiFu;

    public String getPingLunId() {
        return pingLunId;
    }

    public void setPingLunId(String pingLunId) {
        this.pingLunId = pingLunId;
    }

    public String getPingLunRenId() {
        return pingLunRenId;
    }

    public void setPingLunRenId(String pingLunRenId) {
        this.pingLunRenId = pingLunRenId;
    }

    public String getTouXiang() {
        return touXiang;
    }

    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getPingLunNeiRong() {
        return pingLunNeiRong;
    }

    public void setPingLunNeiRong(String pingLunNeiRong) {
        this.pingLunNeiRong = pingLunNeiRong;
    }

    public String getZongPingFen() {
        return zongPingFen;
    }

    public void setZongPingFen(String zongPingFen) {
        this.zongPingFen = zongPingFen;
    }

    public String getPingLunShiJian() {
        return pingLunShiJian;
    }

    public void setPingLunShiJian(String pingLunShiJian) {
        this.pingLunShiJian = pingLunShiJian;
    }

    /**
     * Returns the stored list itself, not a copy, or null if setHuiFu was never called.
     */
    public List<ReplyList> getHuiFu() {
        return huiFu;
    }

    /**
     * Keeps the caller's reference without copying, so later changes to that list show through
     * this object.
     */
    public void setHuiFu(List<ReplyList> huiFu) {
        this.huiFu = huiFu;
    }


}
