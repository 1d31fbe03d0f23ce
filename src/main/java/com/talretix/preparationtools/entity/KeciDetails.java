/*
 * Serializable response model holding an int code, a message string and a list of ListEntity
 * records. ListEntity is a flat property bag of strings, primitives and two Integer fields. Its
 * getters and setters sit in no fixed order beside its fields. No method derives or checks a
 * value: each accessor reads or writes exactly one field, and the two boolean flags default to
 * false.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class KeciDetails implements Serializable {

    private int code;
    private String message;
    /**
     * Null until setList is called, and returned by reference.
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
     * Static nested and Serializable, because serializing KeciDetails also writes each element of
     * list.
     */
    public static class ListEntity implements Serializable {
        /**
         * Both setChecked and setIsChecked write this field, and isChecked() reads it, so either
         * setter name reaches the same state.
         */
        private boolean isChecked;

        private String keCiId;
        private String laoShiId;
        private String shiJian;
        private String nianYueRi;
        /**
         * nianJi, xingQiJi and the other int fields default to 0, so an absent value cannot be
         * told apart from a real 0.
         */
        private int nianJi;
        private int xingQiJi;
        private String dianHua;
        private String touXiangUrl;
        private String yongHuId;
        private String yongHuMing;
        private String zhenShiXingMing;
        private int keCiZhuangTai;
        private String diDian;
        private String dingDanId;
        private int dingDanLaiYuan;
        private int dingDanZhuangTai;
        /**
         * Reached through isShowYuanYou() and setShowYuanYou(), so its bean property name is
         * showYuanYou, not the field name.
         */
        private boolean isShowYuanYou;

        private String keCiZhuangTaiQuanXianBiaoZhi;
        private String qingJiaShiYou;

        /**
         * An Integer rather than an int, so unlike the int fields this one and changingCourseState
         * can be null. Unboxing a null into an int throws NullPointerException, so check for null
         * before doing arithmetic or comparing with ==.
         */
        private Integer tiaoKeBiaoZhi;
        private Integer changingCourseState;

        /**
         * May return null; see the field.
         */
        public Integer getChangingCourseState() {
            return changingCourseState;
        }

        public void setChangingCourseState(Integer changingCourseState) {
            this.changingCourseState = changingCourseState;
        }

        public void setKeCiZhuangTaiQuanXianBiaoZhi(String keCiZhuangTaiQuanXianBiaoZhi) {
            this.keCiZhuangTaiQuanXianBiaoZhi = keCiZhuangTaiQuanXianBiaoZhi;
        }

        public Integer getTiaoKeBiaoZhi() {
            return tiaoKeBiaoZhi;
        }

        public void setTiaoKeBiaoZhi(Integer tiaoKeBiaoZhi) {
            this.tiaoKeBiaoZhi = tiaoKeBiaoZhi;
        }

        /**
         * From here on, fields are declared next to their accessors instead of in the block above,
         * but all of them belong to the same ListEntity.
         */
        private String erpJiaoShiId;

        public String getErpJiaoShiId() {
            return erpJiaoShiId;
        }

        public void setErpJiaoShiId(String erpJiaoShiId) {
            this.erpJiaoShiId = erpJiaoShiId;
        }

        /**
         * Kept separate from diDian; no method copies or compares the two.
         */
        private String diDianNew;

        public String getDiDianNew() {
            return diDianNew;
        }

        public void setDiDianNew(String diDianNew) {
            this.diDianNew = diDianNew;
        }

        private String yuanJiaoShiId;

        public String getYuanJiaoShiId() {
            return yuanJiaoShiId;
        }

        public void setYuanJiaoShiId(String yuanJiaoShiId) {
            this.yuanJiaoShiId = yuanJiaoShiId;
        }

        private String haiZiId;

        public String getHaiZiId() {
            return haiZiId;
        }

        public void setHaiZiId(String haiZiId) {
            this.haiZiId = haiZiId;
        }

        /**
         * Getter for keCiZhuangTaiQuanXianBiaoZhi, whose setter sits near the top beside
         * setChangingCourseState.
         */
        public String getKeCiZhuangTaiQuanXianBiaoZhi() {
            return keCiZhuangTaiQuanXianBiaoZhi;
        }

        private String  keTangId;

        public String getKeTangId() {
            return keTangId;
        }

        public void setKeTangId(String keTangId) {
            this.keTangId = keTangId;
        }

        private String  kuangKeYuanYin;

        public String getKuangKeYuanYin() {
            return kuangKeYuanYin;
        }

        public void setKuangKeYuanYin(String kuangKeYuanYin) {
            this.kuangKeYuanYin = kuangKeYuanYin;
        }

        private String shouKeLeiXingStr;

        public String getShouKeLeiXingStr() {
            return shouKeLeiXingStr;
        }

        public void setShouKeLeiXingStr(String shouKeLeiXingStr) {
            this.shouKeLeiXingStr = shouKeLeiXingStr;
        }

        public String getYongHuMing() {
            return yongHuMing;
        }

        public void setYongHuMing(String yongHuMing) {
            this.yongHuMing = yongHuMing;
        }

        public String getQingJiaShiYou() {
            return qingJiaShiYou;
        }

        public void setQingJiaShiYou(String qingJiaShiYou) {
            this.qingJiaShiYou = qingJiaShiYou;
        }

        /**
         * Writes the same field as setIsChecked; the two stay interchangeable only while both
         * assign isChecked directly.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isShowYuanYou() {
            return isShowYuanYou;
        }

        public void setShowYuanYou(boolean showYuanYou) {
            isShowYuanYou = showYuanYou;
        }

        public String getYongHuId() {
            return yongHuId;
        }

        public void setYongHuId(String yongHuId) {
            this.yongHuId = yongHuId;
        }

        /**
         * A primitive int that defaults to 0 when the value is absent.
         */
        private int shangKeBiaoZhi;

        public int getShangKeBiaoZhi() {
            return shangKeBiaoZhi;
        }

        public void setShangKeBiaoZhi(int shangKeBiaoZhi) {
            this.shangKeBiaoZhi = shangKeBiaoZhi;
        }

        /**
         * Coordinates are held as Strings, not numbers, so any numeric use must parse them and
         * deal with null or malformed text.
         */
        private String jingDu;
        private String weiDu;

        public String getJingDu() {
            return jingDu;
        }

        public void setJingDu(String jingDu) {
            this.jingDu = jingDu;
        }

        public String getWeiDu() {
            return weiDu;
        }

        public void setWeiDu(String weiDu) {
            this.weiDu = weiDu;
        }

        public String getDingDanBianHao() {
            return dingDanBianHao;
        }

        public void setDingDanBianHao(String dingDanBianHao) {
            this.dingDanBianHao = dingDanBianHao;
        }

        /**
         * Declared after its getter and setter, which Java allows because methods may refer to
         * fields declared anywhere in the class.
         */
        private String dingDanBianHao;

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The second setter for isChecked; it matches the getter-less property name isChecked
         * rather than checked.
         */
        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        /**
         * shiJianChangDu is a double that defaults to 0.0. Here xueDuan and xueKe are ints,
         * whereas KeTangPinLunListBean.DataBean holds fields of the same names as Strings, so
         * values need conversion when moved between them.
         */
        private double shiJianChangDu;
        private int xueDuan;
        private int xueKe;

        /**
         * The setters below, followed by their getters, cover the fields declared at the top of
         * ListEntity; none of them validates its argument.
         */
        public void setShiJianChangDu(double shiJianChangDu) {
            this.shiJianChangDu = shiJianChangDu;
        }

        public void setXingQiJi(int xingQiJi) {
            this.xingQiJi = xingQiJi;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public void setNianYueRi(String nianYueRi) {
            this.nianYueRi = nianYueRi;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public void setShiJian(String shiJian) {
            this.shiJian = shiJian;
        }

        public void setLaoShiId(String laoShiId) {
            this.laoShiId = laoShiId;
        }

        public void setKeCiZhuangTai(int keCiZhuangTai) {
            this.keCiZhuangTai = keCiZhuangTai;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public void setDingDanLaiYuan(int dingDanLaiYuan) {
            this.dingDanLaiYuan = dingDanLaiYuan;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public void setDiDian(String diDian) {
            this.diDian = diDian;
        }

        public void setDingDanZhuangTai(int dingDanZhuangTai) {
            this.dingDanZhuangTai = dingDanZhuangTai;
        }

        public void setDingDanId(String dingDanId) {
            this.dingDanId = dingDanId;
        }

        public void setKeCiId(String keCiId) {
            this.keCiId = keCiId;
        }

        /**
         * The getters return primitives and Strings as stored; the int and double getters never
         * return null, even when the source lacked the value.
         */
        public double getShiJianChangDu() {
            return shiJianChangDu;
        }

        public int getXingQiJi() {
            return xingQiJi;
        }

        public String getDianHua() {
            return dianHua;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public String getNianYueRi() {
            return nianYueRi;
        }

        public int getNianJi() {
            return nianJi;
        }

        public String getShiJian() {
            return shiJian;
        }

        public String getLaoShiId() {
            return laoShiId;
        }

        public int getKeCiZhuangTai() {
            return keCiZhuangTai;
        }

        public int getXueKe() {
            return xueKe;
        }

        public int getDingDanLaiYuan() {
            return dingDanLaiYuan;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public String getDiDian() {
            return diDian;
        }

        public int getDingDanZhuangTai() {
            return dingDanZhuangTai;
        }

        public String getDingDanId() {
            return dingDanId;
        }

        public String getKeCiId() {
            return keCiId;
        }
    }


}
