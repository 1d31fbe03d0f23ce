/*
 * Carries a response made of an Integer flag plus two lists of static nested entry types, shaped
 * like the two sample entries in the comment block below. It extends BaseInfo and adds only plain
 * accessors, so filling it from input is left entirely to whatever reader calls these setters. The
 * nested types hold no reference to an enclosing TempTest, so each list element can be created on
 * its own.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class TempTest extends BaseInfo {

    /**
     * flag : 0
     * xuanShangList : [{"biaoTi":"标题3","chuangJianShiJian":"2017-03-18 09:56:10","jiaGeQi":0,"jiaGeZhi":0,"jingBiaoRenShuLiang":3,"leiXing":1,"nianJi":0,"pingJunJiaGe":0,"xueDuan":0,"xueKe":0,"zhuangTai":1,"xuanShangId":"f09essssms"}]
     * gouMaiList : [{"chuangJianShiJian":"2017-08-01 11:17:42","jiaGe":123,"miaoShu":"描述","nianJi":10000,"shiChangZiYuanId":"wodeziyuanid","woDeZiYuanId":"uid","xueDuan":3,"xueKe":2,"zhangTai":4,"ziYuanBiaoTi":"标题","ziYuanLeiXing":3,"ziYuanTuPianUrl":"<=1KB","ziYuanTuPianWeiZhi":1,"fenXiangUrl":""}]
     */

    private Integer flag;
    /**
     * Both lists stay null until set, so code iterating xuanShangList or gouMaiList must guard
     * against null; the setters keep the caller's list reference without copying.
     */
    private List<XuanShangListEntity> xuanShangList;
    private List<GouMaiListEntity> gouMaiList;

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setXuanShangList(List<XuanShangListEntity> xuanShangList) {
        this.xuanShangList = xuanShangList;
    }

    public void setGouMaiList(List<GouMaiListEntity> gouMaiList) {
        this.gouMaiList = gouMaiList;
    }

    /**
     * Returns an Integer rather than an int, so a flag that was never set reads as null, and
     * unboxing it into an int throws NullPointerException.
     */
    public Integer getFlag() {
        return flag;
    }

    public List<XuanShangListEntity> getXuanShangList() {
        return xuanShangList;
    }

    public List<GouMaiListEntity> getGouMaiList() {
        return gouMaiList;
    }

    /**
     * Static nested, so instances need no enclosing TempTest; its numeric fields are primitives,
     * so a value that was never set reads as 0 or 0.0 and cannot be told apart from a real zero.
     */
    public static class XuanShangListEntity {
        /**
         * biaoTi : 标题3
         * chuangJianShiJian : 2017-03-18 09:56:10
         * jiaGeQi : 0.0
         * jiaGeZhi : 0.0
         * jingBiaoRenShuLiang : 3
         * leiXing : 1
         * nianJi : 0
         * pingJunJiaGe : 0.0
         * xueDuan : 0
         * xueKe : 0
         * zhuangTai : 1
         * xuanShangId : f09essssms
         */

        private String biaoTi;
        /**
         * Kept as the raw String shown in the sample above and never parsed into a date or time
         * type, so any comparison by time must parse it first.
         */
        private String chuangJianShiJian;
        /**
         * jiaGeQi and jiaGeZhi are doubles, so decimal amounts stored here are subject to binary
         * rounding; for example 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double jiaGeQi;
        private double jiaGeZhi;
        private int jingBiaoRenShuLiang;
        /**
         * These int codes accept any value; the class defines no constants or range checks, so the
         * meaning of each number lives with the code that writes or reads it.
         */
        private int leiXing;
        private int nianJi;
        private double pingJunJiaGe;
        private int xueDuan;
        private int xueKe;
        private int zhuangTai;
        private String xuanShangId;

        public void setBiaoTi(String biaoTi) {
            this.biaoTi = biaoTi;
        }

        public void setChuangJianShiJian(String chuangJianShiJian) {
            this.chuangJianShiJian = chuangJianShiJian;
        }

        public void setJiaGeQi(double jiaGeQi) {
            this.jiaGeQi = jiaGeQi;
        }

        public void setJiaGeZhi(double jiaGeZhi) {
            this.jiaGeZhi = jiaGeZhi;
        }

        public void setJingBiaoRenShuLiang(int jingBiaoRenShuLiang) {
            this.jingBiaoRenShuLiang = jingBiaoRenShuLiang;
        }

        public void setLeiXing(int leiXing) {
            this.leiXing = leiXing;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        /**
         * Stored exactly as given and never recomputed from jiaGeQi or jiaGeZhi, so the three
         * values can disagree unless the caller keeps them in step.
         */
        public void setPingJunJiaGe(double pingJunJiaGe) {
            this.pingJunJiaGe = pingJunJiaGe;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public void setZhuangTai(int zhuangTai) {
            this.zhuangTai = zhuangTai;
        }

        public void setXuanShangId(String xuanShangId) {
            this.xuanShangId = xuanShangId;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public String getChuangJianShiJian() {
            return chuangJianShiJian;
        }

        public double getJiaGeQi() {
            return jiaGeQi;
        }

        public double getJiaGeZhi() {
            return jiaGeZhi;
        }

        public int getJingBiaoRenShuLiang() {
            return jingBiaoRenShuLiang;
        }

        public int getLeiXing() {
            return leiXing;
        }

        public int getNianJi() {
            return nianJi;
        }

        public double getPingJunJiaGe() {
            return pingJunJiaGe;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public int getXueKe() {
            return xueKe;
        }

        public int getZhuangTai() {
            return zhuangTai;
        }

        public String getXuanShangId() {
            return xuanShangId;
        }
    }

    /**
     * Second static nested entry type; like the first, it mixes String ids and text with primitive
     * numbers that default to 0 or 0.0 when absent. Its status field is named zhangTai, so a
     * reader matching input keys by name needs that exact key, not the zhuangTai used in
     * XuanShangListEntity.
     */
    public static class GouMaiListEntity {
        /**
         * chuangJianShiJian : 2017-08-01 11:17:42
         * jiaGe : 123.0
         * miaoShu : 描述
         * nianJi : 10000
         * shiChangZiYuanId : wodeziyuanid
         * woDeZiYuanId : uid
         * xueDuan : 3
         * xueKe : 2
         * zhangTai : 4
         * ziYuanBiaoTi : 标题
         * ziYuanLeiXing : 3
         * ziYuanTuPianUrl : <=1KB
         * ziYuanTuPianWeiZhi : 1
         * fenXiangUrl :
         */

        private String chuangJianShiJian;
        /**
         * A double, so it holds fractional values such as the 123.0 in the sample, with the same
         * binary rounding as the other double fields.
         */
        private double jiaGe;
        private String miaoShu;
        private int nianJi;
        /**
         * shiChangZiYuanId and woDeZiYuanId are separate String ids; neither setter links or
         * checks the other.
         */
        private String shiChangZiYuanId;
        private String woDeZiYuanId;
        private int xueDuan;
        private int xueKe;
        private int zhangTai;
        private String ziYuanBiaoTi;
        private int ziYuanLeiXing;
        /**
         * ziYuanTuPianUrl and fenXiangUrl are plain Strings, not URL objects, so no syntax check
         * happens on set, and an empty value like the sample's fenXiangUrl is stored as is.
         */
        private String ziYuanTuPianUrl;
        private int ziYuanTuPianWeiZhi;
        private String fenXiangUrl;

        public void setChuangJianShiJian(String chuangJianShiJian) {
            this.chuangJianShiJian = chuangJianShiJian;
        }

        public void setJiaGe(double jiaGe) {
            this.jiaGe = jiaGe;
        }

        public void setMiaoShu(String miaoShu) {
            this.miaoShu = miaoShu;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public void setShiChangZiYuanId(String shiChangZiYuanId) {
            this.shiChangZiYuanId = shiChangZiYuanId;
        }

        public void setWoDeZiYuanId(String woDeZiYuanId) {
            this.woDeZiYuanId = woDeZiYuanId;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public void setZhangTai(int zhangTai) {
            this.zhangTai = zhangTai;
        }

        public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
            this.ziYuanBiaoTi = ziYuanBiaoTi;
        }

        public void setZiYuanLeiXing(int ziYuanLeiXing) {
            this.ziYuanLeiXing = ziYuanLeiXing;
        }

        public void setZiYuanTuPianUrl(String ziYuanTuPianUrl) {
            this.ziYuanTuPianUrl = ziYuanTuPianUrl;
        }

        public void setZiYuanTuPianWeiZhi(int ziYuanTuPianWeiZhi) {
            this.ziYuanTuPianWeiZhi = ziYuanTuPianWeiZhi;
        }

        public void setFenXiangUrl(String fenXiangUrl) {
            this.fenXiangUrl = fenXiangUrl;
        }

        public String getChuangJianShiJian() {
            return chuangJianShiJian;
        }

        public double getJiaGe() {
            return jiaGe;
        }

        public String getMiaoShu() {
            return miaoShu;
        }

        public int getNianJi() {
            return nianJi;
        }

        public String getShiChangZiYuanId() {
            return shiChangZiYuanId;
        }

        public String getWoDeZiYuanId() {
            return woDeZiYuanId;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public int getXueKe() {
            return xueKe;
        }

        public int getZhangTai() {
            return zhangTai;
        }

        public String getZiYuanBiaoTi() {
            return ziYuanBiaoTi;
        }

        public int getZiYuanLeiXing() {
            return ziYuanLeiXing;
        }

        public String getZiYuanTuPianUrl() {
            return ziYuanTuPianUrl;
        }

        public int getZiYuanTuPianWeiZhi() {
            return ziYuanTuPianWeiZhi;
        }

        public String getFenXiangUrl() {
            return fenXiangUrl;
        }
    }
}
