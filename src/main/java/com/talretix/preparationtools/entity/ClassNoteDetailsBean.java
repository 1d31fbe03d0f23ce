/*
 * Holds one record as mutable fields with getters and setters, plus five static nested record
 * types whose instances sit in its five List fields. No method computes, copies or validates
 * anything; each accessor only reads or assigns its own field, so values stay exactly as a caller
 * set them. XiangGuanBiJiListEntity repeats most of the top-level fields and declares its own
 * ImgListEntity and VoiceListEntity. Those nested copies are distinct classes from the outer types
 * of the same name, even though their fields match.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field at
 * its default and is filled in through setters. No setter checks its argument, so null, empty or
 * negative values are stored exactly as given.
 */
public class ClassNoteDetailsBean {

    /**
     * A field with this same name also appears in ImgListEntity, VoiceListEntity,
     * XiangGuanBiJiListEntity and DianZanListBean. Nothing here checks that those values match
     * this one.
     */
    private String keTangBiJiId;
    /**
     * BiJiDingDanListEntity and XiangGuanBiJiListEntity each have their own dingDanId field, set
     * through their own setters and never synchronised with this one.
     */
    private String dingDanId;
    /**
     * Held as one String rather than a list. This class neither splits it nor checks it against
     * zhiShiDianMingChengs.
     */
    private String zhiShiDianIds;
    private String keCiId;
    /**
     * Because this is a primitive int, an unset value reads as 0 and cannot be told apart from an
     * explicit 0. The same holds for nianJi, xueDuan, leiXing, zanBiaoZhi, qiuTuiJianShu,
     * faBuBiaoZhi and zanShu.
     */
    private int xueKe;
    private int nianJi;
    private int xueDuan;
    private String biaoTi;
    private String biJiNeiRong;
    private String zhiShiDianMingChengs;
    private int leiXing;
    private int zanBiaoZhi;
    private int qiuTuiJianShu;
    /**
     * This is a String here, while XiangGuanBiJiListEntity declares shouKeHuanJie as an int.
     * Moving a value between the two types therefore needs an explicit conversion.
     */
    private String shouKeHuanJie;
    private int faBuBiaoZhi;
    /**
     * Stored independently of dianZanList: setting one never updates the other, so this number and
     * the list's size can disagree.
     */
    private int zanShu;
    /**
     * chuangJianShiJian, faBuShiJian and gengXinShiJian are plain Strings. This class never
     * parses, formats or compares them, so any ordering by them is up to callers.
     */
    private String chuangJianShiJian;
    private String faBuShiJian;
    private String gengXinShiJian;
    /**
     * Stored as given; nothing here parses or validates the text as a URL.
     */
    private String touXiangUrl;
    private String niCheng;
    private String zhenShiXingMing;
    /**
     * Each List field keeps the very reference passed to its setter, and the getter returns that
     * same object. A caller that later changes the list changes what this bean reports. Each list
     * is null until its setter runs.
     */
    private List<BiJiDingDanListEntity> biJiDingDanList;
    private List<ImgListEntity> imgList;
    private List<VoiceListEntity> voiceList;
    /**
     * Elements are XiangGuanBiJiListEntity, whose imgList and voiceList use that class's own
     * nested types rather than this class's ImgListEntity and VoiceListEntity.
     */
    private List<XiangGuanBiJiListEntity> xiangGuanBiJiList;
    private List<DianZanListBean> dianZanList;

    /**
     * Returns null if setDianZanList was never called, so callers iterating the result must check
     * for null first.
     */
    public List<DianZanListBean> getDianZanList() {
        return dianZanList;
    }

    public void setDianZanList(List<DianZanListBean> dianZanList) {
        this.dianZanList = dianZanList;
    }

    public void setBiJiNeiRong(String biJiNeiRong) {
        this.biJiNeiRong = biJiNeiRong;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    public String getGengXinShiJian() {
        return gengXinShiJian;
    }

    public void setGengXinShiJian(String gengXinShiJian) {
        this.gengXinShiJian = gengXinShiJian;
    }

    public void setDingDanId(String dingDanId) {
        this.dingDanId = dingDanId;
    }

    public void setFaBuBiaoZhi(int faBuBiaoZhi) {
        this.faBuBiaoZhi = faBuBiaoZhi;
    }

    public void setFaBuShiJian(String faBuShiJian) {
        this.faBuShiJian = faBuShiJian;
    }

    public void setKeCiId(String keCiId) {
        this.keCiId = keCiId;
    }

    public void setKeTangBiJiId(String keTangBiJiId) {
        this.keTangBiJiId = keTangBiJiId;
    }

    public void setLeiXing(int leiXing) {
        this.leiXing = leiXing;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public void setNianJi(int nianJi) {
        this.nianJi = nianJi;
    }

    public void setQiuTuiJianShu(int qiuTuiJianShu) {
        this.qiuTuiJianShu = qiuTuiJianShu;
    }

    public void setShouKeHuanJie(String shouKeHuanJie) {
        this.shouKeHuanJie = shouKeHuanJie;
    }

    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }

    public void setXueDuan(int xueDuan) {
        this.xueDuan = xueDuan;
    }

    public void setXueKe(int xueKe) {
        this.xueKe = xueKe;
    }

    /**
     * Reads 0 when the field was never set.
     */
    public int getZanBiaoZhi() {
        return zanBiaoZhi;
    }

    public void setZanBiaoZhi(int zanBiaoZhi) {
        this.zanBiaoZhi = zanBiaoZhi;
    }

    /**
     * Accepts any int, including negatives, and leaves dianZanList untouched.
     */
    public void setZanShu(int zanShu) {
        this.zanShu = zanShu;
    }

    public void setZhenShiXingMing(String zhenShiXingMing) {
        this.zhenShiXingMing = zhenShiXingMing;
    }

    public void setZhiShiDianIds(String zhiShiDianIds) {
        this.zhiShiDianIds = zhiShiDianIds;
    }

    public void setZhiShiDianMingChengs(String zhiShiDianMingChengs) {
        this.zhiShiDianMingChengs = zhiShiDianMingChengs;
    }

    /**
     * Stores the argument as is, with no copy and no null check; the same holds for the other list
     * setters below.
     */
    public void setBiJiDingDanList(List<BiJiDingDanListEntity> biJiDingDanList) {
        this.biJiDingDanList = biJiDingDanList;
    }

    public void setImgList(List<ImgListEntity> imgList) {
        this.imgList = imgList;
    }

    public void setVoiceList(List<VoiceListEntity> voiceList) {
        this.voiceList = voiceList;
    }

    public void setXiangGuanBiJiList(List<XiangGuanBiJiListEntity> xiangGuanBiJiList) {
        this.xiangGuanBiJiList = xiangGuanBiJiList;
    }

    public String getBiJiNeiRong() {
        return biJiNeiRong;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public String getDingDanId() {
        return dingDanId;
    }

    public int getFaBuBiaoZhi() {
        return faBuBiaoZhi;
    }

    public String getFaBuShiJian() {
        return faBuShiJian;
    }

    public String getKeCiId() {
        return keCiId;
    }

    public String getKeTangBiJiId() {
        return keTangBiJiId;
    }

    public int getLeiXing() {
        return leiXing;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public int getNianJi() {
        return nianJi;
    }

    public int getQiuTuiJianShu() {
        return qiuTuiJianShu;
    }

    public String getShouKeHuanJie() {
        return shouKeHuanJie;
    }

    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    public int getXueDuan() {
        return xueDuan;
    }

    public int getXueKe() {
        return xueKe;
    }

    public int getZanShu() {
        return zanShu;
    }

    public String getZhenShiXingMing() {
        return zhenShiXingMing;
    }

    public String getZhiShiDianIds() {
        return zhiShiDianIds;
    }

    public String getZhiShiDianMingChengs() {
        return zhiShiDianMingChengs;
    }

    /**
     * Returns the stored list itself, not a copy, or null when unset.
     */
    public List<BiJiDingDanListEntity> getBiJiDingDanList() {
        return biJiDingDanList;
    }

    public List<ImgListEntity> getImgList() {
        return imgList;
    }

    public List<VoiceListEntity> getVoiceList() {
        return voiceList;
    }

    public List<XiangGuanBiJiListEntity> getXiangGuanBiJiList() {
        return xiangGuanBiJiList;
    }

    /**
     * A flat holder of five String fields with no constructor logic, so all of them start as null.
     * Its dingDanId is separate from the outer bean's dingDanId.
     */
    public static class BiJiDingDanListEntity {

        private String keTangBiJiDingDanId;
        private String dingDanId;
        private String jiaZhangId;
        private String haiZiId;
        private String haiZiXingMing;

        public void setDingDanId(String dingDanId) {
            this.dingDanId = dingDanId;
        }

        public void setHaiZiId(String haiZiId) {
            this.haiZiId = haiZiId;
        }

        public void setHaiZiXingMing(String haiZiXingMing) {
            this.haiZiXingMing = haiZiXingMing;
        }

        public void setJiaZhangId(String jiaZhangId) {
            this.jiaZhangId = jiaZhangId;
        }

        public void setKeTangBiJiDingDanId(String keTangBiJiDingDanId) {
            this.keTangBiJiDingDanId = keTangBiJiDingDanId;
        }

        public String getDingDanId() {
            return dingDanId;
        }

        public String getHaiZiId() {
            return haiZiId;
        }

        public String getHaiZiXingMing() {
            return haiZiXingMing;
        }

        public String getJiaZhangId() {
            return jiaZhangId;
        }

        public String getKeTangBiJiDingDanId() {
            return keTangBiJiDingDanId;
        }
    }

    /**
     * Has the same shape as VoiceListEntity except that imgId stands where voiceId does. The two
     * are separate types, so a List<ImgListEntity> cannot be assigned to voiceList.
     */
    public static class ImgListEntity {

        private String imgId;
        /**
         * Not checked against the owning bean's keTangBiJiId, so the two may differ.
         */
        private String keTangBiJiId;
        /**
         * Reads 0 when never set, like the other int fields.
         */
        private int leiXing;
        private String url;

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public void setKeTangBiJiId(String keTangBiJiId) {
            this.keTangBiJiId = keTangBiJiId;
        }

        public void setLeiXing(int leiXing) {
            this.leiXing = leiXing;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImgId() {
            return imgId;
        }

        public String getKeTangBiJiId() {
            return keTangBiJiId;
        }

        public int getLeiXing() {
            return leiXing;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Same four-field layout as ImgListEntity but a different type; converting between them means
     * copying each field by hand.
     */
    public static class VoiceListEntity {

        private String voiceId;
        private String keTangBiJiId;
        private int leiXing;
        private String url;

        public void setKeTangBiJiId(String keTangBiJiId) {
            this.keTangBiJiId = keTangBiJiId;
        }

        public void setLeiXing(int leiXing) {
            this.leiXing = leiXing;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public String getKeTangBiJiId() {
            return keTangBiJiId;
        }

        public int getLeiXing() {
            return leiXing;
        }

        public String getUrl() {
            return url;
        }

        public String getVoiceId() {
            return voiceId;
        }
    }

    /**
     * Mirrors most fields of the outer class but lacks zanBiaoZhi, qiuTuiJianShu, faBuBiaoZhi,
     * zanShu, chuangJianShiJian, biJiDingDanList, xiangGuanBiJiList and dianZanList. It is not a
     * subtype of ClassNoteDetailsBean, so an instance cannot be passed where the outer type is
     * expected.
     */
    public static class XiangGuanBiJiListEntity {

        private String keTangBiJiId;
        private String dingDanId;
        private String zhiShiDianIds;
        private int xueKe;
        private String keCiId;
        private int nianJi;
        private int xueDuan;
        private String biaoTi;
        private String biJiNeiRong;
        private String zhiShiDianMingChengs;
        private int leiXing;
        /**
         * An int here, unlike the outer String field of the same name; when unset it reads as 0.
         */
        private int shouKeHuanJie;
        private String faBuShiJian;
        private String gengXinShiJian;
        private String touXiangUrl;
        private String niCheng;
        private String zhenShiXingMing;
        /**
         * Inside this class the simple name ImgListEntity resolves to the nested
         * XiangGuanBiJiListEntity.ImgListEntity, which shadows ClassNoteDetailsBean.ImgListEntity.
         * Code elsewhere must use the qualified name to build elements for this list.
         */
        private List<ImgListEntity> imgList;
        /**
         * Likewise resolves to XiangGuanBiJiListEntity.VoiceListEntity, not the outer
         * VoiceListEntity.
         */
        private List<VoiceListEntity> voiceList;

        public void setBiJiNeiRong(String biJiNeiRong) {
            this.biJiNeiRong = biJiNeiRong;
        }

        public void setBiaoTi(String biaoTi) {
            this.biaoTi = biaoTi;
        }

        public void setDingDanId(String dingDanId) {
            this.dingDanId = dingDanId;
        }

        public void setFaBuShiJian(String faBuShiJian) {
            this.faBuShiJian = faBuShiJian;
        }

        public void setGengXinShiJian(String gengXinShiJian) {
            this.gengXinShiJian = gengXinShiJian;
        }

        public void setKeCiId(String keCiId) {
            this.keCiId = keCiId;
        }

        public void setKeTangBiJiId(String keTangBiJiId) {
            this.keTangBiJiId = keTangBiJiId;
        }

        public void setLeiXing(int leiXing) {
            this.leiXing = leiXing;
        }

        public void setNiCheng(String niCheng) {
            this.niCheng = niCheng;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        /**
         * Takes an int, so a String value from the outer bean's shouKeHuanJie must be parsed
         * first.
         */
        public void setShouKeHuanJie(int shouKeHuanJie) {
            this.shouKeHuanJie = shouKeHuanJie;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public void setZhiShiDianIds(String zhiShiDianIds) {
            this.zhiShiDianIds = zhiShiDianIds;
        }

        public void setZhiShiDianMingChengs(String zhiShiDianMingChengs) {
            this.zhiShiDianMingChengs = zhiShiDianMingChengs;
        }

        public void setImgList(List<ImgListEntity> imgList) {
            this.imgList = imgList;
        }

        public void setVoiceList(List<VoiceListEntity> voiceList) {
            this.voiceList = voiceList;
        }

        public String getBiJiNeiRong() {
            return biJiNeiRong;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public String getDingDanId() {
            return dingDanId;
        }

        public String getFaBuShiJian() {
            return faBuShiJian;
        }

        public String getGengXinShiJian() {
            return gengXinShiJian;
        }

        public String getKeCiId() {
            return keCiId;
        }

        public String getKeTangBiJiId() {
            return keTangBiJiId;
        }

        public int getLeiXing() {
            return leiXing;
        }

        public String getNiCheng() {
            return niCheng;
        }

        public int getNianJi() {
            return nianJi;
        }

        public int getShouKeHuanJie() {
            return shouKeHuanJie;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public int getXueKe() {
            return xueKe;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public String getZhiShiDianIds() {
            return zhiShiDianIds;
        }

        public String getZhiShiDianMingChengs() {
            return zhiShiDianMingChengs;
        }

        /**
         * Returns the stored list reference, or null when unset; its elements are the nested
         * ImgListEntity type.
         */
        public List<ImgListEntity> getImgList() {
            return imgList;
        }

        public List<VoiceListEntity> getVoiceList() {
            return voiceList;
        }

        /**
         * Matches ClassNoteDetailsBean.ImgListEntity field for field yet is a separate class. An
         * outer ImgListEntity cannot be put into this list without copying its fields.
         */
        public static class ImgListEntity {

            private String imgId;
            private String keTangBiJiId;
            private int leiXing;
            private String url;

            public void setImgId(String imgId) {
                this.imgId = imgId;
            }

            public void setKeTangBiJiId(String keTangBiJiId) {
                this.keTangBiJiId = keTangBiJiId;
            }

            public void setLeiXing(int leiXing) {
                this.leiXing = leiXing;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImgId() {
                return imgId;
            }

            public String getKeTangBiJiId() {
                return keTangBiJiId;
            }

            public int getLeiXing() {
                return leiXing;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Matches ClassNoteDetailsBean.VoiceListEntity field for field but is a separate class, so
         * values must be copied across field by field.
         */
        public static class VoiceListEntity {

            private String voiceId;
            private String keTangBiJiId;
            private int leiXing;
            private String url;

            public void setKeTangBiJiId(String keTangBiJiId) {
                this.keTangBiJiId = keTangBiJiId;
            }

            public void setLeiXing(int leiXing) {
                this.leiXing = leiXing;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVoiceId(String voiceId) {
                this.voiceId = voiceId;
            }

            public String getKeTangBiJiId() {
                return keTangBiJiId;
            }

            public int getLeiXing() {
                return leiXing;
            }

            public String getUrl() {
                return url;
            }

            public String getVoiceId() {
                return voiceId;
            }
        }
    }

    /**
     * Unlike the other nested types, this one declares a constructor, so it has no no-argument
     * constructor and every creation site must pass touXiangUrl. The other six fields start as
     * null.
     */
    public static class DianZanListBean {

        private String dianZanShiJian;
        private String zhenShiXingMing;
        private String niCheng;
        private String zanYongHuId;
        private String ktbjzId;
        /**
         * Not checked against the enclosing bean's keTangBiJiId.
         */
        private String keTangBiJiId;
        private String touXiangUrl;

        /**
         * Assigns only touXiangUrl, which may be null and can be replaced later through
         * setTouXiangUrl.
         */
        public DianZanListBean(String touXiangUrl){
            this.touXiangUrl=touXiangUrl;
        }
        public String getDianZanShiJian() {
            return dianZanShiJian;
        }

        public void setDianZanShiJian(String dianZanShiJian) {
            this.dianZanShiJian = dianZanShiJian;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public String getNiCheng() {
            return niCheng;
        }

        public void setNiCheng(String niCheng) {
            this.niCheng = niCheng;
        }

        public String getZanYongHuId() {
            return zanYongHuId;
        }

        public void setZanYongHuId(String zanYongHuId) {
            this.zanYongHuId = zanYongHuId;
        }

        public String getKtbjzId() {
            return ktbjzId;
        }

        public void setKtbjzId(String ktbjzId) {
            this.ktbjzId = ktbjzId;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public String getKeTangBiJiId() {
            return keTangBiJiId;
        }

        public void setKeTangBiJiId(String keTangBiJiId) {
            this.keTangBiJiId = keTangBiJiId;
        }
    }


}
