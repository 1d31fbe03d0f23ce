/*
 * Types BaseEntity's list as MyXuanShangInfo, and both overrides delegate to the superclass, which
 * keeps the list.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class WoDeXuanShangResult extends BaseEntity<MyXuanShangInfo> {
	@Override
	public List<MyXuanShangInfo> getList() {
		return super.getList();
	}

	@Override
	public void setList(List<MyXuanShangInfo> list) {
		super.setList(list);
	}
}
