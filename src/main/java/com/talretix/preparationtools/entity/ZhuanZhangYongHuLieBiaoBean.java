/*
 * Extends BaseInfo with two lists of the same nested ZuiJinZhuanZhangRenBean type, each element
 * holding per-user strings. Both lists are stored and returned by reference, with no copying or
 * filtering. The outer class and the nested class both implement Serializable.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class ZhuanZhangYongHuLieBiaoBean extends BaseInfo implements Serializable {
	/**
	 * Both lists share one element type, so the same user record can appear in either list;
	 * nothing here removes duplicates between them.
	 */
	private List<ZuiJinZhuanZhangRenBean> haoYouList;
	private List<ZuiJinZhuanZhangRenBean> zuiJinZhuanZhangRenList;

	public List<ZuiJinZhuanZhangRenBean> getHaoYouList() {
		return haoYouList;
	}

	public void setHaoYouList(List<ZuiJinZhuanZhangRenBean> haoYouList) {
		this.haoYouList = haoYouList;
	}

	public List<ZuiJinZhuanZhangRenBean> getZuiJinZhuanZhangRenList() {
		return zuiJinZhuanZhangRenList;
	}

	public void setZuiJinZhuanZhangRenList(List<ZuiJinZhuanZhangRenBean> zuiJinZhuanZhangRenList) {
		this.zuiJinZhuanZhangRenList = zuiJinZhuanZhangRenList;
	}

	/**
	 * As a static nested class, it needs no outer instance and can be created on its own; all
	 * seven of its fields are Strings that stay null until set.
	 */
	public static class ZuiJinZhuanZhangRenBean implements Serializable {

		private String yongHuId;
		private String touXiangUrl;
		private String niCheng;
		private String xianShiMing;
		private String zhenShiXingMing;


		private String userName;
		/**
		 * Stored as given; nothing here computes it from the name fields, so a caller that sorts
		 * by it must set it first.
		 */
		private String sortLetters;
		public String getXianShiMing() {
			return xianShiMing;
		}
		public void setXianShiMing(String xianShiMing) {
			this.xianShiMing = xianShiMing;
		}
		public String getYongHuId() {
			return yongHuId;
		}
		public void setYongHuId(String yongHuId) {
			this.yongHuId = yongHuId;
		}
		public String getTouXiangUrl() {
			return touXiangUrl;
		}
		public void setTouXiangUrl(String touXiangUrl) {
			this.touXiangUrl = touXiangUrl;
		}
		public String getZhenShiXingMing() {
			return zhenShiXingMing;
		}

		public void setZhenShiXingMing(String zhenShiXingMing) {
			this.zhenShiXingMing = zhenShiXingMing;
		}

		public String getNiCheng() {
			return niCheng;
		}
		public void setNiCheng(String niCheng) {
			this.niCheng = niCheng;
		}
		public String getUserName() {
			return userName;
		}
		public void setUserName(String userName) {
			this.userName = userName;
		}
		public String getSortLetters() {
			return sortLetters;
		}
		public void setSortLetters(String sortLetters) {
			this.sortLetters = sortLetters;
		}
	}
}
