/*
 * Serializable data holder for a HuiYuan record, where each field is set and read through plain
 * accessors that do no validation, defaulting or derivation. Some data appears in more than one
 * form, such as channel ids and names as Strings beside pinDaoList, or daoQiShiJian as an int
 * beside guoQiShiJian as a String. No method keeps such pairs in step, so whoever fills the object
 * must set both. HuiYuanXiangQingInfo extends this class and adds its own fields.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class HuiYuanInfo implements Serializable {
    private String huiYuanId;

    /**
     * This is a separate field from huiYuanId, yong_hu_id and yongHuId. Each has its own accessor
     * pair, and no setter copies its value into another.
     */
    private String huiYuanYongHuId;

    /**
     * 会员描述
     */
    String huiYuanMiaoShu;
    /**
     * This field has no access modifier, as do huiYuanMiaoShu, huiYuanMing, pinDaoNames and
     * gouMaiBiaoZhi. Any class in this package can read or write them directly without going
     * through the setters.
     */
    String pinDaoIds;
    private String huiYuanTuPian;

    /**
     * 到期时间
     */
    private int daoQiShiJian;

    /**
     * 获取标志
     */
    private int huoQuBiaoZhi;

    /**
     * 会员名
     */
    String huiYuanMing;
    /**
     * This is kept as one String beside pinDaoList. Nothing derives it from the list, so the two
     * can disagree unless the caller sets both.
     */
    String pinDaoNames;

    /**
     * yong_hu_id, yongHuId and huiYuanYongHuId are three distinct fields, so setting one leaves
     * the others unchanged. A reader must know which one the producer filled.
     */
    private String yong_hu_id;

    /**
     * 频道信息
     */
    private List<PinDaoInfo> pinDaoList;

    private String yongHuNiCheng;
    private String yongHuId;

    /**
     * 会员名称
     */
    private String huiYuanMingCheng;

    /**
     * 删除标志
     */
    private int shanChuBiaoZhi;

    /**
     * 过期时间
     */

    private String guoQiShiJian;

    /**
     * 0 为 未 ，1 为已
     */
    private int zhuangTai;
    /**
     * 1 为购买，0为非购买
     */
    int gouMaiBiaoZhi;

    public void setHuiYuanId(String huiYuanId) {
        this.huiYuanId = huiYuanId;
    }

    public void setHuiYuanMiaoShu(String huiYuanMiaoShu) {
        this.huiYuanMiaoShu = huiYuanMiaoShu;
    }

    public void setPinDaoIds(String pinDaoIds) {
        this.pinDaoIds = pinDaoIds;
    }

    public void setHuiYuanTuPian(String huiYuanTuPian) {
        this.huiYuanTuPian = huiYuanTuPian;
    }

    public void setDaoQiShiJian(int daoQiShiJian) {
        this.daoQiShiJian = daoQiShiJian;
    }

    public void setHuoQuBiaoZhi(int huoQuBiaoZhi) {
        this.huoQuBiaoZhi = huoQuBiaoZhi;
    }

    public void setHuiYuanMing(String huiYuanMing) {
        this.huiYuanMing = huiYuanMing;
    }

    public void setPinDaoNames(String pinDaoNames) {
        this.pinDaoNames = pinDaoNames;
    }

    public void setYong_hu_id(String yong_hu_id) {
        this.yong_hu_id = yong_hu_id;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPinDaoList. Null is accepted and is also the starting value.
     */
    public void setPinDaoList(List<PinDaoInfo> pinDaoList) {
        this.pinDaoList = pinDaoList;
    }

    public String getHuiYuanId() {
        return huiYuanId;
    }

    public String getHuiYuanMiaoShu() {
        return huiYuanMiaoShu;
    }

    public String getPinDaoIds() {
        return pinDaoIds;
    }

    public String getHuiYuanTuPian() {
        return huiYuanTuPian;
    }

    public int getDaoQiShiJian() {
        return daoQiShiJian;
    }

    public int getHuoQuBiaoZhi() {
        return huoQuBiaoZhi;
    }

    public String getHuiYuanMing() {
        return huiYuanMing;
    }

    public String getPinDaoNames() {
        return pinDaoNames;
    }

    public String getYong_hu_id() {
        return yong_hu_id;
    }

    public List<PinDaoInfo> getPinDaoList() {
        return pinDaoList;
    }

    public String getYongHuNiCheng() {
        return yongHuNiCheng;
    }

    public void setYongHuNiCheng(String yongHuNiCheng) {
        this.yongHuNiCheng = yongHuNiCheng;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    /**
     * Returns the String form only. daoQiShiJian is a separate int that starts at 0, and no method
     * converts between the two.
     */
    public String getGuoQiShiJian() {
        return guoQiShiJian;
    }

    public void setGuoQiShiJian(String guoQiShiJian) {
        this.guoQiShiJian = guoQiShiJian;
    }

    public String getHuiYuanMingCheng() {
        return huiYuanMingCheng;
    }

    public void setHuiYuanMingCheng(String huiYuanMingCheng) {
        this.huiYuanMingCheng = huiYuanMingCheng;
    }

    public int getShanChuBiaoZhi() {
        return shanChuBiaoZhi;
    }

    public void setShanChuBiaoZhi(int shanChuBiaoZhi) {
        this.shanChuBiaoZhi = shanChuBiaoZhi;
    }

    public String getHuiYuanYongHuId() {
        return huiYuanYongHuId;
    }

    public void setHuiYuanYongHuId(String huiYuanYongHuId) {
        this.huiYuanYongHuId = huiYuanYongHuId;
    }

    public int getZhuangTai() {
        return zhuangTai;
    }

    /**
     * zhuangTai starts at 0 on a new object. The setter accepts any int, so values other than
     * those named in the field's comment are stored as given.
     */
    public void setZhuangTai(int zhuangTai) {
        this.zhuangTai = zhuangTai;
    }

    public int getGouMaiBiaoZhi() {
        return gouMaiBiaoZhi;
    }

    /**
     * This writes the package-private field. Like zhuangTai, it starts at 0 and no range is
     * enforced.
     */
    public void setGouMaiBiaoZhi(int gouMaiBiaoZhi) {
        this.gouMaiBiaoZhi = gouMaiBiaoZhi;
    }
}
