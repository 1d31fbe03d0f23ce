/*
 * Extends BaseInfo with a package-access list of ShouYeInfo holders, null until setList is called.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class ShouYeResultInfo extends BaseInfo{
	List<ShouYeInfo> list ;

	public List<ShouYeInfo> getList() {
		return list;
	}

	public void setList(List<ShouYeInfo> list) {
		this.list = list;
	}
	
}
