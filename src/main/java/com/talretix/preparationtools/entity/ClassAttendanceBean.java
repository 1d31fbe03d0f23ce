/*
 * Holds one serializable record of string identifiers, text fields and three lists, with an int
 * leiXing. Each accessor only stores or returns its field, with no checks, defaults or conversion.
 * Serializing a filled record also needs HaiZiEntity, AttendanceListEntity and
 * AttendanceImgListEntity to be serializable, which nothing here enforces. No serialVersionUID is
 * declared, so any field change alters the one the runtime computes.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class ClassAttendanceBean implements Serializable{
    /**
     * A primitive int that reads 0 until set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int                           leiXing;
    private String xueDuan;
    private String nianJi;
    /**
     * zhiShiDianIds holds a single String, not a list; this class never splits or parses it.
     */
    private String zhiShiDianIds;


    /**
     * The three list fields are stored and returned by reference, so mutating a returned list
     * changes this object, and each is null until its setter is called.
     */
    private List<AttendanceListEntity> attendanceListEntity;//文稿列表
    private List<HaiZiEntity> haiZiList;//签到孩子列表
    private List<AttendanceImgListEntity> imgList;//课程资源
    private String                        dingDanId;
    private String                        keCiId;
    private String biJiNeiRong;
    private String keTangBiJiId;//笔记id
    private String yongHuId;
    private String biaoTi;//标题
    /**
     * gengXinShiJian and faBuShiJian are kept as Strings, so no date format is checked or parsed
     * here.
     */
    private String                        gengXinShiJian;
    private String                        faBuShiJian;//发布时间
    private String                        shouKeHuanJie;//授课环节
    /**
     * zhiShiDianMingChengs is likewise one String kept apart from zhiShiDianIds, and nothing here
     * keeps the two in step.
     */
    private String zhiShiDianMingChengs;//知识点名称

    public List<HaiZiEntity> getHaiZiList() {
        return haiZiList;
    }

    public void setHaiZiList(List<HaiZiEntity> haiZiList) {
        this.haiZiList = haiZiList;
    }

    public String getShouKeHuanJie() {
        return shouKeHuanJie;
    }

    public void setShouKeHuanJie(String shouKeHuanJie) {
        this.shouKeHuanJie = shouKeHuanJie;
    }

    public String getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(String xueDuan) {
        this.xueDuan = xueDuan;
    }

    public String getNianJi() {
        return nianJi;
    }

    public void setNianJi(String nianJi) {
        this.nianJi = nianJi;
    }

    public String getZhiShiDianIds() {
        return zhiShiDianIds;
    }

    public void setZhiShiDianIds(String zhiShiDianIds) {
        this.zhiShiDianIds = zhiShiDianIds;
    }

    public String getKeTangBiJiId() {
        return keTangBiJiId;
    }

    public void setKeTangBiJiId(String keTangBiJiId) {
        this.keTangBiJiId = keTangBiJiId;
    }

    public int getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(int leiXing) {
        this.leiXing = leiXing;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    /**
     * Declared between methods but still an ordinary non-transient instance field, so it is
     * serialized along with the fields declared at the top.
     */
    private String xueKe;

    public String getXueKe() {
        return xueKe;
    }

    public void setXueKe(String xueKe) {
        this.xueKe = xueKe;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public String getGengXinShiJian() {
        return gengXinShiJian;
    }

    public void setGengXinShiJian(String gengXinShiJian) {
        this.gengXinShiJian = gengXinShiJian;
    }

    public String getFaBuShiJian() {
        return faBuShiJian;
    }

    public void setFaBuShiJian(String faBuShiJian) {
        this.faBuShiJian = faBuShiJian;
    }

    public String getZhiShiDianMingChengs() {
        return zhiShiDianMingChengs;
    }

    public void setZhiShiDianMingChengs(String zhiShiDianMingChengs) {
        this.zhiShiDianMingChengs = zhiShiDianMingChengs;
    }

    public String getDingDanId() {
        return dingDanId;
    }

    public void setDingDanId(String dingDanId) {
        this.dingDanId = dingDanId;
    }

    public String getKeCiId() {
        return keCiId;
    }

    public void setKeCiId(String keCiId) {
        this.keCiId = keCiId;
    }

    public String getBiJiNeiRong() {
        return biJiNeiRong;
    }

    public void setBiJiNeiRong(String biJiNeiRong) {
        this.biJiNeiRong = biJiNeiRong;
    }

    public List<AttendanceListEntity> getAttendanceListEntity() {
        return attendanceListEntity;
    }

    public void setAttendanceListEntity(List<AttendanceListEntity> attendanceListEntity) {
        this.attendanceListEntity = attendanceListEntity;
    }

    public List<AttendanceImgListEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<AttendanceImgListEntity> imgList) {
        this.imgList = imgList;
    }
}
