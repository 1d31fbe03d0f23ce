/*
 * Carries seven strings and one int status code as a plain mutable bean; every setter stores its
 * argument unchanged and every getter returns it, with nothing derived between fields. Unlike
 * several beans here, it does not implement Serializable, so it cannot go through Java
 * serialization as it stands.
 */
package com.talretix.preparationtools.entity;

public class ZhuanRuJinDuBean {
    /**
     * The three time values are unparsed Strings, so their format is whatever the caller supplies.
     */
    private String shenQingShiJian;
    private String chuLiZhongShiJian;
    // 处理完成时间
    private String wanChengShiJian;
    /**
     * As an int, this defaults to 0 until setChuLiZhuangTai runs, and no range is enforced.
     */
    private int chuLiZhuangTai;// 处理状态
    /**
     * Kept as a String, so no numeric parsing or rounding happens here; callers must convert it
     * themselves before doing any arithmetic.
     */
    private String jinE;

    private String studentName;
    private String schoolName;
    private String jiGouDianHua;// 机构电话

    public String getWanChengShiJian() {
        return wanChengShiJian;
    }
    public void setWanChengShiJian(String wanChengShiJian) {
        this.wanChengShiJian = wanChengShiJian;
    }
    public String getJiGouDianHua() {
        return jiGouDianHua;
    }
    public void setJiGouDianHua(String jiGouDianHua) {
        this.jiGouDianHua = jiGouDianHua;
    }
    public void setStudentName(String studentName){
        this.studentName=studentName;
    }


    public void setJinE(String jinE){
        this.jinE=jinE;
    }
    public void setShenQingShiJian(String shenQingShiJian){
        this.shenQingShiJian=shenQingShiJian;
    }
    public void setChuLiZhuangTai(int chuLiZhuangTai){
        this.chuLiZhuangTai=chuLiZhuangTai;
    }
    public void setSchoolName(String schoolName){
        this.schoolName=schoolName;
    }
    public void setChuLiZhongShiJian(String chuLiZhongShiJian){
        this.chuLiZhongShiJian=chuLiZhongShiJian;
    }

    public String getStudentName(){
        return studentName;
    }

    public String getJinE(){
        return jinE;
    }
    public String getShenQingShiJian(){
        return shenQingShiJian;
    }
    public int getChuLiZhuangTai(){
        return chuLiZhuangTai;
    }
    public String getSchoolName(){
        return schoolName;
    }
    public String getChuLiZhongShiJian(){
        return chuLiZhongShiJian;
    }

}
