/*
 * Serializable bean of eight String fields and three boxed Integer fields, each with a plain
 * getter and setter and no validation; the Integer fields read null until set. The fields carry no
 * access modifier, so same-package code can reach them directly. toString renders the whole object
 * as JSON through fastjson.
 */
package com.talretix.preparationtools.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ApplyTeacherInfo  implements Serializable {
	String xingMing;
	String shouJiHao;
	Integer xueLi;
	String yuanXiao;
	String zhuanYe;
	String jiaoLing;
	Integer xueDuan;
	Integer xueKe;
	String ziWoJieSao;
	String jiaoXueTeDian;
	String guoWangJingLi;

	public String getXingMing() {
		return xingMing;
	}

	public void setXingMing(String xingMing) {
		this.xingMing = xingMing;
	}

	public String getShouJiHao() {
		return shouJiHao;
	}

	public void setShouJiHao(String shouJiHao) {
		this.shouJiHao = shouJiHao;
	}

	public Integer getXueLi() {
		return xueLi;
	}

	public void setXueLi(Integer xueLi) {
		this.xueLi = xueLi;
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

	public String getJiaoLing() {
		return jiaoLing;
	}

	public void setJiaoLing(String jiaoLing) {
		this.jiaoLing = jiaoLing;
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

	public String getZiWoJieSao() {
		return ziWoJieSao;
	}

	public void setZiWoJieSao(String ziWoJieSao) {
		this.ziWoJieSao = ziWoJieSao;
	}

	public String getJiaoXueTeDian() {
		return jiaoXueTeDian;
	}

	public void setJiaoXueTeDian(String jiaoXueTeDian) {
		this.jiaoXueTeDian = jiaoXueTeDian;
	}

	public String getGuoWangJingLi() {
		return guoWangJingLi;
	}

	public void setGuoWangJingLi(String guoWangJingLi) {
		this.guoWangJingLi = guoWangJingLi;
	}

	@Override
	public String toString() {
		// fastjson builds the text from the getters, so keys follow their names: with only xueLi
		// set to 2 the result is {"xueLi":2}. Null fields are left out by default, and every
		// non-null field, shouJiHao included, appears wherever this object is logged.
		return JSON.toJSONString(this);
	}
}
