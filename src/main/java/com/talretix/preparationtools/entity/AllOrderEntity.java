/*
 * Mutable bean that extends BaseInfo with one list of ListEntity records, set and read whole
 * through setList and getList. ListEntity is a flat record of many independent fields, each behind
 * its own getter and setter, with no constructor logic, validation or cross-field checks. Its
 * fields fall into kinds whose unset values differ: boxed Integer and Double fields read null,
 * primitive int and double fields read 0, and Strings read null. The one mixed case is biaoZhi,
 * stored boxed but read back as an int.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class AllOrderEntity extends BaseInfo {

    /**
     * Null until setList runs; setList stores the caller's list reference itself, so later changes
     * to that list show through getList.
     */
    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Static nested class, so instances need no enclosing AllOrderEntity. Fields with the pinDao,
     * huiYuan and xuanShang prefixes sit beside the others in one record, and nothing here links
     * those groups or checks which of them are filled.
     */
    public static class ListEntity {

        /**
         * Apart from biaoZhi, the boxed fields from here to shanChuBiaoZhi keep null as a distinct
         * unset state; a caller that assigns their getters to int or double throws
         * NullPointerException when the value is null.
         */
        private Integer xueDuan;
        private String miaoShu;
        private Integer nianJi;
        private String ziYuanTuPianWeiZhi;
        private String ziYuanTuPianUrl;
        private String size;
        private String chengJiaoShiJian;
        private Double chengJiaoJinE;
        private Integer shanChuBiaoZhi;
        /**
         * Stored boxed, unlike its int getter, so only this field tells unset from 0; no accessor
         * exposes that difference.
         */
        private Integer biaoZhi;
        private Integer shenHeZhangTai;
        private Integer ziYuanLeiXing;
        private String shiChangZiYuanId;
        private String ziYuanBiaoTi;
        private String chuangJianShiJian;
        private String xueKe;
        private Double jiaGe;
        private String huiYuanErWeiMaId;
        /**
         * Primitive, so it starts at 0 and cannot be null; an unset value and an explicit 0 look
         * the same to callers.
         */
        private int huiYuanTianShu;
        /**
         * Under JavaBeans naming its accessors getHui_yuan_id and setHui_yuan_id map to the
         * property hui_yuan_id, unlike the camel-case names of the other fields.
         */
        private String hui_yuan_id;
        private String huiYuanMing;
        private String huiYuanMiaoShu;
        private String huiYuanQiXian;
        private String pinDaoMiaoShu;
        private String pinDaoId;
        private String pinDaoFengMianUrl;
        private String pinDaoMingCheng;
        private String pinDaoUrl;
        /**
         * The numeric xuanShang fields from here on are primitives, so they start at 0 or 0.0 and,
         * like huiYuanTianShu, have no separate unset state.
         */
        private int xuanShangXueDuan;
        private int xuanShangJingBiaoRenShuLiang;
        private int xuanShangLeiXing;
        private double xuanShangZhongBiaoJiaGe;
        private String xuanShangId;
        private int xuanShangNianJi;
        private double xuanShangJiaGeZhi;
        private int xuanShangZhuangTai;
        private String xuanShangBiaoTi;
        private double xuanShangJiaGeQi;
        private String xuanShangChuangJianShiJian;
        private double xuanShangPingJunJiaGe;
        private String dingDanId;
        private String xuanShangMiaoShu;
        private String fenXiangUrl;
        private int xuanShangXueKe;


        public String getPinDaoMiaoShu() {
            return pinDaoMiaoShu;
        }

        public void setPinDaoMiaoShu(String pinDaoMiaoShu) {
            this.pinDaoMiaoShu = pinDaoMiaoShu;
        }

        public String getPinDaoId() {
            return pinDaoId;
        }

        public void setPinDaoId(String pinDaoId) {
            this.pinDaoId = pinDaoId;
        }

        public String getPinDaoFengMianUrl() {
            return pinDaoFengMianUrl;
        }

        public void setPinDaoFengMianUrl(String pinDaoFengMianUrl) {
            this.pinDaoFengMianUrl = pinDaoFengMianUrl;
        }

        public String getPinDaoMingCheng() {
            return pinDaoMingCheng;
        }

        public void setPinDaoMingCheng(String pinDaoMingCheng) {
            this.pinDaoMingCheng = pinDaoMingCheng;
        }

        public String getPinDaoUrl() {
            return pinDaoUrl;
        }

        public void setPinDaoUrl(String pinDaoUrl) {
            this.pinDaoUrl = pinDaoUrl;
        }

        /**
         * The xuanShang setters come first as one block and their getters follow from
         * getXuanShangXueDuan on; setBiaoZhi(int) sits among these setters as one of two
         * overloads.
         */
        public void setXuanShangXueDuan(int xuanShangXueDuan) {
            this.xuanShangXueDuan = xuanShangXueDuan;
        }

        public void setXuanShangJingBiaoRenShuLiang(int xuanShangJingBiaoRenShuLiang) {
            this.xuanShangJingBiaoRenShuLiang = xuanShangJingBiaoRenShuLiang;
        }

        public void setXuanShangLeiXing(int xuanShangLeiXing) {
            this.xuanShangLeiXing = xuanShangLeiXing;
        }

        public void setXuanShangZhongBiaoJiaGe(double xuanShangZhongBiaoJiaGe) {
            this.xuanShangZhongBiaoJiaGe = xuanShangZhongBiaoJiaGe;
        }

        public void setXuanShangId(String xuanShangId) {
            this.xuanShangId = xuanShangId;
        }

        public void setXuanShangNianJi(int xuanShangNianJi) {
            this.xuanShangNianJi = xuanShangNianJi;
        }

        public void setXuanShangJiaGeZhi(double xuanShangJiaGeZhi) {
            this.xuanShangJiaGeZhi = xuanShangJiaGeZhi;
        }

        public void setXuanShangZhuangTai(int xuanShangZhuangTai) {
            this.xuanShangZhuangTai = xuanShangZhuangTai;
        }

        public void setXuanShangBiaoTi(String xuanShangBiaoTi) {
            this.xuanShangBiaoTi = xuanShangBiaoTi;
        }

        public void setXuanShangJiaGeQi(double xuanShangJiaGeQi) {
            this.xuanShangJiaGeQi = xuanShangJiaGeQi;
        }

        /**
         * The compiler picks this overload for an int argument because a match without boxing
         * wins: setBiaoZhi(5) lands here and autoboxes 5 into the field, while
         * setBiaoZhi(Integer.valueOf(5)) and setBiaoZhi(null) both resolve to the Integer
         * overload.
         */
        public void setBiaoZhi(int biaoZhi) {
            this.biaoZhi = biaoZhi;
        }

        public void setXuanShangChuangJianShiJian(String xuanShangChuangJianShiJian) {
            this.xuanShangChuangJianShiJian = xuanShangChuangJianShiJian;
        }

        public void setXuanShangPingJunJiaGe(double xuanShangPingJunJiaGe) {
            this.xuanShangPingJunJiaGe = xuanShangPingJunJiaGe;
        }

        public void setDingDanId(String dingDanId) {
            this.dingDanId = dingDanId;
        }

        public void setXuanShangMiaoShu(String xuanShangMiaoShu) {
            this.xuanShangMiaoShu = xuanShangMiaoShu;
        }

        public void setXuanShangXueKe(int xuanShangXueKe) {
            this.xuanShangXueKe = xuanShangXueKe;
        }

        public int getXuanShangXueDuan() {
            return xuanShangXueDuan;
        }

        public int getXuanShangJingBiaoRenShuLiang() {
            return xuanShangJingBiaoRenShuLiang;
        }

        public int getXuanShangLeiXing() {
            return xuanShangLeiXing;
        }

        public double getXuanShangZhongBiaoJiaGe() {
            return xuanShangZhongBiaoJiaGe;
        }

        public String getXuanShangId() {
            return xuanShangId;
        }

        public int getXuanShangNianJi() {
            return xuanShangNianJi;
        }

        public double getXuanShangJiaGeZhi() {
            return xuanShangJiaGeZhi;
        }

        public int getXuanShangZhuangTai() {
            return xuanShangZhuangTai;
        }

        public String getXuanShangBiaoTi() {
            return xuanShangBiaoTi;
        }

        public double getXuanShangJiaGeQi() {
            return xuanShangJiaGeQi;
        }

        /**
         * Returns int while the field is Integer, so an unset biaoZhi reads as 0, as for the
         * primitive fields.
         */
        public int getBiaoZhi() {
            // The null check has to come before unboxing; returning biaoZhi alone would unbox a
            // null field and throw NullPointerException.
            return biaoZhi == null ? 0 : biaoZhi;
        }

        public String getXuanShangChuangJianShiJian() {
            return xuanShangChuangJianShiJian;
        }

        public double getXuanShangPingJunJiaGe() {
            return xuanShangPingJunJiaGe;
        }

        public String getDingDanId() {
            return dingDanId;
        }

        public String getXuanShangMiaoShu() {
            return xuanShangMiaoShu;
        }

        public int getXuanShangXueKe() {
            return xuanShangXueKe;
        }

        /**
         * Returns the boxed value as stored, so null when setJiaGe was never called or was given
         * null; unlike getBiaoZhi there is no fallback to 0.
         */
        public Double getJiaGe() {
            return jiaGe;
        }

        public void setJiaGe(Double jiaGe) {
            this.jiaGe = jiaGe;
        }

        public String getFenXiangUrl() {
            return fenXiangUrl;
        }

        public void setFenXiangUrl(String fenXiangUrl) {
            this.fenXiangUrl = fenXiangUrl;
        }


        public String getXueKe() {
            return xueKe;
        }

        public void setXueKe(String xueKe) {
            this.xueKe = xueKe;
        }

        public String getChuangJianShiJian() {
            return chuangJianShiJian;
        }

        public void setChuangJianShiJian(String chuangJianShiJian) {
            this.chuangJianShiJian = chuangJianShiJian;
        }

        /**
         * Boxed, so a switch on this value throws NullPointerException when the field is unset.
         */
        public Integer getZiYuanLeiXing() {
            return ziYuanLeiXing;
        }

        public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
            this.ziYuanLeiXing = ziYuanLeiXing;
        }

        public String getShiChangZiYuanId() {
            return shiChangZiYuanId;
        }

        public void setShiChangZiYuanId(String shiChangZiYuanId) {
            this.shiChangZiYuanId = shiChangZiYuanId;
        }

        public String getZiYuanBiaoTi() {
            return ziYuanBiaoTi;
        }

        public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
            this.ziYuanBiaoTi = ziYuanBiaoTi;
        }

        /**
         * Overload taking Integer; a null argument leaves the field null, which getBiaoZhi then
         * reports as 0.
         */
        public void setBiaoZhi(Integer biaoZhi) {
            this.biaoZhi = biaoZhi;
        }

        public Integer getShenHeZhangTai() {
            return shenHeZhangTai;
        }

        public void setShenHeZhangTai(Integer shenHeZhangTai) {
            this.shenHeZhangTai = shenHeZhangTai;
        }

        public Integer getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(Integer xueDuan) {
            this.xueDuan = xueDuan;
        }

        public String getMiaoShu() {
            return miaoShu;
        }

        public void setMiaoShu(String miaoShu) {
            this.miaoShu = miaoShu;
        }

        public Integer getNianJi() {
            return nianJi;
        }

        public void setNianJi(Integer nianJi) {
            this.nianJi = nianJi;
        }

        public String getZiYuanTuPianWeiZhi() {
            return ziYuanTuPianWeiZhi;
        }

        public void setZiYuanTuPianWeiZhi(String ziYuanTuPianWeiZhi) {
            this.ziYuanTuPianWeiZhi = ziYuanTuPianWeiZhi;
        }

        public String getZiYuanTuPianUrl() {
            return ziYuanTuPianUrl;
        }

        public void setZiYuanTuPianUrl(String ziYuanTuPianUrl) {
            this.ziYuanTuPianUrl = ziYuanTuPianUrl;
        }

        /**
         * Held as a String, so any numeric use needs the caller to parse it.
         */
        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getChengJiaoShiJian() {
            return chengJiaoShiJian;
        }

        public void setChengJiaoShiJian(String chengJiaoShiJian) {
            this.chengJiaoShiJian = chengJiaoShiJian;
        }

        /**
         * Like getJiaGe, null passes straight through, so summing over list entries needs a null
         * check on each entry before unboxing.
         */
        public Double getChengJiaoJinE() {
            return chengJiaoJinE;
        }

        public void setChengJiaoJinE(Double chengJiaoJinE) {
            this.chengJiaoJinE = chengJiaoJinE;
        }

        /**
         * Boxed Integer, as are shenHeZhangTai and the other Integer fields; comparing two such
         * getter results with == compares references, so equal values outside the cached range
         * -128 to 127 can compare unequal, while equals compares the numbers.
         */
        public Integer getShanChuBiaoZhi() {
            return shanChuBiaoZhi;
        }

        public void setShanChuBiaoZhi(Integer shanChuBiaoZhi) {
            this.shanChuBiaoZhi = shanChuBiaoZhi;
        }

        public int getHuiYuanTianShu() {
            return huiYuanTianShu;
        }

        public void setHuiYuanTianShu(int huiYuanTianShu) {
            this.huiYuanTianShu = huiYuanTianShu;
        }

        public String getHuiYuanErWeiMaId() {
            return huiYuanErWeiMaId;
        }

        public void setHuiYuanErWeiMaId(String huiYuanErWeiMaId) {
            this.huiYuanErWeiMaId = huiYuanErWeiMaId;
        }

        public String getHui_yuan_id() {
            return hui_yuan_id;
        }

        public void setHui_yuan_id(String hui_yuan_id) {
            this.hui_yuan_id = hui_yuan_id;
        }

        public String getHuiYuanMing() {
            return huiYuanMing;
        }

        public void setHuiYuanMing(String huiYuanMing) {
            this.huiYuanMing = huiYuanMing;
        }

        public String getHuiYuanMiaoShu() {
            return huiYuanMiaoShu;
        }

        public void setHuiYuanMiaoShu(String huiYuanMiaoShu) {
            this.huiYuanMiaoShu = huiYuanMiaoShu;
        }

        public String getHuiYuanQiXian() {
            return huiYuanQiXian;
        }

        public void setHuiYuanQiXian(String huiYuanQiXian) {
            this.huiYuanQiXian = huiYuanQiXian;
        }
    }
}
