/*
 * Narrows BaseEntity to LaoShiInfo and keeps its entries in a package-private list field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class LaoShiResult extends BaseEntity<LaoShiInfo> {

	List<LaoShiInfo> list;

	public List<LaoShiInfo> getList() {
		return list;
	}

	public void setList(List<LaoShiInfo> list) {
		this.list = list;
	}
	
	
}
