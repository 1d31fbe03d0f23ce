/*
 * Serializable holder that bundles four lists, each typed by one of the static nested classes
 * below, on top of what BaseInfo carries. Nothing here computes or validates anything: a caller
 * fills an instance through the setters, and readers take the same lists back through the getters.
 * The nested classes are static and Serializable, so they can be built and serialized without an
 * outer instance. List entries serialize along with the outer object provided the list
 * implementation is itself serializable. There is no shared state and no required call order.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class HuoQuSouSuoZiYuanEntity extends BaseInfo implements Serializable {

    /**
     * All four list fields stay null until their setters run, so a reader must handle null as well
     * as an empty list. Setters keep the reference they are given and getters return it unchanged,
     * so a caller that edits a returned list edits this object's data.
     */
    private List<BannerlistBean> bannerlist;

    private List<PinDaoListBean> pinDaoList;

    private List<XueKeLeiXingListBean> xueKeLeiXingList;

    /**
     * Each element is one YouZhiZiYuanList object; that nested class holds the fields of a single
     * entry, not a list.
     */
    private List<YouZhiZiYuanList> youZhiZiYuanList;

    public List<YouZhiZiYuanList> getYouZhiZiYuanList() {
        return youZhiZiYuanList;
    }

    public void setYouZhiZiYuanList(List<YouZhiZiYuanList> youZhiZiYuanList) {
        this.youZhiZiYuanList = youZhiZiYuanList;
    }

    public List<BannerlistBean> getBannerlist() {
        return bannerlist;
    }

    public void setBannerlist(List<BannerlistBean> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public List<PinDaoListBean> getPinDaoList() {
        return pinDaoList;
    }

    public void setPinDaoList(List<PinDaoListBean> pinDaoList) {
        this.pinDaoList = pinDaoList;
    }

    public List<XueKeLeiXingListBean> getXueKeLeiXingList() {
        return xueKeLeiXingList;
    }

    public void setXueKeLeiXingList(List<XueKeLeiXingListBean> xueKeLeiXingList) {
        this.xueKeLeiXingList = xueKeLeiXingList;
    }

    /**
     * Flat record for one entry. Text and identifiers are Strings, counts and codes are boxed
     * Integers that are null when absent, and jiaGe is the only primitive numeric field.
     */
    public static class YouZhiZiYuanList  implements  Serializable{
        /**
         * This is the only field here that starts with a capital letter, yet its accessors still
         * follow the usual getChuangJianShiJian and setChuangJianShiJian pattern.
         */
        private String ChuangJianShiJian;
        private String ziYuanTuPian;
        private String shiChangZiYuanId;
        private String ziYuanBiaoTi;
        /**
         * Every Integer field below reads back null until set. Unboxing one straight into an int,
         * for example int n = getZanShu(), throws NullPointerException for an unset entry.
         */
        private Integer zanShu;
        private Integer laiYuanBiaoZhi;
        private Integer xueDuan;
        private Integer pingLunShu;
        private Integer xiaZaiShu;
        private Integer nianJi;
        private Integer ziYuanTuPianWeiZhi;
        private Integer zhiDingBiaoZhi;
        private Integer ziYuanShanChuBiaoZhi;
        private Integer xueKe;
        private Integer ziYuanLeiXing;
        /**
         * A primitive double defaults to 0.0, so an entry that never had jiaGe set reads back the
         * same as one set to 0.
         */
        private double jiaGe;
        private String qiniuPersistentId;

        public String getQiniuPersistentId() {
            return qiniuPersistentId;
        }

        public void setQiniuPersistentId(String qiniuPersistentId) {
            this.qiniuPersistentId = qiniuPersistentId;
        }

        public String getChuangJianShiJian() {
            return ChuangJianShiJian;
        }

        public void setChuangJianShiJian(String chuangJianShiJian) {
            // No this prefix is needed because the parameter differs from the field in the case of
            // its first letter.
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

        public double getJiaGe() {
            return jiaGe;
        }

        public void setJiaGe(double jiaGe) {
            this.jiaGe = jiaGe;
        }
    }


    /**
     * Static nested bean for one element of bannerlist, with three String fields, the primitive
     * ShunXu and the boxed tiaoZhuanLeiXing.
     */
    public static class BannerlistBean implements Serializable{
        private String biaoTi;
        private String URL;
        private String pictureUrl;
        /**
         * ShunXu is a primitive int, so it reads 0 when never set; the capitalized field name is
         * why setShunXu assigns it without this.
         */
        private int ShunXu;
        private  Integer  tiaoZhuanLeiXing;


        public Integer getTiaoZhuanLeiXing() {
            return tiaoZhuanLeiXing;
        }

        /**
         * The setter takes a primitive int while the field is an Integer. A value stored here is
         * never null, and the getter returns null only before the first call. Passing a null
         * Integer argument throws NullPointerException during unboxing.
         */
        public void setTiaoZhuanLeiXing(int tiaoZhuanLeiXing) {
            this.tiaoZhuanLeiXing = tiaoZhuanLeiXing;
        }

        public int getShunXu() {
            return ShunXu;
        }

        public void setShunXu(int shunXu) {
            ShunXu = shunXu;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public void setBiaoTi(String biaoTi) {
            this.biaoTi = biaoTi;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }

    /**
     * Static nested bean for one element of pinDaoList: four Strings and a primitive ziYuanCount
     * that defaults to 0 when absent.
     */
    public static class PinDaoListBean implements Serializable{
        private String pinDaoMingCheng;
        private String pinDaoId;
        private String url;
        private String fengMianUrl;
        private int ziYuanCount;

        public String getPinDaoMingCheng() {
            return pinDaoMingCheng;
        }

        public void setPinDaoMingCheng(String pinDaoMingCheng) {
            this.pinDaoMingCheng = pinDaoMingCheng;
        }

        public String getPinDaoId() {
            return pinDaoId;
        }

        public void setPinDaoId(String pinDaoId) {
            this.pinDaoId = pinDaoId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFengMianUrl() {
            return fengMianUrl;
        }

        public void setFengMianUrl(String fengMianUrl) {
            this.fengMianUrl = fengMianUrl;
        }

        public int getZiYuanCount() {
            return ziYuanCount;
        }

        public void setZiYuanCount(int ziYuanCount) {
            this.ziYuanCount = ziYuanCount;
        }
    }

    /**
     * Static nested bean for one element of xueKeLeiXingList. The int xueKeLeiXingValue and the
     * String xueKeLeiXingId are stored independently, and nothing here ties one to the other.
     */
    public static class XueKeLeiXingListBean implements Serializable{
        private String xueKeUrl;
        private int xueKeLeiXingValue;
        private String xueKeLeiXingMingCheng;
        private String xueKeLeiXingId;

        public int getXueKeLeiXingValue() {
            return xueKeLeiXingValue;
        }

        public void setXueKeLeiXingValue(int xueKeLeiXingValue) {
            this.xueKeLeiXingValue = xueKeLeiXingValue;
        }

        public String getXueKeLeiXingMingCheng() {
            return xueKeLeiXingMingCheng;
        }

        public void setXueKeLeiXingMingCheng(String xueKeLeiXingMingCheng) {
            this.xueKeLeiXingMingCheng = xueKeLeiXingMingCheng;
        }

        public String getXueKeLeiXingId() {
            return xueKeLeiXingId;
        }

        public void setXueKeLeiXingId(String xueKeLeiXingId) {
            this.xueKeLeiXingId = xueKeLeiXingId;
        }

        public String getXueKeUrl() {
            return xueKeUrl;
        }

        public void setXueKeUrl(String xueKeUrl) {
            this.xueKeUrl = xueKeUrl;
        }
    }
}
