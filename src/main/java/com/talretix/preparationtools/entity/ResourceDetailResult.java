/*
 * Extends BaseInfo and adds a list of ResourceDetailListInfo records, a list of HaoYouYiDuJiLuList
 * entries, one String and one int, each with a plain accessor pair.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class ResourceDetailResult extends   BaseInfo{
	
	/**
	 * Package access and null until setList is called, so callers must check before iterating.
	 */
	List<ResourceDetailListInfo>   list;
	public List<ResourceDetailListInfo> getList() {
		return list;
	}
	public void setList(List<ResourceDetailListInfo> list) {
		this.list = list;
	}
	public List<HaoYouYiDuJiLuList> getHaoYouYiDuJiLuList() {
		return haoYouYiDuJiLuList;
	}
	public void setHaoYouYiDuJiLuList(List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList) {
		this.haoYouYiDuJiLuList = haoYouYiDuJiLuList;
	}
	public String getShiChangZiYuanId() {
		return shiChangZiYuanId;
	}
	public void setShiChangZiYuanId(String shiChangZiYuanId) {
		this.shiChangZiYuanId = shiChangZiYuanId;
	}
	public int getShiFouXuYaoGengXin() {
		return shiFouXuYaoGengXin;
	}
	public void setShiFouXuYaoGengXin(int shiFouXuYaoGengXin) {
		this.shiFouXuYaoGengXin = shiFouXuYaoGengXin;
	}
	/**
	 * Both reference fields stay null until set, while shiFouXuYaoGengXin is a primitive int that
	 * defaults to 0.
	 */
	List<HaoYouYiDuJiLuList>   haoYouYiDuJiLuList;
	String  shiChangZiYuanId;
	private int shiFouXuYaoGengXin;
	
}
