/*
 * Models a response made of a numeric code, a message and a list of ListEntity records. Each
 * record describes one scheduled item through ids, time strings, integer codes and labels. The
 * class only holds data: values come in through setters or direct field writes, and nothing is
 * derived or validated.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class DayDate{

    private int code;
    private String message;

    /**
     * Null until setList is called, so an unset list and an empty list are different states here.
     */
    private List<ListEntity> list;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Most numeric fields are primitive int, so a value never set reads as 0 and cannot be told
     * apart from an explicit 0. The String fields read as null instead.
     */
    public static class ListEntity {
        private String zhenShiXingMing;
        private int shangKeBiaoZhi;
        private int yeWuLeiXing;
        private int xueShengShu;
        private int keCiZhuangTai;
        private int shiJianDuan;
        private int dingDanLaiYuan;
        private int nianJi;
        /**
         * qiShiShiJian and jieZhiShiJian are kept as raw Strings; nothing here parses them or
         * checks their order.
         */
        private String qiShiShiJian;
        private String keCiId;
        private int xueDuan;
        private String jieZhiShiJian;
        private String className;
        private int xueKe;
        /**
         * classScheduleId and erpDaKeBiaoKeCiUuid are further String identifiers alongside keCiId.
         * This class keeps them independent and never checks one against another.
         */
        private String classScheduleId;
        private String erpDaKeBiaoKeCiUuid;
        // 业务类型 V2
        private String yeWuLeiXingV2;
        // 课次状态权限标志
        private String keCiZhuangTaiQuanXianBiaoZhi;
        // 机构名称
        private String jiGouMingCheng;
        private String teachingType;
        private String scheduleType;
        /**
         * A long kept separately from the String qiShiShiJian; this class does not keep the two in
         * step.
         */
        private long startTime;//开课时间
        private int statusCount;
        /**
         * Stored as an int, not a boolean, and this class gives no meaning to its values.
         */
        private int isAboutNetWork;

        public int getIsAboutNetWork() {
            return isAboutNetWork;
        }

        public void setIsAboutNetWork(int isAboutNetWork) {
            this.isAboutNetWork = isAboutNetWork;
        }

        public int getStatusCount() {
            return statusCount;
        }

        public void setStatusCount(int statusCount) {
            this.statusCount = statusCount;
        }

        public String getClassScheduleId() {
            return classScheduleId;
        }

        public void setClassScheduleId(String classScheduleId) {
            this.classScheduleId = classScheduleId;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getScheduleType() {
            return scheduleType;
        }

        public void setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
        }

        public String getTeachingType() {
            return teachingType;
        }

        public void setTeachingType(String teachingType) {
            this.teachingType = teachingType;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getErpDaKeBiaoKeCiUuid() {
            return erpDaKeBiaoKeCiUuid;
        }

        public void setErpDaKeBiaoKeCiUuid(String erpDaKeBiaoKeCiUuid) {
            this.erpDaKeBiaoKeCiUuid = erpDaKeBiaoKeCiUuid;
        }

        /**
         * yeWuLeiXingV2 and keCiZhuangTaiQuanXianBiaoZhi have getters but no setters. Within this
         * class they therefore stay null unless the fields are written directly, for example by a
         * reflection-based deserializer.
         */
        public String getYeWuLeiXingV2() {
            return yeWuLeiXingV2;
        }

        public String getKeCiZhuangTaiQuanXianBiaoZhi() {
            return keCiZhuangTaiQuanXianBiaoZhi;
        }

        public String getJiGouMingCheng() {
            return jiGouMingCheng;
        }

        public void setJiGouMingCheng(String jiGouMingCheng) {
            this.jiGouMingCheng = jiGouMingCheng;
        }

        public int getKeCiZhuangTai() {
            return keCiZhuangTai;
        }

        public void setKeCiZhuangTai(int keCiZhuangTai) {
            this.keCiZhuangTai = keCiZhuangTai;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public void setShangKeBiaoZhi(int shangKeBiaoZhi) {
            this.shangKeBiaoZhi = shangKeBiaoZhi;
        }

        public void setYeWuLeiXing(int yeWuLeiXing) {
            this.yeWuLeiXing = yeWuLeiXing;
        }

        public void setXueShengShu(int xueShengShu) {
            this.xueShengShu = xueShengShu;
        }

        public void setShiJianDuan(int shiJianDuan) {
            this.shiJianDuan = shiJianDuan;
        }

        public void setDingDanLaiYuan(int dingDanLaiYuan) {
            this.dingDanLaiYuan = dingDanLaiYuan;
        }

        /**
         * This setter writes a field declared further down, after getDingDanZhuangTai; Java does
         * not care where fields sit in the class body.
         */
        public void setDingDanZhuangTai(int dingDanZhuangTai) {
            this.dingDanZhuangTai = dingDanZhuangTai;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public void setQiShiShiJian(String qiShiShiJian) {
            this.qiShiShiJian = qiShiShiJian;
        }

        public void setKeCiId(String keCiId) {
            this.keCiId = keCiId;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public void setJieZhiShiJian(String jieZhiShiJian) {
            this.jieZhiShiJian = jieZhiShiJian;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public int getDingDanLaiYuan() {
            return dingDanLaiYuan;
        }

        public int getDingDanZhuangTai() {
            return dingDanZhuangTai;
        }

        /**
         * The only field declared among the accessors; like the other int fields it defaults to 0.
         */
        private int dingDanZhuangTai;
        public String getJieZhiShiJian() {
            return jieZhiShiJian;
        }

        public String getKeCiId() {
            return keCiId;
        }

        public int getNianJi() {
            return nianJi;
        }

        public String getQiShiShiJian() {
            return qiShiShiJian;
        }

        public int getShangKeBiaoZhi() {
            return shangKeBiaoZhi;
        }

        public int getShiJianDuan() {
            return shiJianDuan;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public int getXueKe() {
            return xueKe;
        }

        public int getXueShengShu() {
            return xueShengShu;
        }

        public int getYeWuLeiXing() {
            return yeWuLeiXing;
        }

        /**
         * Every getter here returns the stored value as is, with no conversion.
         */
        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

    }
}
