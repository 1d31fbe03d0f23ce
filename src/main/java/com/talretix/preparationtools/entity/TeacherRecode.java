/*
 * Models a response with a String code, a message and a list of TeacherRecodeInfo records
 * describing teachers. Both classes are Serializable and only store values; nothing here
 * interprets the code.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class TeacherRecode implements Serializable{
	/**
	 * Fields have package access, so classes in this package can read and write them without the
	 * accessors.
	 */
	String code;
	String message;
	List<TeacherRecodeInfo> list;
	
	 
	public String getCode() {
		return code;
	}


	public void setCode(String code) {
		this.code = code;
	}


	public String getMessage() {
		return message;
	}


	public void setMessage(String message) {
		this.message = message;
	}


	public List<TeacherRecodeInfo> getList() {
		return list;
	}


	public void setList(List<TeacherRecodeInfo> list) {
		this.list = list;
	}


	/**
	 * A non-static inner class, so every instance holds a reference to its enclosing TeacherRecode
	 * and must be created as outer.new TeacherRecodeInfo(). Serializing one also writes that
	 * enclosing object.
	 */
	public class TeacherRecodeInfo implements Serializable{
		String yongHuId;
		String shouJiHao;
		String jiaoXueTeDian;
		/**
		 * xueDuan, xueKe and xueLi are boxed Integers that may be null; unboxing a null to int
		 * throws NullPointerException.
		 */
		Integer xueDuan;
		Integer xueKe;
		String yongHuMing;
		String yuanXiao;
		String zhuanYe;
		String xingMing;
		String ziWoJieSao;
		String guoWangJingLi;
		/**
		 * jiaoLing is a String, while xueDuan, xueKe and xueLi are Integers.
		 */
		String jiaoLing;
		Integer xueLi;
 
		public Integer getXueLi() {
			return xueLi;
		}
		public void setXueLi(Integer xueLi) {
			this.xueLi = xueLi;
		}
		public String getJiaoLing() {
			return jiaoLing;
		}
		public void setJiaoLing(String jiaoLing) {
			this.jiaoLing = jiaoLing;
		}
		public String getGuoWangJingLi() {
			return guoWangJingLi;
		}
		public void setGuoWangJingLi(String guoWangJingLi) {
			this.guoWangJingLi = guoWangJingLi;
		}
		public String getYongHuId() {
			return yongHuId;
		}
		public void setYongHuId(String yongHuId) {
			this.yongHuId = yongHuId;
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
		public String getYongHuMing() {
			return yongHuMing;
		}
		public void setYongHuMing(String yongHuMing) {
			this.yongHuMing = yongHuMing;
		}
		public String getJiaoXueTeDian() {
			return jiaoXueTeDian;
		}
		public void setJiaoXueTeDian(String jiaoXueTeDian) {
			this.jiaoXueTeDian = jiaoXueTeDian;
		}
		public String getShouJiHao() {
			return shouJiHao;
		}
		public void setShouJiHao(String shouJiHao) {
			this.shouJiHao = shouJiHao;
		}
		public String getZiWoJieSao() {
			return ziWoJieSao;
		}
		public void setZiWoJieSao(String ziWoJieSao) {
			this.ziWoJieSao = ziWoJieSao;
		}
		public String getYuanXiao() {
			return yuanXiao;
		}
		public void setYuanXiao(String yuanXiao) {
			this.yuanXiao = yuanXiao;
		}
		public String getZhuanYe() {
			return zhuanYe;
		}
		public void setZhuanYe(String zhuanYe) {
			this.zhuanYe = zhuanYe;
		}
		public String getXingMing() {
			return xingMing;
		}
		public void setXingMing(String xingMing) {
			this.xingMing = xingMing;
		}
	}
}
