/*
 * Holds one record from the user's own resource list on top of MarketResours, adding status,
 * answer and review, inbox and permission fields. Every member is a field with a plain getter and
 * setter, and no method validates, converts or derives anything, so a value reads back exactly as
 * it was set. Nine accessor pairs carry @Override and use the fields declared here, so code that
 * calls them through a MarketResours reference to a MyResc reaches these fields. The fields are
 * package-private, so code in the same package can also read or write them directly without going
 * through the accessors.
 */
package com.talretix.preparationtools.entity;

/**
 * 自己上传的资源实体类
 *
 */
public class MyResc extends MarketResours {

    /**
     * Kept separate from woDeZiYuanIdNew below; nothing here copies one into the other, so each
     * must be set on its own.
     */
    String woDeZiYuanId;//资源ID
    /**
     * Boxed, so it reads null until set; unboxing it into an int before any value arrives throws
     * NullPointerException.
     */
    Integer zhangTai; //资源状态  0为未上传完且点击了暂停上传 1为已提交了或者为审核成功  3为上传文件中  4为审核不通过

    /**
     * Held as text and returned as given; this class does no date parsing or format check.
     */
    String chuangJianShiJian;//创建时间
    String ziYuanBiaoTi;//资源标题
    String miaoShu;//描述
    String shiYongRenTouXiang;//使用人头像
    String shiYongRenNiCheng;//使用人昵称
    String shiYongRenId;//使用人ID
    String shiJuanZuoDaRenName;//试卷作答人昵称
    String shiJuanPiYueRenName;//试卷批阅人昵称
    String piYueRenTouXiangUrl;//批阅人头像URL
    String shiJuanPiYueShiJian;//试卷批阅时间

    /**
     * 是否做过答、批阅过此份试卷  0否 1做过答 2批阅过
     */
    int shiJuanDaTiZhuangTai;
    //是否置顶 1置顶  0不置顶
    int zhiDingBiaoZhi;

    /**
     * These three permission flags are primitive ints, so an instance that is never set reads 0
     * for each, which the notes beside them give as the first case.
     */
    int fuZhiQuanXianBiaoZhi; //0:可赋值标题,可赋值替展名,替展名唯一;1.不可赋值 ,替展名不唯一
    int daYinQuanXianBiaoZhi; //0:可打印可下载 ,1：可打印不可下载 ;2：不可下载不可打印
    int xiaZaiQuanXian;//是否可以下载 0可以 1不可以
    String jieShouYongHuMing;//我的收件箱-接收人用户员名

    /**
     * Also reads 0 when never set, which is the first listed source; a caller cannot tell an unset
     * value from a real 0.
     */
    int ziYuanLaiYuan;//资源来源 0:我的收件箱 1:我的云盘
    String woDeZiYuanIdNew;//我的资源Id
    String zuoDaRenTouXiangUrl;//作答人头像url；我的收件箱资源的作答人头像url
    String shiJuanZuoDaShiJian;// 作答时间
    /**
     * Defaults to 0 like the flags above, so an unset value looks like the first listed send type;
     * qunId and jieShouYongHuId below are separate fields, and setting one does not clear the
     * other.
     */
    int faSongLeiXing;//发送类型 0：群 1：个人
    String jieShouYongHuId;//我的收件箱-接收人用户ID
    String qunId;//群Id
    String shiJuanZuoDaRenId;//试卷作答人Id
    String shiJuanPiYueRenId;//试卷批阅人Id

    /**
     * Boxed Float, null until set; no unit conversion or rounding is applied here.
     */
    Float size;//大小
    String tuoZhanMing; //替展名
    /**
     * xueDuan, nianJi, xueKe and ziYuanLeiXing are boxed Integers, null until set, and their
     * accessors override the superclass ones.
     */
    Integer xueDuan;//学段
    Integer nianJi;//年级
    /**
     * Its accessors are not overrides, and any Integer, including values other than 1 and 2, is
     * stored as given.
     */
    Integer xuanShangLeiXing;//悬赏类型 1:单题悬赏 2:整卷悬赏
    Integer xueKe;//学科
    Integer ziYuanLeiXing;
    /**
     * Boxed Float held as given; no rounding or currency handling happens here.
     */
    Float jiaGe;
    /**
     * Starts false, and no method in this class changes it on its own.
     */
    boolean checBoxIsCheck;//checobox的选择状态
    /**
     * Stored and returned as given; this class neither creates nor checks it.
     */
    String token;

    String ziYuanTuPianUrl;//资源图片URL
    /**
     * The explicit false matches Java's default. The accessors are isChangeDaTiZhuangTai and
     * setChangeDaTiZhuangTai, so the bean property name is changeDaTiZhuangTai while the field
     * keeps the is prefix; code that maps by field name and code that maps by accessor name see
     * different keys.
     */
    boolean isChangeDaTiZhuangTai = false;//托展是否已赋值[试卷]：作答时为TRUE，批阅时为false


    public String getJieShouYongHuMing() {
        return jieShouYongHuMing;
    }

    public void setJieShouYongHuMing(String jieShouYongHuMing) {
        this.jieShouYongHuMing = jieShouYongHuMing;
    }

    public String getWoDeZiYuanId() {
        return woDeZiYuanId;
    }

    public void setWoDeZiYuanId(String woDeZiYuanId) {
        this.woDeZiYuanId = woDeZiYuanId;
    }

    public String getZiYuanTuPianUrl() {
        return ziYuanTuPianUrl;
    }

    public void setZiYuanTuPianUrl(String ziYuanTuPianUrl) {
        this.ziYuanTuPianUrl = ziYuanTuPianUrl;
    }

    public Integer getZhangTai() {
        return zhangTai;
    }

    public void setZhangTai(Integer zhangTai) {
        this.zhangTai = zhangTai;
    }

    @Override
    public String getZiYuanBiaoTi() {
        return ziYuanBiaoTi;
    }

    @Override
    public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
        this.ziYuanBiaoTi = ziYuanBiaoTi;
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
    public Integer getNianJi() {
        return nianJi;
    }

    @Override
    public void setNianJi(Integer nianJi) {
        this.nianJi = nianJi;
    }

    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    @Override
    public String getMiaoShu() {
        return miaoShu;
    }

    @Override
    public void setMiaoShu(String miaoShu) {
        this.miaoShu = miaoShu;
    }

    public String getTuoZhanMing() {
        return tuoZhanMing;
    }

    public void setTuoZhanMing(String tuoZhanMing) {
        this.tuoZhanMing = tuoZhanMing;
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
    public Integer getZiYuanLeiXing() {
        return ziYuanLeiXing;
    }

    @Override
    public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
        this.ziYuanLeiXing = ziYuanLeiXing;
    }

    @Override
    public Float getJiaGe() {
        return jiaGe;
    }

    @Override
    public void setJiaGe(Float jiaGe) {
        this.jiaGe = jiaGe;
    }

    @Override
    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    @Override
    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Declared to return Integer but autoboxes the int field, so unlike the other Integer getters
     * it never returns null, and a fresh instance reports 0; the setter takes an int, so null
     * cannot be passed in.
     */
    public Integer getShiJuanDaTiZhuangTai() {
        return shiJuanDaTiZhuangTai;
    }

    public void setShiJuanDaTiZhuangTai(int shiJuanDaTiZhuangTai) {
        this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai;
    }

    public Integer getXuanShangLeiXing() {
        return xuanShangLeiXing;
    }

    public void setXuanShangLeiXing(Integer xuanShangLeiXing) {
        this.xuanShangLeiXing = xuanShangLeiXing;
    }

    public boolean isChecBoxIsCheck() {
        return checBoxIsCheck;
    }

    public void setChecBoxIsCheck(boolean checBoxIsCheck) {
        this.checBoxIsCheck = checBoxIsCheck;
    }

    /**
     * Backed by a primitive int, so a record that is never set reports 0, which the field note
     * gives as not pinned.
     */
    @Override
    public int getZhiDingBiaoZhi() {
        return zhiDingBiaoZhi;
    }

    @Override
    public void setZhiDingBiaoZhi(int zhiDingBiaoZhi) {
        this.zhiDingBiaoZhi = zhiDingBiaoZhi;
    }

    public String getZuoDaRenTouXiangUrl() {
        return zuoDaRenTouXiangUrl;
    }

    public void setZuoDaRenTouXiangUrl(String zuoDaRenTouXiangUrl) {
        this.zuoDaRenTouXiangUrl = zuoDaRenTouXiangUrl;
    }

    public String getShiJuanZuoDaShiJian() {
        return shiJuanZuoDaShiJian;
    }

    public void setShiJuanZuoDaShiJian(String shiJuanZuoDaShiJian) {
        this.shiJuanZuoDaShiJian = shiJuanZuoDaShiJian;
    }

    public String getShiJuanZuoDaRenName() {
        return shiJuanZuoDaRenName;
    }

    public void setShiJuanZuoDaRenName(String shiJuanZuoDaRenName) {
        this.shiJuanZuoDaRenName = shiJuanZuoDaRenName;
    }

    public String getShiJuanPiYueRenName() {
        return shiJuanPiYueRenName;
    }

    public void setShiJuanPiYueRenName(String shiJuanPiYueRenName) {
        this.shiJuanPiYueRenName = shiJuanPiYueRenName;
    }

    public String getPiYueRenTouXiangUrl() {
        return piYueRenTouXiangUrl;
    }

    public void setPiYueRenTouXiangUrl(String piYueRenTouXiangUrl) {
        this.piYueRenTouXiangUrl = piYueRenTouXiangUrl;
    }

    public String getShiJuanPiYueShiJian() {
        return shiJuanPiYueShiJian;
    }

    public void setShiJuanPiYueShiJian(String shiJuanPiYueShiJian) {
        this.shiJuanPiYueShiJian = shiJuanPiYueShiJian;
    }

    public String getShiJuanZuoDaRenId() {
        return shiJuanZuoDaRenId;
    }

    public void setShiJuanZuoDaRenId(String shiJuanZuoDaRenId) {
        this.shiJuanZuoDaRenId = shiJuanZuoDaRenId;
    }

    public String getShiJuanPiYueRenId() {
        return shiJuanPiYueRenId;
    }

    public void setShiJuanPiYueRenId(String shiJuanPiYueRenId) {
        this.shiJuanPiYueRenId = shiJuanPiYueRenId;
    }

    public String getShiYongRenNiCheng() {
        return shiYongRenNiCheng;
    }

    public void setShiYongRenNiCheng(String shiYongRenNiCheng) {
        this.shiYongRenNiCheng = shiYongRenNiCheng;
    }

    public String getShiYongRenId() {
        return shiYongRenId;
    }

    public void setShiYongRenId(String shiYongRenId) {
        this.shiYongRenId = shiYongRenId;
    }

    public String getShiYongRenTouXiang() {
        return shiYongRenTouXiang;
    }

    public void setShiYongRenTouXiang(String shiYongRenTouXiang) {
        this.shiYongRenTouXiang = shiYongRenTouXiang;
    }

    public int getFuZhiQuanXianBiaoZhi() {
        return fuZhiQuanXianBiaoZhi;
    }

    public void setFuZhiQuanXianBiaoZhi(int fuZhiQuanXianBiaoZhi) {
        this.fuZhiQuanXianBiaoZhi = fuZhiQuanXianBiaoZhi;
    }

    public int getDaYinQuanXianBiaoZhi() {
        return daYinQuanXianBiaoZhi;
    }

    public void setDaYinQuanXianBiaoZhi(int daYinQuanXianBiaoZhi) {
        this.daYinQuanXianBiaoZhi = daYinQuanXianBiaoZhi;
    }

    public int getXiaZaiQuanXian() {
        return xiaZaiQuanXian;
    }

    public void setXiaZaiQuanXian(int xiaZaiQuanXian) {
        this.xiaZaiQuanXian = xiaZaiQuanXian;
    }

    public int getZiYuanLaiYuan() {
        return ziYuanLaiYuan;
    }

    public void setZiYuanLaiYuan(int ziYuanLaiYuan) {
        this.ziYuanLaiYuan = ziYuanLaiYuan;
    }

    public String getWoDeZiYuanIdNew() {
        return woDeZiYuanIdNew;
    }

    public void setWoDeZiYuanIdNew(String woDeZiYuanIdNew) {
        this.woDeZiYuanIdNew = woDeZiYuanIdNew;
    }

    public int getFaSongLeiXing() {
        return faSongLeiXing;
    }

    public void setFaSongLeiXing(int faSongLeiXing) {
        this.faSongLeiXing = faSongLeiXing;
    }

    public String getJieShouYongHuId() {
        return jieShouYongHuId;
    }

    public void setJieShouYongHuId(String jieShouYongHuId) {
        this.jieShouYongHuId = jieShouYongHuId;
    }

    public String getQunId() {
        return qunId;
    }

    public void setQunId(String qunId) {
        this.qunId = qunId;
    }

    public boolean isChangeDaTiZhuangTai() {
        return isChangeDaTiZhuangTai;
    }

    /**
     * Writes the is-prefixed field; the parameter name drops the prefix to match the accessor
     * pair.
     */
    public void setChangeDaTiZhuangTai(boolean changeDaTiZhuangTai) {
        isChangeDaTiZhuangTai = changeDaTiZhuangTai;
    }
}
