/*
 * Typed BaseEntity result that overrides getList and setList to read and write its own list field
 * of ShiFouGouMaiZiYuanInfo items.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class ShiFouGouMaiZiYuanResult extends BaseEntity<ShiFouGouMaiZiYuanInfo> {

	List<ShiFouGouMaiZiYuanInfo> list;

	@Override
	public List<ShiFouGouMaiZiYuanInfo> getList() {
		return list;
	}

	@Override
	public void setList(List<ShiFouGouMaiZiYuanInfo> list) {
		this.list = list;
	}
}
