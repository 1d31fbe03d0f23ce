/*
 * Holds the signed-in user's profile, numbers and membership list, and can be copied two ways.
 * Java serialization copies the non-transient fields by name, while the Parcelable path copies
 * them by position: writeToParcel writes them in a fixed order and the Parcel constructor, reached
 * through CREATOR, reads them back in that order. Adding, removing or reordering a field therefore
 * needs matching edits in both methods, or every later field lands in the wrong slot. Integer
 * fields travel as tagged values so null survives, int fields as raw ints, and the member list
 * sits behind a 0/1 marker.
 */
package com.talretix.preparationtools.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user (teacher or parent) as the app server describes it. MyApplication keeps it
 * serialized between runs, and it crosses screens as a Parcelable or Serializable extra.
 * The fields that JiaZhangInfo reads directly are package-private.
 */
public class LaoShiInfo implements Parcelable, Serializable {
    /**
     * Identity values are kept as Strings; yongHuId and userId are separate fields with their own
     * accessors, and nothing here keeps them in step.
     */
    private String yongHuId;
    private String yongHuMing;
    private String niCheng;
    private String xingMing;
    /**
     * keYongJinE, keYongYuE, zongJinE and zongYuE are Strings, so parse them before comparing or
     * adding them.
     */
    private String keYongJinE;
    private String keYongYuE;
    private String zongJinE;
    private String chuShengRiQi;
    private String zongYuE;
    /**
     * ni_cheng and niCheng, like yong_hu_ming and yongHuMing, are distinct fields; setting one
     * leaves the other unchanged, so readers must know which one the answer filled.
     */
    private String ni_cheng;
    private String xianJuZhuDi;
    private String yong_hu_ming;
    private String dianZiYouXiang;
    private String touXiangUrl;
    private String beiKeXiaoErId;
    /**
     * A String, unlike woDeZiYuanShu, which is an Integer; parse it before using it as a number.
     */
    private String woFaBuZiYuanShu;
    private String shouJiHaoMa;
    private String userName;
    private String userId;
    private String studentId;
    private String flag;
    /**
     * Package-private, so code in the same package can also write these fields without going
     * through the setters.
     */
    String dianHua;
    String touXiang;
    String xianShiMing;
    String pengYouBiaoZhi;
    String diZhi;
    String xiaoQu;
    /**
     * Integer, so null marks a missing value; check for null before unboxing to int, or a
     * NullPointerException follows.
     */
    Integer nianJi;
    Integer xingBie;
    Integer xueKe;
    Integer xueDuan;
    private Integer leiXing;
    private Integer woDeZiYuanShu;
    private Integer woDeXuanShangShu;
    /**
     * These int fields default to 0 when the answer omits them, so a missing value and a real 0
     * look the same.
     */
    private int woDeJingJiaShu;
    private int dingDanShu;
    private int pinDaoHuiYuanCount;
    /**
     * Null when absent; the Parcel path keeps null and an empty list apart. For Java serialization
     * to succeed, every HuiYuanInfo in the list must itself be Serializable.
     */
    private List<HuiYuanInfo> huiYuanList;

    /**
     * Fixed at 1 so copies stored by Java serialization still load after compatible field changes;
     * changing it makes those stored copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getYongHuMing() {
        return yongHuMing;
    }

    public void setYongHuMing(String yongHuMing) {
        this.yongHuMing = yongHuMing;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getXingMing() {
        return xingMing;
    }

    public void setXingMing(String xingMing) {
        this.xingMing = xingMing;
    }

    public String getKeYongJinE() {
        return keYongJinE;
    }

    public void setKeYongJinE(String keYongJinE) {
        this.keYongJinE = keYongJinE;
    }

    public String getKeYongYuE() {
        return keYongYuE;
    }

    public void setKeYongYuE(String keYongYuE) {
        this.keYongYuE = keYongYuE;
    }

    public String getZongJinE() {
        return zongJinE;
    }

    public void setZongJinE(String zongJinE) {
        this.zongJinE = zongJinE;
    }

    public String getChuShengRiQi() {
        return chuShengRiQi;
    }

    public void setChuShengRiQi(String chuShengRiQi) {
        this.chuShengRiQi = chuShengRiQi;
    }

    public String getZongYuE() {
        return zongYuE;
    }

    public void setZongYuE(String zongYuE) {
        this.zongYuE = zongYuE;
    }

    public String getNi_cheng() {
        return ni_cheng;
    }

    public void setNi_cheng(String ni_cheng) {
        this.ni_cheng = ni_cheng;
    }

    public String getXianJuZhuDi() {
        return xianJuZhuDi;
    }

    public void setXianJuZhuDi(String xianJuZhuDi) {
        this.xianJuZhuDi = xianJuZhuDi;
    }

    public String getYong_hu_ming() {
        return yong_hu_ming;
    }

    public void setYong_hu_ming(String yong_hu_ming) {
        this.yong_hu_ming = yong_hu_ming;
    }

    public String getDianZiYouXiang() {
        return dianZiYouXiang;
    }

    public void setDianZiYouXiang(String dianZiYouXiang) {
        this.dianZiYouXiang = dianZiYouXiang;
    }

    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }

    public String getBeiKeXiaoErId() {
        return beiKeXiaoErId;
    }

    public void setBeiKeXiaoErId(String beiKeXiaoErId) {
        this.beiKeXiaoErId = beiKeXiaoErId;
    }

    public String getWoFaBuZiYuanShu() {
        return woFaBuZiYuanShu;
    }

    public void setWoFaBuZiYuanShu(String woFaBuZiYuanShu) {
        this.woFaBuZiYuanShu = woFaBuZiYuanShu;
    }

    public String getShouJiHaoMa() {
        return shouJiHaoMa;
    }

    public void setShouJiHaoMa(String shouJiHaoMa) {
        this.shouJiHaoMa = shouJiHaoMa;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getDianHua() {
        return dianHua;
    }

    public void setDianHua(String dianHua) {
        this.dianHua = dianHua;
    }

    public String getTouXiang() {
        return touXiang;
    }

    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    public String getXianShiMing() {
        return xianShiMing;
    }

    public void setXianShiMing(String xianShiMing) {
        this.xianShiMing = xianShiMing;
    }

    public String getPengYouBiaoZhi() {
        return pengYouBiaoZhi;
    }

    public void setPengYouBiaoZhi(String pengYouBiaoZhi) {
        this.pengYouBiaoZhi = pengYouBiaoZhi;
    }

    public String getDiZhi() {
        return diZhi;
    }

    public void setDiZhi(String diZhi) {
        this.diZhi = diZhi;
    }

    public String getXiaoQu() {
        return xiaoQu;
    }

    public void setXiaoQu(String xiaoQu) {
        this.xiaoQu = xiaoQu;
    }

    public Integer getNianJi() {
        return nianJi;
    }

    public void setNianJi(Integer nianJi) {
        this.nianJi = nianJi;
    }

    public Integer getXingBie() {
        return xingBie;
    }

    public void setXingBie(Integer xingBie) {
        this.xingBie = xingBie;
    }

    public Integer getXueKe() {
        return xueKe;
    }

    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }

    public Integer getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(Integer xueDuan) {
        this.xueDuan = xueDuan;
    }

    public Integer getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(Integer leiXing) {
        this.leiXing = leiXing;
    }

    public Integer getWoDeZiYuanShu() {
        return woDeZiYuanShu;
    }

    public void setWoDeZiYuanShu(Integer woDeZiYuanShu) {
        this.woDeZiYuanShu = woDeZiYuanShu;
    }

    public Integer getWoDeXuanShangShu() {
        return woDeXuanShangShu;
    }

    public void setWoDeXuanShangShu(Integer woDeXuanShangShu) {
        this.woDeXuanShangShu = woDeXuanShangShu;
    }

    public int getWoDeJingJiaShu() {
        return woDeJingJiaShu;
    }

    public void setWoDeJingJiaShu(int woDeJingJiaShu) {
        this.woDeJingJiaShu = woDeJingJiaShu;
    }

    public int getDingDanShu() {
        return dingDanShu;
    }

    public void setDingDanShu(int dingDanShu) {
        this.dingDanShu = dingDanShu;
    }

    public int getPinDaoHuiYuanCount() {
        return pinDaoHuiYuanCount;
    }

    public void setPinDaoHuiYuanCount(int pinDaoHuiYuanCount) {
        this.pinDaoHuiYuanCount = pinDaoHuiYuanCount;
    }

    public List<HuiYuanInfo> getHuiYuanList() {
        return huiYuanList;
    }

    public void setHuiYuanList(List<HuiYuanInfo> huiYuanList) {
        this.huiYuanList = huiYuanList;
    }

    /**
     * Leaves every object field null and every int field 0.
     */
    public LaoShiInfo() {
    }

    /**
     * Protected, so outside the package and subclasses only CREATOR builds objects this way; each
     * field is read from the position writeToParcel gave it.
     */
    protected LaoShiInfo(Parcel in) {
        yongHuId = in.readString();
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
        touXiangUrl = in.readString();
        beiKeXiaoErId = in.readString();
        woFaBuZiYuanShu = in.readString();
        shouJiHaoMa = in.readString();
        userName = in.readString();
        userId = in.readString();
        studentId = in.readString();
        flag = in.readString();
        dianHua = in.readString();
        touXiang = in.readString();
        xianShiMing = in.readString();
        pengYouBiaoZhi = in.readString();
        diZhi = in.readString();
        xiaoQu = in.readString();
        // readValue reads the type tag first, so a null Integer written by writeValue comes back
        // as null, not 0.
        nianJi = (Integer) in.readValue(Integer.class.getClassLoader());
        xingBie = (Integer) in.readValue(Integer.class.getClassLoader());
        xueKe = (Integer) in.readValue(Integer.class.getClassLoader());
        xueDuan = (Integer) in.readValue(Integer.class.getClassLoader());
        leiXing = (Integer) in.readValue(Integer.class.getClassLoader());
        woDeZiYuanShu = (Integer) in.readValue(Integer.class.getClassLoader());
        woDeXuanShangShu = (Integer) in.readValue(Integer.class.getClassLoader());
        // These pair with the writeInt calls; the primitive fields can never be null, so no tag is
        // needed.
        woDeJingJiaShu = in.readInt();
        dingDanShu = in.readInt();
        pinDaoHuiYuanCount = in.readInt();
        // A marker of 1 means a list follows, and 0 leaves huiYuanList null. For example, an empty
        // list writes 1 and then zero elements, so it comes back as an empty ArrayList, not null.
        if (in.readInt() == 1) {
            huiYuanList = new ArrayList<HuiYuanInfo>();
            // readList appends the elements into the fresh list, rebuilding each one with
            // HuiYuanInfo's class loader.
            in.readList(huiYuanList, HuiYuanInfo.class.getClassLoader());
        }
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(yongHuId);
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
        dest.writeString(touXiangUrl);
        dest.writeString(beiKeXiaoErId);
        dest.writeString(woFaBuZiYuanShu);
        dest.writeString(shouJiHaoMa);
        dest.writeString(userName);
        dest.writeString(userId);
        dest.writeString(studentId);
        dest.writeString(flag);
        dest.writeString(dianHua);
        dest.writeString(touXiang);
        dest.writeString(xianShiMing);
        dest.writeString(pengYouBiaoZhi);
        dest.writeString(diZhi);
        dest.writeString(xiaoQu);
        // writeValue writes a type tag before the value, so a null Integer is written as a null
        // tag rather than failing on unboxing.
        dest.writeValue(nianJi);
        dest.writeValue(xingBie);
        dest.writeValue(xueKe);
        dest.writeValue(xueDuan);
        dest.writeValue(leiXing);
        dest.writeValue(woDeZiYuanShu);
        dest.writeValue(woDeXuanShangShu);
        // Primitives are written raw, and the constructor reads them back with readInt in this
        // same order.
        dest.writeInt(woDeJingJiaShu);
        dest.writeInt(dingDanShu);
        dest.writeInt(pinDaoHuiYuanCount);
        // Writes the presence marker that the constructor checks before it calls readList, which
        // needs an existing list to fill.
        dest.writeInt(huiYuanList == null ? 0 : 1);
        if (huiYuanList != null) {
            // writeList passes each element through writeValue, so every HuiYuanInfo must be a
            // type writeValue accepts, such as Parcelable or Serializable, or writing throws.
            dest.writeList(huiYuanList);
        }
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object from a
     * Parcel, so renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<LaoShiInfo> CREATOR = new Parcelable.Creator<LaoShiInfo>() {
        @Override
        public LaoShiInfo createFromParcel(Parcel in) {
            return new LaoShiInfo(in);
        }

        @Override
        public LaoShiInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller then fills.
            return new LaoShiInfo[size];
        }
    };
}
