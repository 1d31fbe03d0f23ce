/*
 * Narrows BaseEntity to JiaoYiJiLuInfo and overrides its list accessors with a package-private
 * list field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class JiaoYiJiLuResult extends BaseEntity<JiaoYiJiLuInfo> {

	List<JiaoYiJiLuInfo> list;

	@Override
	public List<JiaoYiJiLuInfo> getList() {
		return list;
	}

	@Override
	public void setList(List<JiaoYiJiLuInfo> list) {
		this.list = list;
	}

	
	
}
