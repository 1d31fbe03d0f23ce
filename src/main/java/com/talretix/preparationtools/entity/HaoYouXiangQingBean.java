/*
 * Serializable record exposing every value as a public field with no accessors; the flag fields
 * documented as 0 or 1 are Strings, so tests must compare text, as in
 * "1".equals(yunXuBeiTuiJianBiaoZhi), which also returns false on null.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class HaoYouXiangQingBean implements Serializable {
    public String changYongDiZhi;
    public String zhenShiXingMing;
    public String changYongDiZhiJingDu;
    public String dianHua;
    public String code;
    public String niCheng;
    public String changYongDiZhiWeiDu;
    public String xianShiMing;
    public String touXiangUrl;
    public String message;
    public String keTangId;
    /**
     * 是否允许备课圈推荐，0是不允许，1是允许
     */
    public String yunXuBeiTuiJianBiaoZhi;

    /**
     * 0：不允许访问，1：允许访问
     */
    public String keTangZhuYeFangWenBiaoZhi;

    /**
     * 0：不允许访问，1：允许访问
     */
    public String laoShiZhuYeFangWenBiaoZhi;


    /**
     * haoYouBiaoZhi and guoQiZhuangTai are ints explicitly set to 0, the same as the Java default.
     */
    public int haoYouBiaoZhi = 0;

    /**
     * 0：定义好友有效 1:定义好友过期
     */
    public int guoQiZhuangTai = 0;


}
