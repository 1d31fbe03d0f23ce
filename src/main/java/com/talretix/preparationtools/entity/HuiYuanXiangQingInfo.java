/*
 * Extends HuiYuanInfo with price floats, a code and message pair, display text and a second
 * PinDaoInfo list, all behind plain accessors. It inherits Serializable from its parent.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuiYuanXiangQingInfo extends HuiYuanInfo {
    /**
     * All four prices start at 0.0f, so an unset price reads the same as a real zero price.
     */
    private float banNianJiaGe;
    private String code;
    private String message;
    private float yiNianJiaGe;
    private String pinDaoMingCheng;
    private String pinDaoMiaoShu;
    private String pinDaoFengMianUrl;
    private String url;
    private String lastFlag;
    /**
     * This list is independent of the inherited pinDaoList. setList and setPinDaoList write
     * different fields, and getList never falls back to the parent's list.
     */
    private List<PinDaoInfo> list;
    private float yiGeYueJiaGe;
    private float sanGeYueJiaGe;

    /**
     * This id is its own field, distinct from the inherited huiYuanId and the user-id fields.
     */
    private String id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is the float overload. The int overload further down writes the same field, and a call
     * with an int argument picks that one.
     */
    public void setYiNianJiaGe(float yiNianJiaGe) {
        this.yiNianJiaGe = yiNianJiaGe;
    }

    public String getPinDaoMingCheng() {
        return pinDaoMingCheng;
    }

    public void setPinDaoMingCheng(String pinDaoMingCheng) {
        this.pinDaoMingCheng = pinDaoMingCheng;
    }

    public String getPinDaoMiaoShu() {
        return pinDaoMiaoShu;
    }

    public void setPinDaoMiaoShu(String pinDaoMiaoShu) {
        this.pinDaoMiaoShu = pinDaoMiaoShu;
    }

    public String getPinDaoFengMianUrl() {
        return pinDaoFengMianUrl;
    }

    public void setPinDaoFengMianUrl(String pinDaoFengMianUrl) {
        this.pinDaoFengMianUrl = pinDaoFengMianUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLastFlag() {
        return lastFlag;
    }

    public void setLastFlag(String lastFlag) {
        this.lastFlag = lastFlag;
    }

    public List<PinDaoInfo> getList() {
        return list;
    }

    public void setList(List<PinDaoInfo> list) {
        this.list = list;
    }

    public float getYiGeYueJiaGe() {
        return yiGeYueJiaGe;
    }

    public void setYiGeYueJiaGe(float yiGeYueJiaGe) {
        this.yiGeYueJiaGe = yiGeYueJiaGe;
    }

    public float getSanGeYueJiaGe() {
        return sanGeYueJiaGe;
    }

    public void setSanGeYueJiaGe(float sanGeYueJiaGe) {
        this.sanGeYueJiaGe = sanGeYueJiaGe;
    }

    public float getYiNianJiaGe() {
        return yiNianJiaGe;
    }

    /**
     * Widens the int to float before storing it. Ints above 16,777,216 in magnitude may not be
     * held exactly; for example, 16,777,217 is stored as 16,777,216.0f.
     */
    public void setYiNianJiaGe(int yiNianJiaGe) {
        this.yiNianJiaGe = yiNianJiaGe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getBanNianJiaGe() {
        return banNianJiaGe;
    }

    public void setBanNianJiaGe(float banNianJiaGe) {
        this.banNianJiaGe = banNianJiaGe;
    }
}
