/*
 * Subclass of LaoShiInfo that declares its own copies of many fields, overrides the matching
 * accessors, and carries its own Android Parcel round trip. writeToParcel fills a Parcel, and the
 * protected constructor reads it back through CREATOR. The two must handle the same fifteen
 * strings in the same order, since a Parcel carries no field names. Two setters keep a pair of
 * fields in step, which makes the order of setter calls matter.
 */
package com.talretix.preparationtools.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class JiaZhangInfo extends LaoShiInfo implements Serializable {
    /**
     * Fields declared here are package-private and back the overriding accessors below. Accessors
     * for names not declared here, such as dianHua, touXiang, nianJi, xingBie or xiaoQu, use
     * fields inherited from LaoShiInfo.
     */
    String yongHuMing;
    String niCheng;
    String xingMing;
    String keYongJinE;
    String keYongYuE;
    String zongJinE;
    String chuShengRiQi;
    String zongYuE;
    String ni_cheng;
    String xianJuZhuDi;
    String yong_hu_ming;
    String dianZiYouXiang;
    String touXiangUrl;
    Integer leiXing;
    String beiKeXiaoErId;
    /**
     * These boxed counts read back null until set, and neither is written to or read from a
     * Parcel.
     */
    Integer woDeZiYuanShu, woDeXuanShangShu;

    /**
     * Returns a plain LaoShiInfo built with its no-argument constructor, not a JiaZhangInfo, so
     * the result has none of the overrides or fields declared in this class.
     */
    public static LaoShiInfo newInstance ()
    {
        return new LaoShiInfo ();
    }



    /**
     * Leaves every field null. It must be written out because declaring the Parcel constructor
     * removes the implicit default one.
     */
    public JiaZhangInfo() {
    }

    /**
     * Reads the fifteen strings in the exact order writeToParcel writes them, so a new field must
     * go in at the same position in both. Fields not read here stay null after unparcelling,
     * including leiXing, beiKeXiaoErId, the two counts and inherited ones like nianJi.
     */
    protected JiaZhangInfo(Parcel in) {
        yongHuMing = in.readString();
        niCheng = in.readString();
        xingMing = in.readString();
        keYongJinE = in.readString();
        keYongYuE = in.readString();
        zongJinE = in.readString();
        chuShengRiQi = in.readString();
        zongYuE = in.readString();
        ni_cheng = in.readString();
        xianJuZhuDi = in.readString();
        yong_hu_ming = in.readString();
        dianZiYouXiang = in.readString();
        // dianHua and touXiang are inherited fields, yet they travel in this Parcel at the
        // thirteenth and fourteenth positions.
        dianHua = in.readString();
        touXiang = in.readString();
        touXiangUrl = in.readString();
    }

    /**
     * Android looks up the static CREATOR of the concrete class being unparcelled, so this one
     * builds JiaZhangInfo instances even though its declared type uses LaoShiInfo.
     */
    public static final Parcelable.Creator<LaoShiInfo> CREATOR = new Parcelable.Creator<LaoShiInfo>() {
        @Override
        public LaoShiInfo createFromParcel(Parcel in) {
            return new JiaZhangInfo(in);
        }

        @Override
        public LaoShiInfo[] newArray(int size) {
            // Returns an array of nulls of the given length, typed as LaoShiInfo so it can hold
            // JiaZhangInfo elements.
            return new LaoShiInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Writes only the fifteen strings listed and does not call super.writeToParcel, so nothing
     * LaoShiInfo would write on its own is included.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(yongHuMing);
        dest.writeString(niCheng);
        dest.writeString(xingMing);
        dest.writeString(keYongJinE);
        dest.writeString(keYongYuE);
        dest.writeString(zongJinE);
        dest.writeString(chuShengRiQi);
        dest.writeString(zongYuE);
        dest.writeString(ni_cheng);
        dest.writeString(xianJuZhuDi);
        dest.writeString(yong_hu_ming);
        dest.writeString(dianZiYouXiang);
        dest.writeString(dianHua);
        dest.writeString(touXiang);
        dest.writeString(touXiangUrl);
    }

    @Override
    public String getYongHuMing() {
        return yongHuMing;
    }

    @Override
    public void setYongHuMing(String yongHuMing) {
        this.yongHuMing = yongHuMing;
    }

    @Override
    public String getNiCheng() {
        return niCheng;
    }

    @Override
    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    @Override
    public String getXingMing() {
        return xingMing;
    }

    @Override
    public void setXingMing(String xingMing) {
        this.xingMing = xingMing;
    }



    @Override
    public Integer getWoDeZiYuanShu() {
        return woDeZiYuanShu;
    }

    @Override
    public void setWoDeZiYuanShu(Integer woDeZiYuanShu) {
        this.woDeZiYuanShu = woDeZiYuanShu;
    }

    @Override
    public Integer getWoDeXuanShangShu() {
        return woDeXuanShangShu;
    }

    @Override
    public void setWoDeXuanShangShu(Integer woDeXuanShangShu) {
        this.woDeXuanShangShu = woDeXuanShangShu;
    }

    @Override
    public String getKeYongJinE() {
        return keYongJinE;
    }

    @Override
    public void setKeYongJinE(String keYongJinE) {
        this.keYongJinE = keYongJinE;
    }

    @Override
    public String getZongJinE() {
        return zongJinE;
    }

    @Override
    public void setZongJinE(String zongJinE) {
        this.zongJinE = zongJinE;
    }

    @Override
    public String getChuShengRiQi() {
        return chuShengRiQi;
    }

    @Override
    public void setChuShengRiQi(String chuShengRiQi) {
        this.chuShengRiQi = chuShengRiQi;
    }

    @Override
    public String getZongYuE() {
        return zongYuE;
    }

    @Override
    public void setZongYuE(String zongYuE) {
        this.zongYuE = zongYuE;
    }

    @Override
    public String getNi_cheng() {
        return ni_cheng;
    }

    /**
     * Also copies the value into niCheng, but setNiCheng does not copy back. After
     * setNi_cheng("a") and then setNiCheng("b"), getNiCheng returns b while getNi_cheng still
     * returns a.
     */
    @Override
    public void setNi_cheng(String ni_cheng) {
        this.ni_cheng = ni_cheng;
        this.niCheng=ni_cheng;
    }

    @Override
    public String getXianJuZhuDi() {
        return xianJuZhuDi;
    }

    @Override
    public void setXianJuZhuDi(String xianJuZhuDi) {
        this.xianJuZhuDi = xianJuZhuDi;
    }

    @Override
    public String getYong_hu_ming() {
        return yong_hu_ming;
    }

    /**
     * Same one-way link: the value also replaces yongHuMing, so a value set earlier through
     * setYongHuMing is lost.
     */
    @Override
    public void setYong_hu_ming(String yong_hu_ming) {
        this.yong_hu_ming = yong_hu_ming;
        this.yongHuMing= yong_hu_ming;
    }

    @Override
    public String getDianZiYouXiang() {
        return dianZiYouXiang;
    }

    @Override
    public void setDianZiYouXiang(String dianZiYouXiang) {
        this.dianZiYouXiang = dianZiYouXiang;
    }

    @Override
    public String getDianHua() {
        return dianHua;
    }

    @Override
    public void setDianHua(String dianHua) {
        this.dianHua = dianHua;
    }

    @Override
    public String getTouXiang() {
        return touXiang;
    }

    @Override
    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    @Override
    public Integer getNianJi() {
        return nianJi;
    }

    @Override
    public void setNianJi(Integer nianJi) {
        this.nianJi = nianJi;
    }

    @Override
    public Integer getXingBie() {
        return xingBie;
    }

    @Override
    public void setXingBie(Integer xingBie) {
        this.xingBie = xingBie;
    }

    @Override
    public Integer getXueKe() {
        return xueKe;
    }

    @Override
    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }

    @Override
    public Integer getXueDuan() {
        return xueDuan;
    }

    @Override
    public void setXueDuan(Integer xueDuan) {
        this.xueDuan = xueDuan;
    }

    @Override
    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    @Override
    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }

    @Override
    public String getKeYongYuE() {
        return keYongYuE;
    }

    @Override
    public void setKeYongYuE(String keYongYuE) {
        this.keYongYuE = keYongYuE;
    }

    @Override
    public String getXianShiMing() {
        return xianShiMing;
    }

    @Override
    public void setXianShiMing(String xianShiMing) {
        this.xianShiMing = xianShiMing;
    }

    @Override
    public String getPengYouBiaoZhi() {
        return pengYouBiaoZhi;
    }

    @Override
    public void setPengYouBiaoZhi(String pengYouBiaoZhi) {
        this.pengYouBiaoZhi = pengYouBiaoZhi;
    }

    @Override
    public String getDiZhi() {
        return diZhi;
    }

    @Override
    public void setDiZhi(String diZhi) {
        this.diZhi = diZhi;
    }

    @Override
    public String getBeiKeXiaoErId() {
        return beiKeXiaoErId;
    }

    @Override
    public void setBeiKeXiaoErId(String beiKeXiaoErId) {
        this.beiKeXiaoErId = beiKeXiaoErId;
    }

    @Override
    public String getXiaoQu() {
        return xiaoQu;
    }

    @Override
    public void setXiaoQu(String xiaoQu) {
        this.xiaoQu = xiaoQu;
    }

    @Override
    public Integer getLeiXing() {
        return leiXing;
    }

    @Override
    public void setLeiXing(Integer leiXing) {
        this.leiXing = leiXing;
    }
}
