/*
 * Extends BaseInfo with a list of ListBean records, and getList and setList pass the same list
 * reference in and out. ListBean is a static nested class, so it can be created without an
 * enclosing XueXiDanBaiDuXiangQin instance.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class XueXiDanBaiDuXiangQin extends BaseInfo {

	private List<ListBean> list;

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * Flat record of 22 fields, 11 int and 11 String, each with one getter and one setter and no
	 * checks. It declares no interfaces.
	 */
	public static class ListBean {
		private String yongYouZheId;
		private String niCheng;
		private String biaoTi;
		private String tuoZhanMing;
		private String token;
		/**
		 * This and the other ten int fields default to 0 and cannot hold null, so an unset value
		 * reads back as 0 and can't be told apart from a real 0.
		 */
		private int fuZhiQunXianBiaoZhi;
		private int xiaZaiQuanXianBiaoZhi;
		private String ziYuanTuPian;
		private int daYinQuanXianBiaoZhi;
		private int shiFouZipH5BiaoZhi;
		private String ziYuanId;
		private int leiXing;
		private String url;
		private String baiDuYunDocId;
		private int baiDuYunDocPageCount;
		/**
		 * nianJi, xueDuan and xueKe are ints here, while XuanShang uses Integer for xueDuan and
		 * xueKe and a String for nianJi. Copying values between the two classes therefore needs
		 * null handling or conversion.
		 */
		private int nianJi;
		private int xueDuan;
		private int ziYuanLaiYuan;
		private int xueKe;
		/**
		 * host and url are kept as separate Strings, and nothing in this class combines them.
		 */
		private String host;
		private int daXiao;
		private String chuangJianShiJian;

		/**
		 * The accessor names follow the field's spelling, QunXian rather than the QuanXian of the
		 * neighbouring flags. Renaming these methods renames the JavaBean property they expose.
		 */
		public int getFuZhiQunXianBiaoZhi() {
			return fuZhiQunXianBiaoZhi;
		}

		public void setFuZhiQunXianBiaoZhi(int fuZhiQunXianBiaoZhi) {
			this.fuZhiQunXianBiaoZhi = fuZhiQunXianBiaoZhi;
		}

		public int getXiaZaiQuanXianBiaoZhi() {
			return xiaZaiQuanXianBiaoZhi;
		}

		public void setXiaZaiQuanXianBiaoZhi(int xiaZaiQuanXianBiaoZhi) {
			this.xiaZaiQuanXianBiaoZhi = xiaZaiQuanXianBiaoZhi;
		}

		public String getZiYuanTuPian() {
			return ziYuanTuPian;
		}

		public void setZiYuanTuPian(String ziYuanTuPian) {
			this.ziYuanTuPian = ziYuanTuPian;
		}

		public int getDaYinQuanXianBiaoZhi() {
			return daYinQuanXianBiaoZhi;
		}

		public void setDaYinQuanXianBiaoZhi(int daYinQuanXianBiaoZhi) {
			this.daYinQuanXianBiaoZhi = daYinQuanXianBiaoZhi;
		}

		public int getShiFouZipH5BiaoZhi() {
			return shiFouZipH5BiaoZhi;
		}

		public void setShiFouZipH5BiaoZhi(int shiFouZipH5BiaoZhi) {
			this.shiFouZipH5BiaoZhi = shiFouZipH5BiaoZhi;
		}

		public int getXueKe() {
			return xueKe;
		}

		public void setXueKe(int xueKe) {
			this.xueKe = xueKe;
		}

		public String getChuangJianShiJian() {
			return chuangJianShiJian;
		}

		public void setChuangJianShiJian(String chuangJianShiJian) {
			this.chuangJianShiJian = chuangJianShiJian;
		}

		public String getHost() {
			return host;
		}

		public void setHost(String host) {
			this.host = host;
		}

		public int getDaXiao() {
			return daXiao;
		}

		public void setDaXiao(int daXiao) {
			this.daXiao = daXiao;
		}

		public String getYongYouZheId() {
			return yongYouZheId;
		}

		public void setYongYouZheId(String yongYouZheId) {
			this.yongYouZheId = yongYouZheId;
		}

		public int getXueDuan() {
			return xueDuan;
		}

		public void setXueDuan(int xueDuan) {
			this.xueDuan = xueDuan;
		}

		public int getZiYuanLaiYuan() {
			return ziYuanLaiYuan;
		}

		public void setZiYuanLaiYuan(int ziYuanLaiYuan) {
			this.ziYuanLaiYuan = ziYuanLaiYuan;
		}

		public String getNiCheng() {
			return niCheng;
		}

		public void setNiCheng(String niCheng) {
			this.niCheng = niCheng;
		}

		public String getZiYuanId() {
			return ziYuanId;
		}

		public void setZiYuanId(String ziYuanId) {
			this.ziYuanId = ziYuanId;
		}

		public String getBaiDuYunDocId() {
			return baiDuYunDocId;
		}

		public void setBaiDuYunDocId(String baiDuYunDocId) {
			this.baiDuYunDocId = baiDuYunDocId;
		}

		public int getNianJi() {
			return nianJi;
		}

		public void setNianJi(int nianJi) {
			this.nianJi = nianJi;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public int getLeiXing() {
			return leiXing;
		}

		public void setLeiXing(int leiXing) {
			this.leiXing = leiXing;
		}

		public String getTuoZhanMing() {
			return tuoZhanMing;
		}

		public void setTuoZhanMing(String tuoZhanMing) {
			this.tuoZhanMing = tuoZhanMing;
		}

		public int getBaiDuYunDocPageCount() {
			return baiDuYunDocPageCount;
		}

		public void setBaiDuYunDocPageCount(int baiDuYunDocPageCount) {
			this.baiDuYunDocPageCount = baiDuYunDocPageCount;
		}

		public String getBiaoTi() {
			return biaoTi;
		}

		public void setBiaoTi(String biaoTi) {
			this.biaoTi = biaoTi;
		}
	}
}
