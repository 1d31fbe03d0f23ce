/*
 * Serializable holder pairing a List<MyVideo> with String and int fields, exposed through plain
 * accessors.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class FujianShiPinInfo implements Serializable {
    private String yongYouZheId;
    /**
     * Java serialization of this object succeeds only if the List implementation and each MyVideo
     * element are serializable; setUrl keeps the caller's list, not a copy.
     */
    private List<MyVideo> url;
    private String ziYuanTuPian;
    private String niCheng;
    /**
     * An int, so an unset value reads 0, while FuJianInfo keeps its nianJi as a String.
     */
    private int nianJi;
    //1：备课 2：学习指导
    private int ziYuanLaiYuan;
    //    1：小学，2：初中，3：高中
    private int xueDuan;


    public String getYongYouZheId() {
        return yongYouZheId;
    }

    public void setYongYouZheId(String yongYouZheId) {
        this.yongYouZheId = yongYouZheId;
    }

    /**
     * Both coded ints, xueDuan and ziYuanLaiYuan, default to 0, which matches none of their listed
     * codes, so a 0 means no listed code was set.
     */
    public int getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(int xueDuan) {
        this.xueDuan = xueDuan;
    }

    public int getZiYuanLaiYuan() {
        return ziYuanLaiYuan;
    }

    public void setZiYuanLaiYuan(int ziYuanLaiYuan) {
        this.ziYuanLaiYuan = ziYuanLaiYuan;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getZiYuanTuPian() {
        return ziYuanTuPian;
    }

    public void setZiYuanTuPian(String ziYuanTuPian) {
        this.ziYuanTuPian = ziYuanTuPian;
    }

    public int getNianJi() {
        return nianJi;
    }

    public void setNianJi(int nianJi) {
        this.nianJi = nianJi;
    }

    public List<MyVideo> getUrl() {
        return url;
    }

    public void setUrl(List<MyVideo> url) {
        this.url = url;
    }

}
