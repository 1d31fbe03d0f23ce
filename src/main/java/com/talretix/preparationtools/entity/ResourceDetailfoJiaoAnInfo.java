/*
 * Serializable data holder for one resource entry. ResourceDetailfoJiaoAnResult.parseObject fills
 * it through fastjson, which binds each key of a list element to the setter of the same name. It
 * has no logic: every getter returns the field as stored, and every setter replaces it without
 * checks or copies. Boxed Integer and Double fields read null when the source omits them, while
 * the three int fields fall back to 0. Lists and the nested content object are held by reference,
 * so changes made through a getter's result show up in this instance.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances pass through Java object serialization. That only
 * succeeds if every field value is serializable too, including the MarketShiTiContent object and
 * each BiaoQianInfo element.
 */
public class ResourceDetailfoJiaoAnInfo implements Serializable {

	private String ziYuanId;
	private String daXiao;
	private String tuoZhanMing;
	private String url;
	private String miaoShu;
	private String biaoTi;
	private String woDeZiYuanId;
	private String ziYuanTuPian;
	private String chuangJianShiJian;
	private String ziYuanLaiYuan;

	/**
	 * Held as a single String; nothing in this class splits it into separate names.
	 */
	private String zhiShiDianMingChengs;
	/**
	 * The coded Integer fields here and below are not range-checked: any integer is accepted, or
	 * null when the key is absent.
	 */
	private Integer xueDuan;// 1 小学 2 初中 3 高中
	private Integer nianJi;// 1 一年级 。。。。 从小到大
	private Integer liuLanRenShu;// 浏览人数
	private Integer zhuangTai;// 状态1->审核中 2->已上架 3->已下架 4->审核失败

	private String cePingId;// 标准测评id
	/**
	 * A primitive int, so an instance whose source never sets it reads 0, which the code list
	 * beside it treats as not taken down.
	 */
	private int shiFouXiaJia;//是否下架1->下架0->未下架

	private Integer faSongRenShu;// 发送人数
	private Integer jiaGe;// 价格
	private Integer xueKe;// 学科
	private Integer leiXing;// 类型 1 心得 2复习讲义 3 复习卷4 重难点 5 课件 6 动画 7 教参 8 教案 9 习题资料 10
							// 试卷
	private String shiTiNeiRong;
	/**
	 * Boxed, unlike shiJuanDaTiZhuangTai further down, so it can be null when the key is missing.
	 */
	private Integer shiJuanDaSanZhuangTai;// 作答--判阅状态，1->未作答 2->未判阅 3->已判阅

	private String pdfUrl;
	/**
	 * Held by reference and returned as is; fastjson builds it from a nested JSON object when one
	 * is present.
	 */
	private MarketShiTiContent content;

	private String shiJuanZuoDaRenName;
	private String shiJuanZuoDaRenId;
	private String shiJuanZuoDaShiJian;
	/**
	 * A Double, so it can hold fractional totals, and it is null when absent.
	 */
	private Double shiJuanZongDeFen;
	private String shiJuanPiYueRenName;
	private String shiJuanPiYueRenId;
	private String shiJuanPiYueShiJian;

	/**
	 * Has no access modifier, so it is package-private and other classes in this package can read
	 * it directly as well as through the getter.
	 */
	List<BiaoQianInfo> suoShuBiaoQianList;

	/**
	 * Primitive int defaulting to 0, which the code list beside it reads as no.
	 */
	private int shiFouZipH5BiaoZhi;// 是否ZIP包H5标志1是，0不是

	private String swfUrl;
	private Integer baiDuYunDocPageCount;
	private String baiDuYunDocId;
	private String host;
	private String token;
	/**
	 * Primitive int with no listed codes; it reads 0 when never set.
	 */
	private int shiJuanDaTiZhuangTai;// 试卷做题状态

	public MarketShiTiContent getContent() {
		return content;
	}

	/**
	 * Replaces the nested object reference; passing null clears it.
	 */
	public void setContent(MarketShiTiContent content) {
		this.content = content;
	}

	public Integer getShiJuanDaSanZhuangTai() {
		return shiJuanDaSanZhuangTai;
	}

	public void setShiJuanDaSanZhuangTai(Integer shiJuanDaSanZhuangTai) {
		this.shiJuanDaSanZhuangTai = shiJuanDaSanZhuangTai;
	}

	public String getPdfUrl() {
		return pdfUrl;
	}

	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}

	public Integer getXueKe() {
		return xueKe;
	}

	public void setXueKe(Integer xueKe) {
		this.xueKe = xueKe;
	}

	public Integer getJiaGe() {
		return jiaGe;
	}

	public void setJiaGe(Integer jiaGe) {
		this.jiaGe = jiaGe;
	}

	public Integer getZhuangTai() {
		return zhuangTai;
	}

	public void setZhuangTai(Integer zhuangTai) {
		this.zhuangTai = zhuangTai;
	}

	public Integer getFaSongRenShu() {
		return faSongRenShu;
	}

	public void setFaSongRenShu(Integer faSongRenShu) {
		this.faSongRenShu = faSongRenShu;
	}

	public Integer getXueDuan() {
		return xueDuan;
	}

	public void setXueDuan(Integer xueDuan) {
		this.xueDuan = xueDuan;
	}

	public Integer getNianJi() {
		return nianJi;
	}

	public void setNianJi(Integer nianJi) {
		this.nianJi = nianJi;
	}

	public Integer getLiuLanRenShu() {
		return liuLanRenShu;
	}

	public void setLiuLanRenShu(Integer liuLanRenShu) {
		this.liuLanRenShu = liuLanRenShu;
	}

	public Integer getLeiXing() {
		return leiXing;
	}

	public void setLeiXing(Integer leiXing) {
		this.leiXing = leiXing;
	}

	public String getZiYuanTuPian() {
		return ziYuanTuPian;
	}

	public void setZiYuanTuPian(String ziYuanTuPian) {
		this.ziYuanTuPian = ziYuanTuPian;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTuoZhanMing() {
		return tuoZhanMing;
	}

	public void setTuoZhanMing(String tuoZhanMing) {
		this.tuoZhanMing = tuoZhanMing;
	}

	public String getChuangJianShiJian() {
		return chuangJianShiJian;
	}

	public void setChuangJianShiJian(String chuangJianShiJian) {
		this.chuangJianShiJian = chuangJianShiJian;
	}

	public String getMiaoShu() {
		return miaoShu;
	}

	public void setMiaoShu(String miaoShu) {
		this.miaoShu = miaoShu;
	}

	public String getWoDeZiYuanId() {
		return woDeZiYuanId;
	}

	public void setWoDeZiYuanId(String woDeZiYuanId) {
		this.woDeZiYuanId = woDeZiYuanId;
	}

	public String getBiaoTi() {
		return biaoTi;
	}

	public void setBiaoTi(String biaoTi) {
		this.biaoTi = biaoTi;
	}

	public String getDaXiao() {
		return daXiao;
	}

	public void setDaXiao(String daXiao) {
		this.daXiao = daXiao;
	}

	public String getSwfUrl() {
		return swfUrl;
	}

	public void setSwfUrl(String swfUrl) {
		this.swfUrl = swfUrl;
	}

	public String getZiYuanLaiYuan() {
		return ziYuanLaiYuan;
	}

	public void setZiYuanLaiYuan(String ziYuanLaiYuan) {
		this.ziYuanLaiYuan = ziYuanLaiYuan;
	}

	public List<BiaoQianInfo> getSuoShuBiaoQianList() {
		return suoShuBiaoQianList;
	}

	/**
	 * Stores the caller's list itself, so later edits to that list change this entry too.
	 */
	public void setSuoShuBiaoQianList(List<BiaoQianInfo> suoShuBiaoQianList) {
		this.suoShuBiaoQianList = suoShuBiaoQianList;
	}

	public String getShiTiNeiRong() {
		return shiTiNeiRong;
	}

	public void setShiTiNeiRong(String shiTiNeiRong) {
		this.shiTiNeiRong = shiTiNeiRong;
	}

	/**
	 * Returns int, not Integer, so callers can compare it with 1 or 0 directly without a null
	 * check.
	 */
	public int getShiFouXiaJia() {
		return shiFouXiaJia;
	}

	public void setShiFouXiaJia(int shiFouXiaJia) {
		this.shiFouXiaJia = shiFouXiaJia;
	}

	public String getZhiShiDianMingChengs() {
		return zhiShiDianMingChengs;
	}

	public void setZhiShiDianMingChengs(String zhiShiDianMingChengs) {
		this.zhiShiDianMingChengs = zhiShiDianMingChengs;
	}

	public String getShiJuanZuoDaRenName() {
		return shiJuanZuoDaRenName;
	}

	public void setShiJuanZuoDaRenName(String shiJuanZuoDaRenName) {
		this.shiJuanZuoDaRenName = shiJuanZuoDaRenName;
	}

	public String getShiJuanZuoDaRenId() {
		return shiJuanZuoDaRenId;
	}

	public void setShiJuanZuoDaRenId(String shiJuanZuoDaRenId) {
		this.shiJuanZuoDaRenId = shiJuanZuoDaRenId;
	}

	public String getShiJuanZuoDaShiJian() {
		return shiJuanZuoDaShiJian;
	}

	public void setShiJuanZuoDaShiJian(String shiJuanZuoDaShiJian) {
		this.shiJuanZuoDaShiJian = shiJuanZuoDaShiJian;
	}

	public String getZiYuanId() {
		return ziYuanId;
	}

	public void setZiYuanId(String ziYuanId) {
		this.ziYuanId = ziYuanId;
	}

	public Double getShiJuanZongDeFen() {
		return shiJuanZongDeFen;
	}

	public void setShiJuanZongDeFen(Double shiJuanZongDeFen) {
		this.shiJuanZongDeFen = shiJuanZongDeFen;
	}

	public String getShiJuanPiYueRenName() {
		return shiJuanPiYueRenName;
	}

	public void setShiJuanPiYueRenName(String shiJuanPiYueRenName) {
		this.shiJuanPiYueRenName = shiJuanPiYueRenName;
	}

	public String getShiJuanPiYueRenId() {
		return shiJuanPiYueRenId;
	}

	public void setShiJuanPiYueRenId(String shiJuanPiYueRenId) {
		this.shiJuanPiYueRenId = shiJuanPiYueRenId;
	}

	public String getShiJuanPiYueShiJian() {
		return shiJuanPiYueShiJian;
	}

	public void setShiJuanPiYueShiJian(String shiJuanPiYueShiJian) {
		this.shiJuanPiYueShiJian = shiJuanPiYueShiJian;
	}

	public String getCePingId() {
		return cePingId;
	}

	public void setCePingId(String cePingId) {
		this.cePingId = cePingId;
	}

	public String getBaiDuYunDocId() {
		return baiDuYunDocId;
	}

	public void setBaiDuYunDocId(String baiDuYunDocId) {
		this.baiDuYunDocId = baiDuYunDocId;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Integer getBaiDuYunDocPageCount() {
		return baiDuYunDocPageCount;
	}

	public void setBaiDuYunDocPageCount(Integer baiDuYunDocPageCount) {
		this.baiDuYunDocPageCount = baiDuYunDocPageCount;
	}

	public int getShiFouZipH5BiaoZhi() {
		return shiFouZipH5BiaoZhi;
	}

	public void setShiFouZipH5BiaoZhi(int shiFouZipH5BiaoZhi) {
		this.shiFouZipH5BiaoZhi = shiFouZipH5BiaoZhi;
	}

	public int getShiJuanDaTiZhuangTai() {
		return shiJuanDaTiZhuangTai;
	}

	public void setShiJuanDaTiZhuangTai(int shiJuanDaTiZhuangTai) {
		this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai;
	}

}
