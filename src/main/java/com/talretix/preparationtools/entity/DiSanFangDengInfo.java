/*
 * Subclass of LaoShiInfo that overrides four getter/setter pairs so they use fields declared here.
 * Calls to these accessors on this type read and write these fields, not any same-named state in
 * the parent.
 */
package com.talretix.preparationtools.entity;

import android.os.Parcel;

public class DiSanFangDengInfo  extends LaoShiInfo {

    String yongHuId;
    String touXiang; //头像
    String niCheng; //昵称
    Integer leiXing;

    /**
     * The only constructor: it hands the Parcel to the parent and assigns none of the fields
     * declared in this class.
     */
    protected DiSanFangDengInfo(Parcel in) {
        super(in);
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
    public String getYongHuId() {
        return yongHuId;
    }

    @Override
    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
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
    public Integer getLeiXing() {
        return leiXing;
    }

    @Override
    public void setLeiXing(Integer leiXing) {
        this.leiXing = leiXing;
    }


}
