/*
 * Serializable tree node extending TreeNodeBase that carries String, int and long fields through
 * plain accessors, with no checks in any setter. The int and long fields default to 0 and the
 * Strings to null, so an instance built without setters reports 0 for every code and count. The
 * coded fields follow the inline comments beside them, but no setter rejects a value outside the
 * listed ones.
 */
package com.talretix.preparationtools.entity;

import com.talretix.preparationtools.utils.treeadapter.bean.TreeNodeBase;

import java.io.Serializable;

/**
 * If TreeNodeBase does not itself implement Serializable, Java serialization skips its fields and
 * deserialization needs an accessible no-argument constructor on it, so superclass state would not
 * survive a round trip.
 */
public class FuJianInfo extends TreeNodeBase implements Serializable {
    private String fuJianId;
    private String yongYouZheId;
    private String tuoZhanMing;
    /**
     * nianJi is a String here while FujianShiPinInfo stores its nianJi as an int, so copying
     * between the two needs Integer.parseInt or String.valueOf.
     */
    private String nianJi;
    /**
     * A long, so values above Integer.MAX_VALUE (2147483647) fit; casting the getter's result to
     * int would wrap such values.
     */
    private long ziYuanDaXiao;
    private String kaoLaZiYuanId;
    private String chuangJianShiJian;
    private int leiXing;
    private String ziYuanLuJing;
    private String biaoTi;
    /**
     * An int defaulting to 0, so items never given a value all share 0 when compared by this
     * field.
     */
    private int shunXu;
    private int xueKe;
    private int xueDuan;
    private String shiPinLuJing;
    private String qiniuPersistentId;
    private String waiBuLianJieUrl;
    private String woDeZiYuanId;
    //    0未提交 1已提交 2老师已批阅
    private int shiJuanDaTiZhuangTai;
    //    是否有zip包标志 值：1，2，3..  1代表第一版，依次..
    private int shiFouZipH5BiaoZhi;
    /**
     * No codes are documented for this field; like the other int fields it reads 0 until set.
     */
    private int chaKanZhuangTai;
    //百度云文档id
    private String baiDuYunDocId;
    //百度token
    private String token;

    private String host;

    //百度文档一共有多少页
    private int baiDuYunDocPageCount;

    public String getYongYouZheId() {
        return yongYouZheId;
    }

    public void setYongYouZheId(String yongYouZheId) {
        this.yongYouZheId = yongYouZheId;
    }

    public int getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(int xueDuan) {
        this.xueDuan = xueDuan;
    }

    public int getShunXu() {
        return shunXu;
    }

    public void setShunXu(int shunXu) {
        this.shunXu = shunXu;
    }

    public String getShiPinLuJing() {
        return shiPinLuJing;
    }

    public void setShiPinLuJing(String shiPinLuJing) {
        this.shiPinLuJing = shiPinLuJing;
    }

    public String getQiniuPersistentId() {
        return qiniuPersistentId;
    }

    public void setQiniuPersistentId(String qiniuPersistentId) {
        this.qiniuPersistentId = qiniuPersistentId;
    }

    public String getNianJi() {
        return nianJi;
    }

    public void setNianJi(String nianJi) {
        this.nianJi = nianJi;
    }

    public String getKaoLaZiYuanId() {
        return kaoLaZiYuanId;
    }

    public void setKaoLaZiYuanId(String kaoLaZiYuanId) {
        this.kaoLaZiYuanId = kaoLaZiYuanId;
    }

    public int getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(int leiXing) {
        this.leiXing = leiXing;
    }

    public String getZiYuanLuJing() {
        return ziYuanLuJing;
    }

    public void setZiYuanLuJing(String ziYuanLuJing) {
        this.ziYuanLuJing = ziYuanLuJing;
    }

    public int getXueKe() {
        return xueKe;
    }

    public void setXueKe(int xueKe) {
        this.xueKe = xueKe;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    public String getTuoZhanMing() {
        return tuoZhanMing;
    }

    public void setTuoZhanMing(String tuoZhanMing) {
        this.tuoZhanMing = tuoZhanMing;
    }

    public String getWaiBuLianJieUrl() {
        return waiBuLianJieUrl;
    }

    public void setWaiBuLianJieUrl(String waiBuLianJieUrl) {
        this.waiBuLianJieUrl = waiBuLianJieUrl;
    }

    public String getFuJianId() {
        return fuJianId;
    }

    public void setFuJianId(String fuJianId) {
        this.fuJianId = fuJianId;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public long getZiYuanDaXiao() {
        return ziYuanDaXiao;
    }

    public void setZiYuanDaXiao(long ziYuanDaXiao) {
        this.ziYuanDaXiao = ziYuanDaXiao;
    }

    public String getWoDeZiYuanId() {
        return woDeZiYuanId;
    }

    public void setWoDeZiYuanId(String woDeZiYuanId) {
        this.woDeZiYuanId = woDeZiYuanId;
    }

    /**
     * Unset, this reads 0, the first listed state, so a missing value cannot be told apart from
     * that state.
     */
    public int getShiJuanDaTiZhuangTai() {
        return shiJuanDaTiZhuangTai;
    }

    public void setShiJuanDaTiZhuangTai(int shiJuanDaTiZhuangTai) {
        this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai;
    }

    /**
     * Unset, this reads 0, which lies outside the listed versions starting at 1, so a 0 is
     * distinguishable from every listed version.
     */
    public int getShiFouZipH5BiaoZhi() {
        return shiFouZipH5BiaoZhi;
    }

    public void setShiFouZipH5BiaoZhi(int shiFouZipH5BiaoZhi) {
        this.shiFouZipH5BiaoZhi = shiFouZipH5BiaoZhi;
    }


    public String getBaiDuYunDocId() {
        return baiDuYunDocId;
    }

    public void setBaiDuYunDocId(String baiDuYunDocId) {
        this.baiDuYunDocId = baiDuYunDocId;
    }

    /**
     * token and host are plain Strings stored and returned unchanged; this class does no format or
     * URL check on them.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Defaults to 0 when no count has been set, so a loop bounded by this value runs zero times.
     */
    public int getBaiDuYunDocPageCount() {
        return baiDuYunDocPageCount;
    }

    public void setBaiDuYunDocPageCount(int baiDuYunDocPageCount) {
        this.baiDuYunDocPageCount = baiDuYunDocPageCount;
    }

    public int getChaKanZhuangTai() {
        return chaKanZhuangTai;
    }

    public void setChaKanZhuangTai(int chaKanZhuangTai) {
        this.chaKanZhuangTai = chaKanZhuangTai;
    }

}
