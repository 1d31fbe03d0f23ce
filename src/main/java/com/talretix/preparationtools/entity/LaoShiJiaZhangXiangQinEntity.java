/*
 * Extends BaseInfo with a single LaoShiInfo object stored in a field named list.
 */
package com.talretix.preparationtools.entity;

public class LaoShiJiaZhangXiangQinEntity extends BaseInfo {

	LaoShiInfo list;

	public LaoShiInfo getList() {
		return list;
	}

	public void setList(LaoShiInfo list) {
		this.list = list;
	}
	
	
}
