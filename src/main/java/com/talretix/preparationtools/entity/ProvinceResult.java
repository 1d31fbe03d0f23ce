/*
 * Narrows BaseEntity to province items by overriding getList and setList onto its own
 * package-private list field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class ProvinceResult extends BaseEntity<ProvinceInfo>{
	List<ProvinceInfo>list;
	@Override
	public List<ProvinceInfo> getList() {
		return list;
	}
	@Override
	public void setList(List<ProvinceInfo> list) {
		this.list = list;
	}
}
