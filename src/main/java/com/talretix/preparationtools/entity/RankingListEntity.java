/*
 * Wraps a ranking response of status code, message, count and ranked resources. RankingEntity is a
 * non-static inner class, so each element is bound to an enclosing RankingListEntity, and Java
 * serialization of an element also writes that outer object. Neither class declares a
 * serialVersionUID, so the runtime derives one from the class shape.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class RankingListEntity implements Serializable {

    /**
     * message : 视频排行数据返回
     * code : 00
     * count : 0
     */

    private String message;
    /**
     * A String, so a code like the sample 00 keeps its leading zero; 00 and 0 are different
     * strings.
     */
    private String code;
    /**
     * Boxed Integer, null until set, so unboxing it into an int throws NullPointerException;
     * nothing keeps it equal to the size of list.
     */
    private Integer count;
    private List<RankingEntity> list;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<RankingEntity> getList() {
        return list;
    }

    public void setList(List<RankingEntity> list) {
        this.list = list;
    }

    /**
     * Creating one needs an outer instance, as in outer.new RankingEntity(), and each element
     * holds a hidden reference to it.
     */
    public class RankingEntity implements Serializable {

        /**
         * Counters and codes here are boxed Integers, so an absent value stays null rather than 0,
         * and arithmetic or comparison on them unboxes and can throw NullPointerException.
         */
        private Integer zanShu;
        private Integer laiYuanBiaoZhi;
        private Integer xueDuan;
        /**
         * The one primitive numeric field here: it reads 0.0 when never set, so a zero price and a
         * missing one look alike.
         */
        private float jiaGe;
        private Integer pingLunShu;
        private Integer xiaZaiShu;
        private Integer nianJi;
        private Integer ziYuanTuPianWeiZhi;
        private Integer zhiDingBiaoZhi;
        private Integer ziYuanShanChuBiaoZhi;
        private Integer xueKe;
        private String ziYuanBiaoTi;
        private Integer ziYuanLeiXing;
        private String ziYuanTuPian;
        private String shiChangZiYuanId;
        /**
         * Ordering number per element; the class does no sorting, so list order is whatever was
         * supplied.
         */
        private Integer paiXuHao;
        /**
         * Stored as unparsed text. The accessors give the JavaBeans property name
         * chuangJianShiJian, which differs in case from the field's own spelling.
         */
        private String ChuangJianShiJian;

        public String getChuangJianShiJian() {
            return ChuangJianShiJian;
        }

        public void setChuangJianShiJian(String chuangJianShiJian) {
            // The parameter differs from the field only in case, and Java names are
            // case-sensitive, so this assignment writes the field without needing this.
            ChuangJianShiJian = chuangJianShiJian;
        }

        public String getZiYuanTuPian() {
            return ziYuanTuPian;
        }

        public void setZiYuanTuPian(String ziYuanTuPian) {
            this.ziYuanTuPian = ziYuanTuPian;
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

        public Integer getZanShu() {
            return zanShu;
        }

        public void setZanShu(Integer zanShu) {
            this.zanShu = zanShu;
        }

        public Integer getLaiYuanBiaoZhi() {
            return laiYuanBiaoZhi;
        }

        public void setLaiYuanBiaoZhi(Integer laiYuanBiaoZhi) {
            this.laiYuanBiaoZhi = laiYuanBiaoZhi;
        }

        public Integer getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(Integer xueDuan) {
            this.xueDuan = xueDuan;
        }

        public float getJiaGe() {
            return jiaGe;
        }

        public void setJiaGe(float jiaGe) {
            this.jiaGe = jiaGe;
        }

        public Integer getPingLunShu() {
            return pingLunShu;
        }

        public void setPingLunShu(Integer pingLunShu) {
            this.pingLunShu = pingLunShu;
        }

        public Integer getXiaZaiShu() {
            return xiaZaiShu;
        }

        public void setXiaZaiShu(Integer xiaZaiShu) {
            this.xiaZaiShu = xiaZaiShu;
        }

        public Integer getNianJi() {
            return nianJi;
        }

        public void setNianJi(Integer nianJi) {
            this.nianJi = nianJi;
        }

        public Integer getZiYuanTuPianWeiZhi() {
            return ziYuanTuPianWeiZhi;
        }

        public void setZiYuanTuPianWeiZhi(Integer ziYuanTuPianWeiZhi) {
            this.ziYuanTuPianWeiZhi = ziYuanTuPianWeiZhi;
        }

        public Integer getZhiDingBiaoZhi() {
            return zhiDingBiaoZhi;
        }

        public void setZhiDingBiaoZhi(Integer zhiDingBiaoZhi) {
            this.zhiDingBiaoZhi = zhiDingBiaoZhi;
        }

        public Integer getZiYuanShanChuBiaoZhi() {
            return ziYuanShanChuBiaoZhi;
        }

        public void setZiYuanShanChuBiaoZhi(Integer ziYuanShanChuBiaoZhi) {
            this.ziYuanShanChuBiaoZhi = ziYuanShanChuBiaoZhi;
        }

        public Integer getXueKe() {
            return xueKe;
        }

        public void setXueKe(Integer xueKe) {
            this.xueKe = xueKe;
        }

        public Integer getZiYuanLeiXing() {
            return ziYuanLeiXing;
        }

        public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
            this.ziYuanLeiXing = ziYuanLeiXing;
        }

        public Integer getPaiXuHao() {
            return paiXuHao;
        }

        public void setPaiXuHao(Integer paiXuHao) {
            this.paiXuHao = paiXuHao;
        }
    }
}
