/*
 * Holds a list of WoDeZiYuanYiDuJiLu entries as a BaseEntity subtype.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class WoDeZiYuanYiDuJiLuResult extends BaseEntity<WoDeZiYuanYiDuJiLu> {

	/**
	 * Both overridden accessors use this field in place of the superclass implementation, even
	 * when called through a BaseEntity reference.
	 */
	List<WoDeZiYuanYiDuJiLu> list;

	@Override
	public List<WoDeZiYuanYiDuJiLu> getList() {
		return list;
	}

	@Override
	public void setList(List<WoDeZiYuanYiDuJiLu> list) {
		this.list = list;
	}

}
