/*
 * Extends BaseInfo with a list of LaoShiShouYePinglunResult records, which is null until setList
 * is called and is returned by reference.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class LaoShiShouYe extends BaseInfo {

	private  List<LaoShiShouYePinglunResult> list;

	public List<LaoShiShouYePinglunResult> getList() {
		return list;
	}

	public void setList(List<LaoShiShouYePinglunResult> list) {
		this.list = list;
	}
	
	
}
