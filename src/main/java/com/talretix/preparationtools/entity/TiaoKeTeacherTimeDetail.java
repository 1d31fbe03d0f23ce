/*
 * Serializable value object for one time-slot record: String ids, start and end times held both as
 * Strings and as longs, several numeric codes and a boolean flag. Nothing in the class converts
 * between the two time forms or between yeWuLeiXing and yeWuLeiXingV2, so the code that fills it
 * must keep each pair consistent.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class TiaoKeTeacherTimeDetail implements Serializable {
    /**
     * erpDaKeBiaoKeCiUuid : AE5ED8CE-705B-4F2A-A576-F3409924C030
     * dingDanLaiYuan : 2
     * jieZhiShiJian : 2019-05-10 18:40:00
     * keTangId : b73992fd076a45ffbafc060bc8466aea
     * laoShiId : 09a7898b4a1a4dabb3d91b8cb5a8fd6d
     * qiShiShiJian : 2019-05-10 18:00:00
     * shiJianDuan : 4
     * yeWuLeiXing : 1
     */

    private String erpDaKeBiaoKeCiUuid;
    /**
     * Primitive int fields such as this one read 0 when never set, while the Integer fields
     * further down read null.
     */
    private int dingDanLaiYuan;
    private String jieZhiShiJian;
    private String keTangId;
    private String laoShiId;
    /**
     * qiShiShiJian and jieZhiShiJian are raw String times as in the sample above; they are not
     * parsed here and are independent of the long fields shiJianStart and shiJianEnd.
     */
    private String qiShiShiJian;
    private int shiJianDuan;
    /**
     * yeWuLeiXingV2 is an int and yeWuLeiXing below is an Integer; they are separate fields with
     * separate accessors, so setting one leaves the other unchanged.
     */
    private int yeWuLeiXingV2;
    private String keCiId;
    private Integer xueKe;
    private Integer  xueDuan;
    private Integer nianJi;
    /**
     * shiJianStart and shiJianEnd default to 0, and no setter checks that the start comes before
     * the end.
     */
    private long shiJianStart;
    private long shiJianEnd;
    private Integer yeWuLeiXing;
    /**
     * Defaults to false; because the accessors are isSelected() and setSelected(), bean tools name
     * the property selected.
     */
    private boolean isSelected;

    public String getKeCiId() {
        return keCiId;
    }

    public void setKeCiId( String keCiId ) {
        this.keCiId = keCiId;
    }

    /**
     * Returns an Integer, so unboxing a nianJi that was never set into an int throws
     * NullPointerException.
     */
    public Integer getNianJi() {
        return nianJi;
    }

    public void setNianJi( Integer nianJi ) {
        this.nianJi = nianJi;
    }

    public long getShiJianEnd() {
        return shiJianEnd;
    }

    public void setShiJianEnd( long shiJianEnd ) {
        this.shiJianEnd = shiJianEnd;
    }

    public long getShiJianStart() {
        return shiJianStart;
    }

    public void setShiJianStart( long shiJianStart ) {
        this.shiJianStart = shiJianStart;
    }

    public Integer getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan( Integer xueDuan ) {
        this.xueDuan = xueDuan;
    }

    public Integer getXueKe() {
        return xueKe;
    }

    public void setXueKe( Integer xueKe ) {
        this.xueKe = xueKe;
    }

    public Integer getYeWuLeiXing() {
        return yeWuLeiXing;
    }

    public void setYeWuLeiXing( Integer yeWuLeiXing ) {
        this.yeWuLeiXing = yeWuLeiXing;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected( boolean selected ) {
        isSelected = selected;
    }

    public void setDingDanLaiYuan(int dingDanLaiYuan) {
        this.dingDanLaiYuan = dingDanLaiYuan;
    }
    public int getDingDanLaiYuan() {
        return dingDanLaiYuan;
    }

    public void setErpDaKeBiaoKeCiUuid(String erpDaKeBiaoKeCiUuid) {
        this.erpDaKeBiaoKeCiUuid = erpDaKeBiaoKeCiUuid;
    }
    public String getErpDaKeBiaoKeCiUuid() {
        return erpDaKeBiaoKeCiUuid;
    }

    public void setJieZhiShiJian(String jieZhiShiJian) {
        this.jieZhiShiJian = jieZhiShiJian;
    }
    public String getJieZhiShiJian() {
        return jieZhiShiJian;
    }

    public void setKeTangId(String keTangId) {
        this.keTangId = keTangId;
    }
    public String getKeTangId() {
        return keTangId;
    }

    public void setLaoShiId(String laoShiId) {
        this.laoShiId = laoShiId;
    }
    public String getLaoShiId() {
        return laoShiId;
    }

    public void setQiShiShiJian(String qiShiShiJian) {
        this.qiShiShiJian = qiShiShiJian;
    }
    public String getQiShiShiJian() {
        return qiShiShiJian;
    }

    public void setShiJianDuan(int shiJianDuan) {
        this.shiJianDuan = shiJianDuan;
    }
    public int getShiJianDuan() {
        return shiJianDuan;
    }

    public void setYeWuLeiXingV2(int yeWuLeiXingV2) {
        this.yeWuLeiXingV2 = yeWuLeiXingV2;
    }
    public int getYeWuLeiXingV2() {
        return yeWuLeiXingV2;
    }

}
